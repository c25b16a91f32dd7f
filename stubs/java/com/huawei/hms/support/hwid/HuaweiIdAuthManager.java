// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

/**
 * Sign-in. The sign-in screen's result Intent carries the account as the extras "openId",
 * "displayName" and "accessToken"; the account it gives is kept as the signed-in one, and a result
 * without an account (a cancelled screen) leaves nobody signed in.
 */
public class HuaweiIdAuthManager {
    private static AuthHuaweiId signedIn;

    /**
     * The params are ignored in this stub; in HMS they set what the sign-in asks for.
     */
    public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(activity);
    }

    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent intent) {
        String openId = intent == null ? null : intent.getStringExtra("openId");
        if (openId == null) {
            signedIn = null;
            return new Task<>(null, new ApiException(new Status(2012, "sign-in cancelled", null)));
        }
        signedIn = new AuthHuaweiId(openId, intent.getStringExtra("displayName"), intent.getStringExtra("accessToken"));
        return new Task<>(signedIn, null);
    }

    /**
     * The signed-in account, or null.
     */
    public static AuthHuaweiId getSignedInAccount() {
        return signedIn;
    }
}
