/*
 * Sets up the host side for every adapter test. Before each test it puts fresh recording notifiers
 * on the Platform singleton, sets the product code and creates an activity that is passed to
 * ActivityAdapter.onCreate; after each test it stops any payment server. Helpers sign a player in
 * or out through the sign-in request code, build sample orders, answer form posts with scripted
 * bodies over HTTP on a free local port, and poll with the main looper idled until a condition
 * holds. Subclasses read what happened from the Heard lists and from posts.
 */
package com.welrerex.apiadapter.huawei;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.welrerex.Platform;
import com.welrerex.entity.OrderInfo;
import com.welrerex.entity.UserInfo;
import com.welrerex.notifier.ExitNotifier;
import com.welrerex.notifier.InitNotifier;
import com.welrerex.notifier.LoginNotifier;
import com.welrerex.notifier.LogoutNotifier;
import com.welrerex.notifier.PayNotifier;
import com.welrerex.utility.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the tests: an activity started through ActivityAdapter, notifiers that record
 * what they hear, sign-in through the sign-in screen, and a payment server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {

    /** Records what one notifier hears, one line a call. */
    static class Heard implements InitNotifier, LoginNotifier, LogoutNotifier, ExitNotifier, PayNotifier {
        /**
         * Copy-on-write, so the test thread can read the list while another thread appends to it.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        public void onSuccess() {
            events.add("success");
        }

        public void onSuccess(UserInfo user) {
            events.add("success " + user.getUID() + " " + user.getUserName() + " " + user.getToken());
        }

        public void onCancel() {
            events.add("cancel");
        }

        public void onFailed(String msg, String trace) {
            events.add("failed " + msg);
        }

        /**
         * Pay success lists the SDK order ID, the game's order ID and the extras, as in "success
         * sdk-1 cp-1 extras".
         */
        public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
            events.add("success " + sdkOrderID + " " + cpOrderID + " " + extrasParams);
        }

        public void onCancel(String cpOrderID) {
            events.add("cancel " + cpOrderID);
        }

        public void onFailed(String cpOrderID, String msg, String trace) {
            events.add("failed " + cpOrderID + " " + msg);
        }
    }

    /**
     * There is one recorder per notifier kind, so a test can check login events without seeing pay
     * events mixed in.
     */
    final Heard init = new Heard();
    final Heard login = new Heard();
    final Heard logout = new Heard();
    final Heard exit = new Heard();
    final Heard pay = new Heard();
    final ActivityAdapter activityAdapter = new ActivityAdapter();
    Activity activity;

    /** Bodies of the form posts that the payment server got, decoded. */
    final List<Map<String, String>> posts = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startHost() {
        // Platform is a singleton, so the notifiers are set again before each test, replacing the
        // previous test's recorders.
        Platform.getInstance().setInitNotifier(init);
        Platform.getInstance().setLoginNotifier(login);
        Platform.getInstance().setLogoutNotifier(logout);
        Platform.getInstance().setExitNotifier(exit);
        Platform.getInstance().setPayNotifier(pay);
        // The payment server test expects this value back as the productCode form field.
        AppConfig.getInstance().setProductCode("product-1");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onCreate runs before any test body, so the static context used by getResId points at
        // this test's activity.
        activityAdapter.onCreate(activity);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Init, login, and the player signs in on the sign-in screen that login opens. */
    void signIn(String openId) {
        // Signing out first leaves nobody signed in, so login opens the sign-in screen instead of
        // reusing an earlier test's account.
        signOut();
        SdkAdapter.getInstance().init(activity);
        UserAdapter.getInstance().login(activity);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The request code is taken from the screen that login started, so the result reaches the
        // sign-in branch.
        activityAdapter.onActivityResult(activity, screen.requestCode, Activity.RESULT_OK, account(openId));
    }

    static Intent account(String openId) {
        return new Intent().putExtra("openId", openId).putExtra("displayName", "Player " + openId)
                .putExtra("accessToken", "token-" + openId);
    }

    /** The player leaves the sign-in screen without an account, so nobody is signed in. */
    void signOut() {
        // This sends a cancelled result with an empty Intent on the sign-in code; the login events
        // it produced are then cleared, so tests start from an empty list.
        activityAdapter.onActivityResult(activity, 12288, Activity.RESULT_CANCELED, new Intent());
        login.events.clear();
    }

    static OrderInfo order(String cpOrderID) {
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(cpOrderID);
        orderInfo.setGoodsID("gem-60");
        orderInfo.setGoodsName("60 gems");
        orderInfo.setAmount(6);
        orderInfo.setExtrasParams("extras");
        return orderInfo;
    }

    /** A payment server on 127.0.0.1 answering the given bodies in turn, named by callbackUrl. */
    void startPaymentServer(String... answers) throws Exception {
        // Answers are used up in order, but the last one is kept and repeated: with FAIL, FAIL,
        // SUCCESS the fourth post also gets SUCCESS.
        Deque<String> queue = new ArrayDeque<>(List.of(answers));
        // Port 0 lets the system pick a free port, which is read back below to build callbackUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/huawei.php", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            Map<String, String> form = new HashMap<>();
            for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
                // Splitting with limit 2 keeps any '=' inside a value; both halves are URL-decoded
                // as UTF-8.
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            posts.add(form);
            String answer;
            synchronized (queue) {
                // The poll or peek happens under the queue's lock, so two posts cannot take the
                // same answer or skip one.
                answer = queue.size() > 1 ? queue.poll() : queue.peek();
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AppConfig.getInstance().setConfigValue("callbackUrl",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/callback/");
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling the main looper first lets work posted to the UI thread run before each
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // This is one last check after the deadline; the assertion fails with "timed out" only if
        // the condition is still false.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
