// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.support.hwid.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {
    /**
     * The action of the sign-in screen, which belongs to another app.
     */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    private final Context context;

    public HuaweiIdAuthService(Context context) {
        this.context = context;
    }

    /**
     * The kept account; 7400 when the app's game services were not initialised, 2002 (sign-in needed)
     * when nobody is signed in.
     */
    public Task<AuthHuaweiId> silentSignIn() {
        if (!JosAppsClient.isInitialised(context)) {
            return new Task<>(null, new ApiException(new Status(7400, "game services not initialised", null)));
        }
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            return new Task<>(null, new ApiException(new Status(2002, "sign-in needed", getSignInIntent())));
        }
        return new Task<>(account, null);
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
