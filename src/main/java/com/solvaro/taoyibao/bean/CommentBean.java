/*
 * Holds a flag and a list whose element type is reused from
 * NewGoodDetailBean.NewGoodDetail.GoodComment, so changing that nested class changes what this
 * list holds.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class CommentBean {
    private String flag;
    private List<NewGoodDetailBean.NewGoodDetail.GoodComment> response;

    public String getFlag() {
        return flag;
    }

    public List<NewGoodDetailBean.NewGoodDetail.GoodComment> getResponse() {
        return response;
    }
}
