/*
 * Holds one cancellation reason and a checked flag. The flag can be set but has no getter here.
 */
package com.solvaro.taoyibao.aboutapp.discover.bean;

public class CancelExhBean {
    private String reason;
    private boolean ischeck;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
