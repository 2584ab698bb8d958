/*
 * Parses decimal strings to int, returning a fallback (0 by default) on any parse failure,
 * including null.
 */
package com.solmevik.asiaLink.common.widget.lang;

public class LangUtil {

    public static int string2int(String str) {
       return string2int(str,0);
    }

    public static int string2int(String str,int dfValue){
        try {
            int v = Integer.valueOf(str);
            return v;
        }catch (Exception e){
            return dfValue;
        }
    }
}
