/*
 * Holds an int pay_pwd with a phone String.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class ResultModel {
    public int pay_pwd;
    public String phone;
}
