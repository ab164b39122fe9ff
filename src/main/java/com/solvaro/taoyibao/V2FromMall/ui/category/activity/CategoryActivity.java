/*
 * Hosts a single CategoryFragment of type "TYPE_CATEGORY" in a fragment container, with the
 * toolbar hidden. One open overload starts it with a search text and the other with a
 * CategoryModel. bindEvenListener then builds the fragment from whichever extra is present.
 */
package com.solvaro.taoyibao.V2FromMall.ui.category.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.FragmentContainerDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryModel;
import com.solvaro.taoyibao.V2FromMall.ui.category.fragment.CategoryFragment;

public class CategoryActivity extends BaseActivityPresenter<FragmentContainerDelegate> {

    @Override
    protected Class<FragmentContainerDelegate> getDelegateClass() {
        return FragmentContainerDelegate.class;
    }

    public static void open(Context context, String str) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("SEARCH_TEXT", str);
        context.startActivity(intent);
    }

    /**
     * The model travels as a Serializable extra under "MODEL" and is read back with
     * getSerializableExtra.
     */
    public static void open(Context context, CategoryModel model) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("MODEL", model);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        viewDelegate.getToolbar().setVisibility(View.GONE);
        // A non-empty search text takes priority over a model. If neither extra is present, no
        // fragment is set and the screen stays blank.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("SEARCH_TEXT"))) {
            viewDelegate.setFragment(CategoryFragment.getInstance("TYPE_CATEGORY", getIntent().getStringExtra("SEARCH_TEXT")));
        } else if (getIntent().getSerializableExtra("MODEL") != null) {
            viewDelegate.setFragment(CategoryFragment.getInstance("TYPE_CATEGORY", (CategoryModel) getIntent().getSerializableExtra("MODEL")));
        }
    }
}
