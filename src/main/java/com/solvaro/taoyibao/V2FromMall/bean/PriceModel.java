/*
 * Serializable price option with display text, an id, a check state and boxed Long bounds, all
 * printed by toString.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.io.Serializable;

public class PriceModel implements Serializable {

    public String showText;
    public int id;
    public boolean isCheck;
    /**
     * Both bounds are boxed Long, so either may be null, and unboxing a null one into a long
     * throws NullPointerException.
     */
    public Long minPrice;
    public Long maxPrice;

    @Override
    public String toString() {
        return "PriceModel{" +
                "showText='" + showText + '\'' +
                ", id=" + id +
                ", isCheck=" + isCheck +
                ", minPrice=" + minPrice +
                ", maxPrice=" + maxPrice +
                '}';
    }
}
