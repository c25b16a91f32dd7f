// Stand-in for the SDK core (com.welrerex), the host that loads the adapter; not part of this project.
package com.welrerex.entity;

/**
 * The signed-in user as the core hands it to the game.
 */
public class UserInfo {
    private String uid;
    private String userName;
    private String token;
    private String age;
    private String realName;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
