// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * The app market's update check. The status extra says whether an upgrade is offered; an offered one
 * rides along as "updatesdk_update_info".
 */
public class AppUpdateClient {
    public static final int HAS_UPGRADE_INFO = 7;
    public static final int NO_UPGRADE_INFO = 3;

    private static ApkUpgradeInfo offered;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Intent intent = new Intent();
        intent.putExtra("status", offered == null ? NO_UPGRADE_INFO : HAS_UPGRADE_INFO);
        if (offered != null) {
            intent.putExtra("updatesdk_update_info", offered);
        }
        callBack.onUpdateInfo(intent);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        new AlertDialog.Builder(context)
                .setTitle("Update")
                .setMessage("Version " + info.getVersion() + " is available")
                .setCancelable(!forceUpdate)
                .setPositiveButton("Update", null)
                .show();
    }

    /**
     * The upgrade that the app market offers; null when it offers none.
     */
    public static void setUpgradeInfo(ApkUpgradeInfo info) {
        offered = info;
    }
}
