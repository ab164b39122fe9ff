/*
 * Packs six login values into one object that is only written: the constructor sets every field,
 * and no method reads them back.
 */
package com.solvaro.taoyibao.bean;

/**
 * 登录请求体：转成 JSON、经 EntryptUtils.encode 后作为 /Public/login 的 value 参数发出。
 */
public class LoginBean {
    private String username;
    private String password;
    private String phone_type;
    private String receive_id;
    private String mobile_models;
    private String app_version;

    /**
     * All six parameters are Strings, so swapping two of them (say password and username) compiles
     * without error and sends wrong values. Keep each call's argument order matching this
     * signature.
     */
    public LoginBean(String username, String password, String phone_type, String receive_id, String mobile_models, String app_version) {
        this.username = username;
        this.password = password;
        this.phone_type = phone_type;
        this.receive_id = receive_id;
        this.mobile_models = mobile_models;
        this.app_version = app_version;
    }
}
