/*
 * Wraps a single money value, kept as a String rather than a number.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class AmountModel {
    public String money;
}
