/*
 * Runs the search screen. The search area's right-hand button is labelled cancel and closes the
 * activity. Past queries appear as tags in a TagFlowLayout whose adapter wraps mHistoryData
 * directly, so setHistoryData refills that same list and then notifies the adapter.
 * getSelectHistory turns the layout's selected indices back into a history string.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.delegate;

import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BaseDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.SearchArea;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchDelegate extends BaseDelegate implements SearchArea.OnRightListener {

    public SearchArea mSearchArea;
    public TagFlowLayout mTagFlowLayout;
    private List<String> mHistoryData;
    private TagAdapter mAdapter;

    @Override
    public void initWidget() {
        super.initWidget();

        mSearchArea = get(R.id.search);
        mSearchArea.setEditTextBg(R.drawable.shape_search_f6_bg);
        mSearchArea.setRightText(UIUtils.getIdString(R.string.search_cancel));
        mSearchArea.setRightClick(this);

        mHistoryData = new ArrayList<>();
        mTagFlowLayout = get(R.id.tfl_search);
        // The adapter holds a reference to mHistoryData, so updates must mutate that list in
        // place. Assigning a new list would leave the adapter showing the old one.
        mTagFlowLayout.setAdapter(mAdapter = new TagAdapter<String>(mHistoryData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) getActivity().getLayoutInflater().inflate(
                        R.layout.item_search_history, null);
                textView.setText(s);
                return textView;
            }
        });

    }

    @Override
    public void rightClick() {
        getActivity().finish();
    }

    /**
     * A null list leaves both the history and the tags unchanged. An empty list clears them.
     */
    public void setHistoryData(List<String> list) {
        if (list != null) {
            mHistoryData.clear();
            mHistoryData.addAll(list);
            mAdapter.notifyDataChanged();
        }
    }

    public String getSelectHistory(){
        Set<Integer> set = mTagFlowLayout.getSelectedList();
        // Returns null when nothing is selected.
        if (set != null && set.size() > 0) {
            //只取第一个选中项
            for(Integer num : set){
                // Returns the entry for whichever index the selected set yields first; any further
                // selections are ignored.
                return mHistoryData.get(num);
            }
        }
        return null;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_search;
    }
}
