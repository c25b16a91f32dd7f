/*
 * Exercises ExtendAdapter's numbered functions through callFunctionWithParamsCallBack and
 * callFunction. Functions 105 and 106 report a signed-in player's real-name info to the callback
 * as a JSON string, and 500 reports the install referrer or a failure code with its name. Function
 * 501 (oaid) reports a 36-character ID with false on the UI thread, and 502 reads attribution from
 * a content provider registered under the app market authority. Tests set static inputs before a
 * call and reset them afterwards, and use await for calls whose answers arrive later.
 */
package com.welrerex.apiadapter.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.welrerex.BaseCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExtendAdapterTest extends AdapterTestBase {

    /** Records what the callback gets, one line a call, and whether it came on the UI thread. */
    static class Callback implements BaseCallBack {
        /**
         * Copy-on-write because some answers arrive from other threads; onUiThread is set only by
         * onSuccess.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        boolean onUiThread;

        public void onSuccess(Object... args) {
            onUiThread = Looper.myLooper() == Looper.getMainLooper();
            events.add("success " + Arrays.toString(args));
        }

        public void onFailed(Object... args) {
            events.add("failed " + Arrays.toString(args));
        }
    }

    /** The app market's attribution provider, answering one row of the given columns. */
    public static class MarketProvider extends ContentProvider {
        /**
         * Static, so the test sets the answer before the query and the provider instance
         * Robolectric creates reads the same array.
         */
        static Object[] row;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns are named c0, c1 and so on, one per value, so only the row's values and
            // their positions matter.
            String[] columns = new String[row.length];
            for (int i = 0; i < row.length; i++) {
                columns[i] = "c" + i;
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The provider when it holds no row for this app. */
    public static class EmptyMarketProvider extends MarketProvider {
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return new MatrixCursor(new String[] {"c0", "c1", "c2", "c3", "c4"});
        }
    }

    private final Callback callback = new Callback();

    private String realName(int functionID, PlayerExtraInfo info) {
        // The player info is static, so it is reset in finally; otherwise a later test could read
        // this one's info.
        Games.setPlayerExtraInfo(info);
        try {
            ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, functionID, callback);
        } finally {
            Games.setPlayerExtraInfo(null);
        }
        // The callback hears before the call returns, so the first recorded line is taken at once;
        // remove(0) leaves any further lines for the caller to check.
        return callback.events.remove(0);
    }

    @Test
    public void realNameInfoReachesTheCallback() {
        signIn("3001");

        String heard = realName(105, new PlayerExtraInfo("3001", true, true, 42));

        // With both booleans true and 42, the JSON shows age 20, and other is "42", the last
        // constructor value turned into a string.
        assertEquals("success [{\"uid\":\"3001\",\"age\":20,\"realName\":true,\"resumeGame\":true,\"other\":\"42\"}]", heard);
    }

    @Test
    public void realNameAgeMapping() {
        signIn("3002");

        // Here the age follows the two booleans: false/false gives 0, true/false gives 17,
        // false/true gives 20, and true/true (above) also gives 20.
        assertTrue(realName(106, new PlayerExtraInfo("3002", false, false, 5)).contains("\"age\":0,"));
        assertTrue(realName(106, new PlayerExtraInfo("3002", true, false, 5)).contains("\"age\":17,"));
        assertTrue(realName(106, new PlayerExtraInfo("3002", false, true, 5)).contains("\"age\":20,"));
    }

    @Test
    public void realNameFailures() {
        signIn("3003");

        // No record for the player (7006): only the overseas success is sent.
        assertEquals("success [{\"uid\":\"3003\",\"age\":18,\"realName\":true,\"resumeGame\":true,\"other\":\"overseas\"}]",
                realName(105, null));
        // Nothing arrived after the overseas answer, so no failure follows it.
        assertTrue(callback.events.isEmpty());

        // After logout the same call fails with msg "failed", even though player info is set.
        UserAdapter.getInstance().logout(activity);
        assertEquals("failed [{\"msg\":\"failed\"}]", realName(105, new PlayerExtraInfo("3003", true, true, 1)));
    }

    @Test
    public void oaidIsSentOnTheUiThread() throws Exception {
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 501, callback);
        // 501 answers later, so the test idles the main looper until the first line appears.
        await(() -> !callback.events.isEmpty());

        // The ID must be 36 characters of lower-case hex digits and hyphens, the form of a UUID
        // string, followed by false.
        assertTrue(callback.events.get(0).matches("success \\[[0-9a-f-]{36}, false]"));
        assertTrue(callback.onUiThread);
    }

    @Test
    public void aLaterRequestWithoutACallbackLeavesEarlierResultsWithTheirOwn() throws Exception {
        Callback oaid = new Callback();
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 501, oaid);
        // These are three requests in a row; the null callback on the last must not take over the
        // results of the first two.
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 500, callback);
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 502, null);
        await(() -> oaid.events.size() == 1 && callback.events.size() == 1);

        assertTrue(oaid.events.get(0).matches("success \\[[0-9a-f-]{36}, false]"));
        // With no referrer details set, 500 fails with code 1 and its name.
        assertEquals(List.of("failed [1, SERVICE_UNAVAILABLE]"), callback.events);
    }

    @Test
    public void installReferrerReachesTheCallback() throws Exception {
        InstallReferrerClient.setReferrerDetails(new ReferrerDetails("utm_source=ag", 1000L, 2000L));
        try {
            ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 500, callback);
            await(() -> !callback.events.isEmpty());
        } finally {
            InstallReferrerClient.setReferrerDetails(null);
        }

        assertEquals(List.of("success [utm_source=ag]"), callback.events);
    }

    @Test
    public void installReferrerFailureCodes() throws Exception {
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 500, callback);
        await(() -> callback.events.size() == 1);

        // The stand-in never answers 2 (feature not supported); the adapter's listener is given it directly.
        Field field = ExtendAdapter.class.getDeclaredField("installReferrerStateListener");
        field.setAccessible(true);
        ((InstallReferrerStateListener) field.get(ExtendAdapter.getInstance())).onInstallReferrerSetupFinished(2);
        await(() -> callback.events.size() == 2);

        // Each code reaches the callback as its number and constant name, in call order.
        assertEquals(List.of("failed [1, SERVICE_UNAVAILABLE]", "failed [2, FEATURE_NOT_SUPPORTED]"), callback.events);
    }

    @Test
    public void attributionFromTheAppMarket() throws Exception {
        Robolectric.setupContentProvider(MarketProvider.class, "com.huawei.appmarket.commondata");
        String track = "{\"channel\":\"ch-7\",\"callback\":\"cb-7\",\"taskid\":\"task-7\"}";
        // There are five values: position 0 becomes referrer, 1 appgallery and 2 donwloadTime, and
        // 4 is the JSON whose channel, callback and taskid are copied; position 3 is not checked.
        MarketProvider.row = new Object[] {"ref-7", "111", "222", "x", track};

        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 502, callback);

        // Strips "success [" and the final "]" to get the JSON text back out of the recorded line.
        JSONObject heard = new JSONObject(callback.events.get(0).substring("success [".length()).replaceAll("]$", ""));
        assertEquals("ch-7", heard.getString("channel"));
        assertEquals("cb-7", heard.getString("callback"));
        assertEquals("task-7", heard.getString("taskid"));
        assertEquals("111", heard.getString("appgallery"));
        assertEquals("222", heard.getString("donwloadTime"));
        assertEquals("ref-7", heard.getString("referrer"));
        MarketProvider.row = new Object[] {"track-7"};
        // When the row holds just one value, callFunction returns it as a plain string.
        assertEquals("track-7", ExtendAdapter.getInstance().callFunction(activity, 502));
    }

    @Test
    public void attributionWithThreeColumnsTakesTheTrackIdFromTheFirst() throws Exception {
        Robolectric.setupContentProvider(MarketProvider.class, "com.huawei.appmarket.commondata");
        // With three values, the track JSON comes from position 0 and appgallery from position 1,
        // and no referrer field is added.
        MarketProvider.row = new Object[] {"{\"channel\":\"ch-8\",\"callback\":\"cb-8\",\"taskid\":\"task-8\"}", "333", "444"};

        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 502, callback);

        JSONObject heard = new JSONObject(callback.events.get(0).substring("success [".length()).replaceAll("]$", ""));
        assertEquals("ch-8", heard.getString("channel"));
        assertEquals("333", heard.getString("appgallery"));
        assertFalse(heard.has("referrer"));
    }

    @Test
    public void attributionWithNoRowReportsNothing() {
        Robolectric.setupContentProvider(EmptyMarketProvider.class, "com.huawei.appmarket.commondata");

        // With no row, callFunction gives null and the callback gets neither success nor failure.
        assertNull(ExtendAdapter.getInstance().callFunction(activity, 502));
        ExtendAdapter.getInstance().callFunctionWithParamsCallBack(activity, 502, callback);
        assertTrue(callback.events.isEmpty());
    }

    @Test
    public void supportedFunctions() {
        for (int id : new int[] {105, 106, 500, 501, 502}) {
            assertTrue(ExtendAdapter.getInstance().isFunctionSupported(id));
        }
        assertFalse(ExtendAdapter.getInstance().isFunctionSupported(107));
        // An unsupported ID gives an empty string, not the null that 502 gives with no row.
        assertEquals("", ExtendAdapter.getInstance().callFunction(activity, 107));
    }
}
