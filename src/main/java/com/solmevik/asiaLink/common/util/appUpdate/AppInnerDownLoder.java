/*
 * Downloads an APK over HTTP into the cache directory on a background thread. Meanwhile a
 * non-cancelable progress dialog shows the kilobytes received. Once the download finishes, the
 * system installer opens on the file. downLoadApk must run on the UI thread because it builds and
 * shows the dialog. downloadFile runs on the worker thread, and installApk is reached only after
 * it returns normally. On any exception the dialog is dismissed and the error logged, and the user
 * sees no message.
 */
package com.solmevik.asiaLink.common.util.appUpdate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.solmevik.asiaLink.common.util.TLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @dec 强制更新：应用内下载安装包（显示进度），完成后打开安装界面
 */
public class AppInnerDownLoder {

    private static final String TAG = "AppInnerDownLoder";

    public static void downLoadApk(final Context context, final String downUrl, final String appName) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setTitle(appName);
        // Non-cancelable, so back press cannot close the dialog while the download runs.
        pd.setCancelable(false);
        pd.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = downloadFile(context, downUrl, appName, pd);
                    pd.dismiss();
                    installApk(context, file);
                } catch (Exception e) {
                    pd.dismiss();
                    TLog.e(TAG, e.toString());
                }
            }
        }.start();
    }

    // 下载到缓存目录，同时更新进度（单位 KB）
    private static File downloadFile(Context context, String downUrl, String appName, ProgressDialog pd) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(downUrl).openConnection();
        // The file name is the same every time, so a new download overwrites the previous file.
        File file = new File(context.getCacheDir(), appName + ".apk");
        InputStream is = null;
        OutputStream os = null;
        try {
            conn.setConnectTimeout(15000);
            int length = conn.getContentLength();
            // The content length is -1 when the server does not send one; the max then stays at
            // the dialog's default of 100.
            if (length > 0) {
                pd.setMax(length / 1024);
            }
            is = conn.getInputStream();
            os = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int total = 0;
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                total += len;
                // Progress is in whole KB to match the max; for example, 1536000 bytes read shows
                // as 1500.
                pd.setProgress(total / 1024);
            }
            os.flush();
        } finally {
            if (os != null) {
                os.close();
            }
            if (is != null) {
                is.close();
            }
            conn.disconnect();
        }
        return file;
    }

    // 7.0 起需经 FileProvider（authority 为 包名 + ".fileprovider"）提供给安装器
    private static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the given context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, DownLoadApk.APK_MIME_TYPE);
        context.startActivity(intent);
    }
}
