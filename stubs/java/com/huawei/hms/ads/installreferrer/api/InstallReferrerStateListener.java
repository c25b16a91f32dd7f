// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
