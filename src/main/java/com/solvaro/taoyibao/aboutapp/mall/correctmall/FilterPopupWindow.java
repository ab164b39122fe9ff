/*
 * Builds a drop-down filter panel when it is constructed, from a list of attribute groups. Each
 * group gets one title row and one row of tappable options. Taps keep at most one option per group
 * key in selected and highlight it in black. Reset greys all chosen options and empties the map.
 * Confirm turns selected into a ConditionBean for the listener, if one is set, and dismisses the
 * popup whether or not a listener exists.
 */
package com.solvaro.taoyibao.aboutapp.mall.correctmall;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.ConditionBean;
import com.solvaro.taoyibao.bean.SaleAttributeNameVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 旧商城的筛选弹窗：每组条件单选（再点一次取消），确定后把选中的条件放进 ConditionBean 回调
 */
public class FilterPopupWindow extends PopupWindow {
    private Activity activity;
    private PopListener popListener;
    /**
     * 每组条件（key）当前选中的选项
     */
    private Map<String, TextView> selected = new HashMap<>();

    public interface PopListener {
        void popOnclick(String text, ConditionBean condition);
    }

    public FilterPopupWindow(Activity activity, List<SaleAttributeNameVo> itemdata) {
        // Passing true as the last argument makes the popup focusable, so it takes touch and key
        // input while shown.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_filter, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        View view = getContentView();
        LinearLayout items = (LinearLayout) view.findViewById(R.id.ly_filter_items);
        // A null list gives a popup with only the reset and confirm buttons.
        if (itemdata != null) {
            for (SaleAttributeNameVo vo : itemdata) {
                addGroup(items, vo);
            }
        }
        view.findViewById(R.id.tv_filter_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (TextView tv : selected.values()) {
                    tv.setTextColor(FilterPopupWindow.this.activity.getResources().getColor(R.color.gray_mid));
                }
                selected.clear();
            }
        });
        view.findViewById(R.id.tv_filter_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popListener != null) {
                    // The text argument is always the fixed word "selection"; only the condition
                    // carries the choices.
                    popListener.popOnclick("selection", buildCondition());
                }
                dismiss();
            }
        });
    }

    private void addGroup(LinearLayout items, final SaleAttributeNameVo vo) {
        TextView name = new TextView(activity);
        name.setText(vo.getName());
        name.setTextColor(activity.getResources().getColor(R.color.black));
        items.addView(name);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        items.addView(row);
        if (vo.getValues() == null) {
            return;
        }
        for (String value : vo.getValues()) {
            final TextView option = new TextView(activity);
            option.setText(value);
            option.setPadding(20, 10, 20, 10);
            option.setTextColor(activity.getResources().getColor(R.color.gray_mid));
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing first covers both cases. Tapping the chosen option unselects it, so
                    // A then A leaves the group empty. Tapping a different option, A then B, greys
                    // A and selects B.
                    TextView old = selected.remove(vo.getKey());
                    if (old != null) {
                        old.setTextColor(activity.getResources().getColor(R.color.gray_mid));
                    }
                    // Compares references, not text, so options with equal labels in one group
                    // stay separate.
                    if (old != option) {
                        selected.put(vo.getKey(), option);
                        option.setTextColor(activity.getResources().getColor(R.color.black));
                    }
                }
            });
            row.addView(option);
        }
    }

    /**
     * 没有选中的条件保持 null
     */
    private ConditionBean buildCondition() {
        ConditionBean bean = new ConditionBean();
        for (Map.Entry<String, TextView> e : selected.entrySet()) {
            String value = e.getValue().getText().toString();
            // Keys other than these six are ignored, so a choice in such a group never reaches the
            // ConditionBean.
            switch (e.getKey()) {
                case "price":
                    bean.setPrice(value);
                    break;
                case "cats":
                    bean.setCats(value);
                    break;
                case "subs":
                    bean.setSubs(value);
                    break;
                case "size":
                    bean.setSize(value);
                    break;
                case "years":
                    bean.setYears(value);
                    break;
                case "scene":
                    bean.setScene(value);
                    break;
            }
        }
        return bean;
    }

    public void setOnPopListener(PopListener popListener) {
        this.popListener = popListener;
    }

    public void showFilterPopup(View anchor) {
        // Opens below the anchor view.
        showAsDropDown(anchor);
    }
}
