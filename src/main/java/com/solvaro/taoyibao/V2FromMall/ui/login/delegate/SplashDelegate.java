/*
 * Supplies the splash screen layout to the base delegate and adds no widgets or behaviour of its
 * own.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.delegate;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;

public class SplashDelegate extends BaseDelegate {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_splash_mall;
    }
}
