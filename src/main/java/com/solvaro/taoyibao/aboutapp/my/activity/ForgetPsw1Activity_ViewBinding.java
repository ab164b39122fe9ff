/*
 * Wires ForgetPsw1Activity's annotated fields to views found under a given root, and routes clicks
 * on the timer label, the next button and the back icon to the activity's onClick. The constructor
 * looks up each id with Utils helpers, which throw if a required view is missing or has the wrong
 * type. It also keeps the three clickable views so that unbind can detach their listeners. unbind
 * nulls every field and listener and may run only once.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class ForgetPsw1Activity_ViewBinding implements Unbinder {

    private ForgetPsw1Activity target;
    private View tvTimeDownView;
    private View btnNextMoveView;
    private View ivBackView;

    @UiThread
    public ForgetPsw1Activity_ViewBinding(ForgetPsw1Activity target) {
        // The one-argument form searches the activity's decor view, so the content view must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPsw1Activity_ViewBinding(final ForgetPsw1Activity target, View source) {
        this.target = target;

        View view;
        target.edt_phone_number = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edt_phone_number'", EditText.class);
        target.edt_phone_code = Utils.findRequiredViewAsType(source, R.id.edt_phone_code, "field 'edt_phone_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time_down, "field 'tv_time_down' and method 'onClick'");
        target.tv_time_down = Utils.castView(view, R.id.tv_time_down, "field 'tv_time_down'", TextView.class);
        tvTimeDownView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread has
        // re-enabled clicking, so a quick double tap on any of these views calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_move, "field 'mBtnNextMove' and method 'onClick'");
        target.mBtnNextMove = Utils.castView(view, R.id.btn_next_move, "field 'mBtnNextMove'", Button.class);
        btnNextMoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'go_back' and method 'onClick'");
        target.go_back = Utils.castView(view, R.id.iv_back, "field 'go_back'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetPsw1Activity target = this.target;
        // A second call finds target already null and throws, instead of touching views that were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_phone_number = null;
        target.edt_phone_code = null;
        target.tv_time_down = null;
        target.mBtnNextMove = null;
        target.go_back = null;

        // Removing the listeners releases the anonymous classes that hold the final target
        // reference, so the views no longer keep the activity reachable.
        tvTimeDownView.setOnClickListener(null);
        tvTimeDownView = null;
        btnNextMoveView.setOnClickListener(null);
        btnNextMoveView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
