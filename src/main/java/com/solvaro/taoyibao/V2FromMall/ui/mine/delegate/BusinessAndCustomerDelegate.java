/*
 * Supplies only the include_select_time_and_rcy layout and adds no widget setup of its own.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;

public class BusinessAndCustomerDelegate extends BaseDelegate {
    @Override
    public int getRootLayoutId() {
        return R.layout.include_select_time_and_rcy;
    }
}
