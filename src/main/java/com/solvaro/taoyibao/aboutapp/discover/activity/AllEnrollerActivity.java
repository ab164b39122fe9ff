/*
 * Shows a read-only vertical list of people enrolled in an exhibition, built entirely from data
 * the launching Intent supplies; nothing is fetched from the network. onCreate sets the layout,
 * applies the AndroidBug54971Workaround to the content view and binds the views with ButterKnife.
 * It then calls initview, which reads the extras, puts the enrollee count in the title and feeds
 * the serialized enrollee list to a CommonAdapter on the RecyclerView inside the pull-to-refresh
 * wrapper.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.ExhDetail;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

public class AllEnrollerActivity extends BaseActy
{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.enroller_recycler)
    PullToRefreshRecyclerView enroller_recycler;
    private Context mContext;
    private RecyclerView recyclerviews;
    private List<ExhDetail.Enrols> ehx_enroll_list;
    private String enroll_num;
    private String exh_id;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_enroller);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Binding must happen before initview, because initview uses title, go_back and
        // enroller_recycler right away and they are null until bound.
        ButterKnife.bind(this);
        initview();
    }
    private void initview()
    {
        mContext = this;
        // getExtras() returns null when the caller attached no extras, so starting this screen
        // without them throws a NullPointerException here.
        enroll_num = getIntent().getExtras().getString("enroll_num");
        exh_id = getIntent().getExtras().getString("exh_id");
        // For example, enroll_num "12" gives the title "报名（12人)". A missing extra gives "null"
        // inside the brackets, because string concatenation turns null into "null".
        title.setText("报名（" + enroll_num + "人)");
        // Enlarges the back arrow's tappable area by 60 on each of the four sides through
        // DisplayUtil.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // Unchecked cast: the caller must have put a Serializable List of ExhDetail.Enrols under
        // "ehx_enroll_list".
        ehx_enroll_list = (List<ExhDetail.Enrols>)getIntent().getExtras().getSerializable("ehx_enroll_list");
        // The layout manager and adapter go on the inner RecyclerView that the wrapper exposes,
        // not on the wrapper itself.
        recyclerviews = enroller_recycler.getRefreshableView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviews.setLayoutManager(linearLayoutManager);
        // 有时候，在使用RecyclerView的时候，你的Item的布局是固定大小的，比如imageview设定了固定的高度和宽度，
// 那么此时应该告诉RecyclerView，这样可以优化处理。
        recyclerviews.setHasFixedSize(true);
// 设置recyclerview的滑动是否可以联动
        recyclerviews.setNestedScrollingEnabled(false);

        // Each row is inflated from all_enroller_item_layout, and the list from the Intent is
        // handed to the adapter as it is.
        CommonAdapter adapter = new  CommonAdapter<ExhDetail.Enrols>(mContext, R.layout.all_enroller_item_layout,ehx_enroll_list) {
            @Override
            public void convert(ViewHolder holder, ExhDetail.Enrols enrols) {
                RoundImageView enroll_head = (RoundImageView)holder.getConvertView().findViewById(R.id.enroll_head);
                // Loads the avatar URL into the round image, passing icon_touxiang to the loader
                // as the default image.
                ImageLoaderUtils.displayImage(mContext, enrols.getAvatar(),enroll_head,R.drawable.icon_touxiang);
                holder.setText(R.id.enroll_name,enrols.getName());
                holder.setText(R.id.enroll_time,enrols.getAdd_time());
            }
        };
        recyclerviews.setAdapter(adapter);


    }
    /**
     * Only the back button is wired, and it simply closes the screen.
     */
    @OnClick({R.id.go_back})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.go_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
