// Stand-in for Huawei Mobile Services (com.huawei), an outside SDK that is not here; not part of this project.
package com.huawei.hms.jos.games.player;

/**
 * A player's real-name record: verified or not, adult or not, and the minutes played today.
 */
public class PlayerExtraInfo {
    private final String playerId;
    private final boolean isRealName;
    private final boolean isAdult;
    private final int playerDuration;

    public PlayerExtraInfo(String playerId, boolean isRealName, boolean isAdult, int playerDuration) {
        this.playerId = playerId;
        this.isRealName = isRealName;
        this.isAdult = isAdult;
        this.playerDuration = playerDuration;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getOpenId() {
        return playerId;
    }

    public boolean getIsRealName() {
        return isRealName;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public int getPlayerDuration() {
        return playerDuration;
    }
}
