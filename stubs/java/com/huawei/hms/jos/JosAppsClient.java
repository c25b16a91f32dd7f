// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.jos;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Initialises the game services of an app; the anti-addiction callback is kept, for the services to
 * call when a minor must leave.
 */
public class JosAppsClient {
    private static final Set<Context> initialised = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Context, Boolean>()));
    private static AntiAddictionCallback antiAddictionCallback;

    private final Context app;

    JosAppsClient(Context context) {
        app = context.getApplicationContext();
    }

    public Task<Void> init(AppParams params) {
        antiAddictionCallback = params.antiAddictionCallback;
        initialised.add(app);
        return new Task<>(null, null);
    }

    /**
     * Whether the game services of the context's app were initialised.
     */
    public static boolean isInitialised(Context context) {
        return initialised.contains(context.getApplicationContext());
    }

    /**
     * The callback of the last init, through which the services end a minor's game.
     */
    public static AntiAddictionCallback getAntiAddictionCallback() {
        return antiAddictionCallback;
    }
}
