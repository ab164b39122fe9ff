/*
 * Shows a screen after an activity is finished, with a list of recommended exhibitions passed in
 * by the caller. onCreate sets the layout, binds the views and then calls initview. initview reads
 * the list from the intent extra "recommend_exh". If the list has entries, it fills a RecyclerView
 * whose taps open ExhibitionDetailActivity for that entry's id; if it is empty, the header and
 * list are hidden. The back button finishes the screen.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.ExhOrderDetailsBean;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

public class FinishSuccessActivity extends BaseActy {

    /**
     * Set in initview and used by the adapter and the item listener to load images and build
     * intents.
     */
    private Context context;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recommend_recycler)
    MaxRecyclerView recommend_recycler;
    @BindView(R.id.recommend_tv)
    TextView recommend_tv;
    /**
     * The same list object is handed to the adapter, and the item listener indexes into it by
     * position.
     */
    private List<ExhOrderDetailsBean.ExhOrderDetail.RecommendExh> recommend_list;
    /**
     * The order matters: the layout must be set before the workaround and before binding, and
     * binding must come before initview, which uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_success);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        context = this;
        title.setText("完成活动");
        // Passes 60 for each of the four sides of the back button.
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
        // The starting intent must carry extras with a serializable list under this key. The cast
        // is unchecked, and size() below dereferences the result.
        recommend_list = (List<ExhOrderDetailsBean.ExhOrderDetail.RecommendExh>) getIntent().getExtras().getSerializable("recommend_exh");
        // With zero entries no adapter is set and the recommendation section is hidden.
        if (recommend_list.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recommend_recycler.setLayoutManager(linearLayoutManager);
            recommend_recycler.setHasFixedSize(true);
            // Nested scrolling is off so that the list does not scroll on its own within the page.
            recommend_recycler.setNestedScrollingEnabled(false);

            final CommonAdapter<ExhOrderDetailsBean.ExhOrderDetail.RecommendExh> commonAdapter = new CommonAdapter<ExhOrderDetailsBean.ExhOrderDetail.RecommendExh>(context, R.layout.exh_item_layout,
                    recommend_list) {
                @Override
                public void convert(ViewHolder viewHolder, ExhOrderDetailsBean.ExhOrderDetail.RecommendExh recommendExh) {
                    ImageView imageView = (ImageView) viewHolder.getConvertView().findViewById(R.id.picture);
                    ImageLoaderUtils.displayImage(context, recommendExh.getRecom_pic(), imageView, R.drawable.tuijian);
                    viewHolder.setText(R.id.exh_title, recommendExh.getName());
                    viewHolder.setText(R.id.location, "地点：" + recommendExh.getAddress());
                    viewHolder.setText(R.id.date, recommendExh.getDate());
                    viewHolder.setText(R.id.time, recommendExh.getTime());
                }
            };
            recommend_recycler.setAdapter(commonAdapter);
            commonAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    Intent intent = new Intent(context, ExhibitionDetailActivity.class);
                    String id = recommend_list.get(position).getId();
                    intent.putExtra("id", id);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        } else {
            recommend_tv.setVisibility(View.GONE);
            recommend_recycler.setVisibility(View.GONE);

        }
    }


    /**
     * Only go_back is wired to this method, so a tap there closes the screen.
     */
    @OnClick({R.id.go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
