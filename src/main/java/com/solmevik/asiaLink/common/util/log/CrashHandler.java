/*
 * Installs itself as the process-wide default uncaught-exception handler and, on a crash, writes a
 * report (time, thread, package and version, device, stack trace) to the log and to a file under
 * the app's files/crash folder before passing the exception on. init must run first: it captures
 * the application context the report reads and the handler installed before, which then receives
 * every crash. Only one instance exists, held in INSTANCE.
 */
package com.solmevik.asiaLink.common.util.log;

import android.content.Context;
import android.os.Build;

import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.TLog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * @dec 未捕获异常处理：记录崩溃信息（日志及 files/crash 目录下的文件），再交给原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Any failure while saving, including one from getPackageInfo before anything is logged,
        // is caught here so the crash still reaches the previous handler.
        try {
            saveCrashInfo(thread, ex);
        } catch (Throwable e) {
            TLog.e(TAG, e.toString());
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void saveCrashInfo(Thread thread, Throwable ex) throws Exception {
        Date now = new Date();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println("time=" + DateUtil.dateToDateString(now, "yyyy-MM-dd HH:mm:ss"));
        pw.println("thread=" + thread.getName());
        pw.println("package=" + mContext.getPackageName()
                + "," + mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        pw.println("device=Android " + Build.VERSION.RELEASE + "," + Build.MANUFACTURER + "," + Build.MODEL);
        ex.printStackTrace(pw);
        pw.flush();
        String info = sw.toString();
        TLog.e(TAG, info);

        File dir = new File(mContext.getFilesDir(), "crash");
        // If the folder can neither be found nor created, the report stays only in the log.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The name has one-second resolution, so a second crash within the same second replaces
        // the earlier file, because FileWriter truncates it.
        File file = new File(dir, "crash-" + DateUtil.dateToDateString(now, "yyyyMMdd-HHmmss") + ".log");
        FileWriter writer = new FileWriter(file);
        try {
            writer.write(info);
        } finally {
            writer.close();
        }
    }
}
