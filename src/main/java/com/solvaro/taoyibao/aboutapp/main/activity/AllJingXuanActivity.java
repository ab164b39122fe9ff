/*
 * Shows a single-page list of featured works fetched from the server inside a scroll view that
 * refreshes on pull-down. onCreate binds the views and calls initview, which installs the refresh
 * listener and starts the first load through initData. Each successful response replaces
 * jingxuan_list. A new vertical layout manager and a new CommonAdapter over that list are then set
 * on the RecyclerView. Tapping a row opens the goods detail screen for the work, while tapping the
 * artist area inside a row opens that artist's introduction screen.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.AllJingXuanBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AllJingXuanActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.refresh)
    PullToRefreshScrollView refresh;
    @BindView(R.id.pull_to_recyclerview)
    MaxRecyclerView pull_to_recyclerview;
    /**
     * Rows currently shown; item clicks index into this field by adapter position, so it must stay
     * the list the adapter was built from.
     */
    private List<AllJingXuanBean.AllJingXuan> jingxuan_list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_jing_xuan);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Binding must follow setContentView so the ids can be found, and initview must follow
        // binding because it uses the bound fields.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("作品精选");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // Only pull-down is enabled; this screen fetches one list with no paging.
        refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Empties the old rows and redraws the existing adapter before the new request
                // starts, so stale entries are not shown while loading.
                jingxuan_list.clear();
                if (pull_to_recyclerview.getAdapter()!=null){
                    pull_to_recyclerview.getAdapter().notifyDataSetChanged();
                }
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // The dialog is closed again in onSuccess and in onError.
        startProgressDialog();
        RequestParams params=new RequestParams("https://api.gallery-shop.example/app229.php/index/worksSelectedInfo");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Gson gson=new Gson();
                AllJingXuanBean bean=gson.fromJson(result,AllJingXuanBean.class);
                if (bean.getFlag()!=null&&bean.getFlag().equals("200")){
                    // The field now points at the response list that is passed to the adapter
                    // below, so later clicks and the next refresh act on that list.
                    jingxuan_list=bean.getResponse();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AllJingXuanActivity.this);
                    //设置RecyclerView 布局
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    pull_to_recyclerview.setLayoutManager(linearLayoutManager);
                    //设置RecyclerView 固定item的高度 提升效率
                    pull_to_recyclerview.setHasFixedSize(true);
                    // Lets the surrounding scroll view handle scrolling instead of the
                    // RecyclerView nested inside it.
                    pull_to_recyclerview.setNestedScrollingEnabled(false);
                    CommonAdapter<AllJingXuanBean.AllJingXuan> adapter = new CommonAdapter<AllJingXuanBean.AllJingXuan>(AllJingXuanActivity.this,R.layout.all_jingxuan_itemlayout,jingxuan_list) {
                        @Override
                        public void convert(ViewHolder holder, AllJingXuanBean.AllJingXuan jingxuanbean) {
                            RoundImageView artist_icon=(RoundImageView) holder.getConvertView().findViewById(R.id.artist_icon);
                            // Image paths from the server are joined to the host prefix here; the
                            // default avatar drawable is shown as the placeholder.
                            ImageLoaderUtils.displayImage(AllJingXuanActivity.this,"https://api.gallery-shop.example/"+jingxuanbean.getHead_pic(),artist_icon,R.drawable.icon_touxiang);
                            holder.setText(R.id.artist_name,jingxuanbean.getArtist_name());
                            holder.setText(R.id.goods_name,jingxuanbean.getName());
                            holder.setText(R.id.scan_tv,jingxuanbean.getPageview());
                            holder.setText(R.id.collection_tv,jingxuanbean.getCollections());
                            ImageView artist_goods_pic=(ImageView) holder.getConvertView().findViewById(R.id.artist_goods_pic);
                            int screenWidth = DisplayUtil.getScreenWidth(AllJingXuanActivity.this);
                            // Height is about half the screen width, with the integer division
                            // done first: a 1080-pixel screen gives 1080/72=15, times 36 = 540,
                            // while a 1000-pixel screen gives 13*36 = 468.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth,screenWidth/72*36) ;
                            artist_goods_pic.setLayoutParams(params);
                            ImageLoaderUtils.displayImage(AllJingXuanActivity.this,"https://api.gallery-shop.example/"+jingxuanbean.getPicture(),artist_goods_pic,R.drawable.tuijian_da);
                            // This click is on a child view of the row, separate from the row
                            // click set below, and passes the artist's id, avatar path, name and
                            // pictures to the introduction screen.
                            holder.setOnClickListener(R.id.artist_introduce, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent=new Intent(AllJingXuanActivity.this, ArtistIntroduceActivity.class);
                                    Bundle bundle=new Bundle();
                                    bundle.putString("id",jingxuanbean.getArtist_id());
                                    bundle.putString("head_pic",jingxuanbean.getHead_pic());
                                    bundle.putString("name",jingxuanbean.getArtist_name());
                                    bundle.putString("pictures",jingxuanbean.getPictures());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            Intent intent = new Intent(AllJingXuanActivity.this, GoodsDetailsNewActivity.class);
                            // Position is the adapter position, which matches jingxuan_list
                            // because the adapter was built on that list.
                            intent.putExtra("id", jingxuan_list.get(position).getId());
                            intent.putExtra("isQiangGou",false);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            // Returning false leaves long presses unhandled.
                            return false;
                        }
                    });
                    pull_to_recyclerview.setAdapter(adapter);
                }
                // The pull-to-refresh spinner is ended whatever flag the server returned.
                refresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The spinner and dialog are ended here too, so a failed request does not leave
                // the screen stuck loading.
                stopProgressDialog();
                refresh.onRefreshComplete();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.go_back)
    public void onClick(View v){
        switch (v.getId()){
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
