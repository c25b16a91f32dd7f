/*
 * Runs login for the Huawei account and games SDKs, minor play-time checks and game begin/end
 * event reporting. login tries silent sign-in first and, for most SDK errors, starts the
 * interactive sign-in activity, whose result intent handleSignInResult parses. Both paths store
 * the AuthHuaweiId and call currentPlayerInfo, which shows the floating window and builds a
 * UserInfo in loginSuccessed. authHuaweiId, activity and sessionId are shared state that
 * checkAdult, checkPlayTime and submitPlayerEvent read, so those calls need a completed login
 * first. A GAMEBEGIN event stores the returned transactionId as sessionId, and a later GAMEEND
 * reuses it.
 */
package com.welrerex.apiadapter.huawei;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.welrerex.Platform;
import com.welrerex.apiadapter.IUserAdapter;
import com.welrerex.entity.GameRoleInfo;
import com.welrerex.entity.UserInfo;
import com.welrerex.ex.ExCollector;
import com.welrerex.ex.ExNode;
import com.welrerex.net.Connect;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   :用户系统方法适配类
 * </pre>
 */
public class UserAdapter implements IUserAdapter {
    /**
     * 用户信息
     */
    private UserInfo userInfo = null;

    /**
     * Set by login and read later by showDialog and checkPlayTime, which run from timer or SDK
     * callbacks and have no activity parameter of their own.
     */
    private Activity activity;
    /**
     * 渠道登录认证信息，登录成功后保存，可在游戏中调用渠道特定方法时使用
     */
    AuthHuaweiId authHuaweiId;

    /**
     * 渠道登录sessionId
     */
    String sessionId = null;

    /**
     * 游戏防沉迷判断时长
     * 单位为分钟
     */
    private int playInt = 90;

    /**
     * 日志 tag
     */
    private String tag = ActivityAdapter.tag;

    /**
     * Becomes true once a submitPlayerEvent task finishes successfully, or fails with certain
     * codes; a GAMEEND event is sent only while it is true.
     */
    private boolean isSubmitted = false;

