/*
 * Static wrapper around one SharedPreferences file. init must run first, because every other
 * method uses sp and throws NullPointerException while it is null.
 */
package com.solmevik.asiaLink.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmevik.asiaLink.SpecialConfig;

/**
 * @dec SharedPreferences 读写，文件名 SpecialConfig.PREF_NAME，需先 init
 */
public class PreferenceUtil {

    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context, so the stored preferences object does not hold on to an
        // Activity.
        sp = context.getApplicationContext().getSharedPreferences(SpecialConfig.PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void commitString(String key, String value) {
        // commit writes synchronously on the calling thread, so each write blocks until the file
        // is saved.
        sp.edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void commitBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    public static void removeKey(String key) {
        sp.edit().remove(key).commit();
    }
}
