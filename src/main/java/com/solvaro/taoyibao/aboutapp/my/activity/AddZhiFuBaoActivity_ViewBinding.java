/*
 * Generated binder that finds the activity's views in a root view, stores them in its annotated
 * fields, and routes taps on the confirm and back views to its onClick. When only the activity is
 * given, the root is the window's decor view. unbind reverses every step: it clears the fields,
 * detaches both listeners, and throws IllegalStateException if it is called a second time.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class AddZhiFuBaoActivity_ViewBinding implements Unbinder {
    private AddZhiFuBaoActivity target;
    /**
     * The two clickable views are kept, with goBackView, so unbind can remove their listeners
     * after the target's fields are cleared.
     */
    private View btnConfirmView;

    private View goBackView;

    @UiThread
    public AddZhiFuBaoActivity_ViewBinding(AddZhiFuBaoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddZhiFuBaoActivity_ViewBinding(final AddZhiFuBaoActivity target, View source) {
        this.target = target;

        // The quoted description names the field in the error ButterKnife raises when the id is
        // missing or has another type.
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'mEdtNumber'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
        btnConfirmView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
        target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddZhiFuBaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat call hits the exception above instead of clearing
        // the fields again.
        this.target = null;

        target.mEdtName = null;
        target.mEdtNumber = null;
        target.mBtnConfirm = null;
        target.title = null;
        target.go_back = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
