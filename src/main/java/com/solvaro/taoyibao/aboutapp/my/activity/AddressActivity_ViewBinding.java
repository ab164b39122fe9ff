/*
 * Generated binder for the address screen. It looks up the pull-to-refresh list, the add button,
 * the title and the back icon in the given root, and assigns them to the activity's fields. Taps
 * on the add and back views are forwarded to the activity's onClick. When only the activity is
 * given, the root is the window's decor view. unbind clears the fields and both listeners, and a
 * second call throws IllegalStateException.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

public class AddressActivity_ViewBinding implements Unbinder {
    private AddressActivity target;
    /**
     * Held, with goBackView, only so unbind can detach the listeners set below.
     */
    private View btnAddView;

    private View goBackView;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        this.target = target;

        // No listener is attached here; the activity sets up the list's pull handling itself in
        // refresh().
        target.recycler_address = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recycler_address'", PullToRefreshRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", Button.class);
        btnAddView = view;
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
        AddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.recycler_address = null;
        target.mBtnAdd = null;
        target.title = null;
        target.go_back = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
