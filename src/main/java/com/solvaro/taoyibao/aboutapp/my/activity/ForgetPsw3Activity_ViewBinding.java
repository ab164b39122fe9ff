/*
 * Connects ForgetPsw3Activity's annotated fields to views under a given root, and sends clicks on
 * both eye icons, the complete button and the back icon to the activity's onClick. Each lookup
 * throws if the id is absent or the view has the wrong type, so a layout missing any of these ids
 * fails at bind time rather than later. The four clickable views are kept so that unbind can
 * remove their listeners.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class ForgetPsw3Activity_ViewBinding implements Unbinder {

    private ForgetPsw3Activity target;
    private View ivEye2View;
    private View ivEye3View;
    private View btnCompleteView;
    private View ivBackView;

    @UiThread
    public ForgetPsw3Activity_ViewBinding(ForgetPsw3Activity target) {
        // This form uses the decor view as the root, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPsw3Activity_ViewBinding(final ForgetPsw3Activity target, View source) {
        this.target = target;

        View view;
        // The two EditTexts are only looked up and cast; they get no click listener.
        target.mEdtNewPsw = Utils.findRequiredViewAsType(source, R.id.edt_new_psw, "field 'mEdtNewPsw'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eye2, "field 'mIvEye2' and method 'onClick'");
        target.mIvEye2 = Utils.castView(view, R.id.iv_eye2, "field 'mIvEye2'", ImageView.class);
        ivEye2View = view;
        // Each listener is debounced: a click that arrives before the main thread re-enables
        // clicking is dropped. A fast double tap on an eye icon therefore toggles masking once
        // rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtNewPswAgain = Utils.findRequiredViewAsType(source, R.id.edt_new_psw_again, "field 'mEdtNewPswAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eye3, "field 'mIvEye3' and method 'onClick'");
        target.mIvEye3 = Utils.castView(view, R.id.iv_eye3, "field 'mIvEye3'", ImageView.class);
        ivEye3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
        target.mBtnComplete = Utils.castView(view, R.id.btn_complete, "field 'mBtnComplete'", Button.class);
        btnCompleteView = view;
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
        ForgetPsw3Activity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any code that reads these activity fields after unbind sees null.
        target.mEdtNewPsw = null;
        target.mIvEye2 = null;
        target.mEdtNewPswAgain = null;
        target.mIvEye3 = null;
        target.mBtnComplete = null;
        target.go_back = null;

        // Clearing the listeners releases the anonymous classes that hold target, so the views no
        // longer reference the activity.
        ivEye2View.setOnClickListener(null);
        ivEye2View = null;
        ivEye3View.setOnClickListener(null);
        ivEye3View = null;
        btnCompleteView.setOnClickListener(null);
        btnCompleteView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
