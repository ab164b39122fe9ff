/*
 * Supplies the activity_diff_title_container layout. initWidget only calls the base class, so this
 * delegate configures no views itself.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;

public class DiffIdentityTitleDelegate extends BaseDelegate {
    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_diff_title_container;
    }
}
