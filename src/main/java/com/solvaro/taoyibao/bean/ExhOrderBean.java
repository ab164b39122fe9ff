/*
 * Wraps a reply that lists ExhOrder entries under a flag; getResponse returns the stored list
 * itself.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ExhOrderBean {
    private String flag;
    private List<ExhOrder> response;

    public String getFlag() {
        return flag;
    }

    public List<ExhOrder> getResponse() {
        return response;
    }
}
