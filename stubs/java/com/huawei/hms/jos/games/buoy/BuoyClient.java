// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.jos.games.buoy;

import android.util.Log;

/**
 * The game's float window; there is no window here, it is only marked shown.
 */
public class BuoyClient {
    private boolean floatWindowShown;

    public void showFloatWindow() {
        floatWindowShown = true;
        Log.d("BuoyClient", "float window shown: " + floatWindowShown);
    }
}
