/*
 * Page number as an int with sum as a String.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class PageModel {
    public int page;
    public String sum;
}
