/*
 * Asks the server whether a newer app version exists than the current version code, and shows a
 * dialog for the answer. startAppUpdata stores the Context and the manual flag that the result
 * callback and dialogs read later, so it has to run before they do. Update type 3 gives a
 * non-cancelable dialog with only an update button; other types add a decline button. Before any
 * download the system download provider must be enabled; otherwise its settings page opens
 * instead.
 */
package com.solmevik.asiaLink.business.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.bean.UpdataAppVO;
import com.solmevik.asiaLink.business.common.bean.UpdateAppBean;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.util.appUpdate.AppInnerDownLoder;
import com.solmevik.asiaLink.common.util.appUpdate.DownLoadApk;

import java.util.List;

public class UpdataHandle {

    protected final static String ACTIVITY_TAG = "UpdataHandle";
    protected OnResultListener callback = new OnResultListener<UpdataAppVO>() {

        @Override
        public void onSuccess(UpdataAppVO obj) {
            super.onSuccess(obj);
            // Ret "1" means success; any other value goes to the shared error handler with the
            // server's code and message.
            if ("1".equals(obj.getRet())) {
                UpdateAppBean updateAppBean = obj.getData();
                if (updateAppBean != null) {
                    String versionName = updateAppBean.getVersionName();
                    String downUrl = updateAppBean.getUrl();
                    String updateInfo = updateAppBean.getRemark();
                    int updateType = updateAppBean.getUpdateType();
                    // Only type 3 forces the update; every other value, including 0, offers an
                    // optional one.
                    if (3 == updateType) {//强制更新
                        forceUpdate(versionName, downUrl, updateInfo);
                    } else {//不强制更新
                        normalUpdate(versionName, downUrl, updateInfo);
                    }
                } else {
                    // Missing update data stays silent on an automatic check; only a check started
                    // by the user shows the no-update dialog.
                    if (isManual) {
                        noneUpdate(context);
                    }
                }

            } else {
                AppApiClientHelper.doErrorMess(context, 0, obj.getErrorCode(), obj.getErrorMsg(), false);
            }
        }

        @Override
        public void onFailure(String strMsg) {
            // Transport failures reach the same error handler with an empty error code and the
            // failure text.
            AppApiClientHelper.doErrorMess(context, 1, "", strMsg, false);
            TLog.e(ACTIVITY_TAG, strMsg);
        }
    };

    /**
     * Set by each startAppUpdata call and read when the answer arrives.
     */
    private Context context;
    private AlertDialog.Builder mDialog;
    private boolean isManual;

    /**
     * 升级app调用入口
     *
     * @param context
     * @param isManual
     */
    public void startAppUpdata(Context context, boolean isManual) {
        this.context = context;
        this.isManual = isManual;
        AppHttpRequest.getAppUpdateInfo(callback, context, TDevice.getVersionCode());
    }

    /**
     * 强制更新
     *
     * @param appName
     * @param downUrl
     * @param updateinfo
     */
    private void forceUpdate(final String appName, final String downUrl, final String updateinfo) {
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.update_version_update);
        mDialog.setMessage(updateinfo);
        mDialog.setPositiveButton(R.string.update_immediate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The button closes the dialog, so after the settings page opens the same forced
                // dialog is built again and the prompt stays on screen.
                if (!canDownloadState()) {
                    showDownloadSetting();
                    forceUpdate(appName, downUrl, updateinfo);
                    return;
                }
                AppInnerDownLoder.downLoadApk(context, downUrl, appName);
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 提示是否更新
     *
     * @param appName
     * @param downUrl
     * @param updateinfo
     */
    private void normalUpdate(final String appName, final String downUrl, final String updateinfo) {
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.update_version_update);
        mDialog.setMessage(updateinfo);
        mDialog.setPositiveButton(R.string.update_immediate, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Unlike the forced dialog, this one simply closes after opening settings; the
                // user has to run the check again to update.
                if (!canDownloadState()) {
                    showDownloadSetting();
                    return;
                }
                // Optional updates download through DownLoadApk with the update notes, while
                // forced ones go through AppInnerDownLoder without them.
                DownLoadApk.download(context, downUrl, updateinfo, appName);
            }
        }).setNegativeButton(R.string.update_not_updated, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 没有需要更新的
     *
     * @param context
     */
    private void noneUpdate(Context context) {
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(R.string.update_version_update)
                .setMessage(R.string.update_no_need_tip)
                .setPositiveButton(R.string.bn_confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).create().show();

    }

    // Opens the system app details of the download manager so the user can enable it
    private void showDownloadSetting() {
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // Started only if some activity resolves the intent, so a device without that screen does
        // nothing here.
        if (intentAvailable(intent))
            context.startActivity(intent);
    }

    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, as an
        // implicit startActivity would need.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !list.isEmpty();
    }

    private boolean canDownloadState() {
        try {
            // The default and enabled states count as usable and the three disabled states do not.
            // An unknown package makes the call throw, which also yields false.
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
