/*
 * Write-only holder for a comment on an ordered item: order id, goods id, integer score and text,
 * set through setters with no getters.
 */
package com.solvaro.taoyibao.bean;

public class AddComment {
    private String order_id;
    private String gid;
    private int score;
    private String content;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
