package com.solvaro.taoyibao.V2FromMall.baseui.activity;

import android.content.Intent;

import com.kymjs.frame.presenter.ActivityPresenter;
import com.kymjs.frame.view.IDelegate;

/**
 * V2 页面的基类（MVP）：界面在 delegate 里，页面只处理数据和事件（bindEvenListener）。
 */
public abstract class BaseActivityPresenter<T extends IDelegate> extends ActivityPresenter<T> {

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
