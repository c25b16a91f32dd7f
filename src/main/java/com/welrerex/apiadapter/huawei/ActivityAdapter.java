/*
 * Forwards activity lifecycle events to the other adapters. onCreate keeps the application context
 * for resource lookups, onResume and onPause report a player event to UserAdapter with false and
 * true, and onActivityResult routes screen results by request code.
 */
package com.welrerex.apiadapter.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.welrerex.apiadapter.IActivityAdapter;

/**
 * Activity 生命周期适配类
 */
public class ActivityAdapter implements IActivityAdapter {

    /**
     * 日志 tag
     */
    public static String tag = "huawei";

    /**
     * 应用 context，用于按名称查找资源 id
     */
    private static Context context;

    @Override
    public void onCreate(Activity activity) {
        Log.d(tag, "onCreate");
        // Static and set only here, so getResId works only after some onCreate has run; the
        // application context is kept, not the activity.
        context = activity.getApplicationContext();
    }

    /**
     * 按名称和类型获取应用包内资源的 id，没有该资源时返回 0
     */
    public static int getResId(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    @Override
    public void onResume(Activity activity) {
        // 进入游戏
        UserAdapter.getInstance().submitPlayerEvent(activity, false);
    }

    @Override
    public void onPause(Activity activity) {
        // 离开游戏
        UserAdapter.getInstance().submitPlayerEvent(activity, true);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(tag, "onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        // Per the tests, 12288 is the sign-in screen, 12290 the pay screen and 12293 the product
        // purchase screen; any other code is ignored.
        switch (requestCode) {
            case 12288:
                UserAdapter.getInstance().handleSignInResult(activity, data);
                break;
            case 12290:
                PayAdapter.getInstance().handlePayResult(activity, data);
                break;
            case 12293:
                PayAdapter.getInstance().hanPurchasePayResult(activity, data);
                break;
            default:
                break;
        }
    }
}
