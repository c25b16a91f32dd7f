/*
 * Exercises UserAdapter login, logout, role info, play-session events and the minor check against
 * the Huawei stubs. The sign-in result is fed back by hand through
 * activityAdapter.onActivityResult. Player events are read back from log lines under the
 * PlayersClient tag. Static stub state, such as player extra info, is cleared in finally blocks so
 * it cannot leak into later tests.
 */
package com.welrerex.apiadapter.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.welrerex.entity.GameRoleInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

public class UserAdapterTest extends AdapterTestBase {

    @Test
    public void loginThroughTheSignInScreenReportsThePlayer() {
        signOut();
        SdkAdapter.getInstance().init(activity);
        UserAdapter.getInstance().login(activity);

        // Login starts the sign-in screen for a result with request code 12288. The same code with
        // -1 (Activity.RESULT_OK) then delivers the signed-in account.
        assertEquals(12288, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activityAdapter.onActivityResult(activity, 12288, -1, account("1001"));

        assertEquals(List.of("success 1001 Player 1001 token-1001"), login.events);
        assertEquals("1001", UserAdapter.getInstance().getUserInfo(activity).getUID());

        // Signed in now, so the next login is silent.
        UserAdapter.getInstance().login(activity);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // One more login event, but no activity was started.
        assertEquals(2, login.events.size());
    }

    @Test
    public void signInFailures() {
        // Game services not initialised in this app: init again, login fails with "re_init".
        UserAdapter.getInstance().login(activity);
        // The failed login also re-initialises, which is why init reports one success even though
        // init was never called.
        assertEquals(List.of("failed re_init"), login.events);
        assertEquals(List.of("success"), init.events);

        signOut();
        UserAdapter.getInstance().login(activity);
        activityAdapter.onActivityResult(activity, 12288, 0, new Intent());
        activityAdapter.onActivityResult(activity, 12288, 0, null);
        // A cancelled result (0) with an empty Intent fails with its return code, and one with
        // null data fails with the second message. Both strings must match UserAdapter's text
        // exactly.
        assertEquals(List.of("failed rtnCode:2012", "failed signIn inetnt is null"), login.events);
    }

    @Test
    public void loginPostsEachOwnedPurchaseOnce() throws Exception {
        startPaymentServer("SUCCESS");
        // Added to the stub's static owned list before sign-in, so login finds it among the owned
        // purchases.
        IapClient.addOwnedPurchase("{\"purchaseToken\":\"owned-1\",\"orderId\":\"o1\",\"productId\":\"gem\","
                + "\"developerPayload\":\"p\"}", "sig-1");

        signIn("1002");
        await(() -> posts.size() >= 1);
        // Waits past the first post so that any duplicate post would be counted before the size
        // check.
        Thread.sleep(500);

        assertEquals(1, posts.size());
        assertEquals("sig-1", posts.get(0).get("purchaseSign"));
    }

    @Test
    public void logoutClearsTheUserInfo() {
        signIn("1003");

        UserAdapter.getInstance().logout(activity);

        assertEquals(List.of("success"), logout.events);
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
    }

    @Test
    public void roleInfoIsKept() {
        GameRoleInfo role = new GameRoleInfo();

        UserAdapter.getInstance().setGameRoleInfo(activity, role, true);

        // The same instance, not a copy, must be stored.
        assertSame(role, CheckGameRoleInfo.gameRoleInfo);
    }

    @Test
    public void resumeBeginsAndPauseEndsTheSession() {
        signIn("1004");

        activityAdapter.onResume(activity);
        // Read between resume and pause, since the GAMEEND entry must carry the id that GAMEBEGIN
        // created.
        String sessionId = UserAdapter.getInstance().sessionId;
        activityAdapter.onPause(activity);

        List<String> events = playerEvents();
        assertTrue(events.get(events.size() - 2).startsWith("submitPlayerEvent GAMEBEGIN "));
        assertEquals("submitPlayerEvent GAMEEND " + sessionId, events.get(events.size() - 1));
    }

    @Test
    public void gameEndIsSentOnlyAfterAGameBegin() {
        // A fresh adapter rather than the singleton, so no session is open yet.
        UserAdapter user = new UserAdapter();

        user.submitPlayerEvent(activity, true);
        // true asks for the end of a session; with none begun, nothing is logged.
        assertTrue(playerEvents().isEmpty());
        user.submitPlayerEvent(activity, false);
        String sessionId = user.sessionId;
        user.submitPlayerEvent(activity, true);

        List<String> events = playerEvents();
        assertTrue(events.get(0).startsWith("submitPlayerEvent GAMEBEGIN "));
        assertNotNull(sessionId);
        assertEquals("submitPlayerEvent GAMEEND " + sessionId, events.get(1));
    }

    @Test
    public void aMinorAtNinetyMinutesIsForcedOut() {
        signIn("1005");
        Games.setPlayerExtraInfo(new PlayerExtraInfo("1005", true, false, 90));
        try {
            UserAdapter.getInstance().checkAdult(activity, null);
        } finally {
            Games.setPlayerExtraInfo(null);
        }

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("体验时长已达90分钟，系统强制退出游戏", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click's exit work runs on the main looper, so the looper is idled before the exit
        // events are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success"), exit.events);
    }

    @Test
    public void aMinorUnderNinetyMinutesGetsThePeriodicCheck() throws Exception {
        UserAdapter user = new UserAdapter();
        Games.setPlayerExtraInfo(new PlayerExtraInfo("1006", true, false, 89));
        try {
            user.checkAdult(activity, null);
            // Under 90 minutes no dialog is shown. A timer is started instead, and its check logs
            // the player's real-name state.
            assertNotNull(user.timer);
            await(() -> ShadowLog.getLogsForTag(ActivityAdapter.tag).stream()
                    .anyMatch(log -> log.msg.startsWith("IsRealName: true, IsAdult: false")));
        } finally {
            // Cancelled in finally so that the timer cannot keep running into later tests.
            user.cancelCheck();
            Games.setPlayerExtraInfo(null);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static List<String> playerEvents() {
        return ShadowLog.getLogsForTag("PlayersClient").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
