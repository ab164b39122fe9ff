/*
 * Builds the filter panel's views from lists supplied by the caller. It lays out a flow of preset
 * price tags and, for each first-level category, a title followed by a flow of its second-level
 * tags. Tags never toggle their own selection. A tap posts an EventBus event carrying the tapped
 * model, and the panel only changes when the caller passes updated lists back. Typed minimum and
 * maximum prices are read and written as plain strings.
 */
package com.solvaro.taoyibao.V2FromMall.ui.category.delegate;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryModel;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryTypeModel;
import com.solvaro.taoyibao.V2FromMall.bean.PriceModel;
import com.solvaro.taoyibao.V2FromMall.event.EventCategoryType;
import com.solvaro.taoyibao.V2FromMall.event.EventPrice;
import com.zhy.view.flowlayout.FlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 筛选面板：价格区间（输入或预设）和分类（一级分类下的二级分类）。点击预设价格发 EventPrice，
 * 点击二级分类发 EventCategoryType，由 CategoryFilterActivity 改选中状态后再设置回来。
 */
public class CategoryFilterDelegate extends BaseDelegate {
    /**
     * Kept only so isSecondChildCheck can scan the list most recently passed to setCategoryData.
     */
    private List<CategoryModel> mCategoryData;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_category_filter;
    }

    public void setPriceData(List<PriceModel> list) {
        FlowLayout layout = get(R.id.layout_filter_price);
        // Existing tags are removed first, so each call redraws the panel instead of appending
        // duplicates.
        layout.removeAllViews();
        for (final PriceModel model : list) {
            // Selection state comes from isCheck, as set by whoever last handled the price event.
            TextView tag = addTag(layout, model.showText, model.isCheck);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventPrice eventPrice = new EventPrice();
                    // The event carries the PriceModel instance from the list, so the receiver can
                    // compare its id against its own presets.
                    eventPrice.mPriceModel = model;
                    EventBus.getDefault().post(eventPrice);
                }
            });
        }
    }

    public void setCategoryData(List<CategoryModel> list) {
        mCategoryData = list;
        ViewGroup layout = get(R.id.layout_filter_category);
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Each category adds a title view and then its own FlowLayout, so titles and tag groups
        // alternate in the container. children must be non-null, because it is iterated.
        for (CategoryModel category : list) {
            TextView title = (TextView) inflater.inflate(R.layout.item_filter_title, layout, false);
            title.setText(category.name);
            layout.addView(title);
            // A FlowLayout is created in code for each category, sized to full width and wrapped
            // height.
            FlowLayout children = new FlowLayout(getActivity());
            layout.addView(children, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            for (final CategoryTypeModel type : category.children) {
                TextView tag = addTag(children, type.name, type.isChecked);
                tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventCategoryType eventType = new EventCategoryType();
                        eventType.mCategoryTypeModel = type;
                        EventBus.getDefault().post(eventType);
                    }
                });
            }
        }
    }

    private TextView addTag(ViewGroup parent, String text, boolean checked) {
        TextView tag = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_filter_tag, parent, false);
        tag.setText(text);
        // setSelected drives any state-based background in the tag layout; the text color is set
        // separately to match.
        tag.setSelected(checked);
        tag.setTextColor(ContextCompat.getColor(getActivity(), checked ? R.color.colorPrimary : R.color.black_light));
        parent.addView(tag);
        return tag;
    }

    public String getInputMinPrice() {
        // Returns trimmed text, which is "" when nothing is typed, so callers must handle that
        // before parsing a number.
        return ((EditText) get(R.id.et_filter_minPrice)).getText().toString().trim();
    }

    public String getInputMaxPrice() {
        return ((EditText) get(R.id.et_filter_maxPrice)).getText().toString().trim();
    }

    public void setMinPrice(String price) {
        ((EditText) get(R.id.et_filter_minPrice)).setText(price);
    }

    public void setMaxPrice(String price) {
        ((EditText) get(R.id.et_filter_maxPrice)).setText(price);
    }

    /**
     * 是否选中了某个二级分类
     */
    public boolean isSecondChildCheck() {
        // No data yet counts as nothing selected.
        if (mCategoryData == null) return false;
        for (CategoryModel category : mCategoryData) {
            for (CategoryTypeModel type : category.children) {
                // Returns true at the first checked child in any category.
                if (type.isChecked) return true;
            }
        }
        return false;
    }
}
