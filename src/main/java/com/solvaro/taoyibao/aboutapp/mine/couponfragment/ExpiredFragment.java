/*
 * Reuses the coupon list with use_state "3" and a different row image; everything else comes from
 * AvaliableFragment.
 */
package com.solvaro.taoyibao.aboutapp.mine.couponfragment;

import com.solvaro.taoyibao.R;

/**
 * 优惠券界面：已过期（use_state 3）
 */
public class ExpiredFragment extends AvaliableFragment {

    @Override
    protected String useState() {
        return "3";
    }

    @Override
    protected int couponImg() {
        return R.drawable.used_coupon_img;
    }
}
