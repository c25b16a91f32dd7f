// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PlayersClient {
    private final AuthHuaweiId account;
    private final PlayerExtraInfo playerExtraInfo;

    PlayersClient(AuthHuaweiId account, PlayerExtraInfo playerExtraInfo) {
        this.account = account;
        this.playerExtraInfo = playerExtraInfo;
    }

    public Task<Player> getCurrentPlayer() {
        if (account == null) {
            return new Task<>(null, new ApiException(new Status(2002, "sign-in needed", null)));
        }
        // This stub builds the player straight from the account it holds, with the access token in
        // the playerSign slot. The real HMS client is asynchronous, and its player sign is a
        // signature that the game server checks, not the account's access token.
        return new Task<>(new Player(account.getOpenId(), account.getDisplayName(), account.getAccessToken()), null);
    }

    public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
        if (playerExtraInfo == null) {
            return new Task<>(null, new ApiException(new Status(7006, "no player extra info", null)));
        }
        return new Task<>(playerExtraInfo, null);
    }

    /**
     * GAMEBEGIN is answered with a new transactionId, GAMEEND with the event it ended.
     */
    public Task<String> submitPlayerEvent(String playerId, String eventId, String eventType) {
        Log.d("PlayersClient", "submitPlayerEvent " + eventType + " " + eventId);
        try {
            JSONObject answer = new JSONObject();
            if ("GAMEBEGIN".equals(eventType)) {
                answer.put("transactionId", UUID.randomUUID().toString());
            } else {
                answer.put("eventId", eventId);
            }
            return new Task<>(answer.toString(), null);
        } catch (JSONException e) {
            return new Task<>(null, e);
        }
    }
}
