/*
 * Wires the selection screen's widgets into a SelectGoodsActivity and clears them again. The
 * constructor looks up each required view in a source tree, stores it in the activity's fields,
 * and attaches debounced click listeners that all forward to the activity's single onClick. The
 * five clickable views are also held here so that unbind can detach their listeners. unbind must
 * run at most once, after construction; a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class SelectGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private com.solvaro.taoyibao.aboutapp.my.activity.SelectGoodsActivity target;

    /**
     * Each of these five View fields keeps one clickable view so unbind can remove its listener.
     * Two of them, the address row and the give view, exist only here because the activity has no
     * field for them.
     */
    private View view2131296823;

    private View view2131296450;

    private View view2131298691;

    private View view2131297397;

    private View view2131298688;

    /**
     * Binds against the activity's whole window decor view, so every looked-up view must be
     * somewhere in the activity's content.
     */
    @UiThread
    public SelectGoodsActivity_ViewBinding(com.solvaro.taoyibao.aboutapp.my.activity.SelectGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Order matters only in that each view is looked up before its listener is attached. Any
     * missing view makes the lookup throw, so the layout must contain every id used here.
     */
    @UiThread
    public SelectGoodsActivity_ViewBinding(final com.solvaro.taoyibao.aboutapp.my.activity.SelectGoodsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up the view and casts it in one step; the quoted text is
        // used in the exception message if the view is absent or of the wrong type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Clickable views are first fetched as plain Views so the same reference can be cast into
        // the field, stored for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
        target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
        view2131296823 = view;
        // The debouncing listener suppresses repeated taps in quick succession, and it passes the
        // clicked view on so one onClick in the activity serves all five views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_selectgoods_name = Utils.findRequiredViewAsType(source, R.id.tv_selectgoods_name, "field 'tv_selectgoods_name'", TextView.class);
        target.tv_selectgoods_address = Utils.findRequiredViewAsType(source, R.id.tv_selectgoods_address, "field 'tv_selectgoods_address'", TextView.class);
        target.recy_selectgoods = Utils.findRequiredViewAsType(source, R.id.recy_selectgoods, "field 'recy_selectgoods'", RecyclerView.class);
        target.tv_selectgoods_phone = Utils.findRequiredViewAsType(source, R.id.tv_selectgoods_phone, "field 'tv_selectgoods_phone'", TextView.class);
        target.ed_selectgoods_code = Utils.findRequiredViewAsType(source, R.id.ed_selectgoods_code, "field 'ed_selectgoods_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_selectgoods_sendcode, "field 'tv_selectgoods_sendcode' and method 'onClick'");
        target.tv_selectgoods_sendcode = Utils.castView(view, R.id.tv_selectgoods_sendcode, "field 'tv_selectgoods_sendcode'", TextView.class);
        view2131298691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_store_fee = Utils.findRequiredViewAsType(source, R.id.tv_store_fee, "field 'tv_store_fee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_immediately_pay, "field 'btn_immediately_pay' and method 'onClick'");
        target.btn_immediately_pay = Utils.castView(view, R.id.btn_immediately_pay, "field 'btn_immediately_pay'", Button.class);
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The address row and the give view are clickable but not stored on the activity, so they
        // are fetched only as plain Views.
        view = Utils.findRequiredView(source, R.id.ly_selectgoods_address, "method 'onClick'");
        view2131297397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selectgoods_give, "method 'onClick'");
        view2131298688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Drops every view reference and listener so the activity's views are no longer reachable from
     * the listeners after the screen goes away.
     */
    @Override
    @CallSuper
    public void unbind() {
        com.solvaro.taoyibao.aboutapp.my.activity.SelectGoodsActivity target = this.target;
        // A second call finds target already null and fails here instead of touching fields that
        // were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.go_back = null;
        target.tv_selectgoods_name = null;
        target.tv_selectgoods_address = null;
        target.recy_selectgoods = null;
        target.tv_selectgoods_phone = null;
        target.ed_selectgoods_code = null;
        target.tv_selectgoods_sendcode = null;
        target.tv_store_fee = null;
        target.btn_immediately_pay = null;

        // Detaching the listeners matters because each anonymous listener holds a reference to the
        // activity.
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131298691.setOnClickListener(null);
        view2131298691 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131297397.setOnClickListener(null);
        view2131297397 = null;
        view2131298688.setOnClickListener(null);
        view2131298688 = null;
    }
}
