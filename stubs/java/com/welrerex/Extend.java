// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

/**
 * The core's plug-in dispatch. No plug-ins are loaded here, so a call is only logged.
 */
public class Extend {
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public void callPlugin(Activity activity, int functionID, Object... args) {
        Log.d("Extend", "callPlugin " + functionID + " " + Arrays.toString(args) + ": no plug-in");
    }
}
