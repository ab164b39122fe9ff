/*
 * Connects a TianXieDingDanActivity layout to that activity's fields and its single onClick
 * handler through ButterKnife's Unbinder. The constructor resolves each required id under a root
 * view and type-checks it, including a RecyclerView field. Nine views also get a debouncing
 * listener that forwards to target.onClick, and those nine are kept here so that unbind can detach
 * them. unbind clears the target's fields and the listeners and may be called only once.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class TianXieDingDanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; that null is what makes a repeated
     * unbind throw.
     */
    private TianXieDingDanActivity target;

    /**
     * Nine fields, one for each view that got a click listener; they exist only so that unbind can
     * reach those views.
     */
    private View view2131297223;

    private View view2131297208;

    private View view2131298800;

    private View view2131297252;

    private View view2131296823;

    private View view2131297226;

    private View view2131297241;

    private View view2131297307;

    private View view2131297358;

    @UiThread
    public TianXieDingDanActivity_ViewBinding(TianXieDingDanActivity target) {
        // Searches from the decor view, so the call must come after the content view is in place;
        // otherwise the first required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TianXieDingDanActivity_ViewBinding(final TianXieDingDanActivity target, View source) {
        this.target = target;

        View view;
        target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
        target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address_choose, "field 'mLlAddressChoose' and method 'onClick'");
        target.mLlAddressChoose = Utils.castView(view, R.id.ll_address_choose, "field 'mLlAddressChoose'", LinearLayout.class);
        view2131297208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The goods list is bound as a RecyclerView; if the layout declares a different type under
        // this id, castView throws rather than assigning it.
        target.mRecyclerTianXieDingDanGoods = Utils.findRequiredViewAsType(source, R.id.recycler_tian_xie_ding_dan_goods, "field 'mRecyclerTianXieDingDanGoods'", RecyclerView.class);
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
        // A missing tv_transport_money id stops the binding here with an exception naming
        // mTvTransportMoney.
        target.mTvTransportMoney = Utils.findRequiredViewAsType(source, R.id.tv_transport_money, "field 'mTvTransportMoney'", TextView.class);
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
        // The field names have no trailing s but the ids do (ll_selectfahuos, ll_isfahuos and so
        // on), so the layout must declare the suffixed ids for these lookups to pass.
        target.ll_selectfahuo = Utils.findRequiredViewAsType(source, R.id.ll_selectfahuos, "field 'll_selectfahuo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_isfahuos, "field 'll_isfahuo' and method 'onClick'");
        target.ll_isfahuo = Utils.castView(view, R.id.ll_isfahuos, "field 'll_isfahuo'", LinearLayout.class);
        view2131297226 = view;
        // Like every listener here, this one calls the same onClick, so the handler has to branch
        // on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_isfahuo = Utils.findRequiredViewAsType(source, R.id.tv_isfahuos, "field 'tv_isfahuo'", TextView.class);
        target.iv_onfahuo = Utils.findRequiredViewAsType(source, R.id.iv_onfahuos, "field 'iv_onfahuo'", ImageView.class);
        target.iv_fahuo = Utils.findRequiredViewAsType(source, R.id.iv_fahuos, "field 'iv_fahuo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_sendgoodstime, "field 'll_sendgoodstime' and method 'onClick'");
        target.ll_sendgoodstime = Utils.castView(view, R.id.ll_sendgoodstime, "field 'll_sendgoodstime'", LinearLayout.class);
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_invoice, ly_fahuos and ly_nofahuos take clicks only and are not stored on the target;
        // this binding keeps them solely so that unbind can detach them.
        view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onClick'"); view2131297223 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_fahuos, "method 'onClick'"); view2131297307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_nofahuos, "method 'onClick'"); view2131297358 = view;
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
        // Taking target into a local and nulling the field first makes unbind single-use; a second
        // call throws IllegalStateException.
        TianXieDingDanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The order of these assignments does not matter; each one only drops the activity's
        // reference to a view.
        target.mTvAddressName = null;
        target.mTvAddressPhone = null;
        target.mTvAddress = null;
        target.mLlAddressChoose = null;
        target.mRecyclerTianXieDingDanGoods = null;
        target.mTvYouHuiQuanNum = null;
        target.mTvYouHuiMoney = null;
        target.mLlYouHuiQuan = null;
        target.mEdtLiuYan = null;
        target.mTvGoodsMoney = null;
        target.mTvTransportMoney = null;
        target.mTvYouHuiMoney1 = null;
        target.mTvTotalMoney = null;
        target.mTvTiJiaoDingDan = null;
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

        // Listeners are removed first and the fields nulled after, because calling
        // setOnClickListener on an already nulled field would throw; removal also stops the views
        // from holding listeners that capture the activity.
        view2131297208.setOnClickListener(null);
        view2131297208 = null;
        view2131297252.setOnClickListener(null);
        view2131297252 = null;
        view2131298800.setOnClickListener(null);
        view2131298800 = null;
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131297223.setOnClickListener(null);
        view2131297223 = null;
        view2131297307.setOnClickListener(null);
        view2131297307 = null;
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
    }
}
