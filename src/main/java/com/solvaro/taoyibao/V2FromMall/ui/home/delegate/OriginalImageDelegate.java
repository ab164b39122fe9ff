/*
 * Supplies only the layout activity_original_image; every other behavior comes from BaseDelegate.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.delegate;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;

public class OriginalImageDelegate extends BaseDelegate{

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_original_image;
    }
}
