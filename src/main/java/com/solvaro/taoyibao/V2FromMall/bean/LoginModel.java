/*
 * Pairs a token with a user_id, both Strings.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class LoginModel {
    public String token;
    public String user_id;
}
