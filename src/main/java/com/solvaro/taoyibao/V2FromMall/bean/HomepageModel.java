/*
 * Profile summary fields, all Strings, including role, vip and next_level.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class HomepageModel {
    public String avatar;
    public String nickname;
    public String role;//等级
    public String vip;
    public String next_level;
}