    /**
     * 登录方法
     *
     * @param activity
     */
    @Override
    public void login(Activity activity) {
        Log.d(tag, "login");
        // Kept for the later dialog and play-time checks, which need a context long after this
        // call returns.
        this.activity = activity;

        try {
            HuaweiIdAuthParams authParams =
                    new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
            HuaweiIdAuthService service = HuaweiIdAuthManager.getService(activity, authParams);
            // 静默登录方式一：获取登录后Task对象。
            Task<AuthHuaweiId> task = service.silentSignIn();
            // Success and failure listeners are attached to the same silent sign-in task, so
            // exactly one of them runs for each login attempt.
            task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
                @Override
                public void onSuccess(AuthHuaweiId huaweiId) {
                    Log.e(tag, " silentSignIn onSuccess ");
                    // The account is stored before the player lookup so that later calls using the
                    // authHuaweiId field see this sign-in.
                    setAuthHuaweiId(huaweiId);
                    currentPlayerInfo(activity, huaweiId);
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.e(tag, " silentSignIn onFailure " + e.getMessage() + "e " + e.getClass().getSimpleName());
                    if (e instanceof ApiException) {
                        int rstCode = ((ApiException) e).getStatusCode();
                        // For status 7400 or 7401 the SDK is initialized again and the login fails
                        // with "re_init" instead of opening the sign-in screen, so the caller can
                        // retry after init completes.
                        if (rstCode == 7400 || rstCode == 7401) {
                            // 重新初始化游戏
                            SdkAdapter.getInstance().init(activity);
                            loginFailed("re_init");
                            return;
                        }
                        // 静默登录失败，调用getSignInIntent获取登录Intent。
                        activity.startActivityForResult(service.getSignInIntent(), 12288);
                    } else {
                        // A failure that is not an ApiException ends the login at once, with no
                        // interactive sign-in attempt.
                        loginFailed(e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Errors raised while building the auth service are reported and then go to the
            // Throwable overload, which also logs the stack trace.
            ExCollector.reportError(e, ExNode.LOGIN);
            loginFailed(e);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * leaves pinfo null and makes the result false; GET_GIDS only changes which extra fields are
     * filled.
     */
    private boolean isAppInstalled(Context context, String pkgName) {
        PackageManager ipm = context.getPackageManager();
        PackageInfo pinfo = null;
        try {
            pinfo = ipm.getPackageInfo(pkgName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            //没有安装该应用
        }
        return pinfo != null;
    }

    public AuthHuaweiId getAuthHuaweiId() {
        return authHuaweiId;
    }

    public void setAuthHuaweiId(AuthHuaweiId authHuaweiId) {
        this.authHuaweiId = authHuaweiId;
    }

    public void handleSignInResult(Activity activity, Intent intent) {
        Log.i(tag, "handleSignInResult");
        // A null result intent is reported as a login failure, not as a cancellation, so
        // loginCanceled is never reached from here.
        if (null == intent) {
            Log.i(tag, "signIn inetnt is null");
            loginFailed("signIn inetnt is null");
            return;
        }
        // 从intent中取出用户登录结果信息
        Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(intent);
        authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId huaweiId) {
                setAuthHuaweiId(huaweiId);
                // 获取帐号信息成功
                currentPlayerInfo(activity, huaweiId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d(tag, e.getMessage());
                if (e instanceof ApiException) {
                    // An SDK error is reported with its status code, for example status 5 becomes
                    // "rtnCode:5".
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    loginFailed(result);
                } else {
                    loginFailed(e.getMessage());
                }
            }
        });
    }

    /**
     * Replaced each time startCheck runs; cancelCheck stops whichever timer is current.
     */
    public Timer timer;

    /**
     * 取消防沉迷check任务
     */
    public void cancelCheck() {
        try {
            if (timer != null) {
                // A cancelled Timer cannot be scheduled again, which is why startCheck always
                // creates a new one instead of reusing this one.
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Queries the player's extra info without a session id and acts only for minors: with playInt
     * at 90, a daily duration of 95 shows the exit dialog at once, while 30 starts the 15-minute
     * polling. Adults and null info cause no action.
     */
    protected void checkAdult(final Activity activity, Player player) {
        // 获取用户实名信息和限制信息
        PlayersClient client = Games.getPlayersClient(activity, authHuaweiId);
        Task<PlayerExtraInfo> playerExtraInfoTask = client.getPlayerExtraInfo(null);
        playerExtraInfoTask.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo playerExtraInfo) {
                // 未成年玩家当日游戏时长达到 playInt 分钟则强制退出
                if (playerExtraInfo != null && !playerExtraInfo.getIsAdult()) {
                    // Obtains the total game duration of the player on the day (unit: minute).
                    int dur = playerExtraInfo.getPlayerDuration();
                    Log.e(tag, "The player is underage dur " + dur);
                    if (dur >= playInt) {
                        showDialog(dur);
                    } else {
                        // Check whether the player can continue to play the game every 15 minutes.
                        startCheck();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    // Call failed.
                    int rtnCode = ((ApiException) e).getStatusCode();
                    // 7021 returns with no action, 7002 or 7006 stop any running poll, and other
                    // codes are ignored; in every failure case the player stays in the game.
                    if (rtnCode == 7021) {
                        return;
                    }
                    if (rtnCode == 7002 || rtnCode == 7006) {
                        // 未找到用户的额外信息，取消进行防沉迷检查
                        Log.e(tag, "Allow the player to enter the game without checking the remaining time");
                        cancelCheck();
                    }
                }
            }
        });
    }

    /**
     * 获取当前玩家信息，成功后显示浮标并完成登录
     *
     * @param activity
     */
    private void currentPlayerInfo(final Activity activity, AuthHuaweiId auth) {
        // Uses the auth passed in rather than the field, though both callers have just stored the
        // same value in the field.
        PlayersClient playersClient = Games.getPlayersClient(activity, auth);
        // 显示玩家信息
        final Task<Player> playerTask = playersClient.getCurrentPlayer();
        playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // 显示浮标
                BuoyClient buoyClient = Games.getBuoyClient(activity);
                // The floating window is shown before loginSuccessed, so it appears even if the
                // later Connect login fails.
                buoyClient.showFloatWindow();
                // The player's sign string is passed in the token slot, so it becomes UserInfo's
                // token.
                loginSuccessed(activity, player.getPlayerId(), player.getDisplayName(),
                        player.getPlayerSign());
            }
        }).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // An ApiException is reported with its status; any other failure with its message.
                if (e instanceof ApiException) {
                    Log.e(tag, "getPlayerInfo failed, status: " + ((ApiException) e).getStatusCode());
                    loginFailed("getPlayerInfo failed, status: " + ((ApiException) e).getStatusCode());
                } else {
                    loginFailed(e);
                }
            }
        });

    }

    /**
     * 注销方法
     *
     * @param activity
     */
    @Override
    public void logout(Activity activity) {
        Log.d(tag, "logout");

        try {
            // Logout makes no SDK sign-out call; it only clears the local user and notifies, and
            // the work in the try block is what could make it fail.
            logoutSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.LOGOUT);
            logoutFailed(e);
        }
    }

    /**
     * 每15分钟执行一次
     */
    private void startCheck() {
        // Any earlier timer is cancelled first, so repeated calls leave only one polling task
        // running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // A delay of 0 runs the first check at once, and then every 1000 * 60 * 15 = 900000 ms,
        // which is 15 minutes, on the Timer's own background thread.
        timer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        checkPlayTime();
                    }
                },
                0,
                1000 * 60 * 15);
    }

    public void showDialog(int dur) {
        // Built on the activity stored by login, so login must have run before this is called.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("游戏防沉迷提醒");
        dialog.setMessage("体验时长已达" + dur + "分钟，系统强制退出游戏");
        // With cancel turned off, the only way out is the button, which reports exit success
        // through SdkAdapter; the dialog itself does not close the app.
        dialog.setCancelable(false);
        dialog.setNegativeButton(
                "退出游戏",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SdkAdapter.getInstance().exitSuccessed();
                    }
                });
        dialog.show();
    }

    /**
     * 防沉迷检测逻辑
     */
    public void checkPlayTime() {
        Log.e(tag, "sessionId : " + sessionId);
        // 调用渠道特定的API
        PlayersClient client = Games.getPlayersClient(activity, authHuaweiId);
        // sessionId stays null until a GAMEBEGIN event returns a transactionId, so early checks
        // send no session.
        final Task<PlayerExtraInfo> task = client.getPlayerExtraInfo(sessionId);
        task.addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
            @Override
            public void onSuccess(PlayerExtraInfo extraInfo) {
                if (extraInfo != null) {
                    String openId = extraInfo.getOpenId();
                    boolean isRealName = extraInfo.getIsRealName();
                    boolean isAdult = extraInfo.getIsAdult();
                    String playerId = extraInfo.getPlayerId();
                    int duration = extraInfo.getPlayerDuration();
                    Log.e(tag, "IsRealName: " + isRealName + ", IsAdult: " + isAdult + ", PlayerId: " + playerId
                            + "OpenId:" + openId + ", PlayerDuration: " + duration);
                    // Only minors at or over the limit get the dialog; for example a duration of
                    // 90 with playInt 90 shows it. The timer keeps running, so later checks can
                    // show it again.
                    if (!isAdult) {
                        if (duration >= playInt) {
                            showDialog(duration);
                        }
                    }
                } else {
                    // No data is returned.
                    Log.e(tag, "Player extra info is empty.");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    String result = "rtnCode:" + ((ApiException) e).getStatusCode();
                    Log.e(tag, result);
                    // 7023 很多次请求，建议检查间隔时间，保证15分钟检查一次
                    int rtnCode = ((ApiException) e).getStatusCode();
                    if (rtnCode == 7023) {
                        Log.e(tag, "It is recommended to check every 15 minutes.");
                        return;
                    }
                    // These codes are only logged here; unlike in checkAdult, the poll is not
                    // cancelled.
                    if (rtnCode == 7002 || rtnCode == 7006) {
                        Log.e(tag, "No additional user information was found and allow the player to enter the game");
                    }
                }
            }
        });
    }

    /**
     * 上报玩家进入或退出游戏的事件
     *
     * @param activity
     * @param isExit   true 退出游戏，false 进入游戏场景。
     */
    public void submitPlayerEvent(Activity activity, boolean isExit) {
        // 调用渠道特定的API
        PlayersClient client = Games.getPlayersClient(activity, authHuaweiId);
        // task stays null when an exit is requested but no event has been submitted or there is no
        // sessionId, and then nothing is sent.
        Task<String> task = null;
        UserInfo userInfo = this.getUserInfo(activity);
        String uid = "";
        if (userInfo != null) {
            uid = userInfo.getUID();
        }
        Log.e(tag, "uid = " + uid + " isExit " + isExit + " sessionId " + sessionId);
        // The end event reuses sessionId as its id, so it pairs with the transactionId returned
        // for the earlier begin event.
        if (isSubmitted && isExit && sessionId != null) {
            // 结束游戏的事件
            task = client.submitPlayerEvent(uid, sessionId, "GAMEEND");
        } else if (!isExit) {
            // 进入游戏场景的事件
            String eventId = UUID.randomUUID().toString();
            // Each begin event gets a fresh random UUID as its id.
            task = client.submitPlayerEvent(uid, eventId, "GAMEBEGIN");
        }
        if (task != null) {
            task.addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String traceId) {
                    if(traceId != null){
                        try {
                            // The response is parsed as JSON; a non-JSON string throws
                            // JSONException and goes to the catch below.
                            JSONObject jsonObject = new JSONObject( traceId );
                            // When the response has no transactionId, sessionId keeps its previous
                            // value, which may still be null.
                            if (traceId.contains("transactionId")) {
                                sessionId = jsonObject.getString("transactionId");
                            }
                            if (sessionId != null) {
                                Log.e(tag, "sessionId:" + sessionId);
                            }else{
                                Log.e(tag, "sessionId: null" );
                            }

                        } catch (JSONException jsonException) {
                            Log.e(tag, "parse jsonArray meet json exception");
                            // A parse failure returns before isSubmitted is set, so the next exit
                            // call sends no event.
                            return;
                        }
                    }
                    // A null traceId skips parsing and still reaches this line, so the event
                    // counts as submitted.
                    isSubmitted = true;
                    Log.e(tag, "submitPlayerEvent traceId: " + traceId);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof ApiException) {
                        int rtnCode = ((ApiException) e).getStatusCode();
                        String result = "rtnCode:" + rtnCode;
                        Log.e(tag, result);
                        // These codes still mark the event as submitted, but sessionId is not set,
                        // so a later exit sends no event.
                        if(rtnCode == 7002 || rtnCode == 7006 ||  rtnCode == 4005){
                            // isSubmitted is set here without touching sessionId, so it stays at
                            // whatever value it had before.
                            isSubmitted = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置当前用户角色信息
     *
     * @param activity
     * @param roleInfo   角色信息
     * @param createRole true 创建角色，false 设置角色信息
     */
    @Override
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean createRole) {
        Log.d(tag, "setGameRoleInfo");

        // The role info is passed to CheckGameRoleInfo, and no SDK call is made here.
        CheckGameRoleInfo.setGameRoleInfo(roleInfo);
    }

    /**
     * 获取登录用户信息
     *
     * @param activity
     * @return 用户信息
     */
    @Override
    public UserInfo getUserInfo(Activity activity) {
        // Null before any login or account switch succeeds, and null again after logoutSuccessed.
        return userInfo;
    }

    /**
     * 登录成功
     *
     * @param activity
     * @param uid       用户 ID
     * @param userName  用户名
     * @param userToken TOKEN
     */
    public void loginSuccessed(Activity activity, String uid, String userName, String userToken) {
        Log.d(tag, "login successed");

        PayAdapter.getInstance().getOwnedPurchases(activity);
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(userToken);

        // onSuccess on the login notifier is not called here; the notifier is passed to
        // Connect.login along with the new user info.
        Connect.getInstance().login(activity, userInfo, Platform.getInstance().getLoginNotifier());
    }

    public void loginFailed(Throwable t) {
        Log.e(tag, "login failed");
        SdkAdapter.printThrowableInfo(t);

        if (Platform.getInstance().getLoginNotifier() != null) {
            // A null throwable message is passed through unchanged, unlike in the String overload.
            Platform.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void loginFailed(String s) {
        Log.e(tag, "login failed content：" + s);

        if (Platform.getInstance().getLoginNotifier() != null) {
            Platform.getInstance().getLoginNotifier().onFailed(s == null ? "" : s, "");
        }
    }

    public void loginCanceled() {
        Log.d(tag, "login canceled");

        if (Platform.getInstance().getLoginNotifier() != null) {
            Platform.getInstance().getLoginNotifier().onCancel();
        }
    }

    public void switchAccountSuccessed(Activity activity, String uid, String userName, String userToken) {
        Log.d(tag, "switchAccount successed");

        // Works like loginSuccessed but uses the switch-account notifier and does not query owned
        // purchases.
        userInfo = new UserInfo();
        userInfo.setUID(uid);
        userInfo.setUserName(userName);
        userInfo.setToken(userToken);

        Connect.getInstance().login(activity, userInfo, Platform.getInstance().getSwitchAccountNotifier());
    }

    public void switchAccountFailed(String s) {
        Log.e(tag, "switchAccount failed content：" + s);

        if (Platform.getInstance().getSwitchAccountNotifier() != null) {
            Platform.getInstance().getSwitchAccountNotifier().onFailed(s == null ? "" : s, "");
        }
    }

    public void switchAccountCanceled() {
        Log.d(tag, "switchAccount canceled");

        if (Platform.getInstance().getSwitchAccountNotifier() != null) {
            Platform.getInstance().getSwitchAccountNotifier().onCancel();
        }
    }

    public void logoutSuccessed() {
        Log.d(tag, "logout successed");

        // The user is cleared before the notifier runs, so a listener that calls getUserInfo
        // already gets null.
        userInfo = null;

        if (Platform.getInstance().getLogoutNotifier() != null) {
            Platform.getInstance().getLogoutNotifier().onSuccess();
        }
    }

    public void logoutFailed(Throwable t) {
        Log.e(tag, "logout failed");
        SdkAdapter.printThrowableInfo(t);

        if (Platform.getInstance().getLogoutNotifier() != null) {
            Platform.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
        }
    }

    public void logoutFailed(String s) {
        Log.e(tag, "logout failed content：" + s);

        if (Platform.getInstance().getLogoutNotifier() != null) {
            Platform.getInstance().getLogoutNotifier().onFailed(s == null ? "" : s, "");
        }
    }

    /**
     * The holder class creates the single adapter on the first getInstance call, and the JVM's
     * class initialization keeps it to one instance.
     */
    private static class AdapterHolder {
        private static UserAdapter adapter = new UserAdapter();
    }

    public static UserAdapter getInstance() {
        return AdapterHolder.adapter;
    }

}
