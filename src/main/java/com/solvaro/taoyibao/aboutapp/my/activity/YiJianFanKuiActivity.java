/*
 * Only tells the base presenter activity which delegate type to build through getDelegateClass; it
 * adds no state or behaviour of its own.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.FeedbackDelegate;

/**
 * 意见反馈：界面和提交都由 FeedbackDelegate 完成
 */
public class YiJianFanKuiActivity extends BaseActivityPresenter<FeedbackDelegate> {

    @Override
    protected Class<FeedbackDelegate> getDelegateClass() {
        return FeedbackDelegate.class;
    }
}
