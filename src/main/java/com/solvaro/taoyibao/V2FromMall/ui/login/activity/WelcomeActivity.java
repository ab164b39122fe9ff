/*
 * Runs the onboarding screen: WelcomeDelegate shows the image pager, and a tap on the start button
 * saves the welcome flag and switches to the main screen. The delegate is given the fragment
 * manager first, because its initWidget builds the pager adapter from it.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.ui.login.delegate.WelcomeDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

public class WelcomeActivity extends BaseActivityPresenter<WelcomeDelegate> implements View.OnClickListener {


    @Override
    protected Class<WelcomeDelegate> getDelegateClass() {
        return WelcomeDelegate.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewDelegate.setSupportFragmentManager(getSupportFragmentManager());
        super.onCreate(savedInstanceState);

    }

    public static void open(Context context) {
        context.startActivity(new Intent(context, WelcomeActivity.class));
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        // The start button stays hidden until the pager reaches its last page, so this click can
        // only happen there.
        viewDelegate.get(R.id.tv_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_start:
                // Saves the welcome flag as false. finish then removes this screen, so pressing
                // back from the main screen does not return to it.
                SpUtils.putWelcomeStatus(false);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;

        }
    }
}
