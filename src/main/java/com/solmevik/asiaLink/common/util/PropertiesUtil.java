/*
 * Keeps key-value settings in one properties file in the app's private storage. Each public call
 * reads the whole file, changes it in memory, and writes it all back. Class-level synchronization
 * stops these read-modify-write cycles from interleaving within the process. IO errors are only
 * logged, so a failed load looks like empty settings.
 */
package com.solmevik.asiaLink.common.util;

import android.content.Context;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.SpecialConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * @dec 应用私有目录下的配置文件（SpecialConfig.APP_CONFIG），保存登录用户信息
 */
public class PropertiesUtil {

    public static synchronized String get(String key) {
        return load().getProperty(key);
    }

    /*合并到已保存的配置中*/
    public static synchronized void set(Properties ps) {
        // Loads first so that keys absent from ps are kept, while keys present in ps overwrite the
        // saved values.
        Properties props = load();
        props.putAll(ps);
        save(props);
    }

    public static synchronized void remove(String... keys) {
        Properties props = load();
        for (String key : keys) {
            props.remove(key);
        }
        save(props);
    }

    private static File getFile() {
        // getDir creates the directory if it is missing; the file inside has the same name as the
        // directory.
        File dir = AppContext.context().getDir(SpecialConfig.APP_CONFIG, Context.MODE_PRIVATE);
        return new File(dir, SpecialConfig.APP_CONFIG);
    }

    private static Properties load() {
        Properties props = new Properties();
        File file = getFile();
        // No file yet means nothing is saved, so get returns null for every key.
        if (!file.exists()) {
            return props;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            props.load(fis);
        } catch (IOException e) {
            TLog.e("PropertiesUtil", e.getMessage());
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                TLog.e("PropertiesUtil", e.getMessage());
            }
        }
        return props;
    }

    private static void save(Properties props) {
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates the file on open, so an error during store can leave it
            // partial or empty.
            fos = new FileOutputStream(getFile());
            props.store(fos, null);
            fos.flush();
        } catch (IOException e) {
            TLog.e("PropertiesUtil", e.getMessage());
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                TLog.e("PropertiesUtil", e.getMessage());
            }
        }
    }
}
