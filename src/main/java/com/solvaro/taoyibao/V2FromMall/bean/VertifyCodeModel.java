/*
 * Holds invite_code and show_invite_business behind getters and setters, unlike the public-field
 * beans around it.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class VertifyCodeModel {
    private String invite_code;
    private String show_invite_business;//显示邀请函:1

    /**
     * Returns the stored String as is, with no check; it is null if never set.
     */
    public String getShow_invite_business() {
        return show_invite_business;
    }

    public void setShow_invite_business(String show_invite_business) {
        this.show_invite_business = show_invite_business;
    }


    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
