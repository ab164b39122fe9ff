/*
 * Adds nothing to RushBuyCountDownTimerView: both constructors pass straight through, so setTime,
 * start and the display behave the same.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 商品详情页限时抢购的倒计时，与 RushBuyCountDownTimerView 相同
 */
public class RushBuyCountDownTimerView1 extends RushBuyCountDownTimerView {

    public RushBuyCountDownTimerView1(Context context) {
        super(context);
    }

    public RushBuyCountDownTimerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
