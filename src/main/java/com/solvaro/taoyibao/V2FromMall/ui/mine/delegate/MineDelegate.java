/*
 * Supplies the fragment_mine layout. Its initWidget only calls the base class, so it adds no view
 * setup.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;

public class MineDelegate extends BaseDelegate {
    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_mine;
    }
}
