/*
 * Delegate whose content is a single fragment container below the toolbar. setFragment replaces
 * whatever that container holds, using the host's support FragmentManager, so the host activity
 * must be a FragmentActivity for the cast to succeed.
 */
package com.solvaro.taoyibao.V2FromMall.baseui.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.solvaro.taoyibao.R;

/**
 * 标题栏 + 一个 Fragment 的页面
 */
public class FragmentContainerDelegate extends ToolbarDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.delegate_fragment_container;
    }

    /**
     * 把 fragment 放进页面（替换已有的）
     */
    public void setFragment(Fragment fragment) {
        ((FragmentActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, fragment)
                .commit();
    }
}
