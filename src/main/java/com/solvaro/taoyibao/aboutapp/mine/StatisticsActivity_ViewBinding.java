/*
 * Connects StatisticsActivity's annotated fields to views found in a source view and sends clicks
 * from eleven views to the activity's single onClick. unbind undoes both steps. Each required view
 * is looked up by id and cast to the field's type; a missing or mistyped view fails at bind time
 * with the description string. Every view that gets a click listener is also kept in a field of
 * its own, so unbind can remove the listener even for v_staist, which has no activity field.
 * unbind clears target first, so a second call throws.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvaro.taoyibao.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, or null after unbind; the null value is what detects a repeated unbind.
     */
    private StatisticsActivity target;

    /**
     * Each of these holds a view whose click listener was set in the constructor, so unbind can
     * clear it without looking the view up again.
     */
    private View msgClick;
    private View goBackClick;
    private View startTimeClick;
    private View endTimeClick;
    private View okClick;
    private View resetClick;
    private View dateYwClick;
    private View dateBiaoClick;
    private View dateHezuoClick;
    private View dateDianzhongClick;
    private View vStaistClick;

    /**
     * Binding an activity searches its window's decor view, so the content view must already be
     * set, as onCreate does before ButterKnife.bind.
     */
    @UiThread
    public StatisticsActivity_ViewBinding(StatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
        this.target = target;


        // Fails with an exception naming 'title' if the id is absent or the view is not a
        // TextView, instead of leaving the field null.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // A clickable view is found once, then cast for its field, and the same instance gets the
        // listener. The description names both the field and the method so a failure message
        // covers both uses.
        view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
        target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
        msgClick = view;
        // The debouncing listener drops a tap that arrives while an earlier debounced click is
        // still pending, so quick double taps reach onClick once. It passes the clicked view,
        // which onClick dispatches on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_back, "field 'go_back' and method 'onClick'");
        target.go_back = Utils.castView(view, R.id.go_back, "field 'go_back'", ImageView.class);
        goBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The panel itself takes no clicks; only its visibility is changed, from onClick.
        target.ly_staist_selecetime1 = Utils.findRequiredViewAsType(source, R.id.ly_staist_selecetime1, "field 'ly_staist_selecetime1'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_staist_starttime, "field 'tv_staist_starttime' and method 'onClick'");
        target.tv_staist_starttime = Utils.castView(view, R.id.tv_staist_starttime, "field 'tv_staist_starttime'", TextView.class);
        startTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_staist_endtime, "field 'tv_staist_endtime' and method 'onClick'");
        target.tv_staist_endtime = Utils.castView(view, R.id.tv_staist_endtime, "field 'tv_staist_endtime'", TextView.class);
        endTimeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_staist_ok, "field 'tv_staist_ok' and method 'onClick'");
        target.tv_staist_ok = Utils.castView(view, R.id.tv_staist_ok, "field 'tv_staist_ok'", TextView.class);
        okClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_staist_reset, "field 'tv_staist_reset' and method 'onClick'");
        target.tv_staist_reset = Utils.castView(view, R.id.tv_staist_reset, "field 'tv_staist_reset'", TextView.class);
        resetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The four section blocks follow one pattern: a container whose visibility the activity
        // sets, three value text views, and a clickable detail link.
        target.ly_statis_yewu = Utils.findRequiredViewAsType(source, R.id.ly_statis_yewu, "field 'ly_statis_yewu'", LinearLayout.class);

        target.tv_staic_yewumoney = Utils.findRequiredViewAsType(source, R.id.tv_staic_yewumoney, "field 'tv_staic_yewumoney'", TextView.class);
        target.tv_staic_yewuorder = Utils.findRequiredViewAsType(source, R.id.tv_staic_yewuorder, "field 'tv_staic_yewuorder'", TextView.class);
        target.tv_staic_yewucount = Utils.findRequiredViewAsType(source, R.id.tv_staic_yewucount, "field 'tv_staic_yewucount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_static_dateyw, "field 'tv_static_dateyw' and method 'onClick'");
        target.tv_static_dateyw = Utils.castView(view, R.id.tv_static_dateyw, "field 'tv_static_dateyw'", TextView.class);
        dateYwClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ly_statis_biaozhun = Utils.findRequiredViewAsType(source, R.id.ly_statis_biaozhun, "field 'ly_statis_biaozhun'", LinearLayout.class);

        target.tv_static_biaozhuncount = Utils.findRequiredViewAsType(source, R.id.tv_static_biaozhuncount, "field 'tv_static_biaozhuncount'", TextView.class);
        target.tv_static_biaozhunorder = Utils.findRequiredViewAsType(source, R.id.tv_static_biaozhunorder, "field 'tv_static_biaozhunorder'", TextView.class);
        target.tv_static_biaozhunmoney = Utils.findRequiredViewAsType(source, R.id.tv_static_biaozhunmoney, "field 'tv_static_biaozhunmoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_static_datebiao, "field 'tv_static_datebiao' and method 'onClick'");
        target.tv_static_datebiao = Utils.castView(view, R.id.tv_static_datebiao, "field 'tv_static_datebiao'", TextView.class);
        dateBiaoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ly_statis_hezuo = Utils.findRequiredViewAsType(source, R.id.ly_statis_hezuo, "field 'ly_statis_hezuo'", LinearLayout.class);
        target.tv_hezuo_count = Utils.findRequiredViewAsType(source, R.id.tv_hezuo_count, "field 'tv_hezuo_count'", TextView.class);
        target.tv_hezuo_corder = Utils.findRequiredViewAsType(source, R.id.tv_hezuo_corder, "field 'tv_hezuo_corder'", TextView.class);
        target.tv_hezuo_money = Utils.findRequiredViewAsType(source, R.id.tv_hezuo_money, "field 'tv_hezuo_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_static_datehezuo, "field 'tv_static_datehezuo' and method 'onClick'");
        target.tv_static_datehezuo = Utils.castView(view, R.id.tv_static_datehezuo, "field 'tv_static_datehezuo'", TextView.class);
        dateHezuoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ly_statis_dianzhong = Utils.findRequiredViewAsType(source, R.id.ly_statis_dianzhong, "field 'ly_statis_dianzhong'", LinearLayout.class);

        target.tv_dianzhong_count = Utils.findRequiredViewAsType(source, R.id.tv_dianzhong_count, "field 'tv_dianzhong_count'", TextView.class);
        target.tv_dianzhong_corder = Utils.findRequiredViewAsType(source, R.id.tv_dianzhong_corder, "field 'tv_dianzhong_corder'", TextView.class);
        target.tv_dianzhong_money = Utils.findRequiredViewAsType(source, R.id.tv_dianzhong_money, "field 'tv_dianzhong_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_static_datedianzhong, "field 'tv_static_datedianzhong' and method 'onClick'");
        target.tv_static_datedianzhong = Utils.castView(view, R.id.tv_static_datedianzhong, "field 'tv_static_datedianzhong'", TextView.class);
        dateDianzhongClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // v_staist is needed only for its click, so no field is assigned. A missing view still
        // fails here because the lookup is required.
        view = Utils.findRequiredView(source, R.id.v_staist, "method 'onClick'");
        vStaistClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    /**
     * After this the activity's view fields are null, so any later callback that touches them,
     * such as a request response arriving late, would fail.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatisticsActivity target = this.target;
        // A second unbind, or one after a failed bind, throws instead of running the clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call is caught even if clearing below
        // throws.
        this.target = null;


        // Nulls every view field assigned in the constructor so the activity no longer points at
        // the old view tree.
        target.title = null;
        target.msg = null;
        target.go_back = null;
        target.ly_staist_selecetime1 = null;


        target.tv_staist_starttime = null;
        target.tv_staist_endtime = null;
        target.tv_staist_ok = null;
        target.tv_staist_reset = null;


        target.ly_statis_yewu = null;

        target.tv_staic_yewumoney = null;
        target.tv_staic_yewuorder = null;
        target.tv_staic_yewucount = null;
        target.tv_static_dateyw = null;

        target.ly_statis_biaozhun = null;

        target.tv_static_biaozhuncount = null;
        target.tv_static_biaozhunorder = null;
        target.tv_static_biaozhunmoney = null;
        target.tv_static_datebiao = null;

        target.ly_statis_hezuo = null;

        target.tv_hezuo_count = null;
        target.tv_hezuo_corder = null;
        target.tv_hezuo_money = null;
        target.tv_static_datehezuo = null;

        target.ly_statis_dianzhong = null;

        target.tv_dianzhong_count = null;
        target.tv_dianzhong_corder = null;
        target.tv_dianzhong_money = null;
        target.tv_static_datedianzhong = null;

        // Each anonymous listener captures target, so removing it from the view breaks the
        // reference from the views back to the activity; the field is then dropped.
        msgClick.setOnClickListener(null);
        msgClick = null;
        goBackClick.setOnClickListener(null);
        goBackClick = null;
        startTimeClick.setOnClickListener(null);
        startTimeClick = null;
        endTimeClick.setOnClickListener(null);
        endTimeClick = null;
        okClick.setOnClickListener(null);
        okClick = null;
        resetClick.setOnClickListener(null);
        resetClick = null;
        dateYwClick.setOnClickListener(null);
        dateYwClick = null;
        dateBiaoClick.setOnClickListener(null);
        dateBiaoClick = null;
        dateHezuoClick.setOnClickListener(null);
        dateHezuoClick = null;
        dateDianzhongClick.setOnClickListener(null);
        dateDianzhongClick = null;
        vStaistClick.setOnClickListener(null);
        vStaistClick = null;
    }
}
