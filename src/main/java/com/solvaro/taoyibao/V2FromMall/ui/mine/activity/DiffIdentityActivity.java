/*
 * Hosts DiffIdentityDelegate and declares the identity roles. The delegate does the screen work,
 * and this class only supplies its type.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.DiffIdentityDelegate;

/**
 * 不同身份的页面。IdentifyType 是保存的身份（SpUtils 的 Identify，用 name() 保存）。
 */
public class DiffIdentityActivity extends BaseActivityPresenter<DiffIdentityDelegate> {

    /**
     * Values are saved by name(), so renaming a constant stops already-saved values from matching
     * it.
     */
    public enum IdentifyType {
        //客户
        CUSTOMER,
        //业务员
        BUSINESS,
        //城市管理员
        CITY_ADMIN
    }

    @Override
    protected Class<DiffIdentityDelegate> getDelegateClass() {
        return DiffIdentityDelegate.class;
    }
}
