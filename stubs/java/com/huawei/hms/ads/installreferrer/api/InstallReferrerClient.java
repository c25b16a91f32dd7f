// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

import java.io.IOException;

/**
 * The install-referrer service: it answers 0 (OK) with the details that the app market holds, and 1
 * (service unavailable) when it holds none.
 */
public class InstallReferrerClient {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;

    private static ReferrerDetails marketDetails;

    private ReferrerDetails details;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        details = marketDetails;
        listener.onInstallReferrerSetupFinished(details == null ? SERVICE_UNAVAILABLE : OK);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException, IOException {
        if (details == null) {
            throw new IOException("not connected");
        }
        return details;
    }

    /**
     * The details that the app market holds for this install; null when it holds none.
     */
    public static void setReferrerDetails(ReferrerDetails referrerDetails) {
        marketDetails = referrerDetails;
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
