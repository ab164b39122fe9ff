/*
 * Holds one cart line id, which can only be set; there is no getter.
 */
package com.solvaro.taoyibao.bean;

public class ShopCarIds {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
