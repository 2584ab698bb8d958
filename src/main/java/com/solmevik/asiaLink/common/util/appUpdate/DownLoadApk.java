/*
 * Queues an APK download with the system DownloadManager, typed as a package archive so the
 * finished file can be opened from its notification, and saved in the app's external files
 * Downloads folder.
 */
package com.solmevik.asiaLink.common.util.appUpdate;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * @dec 通过系统下载管理器下载安装包，完成后点击通知栏安装
 */
public class DownLoadApk {

    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    public static void download(Context context, String url, String desc, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setMimeType(APK_MIME_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The title also names the file, so title "app" gives "app.apk".
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned download id is not kept, so this class cannot query or cancel the download
        // afterwards.
        manager.enqueue(request);
    }
}
