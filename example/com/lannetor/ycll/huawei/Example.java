/*
 * Drives the adapter the way a host app would, end to end, under Robolectric. It registers a
 * printing notifier for init, login, logout and exit on the Platform singleton, sets the product
 * code, then calls ActivityAdapter.onCreate, SdkAdapter.init and UserAdapter.login in that order.
 * Login opens the sign-in screen, and the test answers it with an account Intent built here,
 * passed back through ActivityAdapter.onActivityResult, the same route a real screen result takes.
 * It then logs out and exits; each step's outcome shows up only as lines printed by the notifiers.
 */
package com.lannetor.ycll.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welrerex.Platform;
import com.welrerex.apiadapter.huawei.ActivityAdapter;
import com.welrerex.apiadapter.huawei.SdkAdapter;
import com.welrerex.apiadapter.huawei.UserAdapter;
import com.welrerex.entity.UserInfo;
import com.welrerex.notifier.ExitNotifier;
import com.welrerex.notifier.InitNotifier;
import com.welrerex.notifier.LoginNotifier;
import com.welrerex.notifier.LogoutNotifier;
import com.welrerex.utility.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's part, as the SDK core plays it: register notifiers, set the config, start the adapter,
 * sign in through the sign-in screen, log out and exit. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Notifiers are registered before any adapter call, since the steps below report their
        // outcome through them.
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            public void onSuccess() {
                System.out.println("init success");
            }

            public void onFailed(String msg, String trace) {
                System.out.println("init failed: " + msg);
            }
        });
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            public void onSuccess(UserInfo userInfo) {
                System.out.println("login success: uid " + userInfo.getUID() + ", name " + userInfo.getUserName());
            }

            public void onCancel() {
                System.out.println("login cancelled");
            }

            public void onFailed(String msg, String trace) {
                System.out.println("login failed: " + msg);
            }
        });
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            public void onSuccess() {
                System.out.println("logout success");
            }

            public void onFailed(String msg, String trace) {
                System.out.println("logout failed: " + msg);
            }
        });
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            public void onSuccess() {
                System.out.println("exit success");
            }

            public void onFailed(String msg, String trace) {
                System.out.println("exit failed: " + msg);
            }
        });
        AppConfig.getInstance().setProductCode("example");

        ActivityAdapter activityAdapter = new ActivityAdapter();
        // onCreate goes first because it stores the application context that
        // ActivityAdapter.getResId reads.
        activityAdapter.onCreate(activity);
        SdkAdapter.getInstance().init(activity);
        UserAdapter.getInstance().login(activity);

        // Nobody is signed in yet, so login opened the sign-in screen; the player signs in there.
        ShadowActivity.IntentForResult signInScreen = shadowOf(activity).getNextStartedActivityForResult();
        Intent account = new Intent()
                .putExtra("openId", "8600012345")
                .putExtra("displayName", "Example Player")
                .putExtra("accessToken", "example-token");
        // The request code is copied from the started screen rather than written out, so the
        // result lands on the sign-in branch of onActivityResult; RESULT_OK with the openId,
        // displayName and accessToken extras counts as a finished sign-in.
        activityAdapter.onActivityResult(activity, signInScreen.requestCode, Activity.RESULT_OK, account);

        UserAdapter.getInstance().logout(activity);
        SdkAdapter.getInstance().exit(activity);
    }
}
