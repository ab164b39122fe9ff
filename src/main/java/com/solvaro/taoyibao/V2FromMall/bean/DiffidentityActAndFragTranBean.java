/*
 * Carries five values set together through the constructor; all fields are public, so they can
 * still be changed afterwards.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class DiffidentityActAndFragTranBean {

    public Integer diffPageType;//代表标题栏的页面区分，艺术品和玉器:1。不同栏目中的不同的分类2。
    public String invitation;//邀请函
    public String userId;//用户id
    public String isSelf;
    public String tabType;

    /**
     * The argument order differs from the field order, with tabType first and diffPageType second,
     * so positional calls must follow this signature.
     */
    public DiffidentityActAndFragTranBean(String tabType,Integer diffPageType, String invitation, String userId, String isSelf) {
        this.tabType = tabType;
        this.diffPageType = diffPageType;
        this.invitation = invitation;
        this.userId = userId;
        this.isSelf = isSelf;
    }
}
