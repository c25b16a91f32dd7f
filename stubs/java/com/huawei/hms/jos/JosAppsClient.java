// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

/**
 * Initialises the game services; the anti-addiction callback is kept, for the services to call when a
 * minor must leave.
 */
public class JosAppsClient {
    private static AntiAddictionCallback antiAddictionCallback;

    public Task<Void> init(AppParams params) {
        antiAddictionCallback = params.antiAddictionCallback;
        return new Task<>(null, null);
    }

    /**
     * The callback of the last init, through which the services end a minor's game.
     */
    public static AntiAddictionCallback getAntiAddictionCallback() {
        return antiAddictionCallback;
    }
}
