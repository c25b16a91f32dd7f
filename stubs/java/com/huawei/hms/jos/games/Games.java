// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class Games {
    private static PlayerExtraInfo playerExtraInfo;

    public static PlayersClient getPlayersClient(Activity activity, AuthHuaweiId account) {
        return new PlayersClient(account, playerExtraInfo);
    }

    public static BuoyClient getBuoyClient(Activity activity) {
        return new BuoyClient();
    }

    /**
     * The real-name record that the game services hold for the player; null when they hold none.
     */
    public static void setPlayerExtraInfo(PlayerExtraInfo info) {
        playerExtraInfo = info;
    }
}
