/*
 * User profile fields, all Strings, with both mobile and phone present and show_invite_business
 * kept as text.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class UserInfoModel {
    public String role_name;
    public String role_id;
    public String mobile;
    public String phone;
    public String avatar;
    public String nickname;
    public String invite_code;
    public String show_invite_business;//1艺术
}
