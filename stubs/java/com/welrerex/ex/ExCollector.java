// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.ex;

import android.util.Log;

/**
 * The core's error report; here it only logs.
 */
public class ExCollector {
    public static void reportError(Throwable t, ExNode node) {
        Log.e("ExCollector", "error at " + node, t);
    }
}
