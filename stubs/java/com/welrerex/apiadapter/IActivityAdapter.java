// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.apiadapter;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity lifecycle calls that the core forwards to the channel adapter.
 */
public interface IActivityAdapter {
    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
