/*
 * Reads cached text stored one file per key under the ACache folder of the app cache directory;
 * the single shared instance is created lazily, under a lock, on the first get.
 */
package com.solmevik.asiaLink.common.widget;

import com.solmevik.asiaLink.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 本地缓存：每个 key 一个文件，放在应用缓存目录的 ACache 子目录。
 * getAsString returns the stored text, or null when nothing is stored for the key.
 */
public class ACache {

    private static ACache instance;

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized ACache get() {
        if (instance == null) {
            instance = new ACache(new File(AppContext.getInstance().getCacheDir(), "ACache"));
        }
        return instance;
    }

    public String getAsString(String key) {
        // The file name is the decimal hashCode of the key, so keys with equal hash codes share
        // one file; a null key throws here.
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding happens only after the whole file is read, so a multi-byte character split
            // across two 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read failure gives null, the same as a missing file.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
