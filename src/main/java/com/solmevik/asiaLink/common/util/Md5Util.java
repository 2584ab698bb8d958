/*
 * Encodes the string in the given charset, hashes it with MD5, and returns 32 lowercase hex
 * characters. An unknown charset name throws from Charset.forName.
 */
package com.solmevik.asiaLink.common.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @dec MD5 摘要
 */
public class Md5Util {

    /*按 charset 编码后取 MD5，返回小写十六进制*/
    public static String MD5Encoder(String s, String charset) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName(charset)));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0 to 255, so -1 becomes 255 and
                // prints as ff.
                int v = b & 0xff;
                // toHexString drops leading zeros, so values below 16 get a padding 0; for
                // example, 10 becomes 0a.
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
