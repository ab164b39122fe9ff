/*
 * Hosts a commodity list fragment in a plain container and picks the title from the TYPE extra it
 * was started with.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.FragmentContainerDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.home.fragment.CommodityListFragment;

public class CommodityListActivity extends BaseActivityPresenter<FragmentContainerDelegate> {
    @Override
    protected Class<FragmentContainerDelegate> getDelegateClass() {
        return FragmentContainerDelegate.class;
    }

    /**
     * The type string is passed under the key that bindEvenListener reads.
     */
    public static void open(Context context, String type) {
        Intent intent = new Intent(context, CommodityListActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();

        String type = getIntent().getStringExtra("TYPE");
        // Any other type keeps the container's default title but is still passed to the fragment.
        if (TextUtils.equals(type, "TYPE_ORIGINAL")) {
            viewDelegate.setTitle("原创新品");
        } else if (TextUtils.equals(type, "TYPE_RECOMMEND")) {
            viewDelegate.setTitle("推荐作品");
        }

        viewDelegate.setFragment(CommodityListFragment.getInstance(type));
    }
}
