/*
 * Supplies the fragment_artist_des layout; initWidget only calls the base version and adds no
 * widgets.
 */
package com.solvaro.taoyibao.V2FromMall.ui.artist.delegate;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;

public class ArtistDesDelegate extends BaseDelegate {
    @Override
    public void initWidget() {
        super.initWidget();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_artist_des;
    }
}
