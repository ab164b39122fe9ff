/*
 * Toolbar delegate that shows the left back button once super.initWidget() has found it.
 */
package com.solvaro.taoyibao.V2FromMall.baseui.delegate;

/**
 * 标题栏左侧显示返回按钮的 delegate，点击返回关闭页面（或交给 setLeft 设置的回调）。
 */
public abstract class BackToolbarDelegate extends ToolbarDelegate {

    @Override
    public void initWidget() {
        super.initWidget();
        setShowLeft();
    }
}
