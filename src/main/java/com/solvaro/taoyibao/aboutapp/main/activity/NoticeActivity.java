/*
 * Shows a three-column vertical grid of sample cells. onCreate binds the views, fills picUrls with
 * three fixed image URLs and sets up the RecyclerView. It then attaches an inline CommonAdapter
 * whose convert loads each URL into the cell's image and writes the same title and price text into
 * every cell.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.test.DividerItemDecoration;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends AppCompatActivity {

    @BindView(R.id.recycler_tui_jian) RecyclerView mRecyclerTuiJian;

    /**
     * Backing list for the adapter; each entry is one image URL and yields one grid cell.
     */
    List<String> picUrls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);

        picUrls.add("https://img5.imgtn.bdimg.com/it/u=3231068251,3551539100&fm=21&gp=0.jpg");
        picUrls.add("https://img3.imgtn.bdimg.com/it/u=1319231725,907599812&fm=21&gp=0.jpg");
        picUrls.add("https://img1.imgtn.bdimg.com/it/u=3468679039,3467205808&fm=21&gp=0.jpg");

        if (mRecyclerTuiJian != null) {
            mRecyclerTuiJian.setHasFixedSize(true);
        }

        // Three spans per row, so the three URLs fill exactly one row of the vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerTuiJian.setLayoutManager(gridLayoutManager);

        //测试
        CommonAdapter<String> matchAdapter = new CommonAdapter<String>(this, R.layout.item_normal_sale, picUrls) {
            @Override
            public void convert(ViewHolder holder, String item) {
                // The item string itself is the image URL; the image view is found through the
                // holder's convert view and handed to ImageLoaderUtils together with the drawable
                // resource.
                ImageView iv_pic_normal = (ImageView) holder.getConvertView().findViewById(R.id.iv_pic_normal);
                ImageLoaderUtils.displayImage(NoticeActivity.this, item, iv_pic_normal, R.drawable.tuijian);
                // Title and price are the same literal for every cell; only the image differs per
                // item.
                holder.setText(R.id.tv_title, "曾经沧海难为水,除却巫山不是云");
                holder.setText(R.id.tv_price, "¥3000");
            }

            @Override public void onBindViewHolder(ViewHolder holder, int position) {
                // AutoUtils.auto rescales the item view's layout sizes for the screen before the
                // base adapter binds it, and this runs on every bind, including recycled views.
                AutoUtils.auto(holder.getConvertView());
                super.onBindViewHolder(holder, position);
            }
        };

        mRecyclerTuiJian.setAdapter(matchAdapter);
        mRecyclerTuiJian.addItemDecoration(new DividerItemDecoration(this, 0));
    }
}
