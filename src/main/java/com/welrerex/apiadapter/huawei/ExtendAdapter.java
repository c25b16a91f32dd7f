/*
 * Maps numeric function IDs from the host to platform services: real-name and play-time info from
 * the games players client, the advertising ID and its limit-tracking flag, the install referrer,
 * and attribution data read from an app market content provider. callFunction returns a value at
 * once. callFunctionWithParamsCallBack sets mActivity and mCallBack, which later helpers such as
 * RealNameCallBack and CallBackFailed read. The advertising ID and install referrer work runs on
 * new threads and posts results back with runOnUiThread, using a callback captured when the
 * request started. The shared instance comes from getInstance, a lazily created holder singleton.
 */
package com.welrerex.apiadapter.huawei;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.welrerex.BaseCallBack;
import com.welrerex.Extend;
import com.welrerex.apiadapter.IExtendAdapter;
import com.welrerex.entity.UserInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendAdapter implements IExtendAdapter {
    /**
     * Queried by getTrackId(Activity), and the default URI in getReferrer, with the app's package
     * name as the only selection argument.
     */
    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    private String tag = ActivityAdapter.tag;
    /**
     * Set on each callFunctionWithParamsCallBack call and read later by getPlayerExtraInfo,
     * RealNameCallBack, CallBackFailed and getTrackId, so an answer that arrives late sees
     * whatever the latest call stored.
     */
    private BaseCallBack mCallBack;
    private Activity mActivity;
    private InstallReferrerClient mReferrerClient;
    // The install-referrer request's own activity and callback, which calls of other functions leave alone.
    private Activity mReferrerActivity;
    private BaseCallBack mReferrerCallBack;
    /**
     * Column positions in the provider cursor that getTrackId(Activity) reads; no code here reads
     * column 3.
     */
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_REFERRER = 0;
    private static final int INDEX_START_DOWNLOAD_TIME = 2;
    private static final int INDEX_TRACKID = 4;
    /**
     * Cleared on a GET_OAID_INFO request and refilled by the worker thread as {id, limit-tracking
     * flag}; the install referrer listener only logs it.
     */
    String[] channelInfo;

    //自定义
    private static final int GET_ADS_INFO = 500;
    /**
     * These three IDs, together with 105 and 106, are the set that isFunctionSupported accepts.
     */
    private static final int GET_OAID_INFO = 501;
    private static final int GET_REFERRER_INFO = 502;

    /**
     * Holder idiom: the instance is created the first time getInstance touches AdapterHolder, and
     * class initialization runs once.
     */
    private static class AdapterHolder {
        private static ExtendAdapter adapter = new ExtendAdapter();
    }

    /**
     * Only GET_REFERRER_INFO yields a value here, from the item/3 provider query; other IDs return
     * the empty string.
     */
    @Override
    public String callFunction(Activity activity, int functionID) {
        Log.d(tag, "callFunction:" + functionID);
        String str = "";
        // Stored before the support check because getTrackId() reads mActivity.
        this.mActivity = activity;
        if (!this.isFunctionSupported(functionID)){
            return str;
        }
        switch (functionID) {
            case GET_REFERRER_INFO:
                str = getTrackId();
                break;
        }
        return str;
    }

    /**
     * Does nothing for any ID.
     */
    @Override
    public void callFunctionWithParams(Activity activity, int functionID, Object... objects) {

    }

    /**
     * Unlike callFunction, this switch does not consult isFunctionSupported; an ID with no case
     * leaves both fields cleared and sends nothing.
     */
    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int functionID, BaseCallBack callBack, Object... objects) {
        Log.d(tag, "callFunctionWithParamsCallBack:" + functionID);
        // Both fields are cleared on every call; the OAID and install-referrer requests, which
        // answer after the call returns, keep their own activity and callback.
        mActivity = null;
        mCallBack = null;
        if (activity != null) {
            mActivity = activity;
        }
        switch (functionID) {
            case 105:
                mCallBack = callBack;
                getPlayerExtraInfo(callBack);
                break;
            case 106:
                mCallBack = callBack;
                getPlayerExtraInfo(callBack);
                break;
            case GET_OAID_INFO:
                // channelInfo stays null until the new thread gets an ID.
                channelInfo = null;
                // A null callBack leaves mCallBack null, because it was cleared above.
                if (callBack != null) {
                    mCallBack = callBack;
                }
                getOAIDInfo(activity);
                break;
            case GET_ADS_INFO:
                if (callBack != null) {
                    mCallBack = callBack;
                }
                // Captured before the thread starts so that the listener answers this request even
                // if later calls clear mCallBack.
                mReferrerActivity = activity;
                mReferrerCallBack = mCallBack;
                // connect runs on a new thread, and the result arrives later through
                // installReferrerStateListener.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        connect(activity);
                    }
                }).start();
                break;
            case GET_REFERRER_INFO:
                if (callBack != null) {
                    mCallBack = callBack;
                }
                // Runs on the calling thread; the returned track id is discarded, and the result
                // goes out through mCallBack.
                getTrackId(activity);
                break;
        }
    }

    /**
     * Synchronous lookup for callFunction. It returns null when the provider gives no cursor, and
     * it needs mActivity set beforehand. An empty cursor gives null too.
     */
    private String getTrackId() {
        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/3");
        String trackId = null;
        ContentResolver resolver = mActivity.getContentResolver();

        Cursor cursor = null;

        try {
            // Here the package name is passed as the selection string, not as a selection argument
            // as in the PROVIDER_URI queries.
            cursor = resolver.query(uri, null, mActivity.getPackageName(), null, null);
            if (null != cursor && cursor.moveToFirst()) {
                trackId = cursor.getString(0);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return trackId;
    }

    /**
     * Reads the referrer, click time and column 4 into JSON. A String in objects[0] replaces the
     * URI; an empty array or a failed cast throws inside the try, and PROVIDER_URI is kept.
     */
    private void getReferrer(Activity activity, Object... objects) {
        String providerStrUri = PROVIDER_URI;
        if (objects != null) {
            try {
                Log.d(tag, "callFunctionWithParamsCallBack  info[0]:" + objects[0]);
                providerStrUri = (String) objects[0];
            } catch (Exception e) {
            }
        }
        Log.d(tag, "callFunctionWithParamsCallBack  providerUri:" + providerStrUri);

        Uri uri = Uri.parse(providerStrUri);
        ContentResolver resolver = activity.getContentResolver();
        Log.d(tag, "callFunctionWithParamsCallBack  packageName=" + activity.getPackageName());

        String[] queryArgs = {activity.getPackageName()};
        JSONObject jsonObject = new JSONObject();

        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, queryArgs, null);
            if (cursor != null) {
                // The result of moveToFirst is ignored; if the cursor is empty, getString throws,
                // and the catch below only logs it.
                cursor.moveToFirst();
                jsonObject.put("referrer", cursor.getString(0));
                jsonObject.put("clickTime", cursor.getString(1));
                jsonObject.put("data", cursor.getString(4));
            } else {
                Log.e(tag, "referrer is null");
            }
        } catch (Exception e) {
                e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // onSuccess is sent even after a failed query, with only the keys put before the failure,
        // possibly none.
        if (mCallBack != null) {
            String jsonStr = jsonObject.toString();
            Log.d(tag, jsonStr);
            mCallBack.onSuccess(jsonObject);
        }

    }

    private String getTrackId(Activity activity) {
        Uri uri = Uri.parse(PROVIDER_URI);
        String referrer = null;
        String trackId = null;
        String enterAgTime = null;
        String startDownloadTime = null;
        ContentResolver resolver = activity.getContentResolver();

        String[] queryArgs = {activity.getPackageName()};

        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, queryArgs, null);
            if (null != cursor && cursor.moveToFirst()) {
                Log.i(tag, "packageName=" + activity.getPackageName());

                // More than four columns: the full layout, with the track id in column 4.
                if (cursor.getColumnCount() > 4) {
                    Log.i(tag, "referrer=" + cursor.getString(INDEX_REFERRER));
                    Log.i(tag, "enter appgallery time=" + cursor.getString(INDEX_ENTER_AG_TIME));
                    Log.i(tag, "donwload time=" + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    Log.i(tag, "track id=" + cursor.getString(INDEX_TRACKID));

                    referrer = cursor.getString(INDEX_REFERRER);
                    enterAgTime = cursor.getString(INDEX_ENTER_AG_TIME);
                    startDownloadTime = cursor.getString(INDEX_START_DOWNLOAD_TIME);
                    trackId = cursor.getString(INDEX_TRACKID);
                } else if (cursor.getColumnCount() > 2) {
                    trackId = cursor.getString(INDEX_REFERRER);
                    enterAgTime = cursor.getString(INDEX_ENTER_AG_TIME);
                    startDownloadTime = cursor.getString(INDEX_START_DOWNLOAD_TIME);
                    Log.i(tag, "referrer=" + cursor.getString(INDEX_REFERRER));
                    Log.i(tag, "enter appgallery time=" + cursor.getString(INDEX_ENTER_AG_TIME));
                    Log.i(tag, "donwload time=" + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                } else {
                    Log.e(tag, "appgallery not support");
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // Only a non-empty track id that parses as JSON and has the channel key reaches onSuccess;
        // one that does not goes to CallBackFailed, and no track id reports nothing.
        if (!TextUtils.isEmpty(trackId)) {
            try {
                // The getString("channel"), get("callback") and get("taskid") calls each throw
                // JSONException when their key is missing, so all three keys are needed to reach
                // onSuccess.
                JSONObject jsonObject = new JSONObject(trackId);
                Log.i(tag, "json channel id=" + jsonObject.getString("channel"));
                Log.i(tag, "json callback=" + jsonObject.get("callback"));
                Log.i(tag, "json taskid=" + jsonObject.get("taskid"));

                // Putting a null value removes the key in org.json, so in the three-or-four-column
                // case the result has no "referrer" key.
                jsonObject.put("appgallery", enterAgTime);
                jsonObject.put("donwloadTime", startDownloadTime);
                jsonObject.put("referrer", referrer);

                // 返回最终的归因信息
                mCallBack.onSuccess(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                CallBackFailed(e.getMessage());
            }
        }

        return trackId;
    }

    /**
     * The callback is copied into a final local before the thread starts, so a later call that
     * clears mCallBack does not change who gets this answer. A null info or an IOException sends
     * nothing to the callback.
     */
    private void getOAIDInfo(final Activity activity) {
        final BaseCallBack callBack = mCallBack;

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A blocking call, which is why it runs on the worker thread.
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(activity);
                    if (info != null) {
                        Log.i(tag, "info id=" + info.getId() + ", isLimitAdTrackingEnabled=" + info.isLimitAdTrackingEnabled());
                        // Sent as {id, "true" or "false"}, the flag turned into a string.
                        final String[] ids = new String[]{info.getId(), "" + info.isLimitAdTrackingEnabled()};
                        channelInfo = ids;

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(ids);
                            }
                        });
                    }
                } catch (IOException e) {
                    Log.i(tag, "getAdvertisingIdInfo Exception: " + e.toString());
                }
            }
        }).start();
    }

    @Override
    public boolean isFunctionSupported(int functionID) {

        switch (functionID){
            case 105:
                return true;
            case 106:
                return true;
            case GET_OAID_INFO:
                return true;
            case GET_ADS_INFO:
                return true;
            case GET_REFERRER_INFO:
                return true;
        }
        return false;
    }

    public static ExtendAdapter getInstance() {
        return AdapterHolder.adapter;
    }

    /**
     * 访问用户实名认证及游戏时长接口
     */
    public void getPlayerExtraInfo(BaseCallBack callBack) {
        // Uses the account and session id held by UserAdapter's singleton, and needs mActivity set
        // beforehand. The listeners below run when the task completes.
        PlayersClient client = Games.getPlayersClient(mActivity, UserAdapter.getInstance().authHuaweiId);
        Task<PlayerExtraInfo> task = client.getPlayerExtraInfo(UserAdapter.getInstance().sessionId);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                if (playerExtraInfo != null) {
                    Log.e(tag,"IsRealName: " + playerExtraInfo.getIsRealName() + ", IsAdult: " + playerExtraInfo.getIsAdult() + ", PlayerId: " + playerExtraInfo.getPlayerId() + ", PlayerDuration: " + playerExtraInfo.getPlayerDuration());
                    // Default 17; not real-name gives 0; adult gives 20 and is checked last. A
                    // player who is not real-name but is adult therefore gets 20.
                    int age = 17;
                    if(!playerExtraInfo.getIsRealName()){
                        age = 0;
                    }
                    if (playerExtraInfo.getIsAdult()){
                        age = 20;
                    }

                    RealNameCallBack(age, playerExtraInfo.getIsRealName(), ""+ playerExtraInfo.getPlayerDuration(), callBack);

                } else {
                    Log.e(tag,"Player extra info is empty.");
                    CallBackFailed("Player extra info is empty.");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                int rtnCode = -1;
                if (e instanceof ApiException) {
                    rtnCode = ((ApiException) e).getStatusCode();
                    String errorMsg = "rtnCode:" + rtnCode;
                    Log.e(tag, errorMsg);
                    // For status 7002 or 7006 only a success with age 18 and duration "overseas"
                    // is sent; other codes are reported through CallBackFailed.
                    if (rtnCode == 7002 || rtnCode == 7006){
                        RealNameCallBack(18, true,"overseas", callBack);
                        return;
                    }
                }
                // A failure that is not an ApiException is reported with code -1.
                CallBackFailed("" + rtnCode);
            }
        });
    }

    /**
     * Returns with no answer when callBack or mActivity is null. A null map goes to
     * CallBackFailed, which reports through mCallBack rather than the callBack argument.
     */
    public void RealNameCallBack(int age, boolean identity, String duration, BaseCallBack callBack){
        if (callBack == null || mActivity == null){
            return;
        }

        JSONObject map = RealNameJson(mActivity, age, identity, true,  duration);

        if (map != null) {
            String jsonStr = map.toString();
            Log.d(tag, jsonStr);
            callBack.onSuccess(map);
        }else {
            CallBackFailed("failed");
        }
    }

    /**
     * Wraps msg under "msg" and sends it to the mCallBack field, whatever the current call left
     * there.
     */
    public void CallBackFailed(String msg){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", msg);
        } catch (JSONException e) {
            Log.e(tag, e.getMessage());
        }
        mCallBack.onFailed(jsonObject);
    }

    /**
     * Returns null when UserAdapter has no user info or a JSON put fails. Otherwise it stores age
     * and real-name as strings on the user object and passes it to Extend's callPlugin before
     * building the map. "resumeGame" is always true.
     */
    public JSONObject RealNameJson(Activity act, int age, boolean identity, boolean login, String duration){
        JSONObject map = new JSONObject();
        try {
            if (UserAdapter.getInstance().getUserInfo(act) != null){
                UserInfo user = UserAdapter.getInstance().getUserInfo(act);
                String uid = user.getUID();
                user.setAge(""+age);
                user.setRealName(""+identity);
                Extend.getInstance().callPlugin(act, 10086, user);
                map.put("uid", uid);
                map.put("age", age);
                map.put("realName", identity);
                map.put("resumeGame", true);
                map.put("other", duration);
                return map;
            }
            return null;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Every branch goes through referrerDetailsCallback. Only code 0 with a successful read sends
     * status 0, which means onSuccess; a caught exception sends its hashCode as the status to
     * onFailed.
     */
    private InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            String referrer = "";
            switch (responseCode) {
                case 0:
                    Log.i(tag, "connect ads kit ok");
                    try {
                        ReferrerDetails referrerDetails = mReferrerClient.getInstallReferrer();
                        referrer = referrerDetails.getInstallReferrer();
                        Log.d(tag,"getChannelInfo, channelInfo:" + channelInfo + ", installTime:"
                                + referrerDetails.getInstallBeginTimestampMillisecond() + ",click time:" + referrerDetails.getReferrerClickTimestampMillisecond());
                        referrerDetailsCallback(referrer, responseCode);
                    } catch (RemoteException r) {
                        referrer = "getInstallReferrer RemoteException: " + r.getMessage();
                        Log.i(tag, referrer);
                        referrerDetailsCallback(referrer, r.hashCode());
                    } catch (IOException e) {
                        referrer = "getInstallReferrer IOException: " + e.getMessage();
                        Log.i(tag, "getInstallReferrer IOException: " + e.getMessage());
                        referrerDetailsCallback(referrer, e.hashCode());
                    }
                    break;
                case 2:
                    referrer = "FEATURE_NOT_SUPPORTED";
                    Log.i(tag, "FEATURE_NOT_SUPPORTED");
                    referrerDetailsCallback(referrer, responseCode);
                    break;
                case 1:
                    referrer = "SERVICE_UNAVAILABLE";
                    Log.i(tag, "SERVICE_UNAVAILABLE");
                    referrerDetailsCallback(referrer, responseCode);
                    break;
                default:
                    referrer = "responseCode: " + responseCode;
                    Log.i(tag, "responseCode: " + responseCode);
                    referrerDetailsCallback(referrer, responseCode);
                    break;
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
            Log.i(tag, "onInstallReferrerServiceDisconnected");
        }
    };

    /**
     * Each call replaces mReferrerClient, and the listener reads that field when setup finishes.
     */
    private void connect(final Activity activity) {
        mReferrerClient = InstallReferrerClient.newBuilder(activity).build();
        mReferrerClient.startConnection(installReferrerStateListener);
    }

    /**
     * 在主线程回调安装来源结果，status 为 0 表示成功
     */
    private void referrerDetailsCallback(final String referrer, final int status) {
        // mReferrerCallBack is read inside the Runnable, so the callback used is the field's value
        // when the UI thread runs it.
        mReferrerActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status == 0) {
                    mReferrerCallBack.onSuccess(referrer);
                } else {
                    mReferrerCallBack.onFailed(status, referrer);
                }
            }
        });
    }
}
