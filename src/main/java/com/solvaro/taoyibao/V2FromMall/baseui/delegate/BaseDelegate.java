package com.solvaro.taoyibao.V2FromMall.baseui.delegate;

import com.kymjs.frame.view.AppDelegate;

/**
 * V2 页面界面（delegate）的基类：子类给出布局 getRootLayoutId()，在 initWidget() 里初始化控件，
 * 用 get(id) 取控件，getActivity() 取所在页面。
 */
public abstract class BaseDelegate extends AppDelegate {
}
