/*
 * Handles startup and exit for the Huawei game SDK and reports each outcome to the notifiers held
 * by Platform. init builds a JosAppsClient with the game sign-in parameters and starts its async
 * init. On success it notifies the init notifier and then runs checkUpdate, which shows the SDK's
 * update dialog when update info comes back. The anti-addiction exit callback and exit() both end
 * in exitSuccessed, because no channel exit dialog is used. A single instance is reached through
 * getInstance, and other adapters use it to trigger init and exit.
 */
package com.welrerex.apiadapter.huawei;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.welrerex.Platform;
import com.welrerex.apiadapter.ISdkAdapter;
import com.welrerex.ex.ExCollector;
import com.welrerex.ex.ExNode;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

/**
 * SDK 适配器类
 */
public class SdkAdapter implements ISdkAdapter {

    /**
     * 日志 tag
     */
    private static String tag = ActivityAdapter.tag;
    public BuoyClient buoyClient;

    /**
     * 渠道是否有退出框标志，false 没有
     */
    private boolean channelHasExitDialog = false;

    @Override
    public void init(final Activity activity) {
        Log.d(tag, "init");

        try {
            // The game variant of the default auth parameters is passed, so init is set up for a
            // game sign-in flow rather than a plain account one.
            AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
            JosAppsClient appsClient = JosApps.getJosAppsClient(activity, null);
            // When the SDK's anti-addiction logic asks the game to quit, onExit goes through the
            // singleton to the exit notifier, the same path as a normal exit.
            Task<Void> initTask = appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
                @Override
                public void onExit() {
                    SdkAdapter.getInstance().exitSuccessed();
                }
            }));
            // The update check is started only after init succeeds and after the init notifier has
            // fired, so an init failure never triggers an update prompt.
            initTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    initSuccessed();
                    checkUpdate(activity);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    initFailed(e);
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building the client are reported to ExCollector and also
            // turned into an init failure, so the caller is told either way.
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    @Override
    public void exit(Activity activity) {
        Log.d(tag, "exit");

        // Success is reported at once without any confirmation step, which matches
        // isShowExitDialog returning false.
        try {
            // 直接通知退出成功
            exitSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    @Override
    public boolean isShowExitDialog() {
        // Stays false because nothing in this class assigns it, so callers are told to show their
        // own exit dialog if they want one.
        return channelHasExitDialog;
    }

    @Override
    public String getSdkSubVersion() {
        // Both version strings are fixed literals and are not read from the SDK at runtime.
        return "91";
    }

    @Override
    public String getChannelSdkVersion() {
        return "6.0.1.301";
    }

    @Override
    public void checkUpdate(Activity activity) {
        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
        // Only onUpdateInfo acts on the result; the install-info and store-error callbacks do
        // nothing, so those outcomes are dropped silently.
        client.checkAppUpdate(activity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // 12292 is the fallback for both status and failcause when the extra is
                    // absent; these values are only logged and do not change what is shown.
                    int status = intent.getIntExtra("status", 12292);
                    int rtnCode = intent.getIntExtra("failcause", 12292);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // instanceof is also false for a null extra, so the dialog appears only when
                    // real upgrade info is attached, and the status codes are not consulted for
                    // this.
                    if (info instanceof ApkUpgradeInfo) {
                        AppUpdateClient client = JosApps.getAppUpdateClient(activity);
                        client.showUpdateDialog(activity, (ApkUpgradeInfo) info, true);
                        Log.i(tag, "checkUpdatePop success");
                    }
                    Log.d(tag, "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: "
                            + rtnMessage);
                }
            }

            @Override
            public void onMarketInstallInfo(Intent intent) {

            }

            @Override
            public void onMarketStoreError(int i) {

            }

            @Override
            public void onUpdateStoreError(int i) {

            }
        });
    }

    public void initSuccessed() {
        Log.d(tag, "init successed");

        // When no init notifier is registered, the outcome is only logged and this method returns
        // normally.
        if (Platform.getInstance().getInitNotifier() != null) {
            Platform.getInstance().getInitNotifier().onSuccess();
        }
    }

    public void initFailed(Throwable t) {
        Log.e(tag, "init failed");
        printThrowableInfo(t);

        if (Platform.getInstance().getInitNotifier() != null) {
            // The throwable's message is passed as is and may be null, whereas the String overload
            // swaps null for an empty string.
            Platform.getInstance().getInitNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void initFailed(String s) {
        Log.e(tag, "init failed:" + s);

        if (Platform.getInstance().getInitNotifier() != null) {
            Platform.getInstance().getInitNotifier().onFailed(s == null ? "" : s, "");
        }
    }

    public void exitSuccessed() {
        Log.d(tag, "exit successed");

        if (Platform.getInstance().getExitNotifier() != null) {
            Platform.getInstance().getExitNotifier().onSuccess();
        }
    }

    public void exitFailed(Throwable t) {
        Log.e(tag, "exit failed");
        printThrowableInfo(t);

        if (Platform.getInstance().getExitNotifier() != null) {
            Platform.getInstance().getExitNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void exitFailed(String s) {
        Log.e(tag, "exit failed :" + s);

        if (Platform.getInstance().getExitNotifier() != null) {
            Platform.getInstance().getExitNotifier().onFailed(s == null ? "" : s, "");
        }
    }

    /**
     * Writes the full stack trace into a string buffer and logs it between begin and end markers
     * so it shows up as one block in logcat; t must be non-null.
     */
    public static void printThrowableInfo(Throwable t) {
        Log.e(tag, "====printThrowableInfo begin====");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        t.printStackTrace(printWriter);
        Log.e(tag, stringWriter.toString());
        Log.e(tag, "====printThrowableInfo end====");
    }

    /**
     * The holder class is initialized on the first getInstance call, so the adapter is created
     * lazily, and the JVM's class initialization gives exactly one instance.
     */
    private static class AdapterHolder {
        private static SdkAdapter adapter = new SdkAdapter();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.adapter;
    }
}
