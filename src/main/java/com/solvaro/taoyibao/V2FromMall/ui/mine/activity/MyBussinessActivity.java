/*
 * Opens the operations-center screen. onCreate reads a city-admin flag from the intent, and each
 * onResume asks the delegate to reload its network data with that flag.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import android.os.Bundle;

import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.MyBussinessDelegate;

/**
 * 我的运营中心
 */

public class MyBussinessActivity extends BaseActivityPresenter<MyBussinessDelegate> {
    /**
     * Intent extra key for the city-admin flag; if the extra is missing, the flag stays false.
     */
    public static String cityAdminTag = "cityAdminTag";
    private boolean isCityAdmin = false;

    @Override
    protected Class<MyBussinessDelegate> getDelegateClass() {
        return MyBussinessDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            isCityAdmin = getIntent().getBooleanExtra(cityAdminTag,false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the front, so the data is fetched again each
        // time and not only once.
        viewDelegate.initNetData(isCityAdmin);

    }

}
