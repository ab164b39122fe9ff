/*
 * Binds the views of a TianXieDingDanActivity1 layout to that activity's fields and click handler,
 * using ButterKnife's Unbinder contract. The constructor looks up each required id under a root
 * view, checks its type and assigns it to a field on the target. For ten of those views it also
 * attaches a debouncing listener that forwards to target.onClick. Those ten views are kept in this
 * object's own fields because unbind needs them later. unbind may run only once: it clears the
 * target's view fields, detaches every listener and drops all references, and a second call
 * throws.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class TianXieDingDanActivity1_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind, so null here means the bindings are
     * already gone.
     */
    private TianXieDingDanActivity1 target;

    /**
     * Each of these ten fields holds one view that received a click listener, so that unbind can
     * detach it; none of them is read anywhere else.
     */
    private View view2131297223;

    private View view2131297208;

    private View view2131297924;

    private View view2131298800;

    private View view2131297252;

    private View view2131296823;

    private View view2131297241;

    private View view2131297225;

    private View view2131297306;

    private View view2131297357;

    @UiThread
    public TianXieDingDanActivity1_ViewBinding(TianXieDingDanActivity1 target) {
        // Uses the window's decor view as the search root, so the ids are found anywhere in the
        // window; the activity's content view must already be set, or every required lookup fails
        // and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TianXieDingDanActivity1_ViewBinding(final TianXieDingDanActivity1 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not a TextView, with the quoted field name in the message; fields assigned before a
        // failing lookup stay set on the target.
        target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
        target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // Views that need both a field and a click handler are found once, then castView checks
        // the type, so the field and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.ll_address_choose, "field 'mLlAddressChoose' and method 'onClick'");
        target.mLlAddressChoose = Utils.castView(view, R.id.ll_address_choose, "field 'mLlAddressChoose'", LinearLayout.class);
        view2131297208 = view;
        // Every listener here forwards to the single target.onClick, which must tell the views
        // apart by the id of p0; the debouncing base class drops repeat clicks that arrive before
        // it re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvYouHuiQuanNum = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_quan_num, "field 'mTvYouHuiQuanNum'", TextView.class);
        target.mTvYouHuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_money, "field 'mTvYouHuiMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_you_hui_quan, "field 'mLlYouHuiQuan' and method 'onClick'");
        target.mLlYouHuiQuan = Utils.castView(view, R.id.ll_you_hui_quan, "field 'mLlYouHuiQuan'", LinearLayout.class);
        view2131297252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEdtLiuYan = Utils.findRequiredViewAsType(source, R.id.edt_liu_yan, "field 'mEdtLiuYan'", EditText.class);
        target.mTvGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'mTvGoodsMoney'", TextView.class);
        target.mTvYouHuiMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_you_hui_money1, "field 'mTvYouHuiMoney1'", TextView.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ti_jiao_ding_dan, "field 'mTvTiJiaoDingDan' and method 'onClick'");
        target.mTvTiJiaoDingDan = Utils.castView(view, R.id.tv_ti_jiao_ding_dan, "field 'mTvTiJiaoDingDan'", TextView.class);
        view2131298800 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
        // The snake_case fields are bound in the same way as the m-prefixed ones; only the
        // target's field names differ.
        target.artist_name = Utils.findRequiredViewAsType(source, R.id.artist_name, "field 'artist_name'", TextView.class);
        target.goods_size = Utils.findRequiredViewAsType(source, R.id.goods_size, "field 'goods_size'", TextView.class);
        target.mTvGoodsDes = Utils.findRequiredViewAsType(source, R.id.tv_goods_des, "field 'mTvGoodsDes'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.discount_price = Utils.findRequiredViewAsType(source, R.id.discount_price, "field 'discount_price'", TextView.class);
        // The binding has to match the layout: if ll_jia_qian is not a RelativeLayout in the
        // layout, the type check throws here.
        target.mLlJiaQian = Utils.findRequiredViewAsType(source, R.id.ll_jia_qian, "field 'mLlJiaQian'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_goods, "field 'mRlGoods' and method 'onClick'");
        target.mRlGoods = Utils.castView(view, R.id.rl_goods, "field 'mRlGoods'", RelativeLayout.class);
        view2131297924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
        target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
        view2131296823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
        target.tv_sendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tv_sendtime'", TextView.class);
        target.discount_txt = Utils.findRequiredViewAsType(source, R.id.discount_txt, "field 'discount_txt'", TextView.class);
        target.ll_selectfahuo = Utils.findRequiredViewAsType(source, R.id.ll_selectfahuo, "field 'll_selectfahuo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_isfahuo, "field 'll_isfahuo' and method 'onClick'");
        target.ll_isfahuo = Utils.castView(view, R.id.ll_isfahuo, "field 'll_isfahuo'", LinearLayout.class);
        view2131297225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_isfahuo = Utils.findRequiredViewAsType(source, R.id.tv_isfahuo, "field 'tv_isfahuo'", TextView.class);
        target.iv_onfahuo = Utils.findRequiredViewAsType(source, R.id.iv_onfahuo, "field 'iv_onfahuo'", ImageView.class);
        target.iv_fahuo = Utils.findRequiredViewAsType(source, R.id.iv_fahuo, "field 'iv_fahuo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sendgoodstime, "field 'll_sendgoodstime' and method 'onClick'");
        target.ll_sendgoodstime = Utils.castView(view, R.id.ll_sendgoodstime, "field 'll_sendgoodstime'", LinearLayout.class);
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views only get a click handler and have no field on the target, so this
        // binding's own fields are the only references kept for unbind.
        view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onClick'"); view2131297223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_fahuo, "method 'onClick'"); view2131297306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last lookup, so a missing ly_nofahuo id throws only after every earlier
        // field and listener is already in place.
        view = Utils.findRequiredView(source, R.id.ly_nofahuo, "method 'onClick'"); view2131297357 = view;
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
        // target is read and then nulled before anything else, so a second unbind call hits the
        // null check and throws instead of clearing views twice.
        TianXieDingDanActivity1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields means the activity no longer holds views from a layout it
        // has unbound.
        target.mTvAddressName = null;
        target.mTvAddressPhone = null;
        target.mTvAddress = null;
        target.mLlAddressChoose = null;
        target.mTvYouHuiQuanNum = null;
        target.mTvYouHuiMoney = null;
        target.mLlYouHuiQuan = null;
        target.mEdtLiuYan = null;
        target.mTvGoodsMoney = null;
        target.mTvYouHuiMoney1 = null;
        target.mTvTotalMoney = null;
        target.mTvTiJiaoDingDan = null;
        target.mIvGoodsPic = null;
        target.artist_name = null;
        target.goods_size = null;
        target.mTvGoodsDes = null;
        target.mTvPrice = null;
        target.discount_price = null;
        target.mLlJiaQian = null;
        target.mRlGoods = null;
        target.title = null;
        target.go_back = null;
        target.tv_invoice = null;
        target.tv_sendtime = null;
        target.discount_txt = null;
        target.ll_selectfahuo = null;
        target.ll_isfahuo = null;
        target.tv_isfahuo = null;
        target.iv_onfahuo = null;
        target.iv_fahuo = null;
        target.ll_sendgoodstime = null;

        // Each listener is an anonymous class that captures target, so removing it keeps the views
        // from referencing the activity. Each setOnClickListener call must come before its field
        // is nulled, or it would throw a NullPointerException.
        view2131297208.setOnClickListener(null);
        view2131297208 = null;
        view2131297252.setOnClickListener(null);
        view2131297252 = null;
        view2131298800.setOnClickListener(null);
        view2131298800 = null;
        view2131297924.setOnClickListener(null);
        view2131297924 = null;
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131297225.setOnClickListener(null);
        view2131297225 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297306.setOnClickListener(null);
        view2131297306 = null;
        view2131297357.setOnClickListener(null);
        view2131297357 = null;
    }
}
