/*
 * Holds invitation data as strings: a URL, an avatar, a nickname, a role and an inviter. The class
 * declares only getters, so nothing in it assigns the fields.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class InvitationCodeModel {
    private String url;
    private String avatar;
    private String nickname;
    private String role;
    private String invitor;

    public String getUrl() {
        return url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole() {
        return role;
    }

    public String getInvitor() {
        return invitor;
    }
}
