/*
 * Hosts the cart screen inside a generic fragment container. open() starts it with a plain intent
 * and no extras. bindEvenListener runs the base setup first, then hides the container's toolbar
 * and installs a CartMallFragment created with "TYPE_CART".
 */
package com.solvaro.taoyibao.V2FromMall.ui.cart.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.FragmentContainerDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.cart.fragment.CartMallFragment;

public class CartActivity extends BaseActivityPresenter<FragmentContainerDelegate> {
    @Override
    protected Class<FragmentContainerDelegate> getDelegateClass() {
        return FragmentContainerDelegate.class;
    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, CartActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The toolbar is hidden here, so this activity shows no title bar of its own.
        viewDelegate.getToolbar().setVisibility(View.GONE);
        viewDelegate.setFragment(CartMallFragment.getInstance("TYPE_CART"));
    }
}
