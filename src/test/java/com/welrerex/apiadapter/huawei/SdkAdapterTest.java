/*
 * Drives the SdkAdapter singleton through init, the update check and exit against the Huawei
 * stubs. Upgrade offers are static stub state, so every test that sets one clears it in a finally
 * block. The init and exit event lists from AdapterTestBase record what the notifiers were told.
 */
package com.welrerex.apiadapter.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class SdkAdapterTest extends AdapterTestBase {

    @Test
    public void initReportsSuccessThenChecksForUpdates() {
        AppUpdateClient.setUpgradeInfo(new ApkUpgradeInfo("2.0.1"));
        try {
            SdkAdapter.getInstance().init(activity);
        } finally {
            // Cleared even on failure, because the offer is static and would make a later test's
            // update check show a dialog.
            AppUpdateClient.setUpgradeInfo(null);
        }

        assertEquals(List.of("success"), init.events);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The stub's showUpdateDialog builds this text from the offered version, so this proves
        // that init went on to check for updates.
        assertEquals("Version 2.0.1 is available", shadowOf(update).getMessage().toString());
    }

    @Test
    public void updateCheckShowsAForcedDialogOnlyWhenAnUpgradeIsOffered() {
        SdkAdapter.getInstance().checkUpdate(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        AppUpdateClient.setUpgradeInfo(new ApkUpgradeInfo("3.0"));
        try {
            SdkAdapter.getInstance().checkUpdate(activity);
        } finally {
            AppUpdateClient.setUpgradeInfo(null);
        }
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        // The stub sets cancelable to the negation of forceUpdate, so a dialog that cannot be
        // cancelled means a forced update was asked for.
        assertFalse(shadowOf(update).isCancelable());
    }

    @Test
    public void exitReportsSuccessWithoutAChannelDialog() {
        SdkAdapter.getInstance().exit(activity);

        assertEquals(List.of("success"), exit.events);
        assertFalse(SdkAdapter.getInstance().isShowExitDialog());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("91", SdkAdapter.getInstance().getSdkSubVersion());
        assertEquals("6.0.1.301", SdkAdapter.getInstance().getChannelSdkVersion());
    }

    @Test
    public void antiAddictionExitFromInitReachesTheExitNotifier() {
        SdkAdapter.getInstance().init(activity);

        // The stub keeps the callback given to the last init, so calling it here acts as the
        // services ending a minor's game.
        JosAppsClient.getAntiAddictionCallback().onExit();

        assertEquals(List.of("success"), exit.events);
    }
}
