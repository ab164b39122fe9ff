/*
 * Calls lazyLoad each time the fragment becomes visible and offers one waiting dialog hosted by
 * the child fragment manager. Because lazyLoad can run many times, subclasses must track whether
 * data is already loaded.
 */
package com.solvaro.taoyibao.app;

import android.support.v4.app.Fragment;

import com.solvaro.taoyibao.views.DialogWaiting;

/**
 * 老版页面 Fragment 的基类：页面对用户可见时调用 lazyLoad()（子类自己判断是否已加载过），
 * 以及加载中对话框。
 */
public abstract class BaseFragment extends Fragment {
    private DialogWaiting dialogWaiting;

    /**
     * 懒加载：页面变为可见时调用；子类在 onCreateView 里也自己调用一次
     */
    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can arrive before onCreateView, so lazyLoad must not assume
            // views exist.
            lazyLoad();
        }
    }

    /**
     * 显示加载中对话框；已经显示、页面未添加或已保存状态时不显示。
     */
    public void startProgressDialog() {
        if (dialogWaiting != null || !isAdded() || getChildFragmentManager().isStateSaved()) {
            return;
        }
        dialogWaiting = DialogWaiting.newInstance();
        dialogWaiting.show(getChildFragmentManager(), "DialogWaiting");
    }

    /**
     * 关闭加载中对话框；没有显示时什么也不做。
     */
    public void stopProgressDialog() {
        if (dialogWaiting == null) {
            return;
        }
        dialogWaiting.dismissAllowingStateLoss();
        dialogWaiting = null;
    }
}
