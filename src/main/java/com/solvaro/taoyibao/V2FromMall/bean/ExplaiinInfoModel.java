/*
 * Holds a title with long min and max bounds.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class ExplaiinInfoModel {
    public long min;
    public long max;
    public String title;
}
