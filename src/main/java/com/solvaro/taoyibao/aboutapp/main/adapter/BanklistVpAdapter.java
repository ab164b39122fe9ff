/*
 * Backs a two-tab pager: a payment-account fragment and a withdrawal-account fragment. The
 * constructor creates both once. getItem and getPageTitle index the fragment list and the title
 * array with the same position.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solvaro.taoyibao.aboutapp.main.fragment.CashCard;
import com.solvaro.taoyibao.aboutapp.main.fragment.PaymentCrad;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付银行列表fragmentadapter
 */

public class BanklistVpAdapter extends FragmentStatePagerAdapter {
    private PaymentCrad paymentCrad;
    private CashCard cashCard;

    private List<Fragment> fragments = new ArrayList<>();

    private String[] mTitles = {"支付账户", "提现账户"};

    public BanklistVpAdapter(FragmentManager fm) {
        super(fm);
        initFragment();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    private void initFragment() {
        paymentCrad = new PaymentCrad();
        cashCard = new CashCard();
        fragments.add(paymentCrad);
        fragments.add(cashCard);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching both the fragment list and mTitles. Positions 0 and 1 are the only
        // valid ones.
        return 2;
    }

}
