/*
 * Edits a product filter made of category children, preset price ranges and a typed minimum and
 * maximum price, then posts the result on EventBus and closes. It starts from the EventFilter
 * passed to open and copies its lists into mCategoryData and mPriceData. It then flips their check
 * flags as EventPrice and EventCategoryType events arrive. Typing in either price box unchecks the
 * presets, and getChooseFilter ignores presets once a price is typed. Throughout, -1 marks an
 * unset price bound or an empty id. bindEvenListener registers with EventBus, and onDestroy
 * unregisters.
 */
package com.solvaro.taoyibao.V2FromMall.ui.category.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryModel;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryTypeModel;
import com.solvaro.taoyibao.V2FromMall.bean.PriceModel;
import com.solvaro.taoyibao.V2FromMall.event.EventCategoryType;
import com.solvaro.taoyibao.V2FromMall.event.EventFilter;
import com.solvaro.taoyibao.V2FromMall.event.EventPrice;
import com.solvaro.taoyibao.V2FromMall.ui.category.delegate.CategoryFilterDelegate;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryFilterActivity extends BaseActivityPresenter<CategoryFilterDelegate> implements View.OnClickListener, TextWatcher {

    private boolean isSetTag = false;
    private EventFilter mEventFilter;
    /**
     * Working category list. Each child's isChecked flag holds the category selection.
     */
    private List<CategoryModel> mCategoryData;
    /**
     * Working preset list. Each preset's isCheck flag holds the price selection.
     */
    private List<PriceModel> mPriceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<CategoryFilterDelegate> getDelegateClass() {
        return CategoryFilterDelegate.class;
    }

    public static void open(Context context, EventFilter eventFilter) {
        Intent intent = new Intent(context, CategoryFilterActivity.class);
        intent.putExtra("FILTER_MODEL", eventFilter);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        EventBus.getDefault().register(this);
        keyboardControl = false;
        viewDelegate.get(R.id.tv_filter_reset).setOnClickListener(this);
        viewDelegate.get(R.id.tv_filter_complete).setOnClickListener(this);
        viewDelegate.get(R.id.view_filter_finish).setOnClickListener(this);

        // -1 means "no bound typed", the same convention getChooseFilter uses when it writes the
        // result.
        long inputMax = -1;
        long inputMin = -1;
        mCategoryData = new ArrayList<>();
        mPriceData = new ArrayList<>();
        // Requires the FILTER_MODEL extra set by open, with non-null categoryData and priceData.
        EventFilter eventFilter = (EventFilter) getIntent().getSerializableExtra("FILTER_MODEL");
        mCategoryData.addAll(eventFilter.categoryData);
        viewDelegate.setCategoryData(mCategoryData);
        mPriceData.addAll(eventFilter.priceData);
        viewDelegate.setPriceData(mPriceData);
        inputMax = eventFilter.inputMaxPrice;
        inputMin = eventFilter.inputMinPrice;
        boolean isSetPrice = false;
        // A checked preset takes precedence: typed bounds are restored into the boxes only when no
        // preset is checked.
        for (int i = 0; i < mPriceData.size(); i++) {
            if (mPriceData.get(i).isCheck) {
                isSetPrice = true;
                break;
            }
        }
        if (!isSetPrice && (inputMax != -1 || inputMin != -1)) {
            // Example: with min 100 and max -1, the else branch fills "100" and an empty maximum
            // box. With both bounds set, both boxes are filled.
            if (inputMax != -1 && inputMin != -1) {
                viewDelegate.setMinPrice("" + inputMin);
                viewDelegate.setMaxPrice("" + inputMax);
            } else {
                viewDelegate.setMinPrice(inputMin != -1 ? "" + inputMin : "");
                viewDelegate.setMaxPrice(inputMax != -1 ? "" + inputMax : "");
            }

        }
        ((EditText) viewDelegate.get(R.id.et_filter_minPrice)).addTextChangedListener(this);
        ((EditText) viewDelegate.get(R.id.et_filter_maxPrice)).addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears every category and preset flag. Emptying both boxes then fires onTextChanged
            // with nothing typed, which changes nothing more.
            case R.id.tv_filter_reset:
                resetType();
                resetPrice();
                ((EditText) viewDelegate.get(R.id.et_filter_minPrice)).setText("");
                ((EditText) viewDelegate.get(R.id.et_filter_maxPrice)).setText("");
                break;
            case R.id.tv_filter_complete:
                sendResultMessage();
                break;
            case R.id.view_filter_finish:
                finish();
                break;
        }
    }

    /**
     * Builds the selection, posts it to EventFilter subscribers, then closes the screen.
     */
    public void sendResultMessage() {
        EventBus.getDefault().post(getChooseFilter());
        finish();
    }

    public EventFilter getChooseFilter() {
        EventFilter eventFilter = new EventFilter();

        // An empty box stays at -1. For example, min "50" with max empty gives inputMinPrice 50
        // and inputMaxPrice -1, so the preset loop below is skipped.
        long minPrice = -1;
        long maxPrice = -1;
        String minString = viewDelegate.getInputMinPrice();
        String maxString = viewDelegate.getInputMaxPrice();
        if (!TextUtils.isEmpty(minString))
            minPrice = Long.parseLong(minString);
        if (!TextUtils.isEmpty(maxString))
            maxPrice = Long.parseLong(maxString);
        eventFilter.inputMinPrice = minPrice;
        eventFilter.inputMaxPrice = maxPrice;
        // Placeholder preset with id and bounds all -1, sent when no preset applies.
        PriceModel priceModel = new PriceModel();
        priceModel.id = -1;
        priceModel.minPrice = -1L;
        priceModel.maxPrice = -1L;
        // A checked preset price range only applies when no custom price was typed
        if (eventFilter.inputMinPrice == -1 && eventFilter.inputMaxPrice == -1)
            for (int i = 0; i < mPriceData.size(); i++) {
                if (mPriceData.get(i).isCheck) {
                    priceModel = mPriceData.get(i);
                    break;
                }
            }
        eventFilter.mPriceModel = priceModel;

        // Placeholder category with id and father_id -1, replaced by a checked child if the scan
        // finds one.
        CategoryTypeModel categoryTypeModel = new CategoryTypeModel();
        categoryTypeModel.id = -1;
        categoryTypeModel.father_id = -1;
        for (int i = 0; i < mCategoryData.size(); i++) {
            for (int j = 0; j < mCategoryData.get(i).children.size(); j++) {
                if (mCategoryData.get(i).children.get(j).isChecked) {
                    categoryTypeModel = mCategoryData.get(i).children.get(j);
                    break;
                }
            }
        }
        eventFilter.mCategoryTypeModel = categoryTypeModel;
        // This flag comes from the delegate, not from mCategoryData.
        eventFilter.isSelectSecondType = viewDelegate.isSecondChildCheck();

        return eventFilter;
    }

    /**
     * Unchecks every child and rebinds the list. Expects each category to have a non-null children
     * list.
     */
    public void resetType() {
        for (int i = 0; i < mCategoryData.size(); i++) {
            for (int j = 0; j < mCategoryData.get(i).children.size(); j++) {
                mCategoryData.get(i).children.get(j).isChecked = false;
            }
        }
        viewDelegate.setCategoryData(mCategoryData);
    }

    public void resetPrice() {
        for (int i = 0; i < mPriceData.size(); i++) {
            mPriceData.get(i).isCheck = false;
        }
        viewDelegate.setPriceData(mPriceData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceMessage(EventPrice eventPrice) {
        // Events that are null, or that carry no price model, are ignored.
        if (eventPrice == null || eventPrice.mPriceModel == null) return;
        PriceModel model = eventPrice.mPriceModel;
        // Clear the typed prices first: clearing them resets the presets, which must not undo this tap.
        ((EditText) viewDelegate.get(R.id.et_filter_minPrice)).setText("");
        ((EditText) viewDelegate.get(R.id.et_filter_maxPrice)).setText("");
        // Single-select toggle by id. Example: with preset 2 checked, tapping 3 leaves only 3
        // checked, and tapping 3 again leaves none checked.
        for (int i = 0; i < mPriceData.size(); i++) {
            if (mPriceData.get(i).id == model.id) {
                mPriceData.get(i).isCheck = !mPriceData.get(i).isCheck;
            } else {
                mPriceData.get(i).isCheck = false;
            }
        }
        viewDelegate.setPriceData(mPriceData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeMessage(EventCategoryType type) {
        if (type == null || type.mCategoryTypeModel == null) return;
        CategoryTypeModel categoryTypeModel = type.mCategoryTypeModel;
        for (int i = 0; i < mCategoryData.size(); i++) {
            // A category counts as the tapped child's parent when its id equals the child's
            // father_id or the child's own id. Inside a parent, the matching child toggles and its
            // siblings are cleared; in every other category, all children are cleared.
            if (mCategoryData.get(i).id == categoryTypeModel.father_id || mCategoryData.get(i).id == categoryTypeModel.id) {
                // Categories with null or empty children are skipped unchanged.
                if (mCategoryData.get(i).children == null || mCategoryData.get(i).children.size() <= 0)
                    continue;
                for (int j = 0; j < mCategoryData.get(i).children.size(); j++) {
                    if (mCategoryData.get(i).children.get(j).id == categoryTypeModel.id) {
                        mCategoryData.get(i).children.get(j).isChecked = !mCategoryData.get(i).children.get(j).isChecked;
                    } else {
                        mCategoryData.get(i).children.get(j).isChecked = false;
                    }
                }
            } else {
                if (mCategoryData.get(i).children == null || mCategoryData.get(i).children.size() <= 0)
                    continue;
                for (int j = 0; j < mCategoryData.get(i).children.size(); j++) {
                    mCategoryData.get(i).children.get(j).isChecked = false;
                }
                continue;
            }
        }
        viewDelegate.setCategoryData(mCategoryData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves both boxes. Any non-empty box unchecks all presets and rebinds them,
        // so a typed price and a preset are not both shown as active.
        if (!TextUtils.isEmpty(viewDelegate.getInputMaxPrice()) || !TextUtils.isEmpty(viewDelegate.getInputMinPrice()))
            resetPrice();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
