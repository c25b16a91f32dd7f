// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.net;

import android.app.Activity;

import com.welrerex.entity.UserInfo;
import com.welrerex.notifier.LoginNotifier;

/**
 * The core's server check of a login is not rebuilt: the user info goes straight to the notifier.
 */
public class Connect {
    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (notifier != null) {
            notifier.onSuccess(userInfo);
        }
    }
}
