/*
 * Keeps the last role info passed to setGameRoleInfo in a package-visible static field.
 */
package com.welrerex.apiadapter.huawei;

import com.welrerex.entity.GameRoleInfo;

/**
 * 保存游戏设置的角色信息
 */
public class CheckGameRoleInfo {

    static GameRoleInfo gameRoleInfo;

    public static void setGameRoleInfo(GameRoleInfo roleInfo) {
        gameRoleInfo = roleInfo;
    }
}
