/*
 * Fragment presenter base that calls onUserVisibleLoadData whenever the fragment is both resumed
 * and user-visible, whichever of the two states comes last.
 */
package com.solvaro.taoyibao.V2FromMall.baseui.fragment;

import com.kymjs.frame.presenter.FragmentPresenter;
import com.kymjs.frame.view.IDelegate;

/**
 * V2 Fragment 的基类（MVP）。每次页面对用户可见时（显示时，或在 ViewPager 里切换到它时）
 * 调用 onUserVisibleLoadData()，子类在这里加载数据。
 */
public abstract class BaseFragmentPresenter<T extends IDelegate> extends FragmentPresenter<T> {

    @Override
    public void onResume() {
        super.onResume();
        // Covers a hint set before resume, such as the first page shown.
        if (getUserVisibleHint()) {
            onUserVisibleLoadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers switching to an already resumed fragment. The isResumed check keeps hints that
        // arrive before resume from loading twice, since onResume handles those.
        if (isVisibleToUser && isResumed()) {
            onUserVisibleLoadData();
        }
    }

    protected void onUserVisibleLoadData() {
    }
}
