/*
 * Lets the user search by typing or by tapping a saved term, keeping the last twenty distinct
 * terms, newest first, in SpUtils storage. The term is handed on according to the TYPE extra: from
 * the home screen it opens CategoryActivity, and from the category screen it is posted as an
 * EventSearch and this page closes. History is redrawn on every resume and after the clear-history
 * dialog is confirmed.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.dialog.DialogComment;
import com.solvaro.taoyibao.V2FromMall.event.EventSearch;
import com.solvaro.taoyibao.V2FromMall.ui.category.activity.CategoryActivity;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.SearchArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.delegate.SearchDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivityPresenter<SearchDelegate> implements View.OnClickListener, SearchArea.OnSearchListener, TagFlowLayout.OnTagClickListener, DialogComment.DialogCommentInterfaca {

    /**
     * The type must be TYPE_SEARCH_HOME or TYPE_SEARCH_CATEGORY for a search to lead anywhere; see
     * next.
     */
    public static void open(Context context, String type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected Class<SearchDelegate> getDelegateClass() {
        return SearchDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        viewDelegate.get(R.id.iv_search_del).setOnClickListener(this);
        ((SearchArea) viewDelegate.get(R.id.search)).setOnSearchListener(this);
        viewDelegate.mTagFlowLayout.setOnTagClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHistoryData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_del:
                // This activity is the dialog's listener, so confirming reaches onConfirmListener
                // and clears the history.
                new DialogComment(UIUtils.getIdString(R.string.search_deleteHistory), SearchActivity.this).showDilaog(getSupportFragmentManager(), "TAG");
                break;
        }
    }

    public void delHistory() {
        // Stores an empty list rather than removing the key, then redraws.
        SpUtils.putSearchHistory(new ArrayList<String>());
        getHistoryData();
    }

    public void getHistoryData() {
        // Null and empty stored history both show an empty list.
        if (SpUtils.getSearchHistory() != null && SpUtils.getSearchHistory().size() > 0) {
            viewDelegate.setHistoryData(SpUtils.getSearchHistory());
        } else {
            viewDelegate.setHistoryData(new ArrayList<String>());
        }
    }

    @Override
    public void searchListener(String searchText) {
        // Typed searches are saved before moving on; tag taps reuse a saved term and are not saved
        // again.
        saveSearchHistory(searchText);
        next(searchText);
    }

    /**
     * A repeated term moves to the front instead of being kept twice, so [a, b, c] plus b gives
     * [b, a, c]. A new term on a full list of 20 makes 21 entries, and the oldest is dropped.
     */
    public void saveSearchHistory(String searchText) {
        List<String> list = new ArrayList<>();
        if (SpUtils.getSearchHistory() != null && SpUtils.getSearchHistory().size() != 0) {
            list.addAll(SpUtils.getSearchHistory());
            // Only the first match is removed; lists built here never hold a term twice.
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i), searchText)) {
                    list.remove(i);
                    break;
                }
            }
            list.add(0, searchText);
        } else {
            list.add(searchText);
        }

        if (list.size() > 20) {
            // The subList view is copied into a new ArrayList before it is stored.
            SpUtils.putSearchHistory(new ArrayList<String>(list.subList(0, 20)));
        } else {
            SpUtils.putSearchHistory(list);
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The term is taken from the delegate's current selection, not from the position argument.
        viewDelegate.mSearchArea.setEditTextText(viewDelegate.getSelectHistory());
        next(viewDelegate.getSelectHistory());
        return false;
    }

    public void next(String text) {
        // Any other TYPE, including none, makes a search do nothing.
        if (TextUtils.equals(getIntent().getStringExtra("TYPE"), "TYPE_SEARCH_HOME")) {
            //首页的搜索直接跳转到分类
            CategoryActivity.open(SearchActivity.this, text);
        } else if (TextUtils.equals(getIntent().getStringExtra("TYPE"), "TYPE_SEARCH_CATEGORY")) {
            EventSearch search = new EventSearch();
            search.searchText = text;
            EventBus.getDefault().post(search);
            // The page closes only on this path; the home path leaves it open.
            finish();
        }
    }

    @Override
    public void onConfirmListener() {
        delHistory();
    }
}
