/*
 * Shows a paged list of artists in a pull-to-refresh scroll view, with a title bar that has back
 * and message buttons. initData posts the page number. On success, page 1 replaces artists_lists
 * and later pages are appended, and then a new layout manager and adapter are built over the whole
 * list. usm holds the server's page count, which gates pulling up for more. Tapping a row opens an
 * artist introduction screen with that artist's id, picture, name and pictures. The message button
 * opens messages or the login screen, depending on the stored login flag.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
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
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.FamousMasterAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy1;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.Artist;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.NoScrollGridview;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class newFamousActivity extends BaseActy1 {

    private newFamousActivity mContext;
    /**
     * Together with mHasLoadedOnce this makes lazyLoad fetch only once; both are set in onCreate
     * before lazyLoad runs, so the first call always loads.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.v_title)
    View v_title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.syarits_refresh)
    PullToRefreshScrollView syarits_refresh;
    @BindView(R.id.syarits_recyclerview)
    MaxRecyclerView syarits_recyclerview;
    /**
     * Page count reported by the server; it is 0 until a load succeeds, so a pull-up before then
     * shows the no-more toast.
     */
    private int usm;

    /**
     * Reassigned to the server's list on page 1 and appended to on later pages.
     */
    private List<Artist.ResponseBean.ContentBean> artists_lists = new ArrayList<>();
    private boolean isLogin;

    /**
     * Page currently shown; the request carries its own copy as pages, so a late error can tell
     * whether this value has moved since.
     */
    private int page;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_famous);
        ButterKnife.bind(this);

        isPrepared = true;
        mContext = this;
        isLogin = SpUtils.getIsLogin();

        initView();
        lazyLoad();
    }

    private void lazyLoad() {
        if (!mHasLoadedOnce && isPrepared) {
            page = 1;
            initData(page);
            mHasLoadedOnce = true;
        }
    }

    private void initView() {
        title.setText("艺术家");
        msg.setVisibility(View.VISIBLE);
        v_title.setVisibility(View.GONE);
        // Enlarges the touch area of both small title icons by 60 on every side.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);

        // BOTH enables pull-down (reload page 1) and pull-up (next page).
        syarits_refresh.setMode(PullToRefreshBase.Mode.BOTH);
        syarits_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: usm is 3; at page 2 a pull-up loads page 3, and at page 3 it shows the
                // toast instead.
                if (usm > page) {
                    page++;
                    initData(page);
                } else {
                    ToastUtil.toastShort("淘小艺没有更多该类商品");
                    // No request is made on this path, so the pull-up indicator has to be closed
                    // here.
                    syarits_refresh.onRefreshComplete();
                }
            }
        });
    }


    /**
     * pages is final so the callbacks can compare it with page and know whether this was a
     * first-page load.
     */
    private void initData(final int pages) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Index/artistMoreList");
        params.addBodyParameter("p", "" + pages);
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Artist artists = new Gson().fromJson(result, Artist.class);
                if (artists.getFlag() != null) {

                    if (artists.getFlag().equals("200")) {
                        usm = artists.getResponse().getPage();
                        //usm 最大页数

                        if (pages == 1) {
                            artists_lists = artists.getResponse().getContent();
                        } else {
                            artists_lists.addAll(artists.getResponse().getContent());
                        }

                        // An empty or null result hides the recycler view instead of showing an
                        // empty list.
                        if (artists_lists != null && artists_lists.size() > 0) {
                            syarits_recyclerview.setVisibility(View.VISIBLE);

                            if (syarits_recyclerview!=null) {
                                syarits_recyclerview.setHasFixedSize(true);
                                syarits_recyclerview.setNestedScrollingEnabled(false);
                            }
                            LinearLayoutManager manager = new  LinearLayoutManager(mContext);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            // Every successful page rebuilds the layout manager and a new adapter
                            // over the full list, so appended rows appear through the new adapter
                            // instead of a notify call.
                            syarits_recyclerview.setLayoutManager(manager);
                            CommonAdapter<Artist.ResponseBean.ContentBean> adapter = new CommonAdapter<Artist.ResponseBean.ContentBean>(mContext, R.layout.famous_item_layout, artists_lists) {
                                @Override
                                public void onBindViewHolder(ViewHolder holder, int position) {
                                    AutoUtils.auto(holder.getConvertView());
                                    super.onBindViewHolder(holder, position);
                                }

                                @Override
                                public void convert(final ViewHolder holder, final Artist.ResponseBean.ContentBean responseBean) {


                                    RoundImageView iv_image = (RoundImageView) holder.getConvertView().findViewById(R.id.artist_icon);

                                    ImageLoaderUtils.displayImage(mContext, responseBean.getPicture(), iv_image, R.drawable.icon_touxiang);

                                    holder.setText(R.id.artist_name, responseBean.getName());
                                    holder.setText(R.id.artist_descirption, responseBean.getDescription());
                                    holder.setText(R.id.artist_direction, responseBean.getDirection());

                                    NoScrollGridview nottsGridView = (NoScrollGridview) holder.getConvertView().findViewById(R.id.artist_master_gridview);
                                    nottsGridView.setFocusable(false);

                                    // pictures is a comma-separated string; only its first three
                                    // entries go to the grid, e.g. "a,b,c,d" gives a, b, c, while
                                    // "a" gives just a.
                                    String pictures = responseBean.getPictures();


                                    if (pictures != null) {

                                        String[] split = pictures.split(",");
                                        List<String> strings;
                                        //截取前三个
                                        if (split.length > 3) {
                                            // copyOfRange with bounds 0 and 3 takes indexes 0 to
                                            // 2.
                                            strings = Arrays.asList(Arrays.copyOfRange(split, 0, 3));
                                        } else {
                                            strings = Arrays.asList(split);
                                        }

                                        FamousMasterAdapter masterAdapter = new FamousMasterAdapter(mContext, strings);
                                        nottsGridView.setAdapter(masterAdapter);
                                    }


                                    ((RelativeLayout) holder.getConvertView().findViewById(R.id.item_main_relayout)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The full pictures string is passed on, not the
                                            // three-item subset shown in the row, and the id is
                                            // sent as a string.
                                            Intent intent = new Intent(mContext, ArtistIntroduceActivity.class);
                                            Bundle bundle = new Bundle();

                                            bundle.putString("id", responseBean.getId() + "");
                                            bundle.putString("head_pic", responseBean.getPicture());
                                            bundle.putString("name", responseBean.getName());
                                            bundle.putString("pictures", responseBean.getPictures());
                                            intent.putExtras(bundle);

                                            startActivity(intent);
                                        }
                                    });
                                }
                            };
                            syarits_recyclerview.setAdapter(adapter);
                        } else {
                            syarits_recyclerview.setVisibility(View.GONE);
                        }

                    }
                }
                // Reached after every successful response, whatever its flag, so the pull
                // indicator always closes.
                syarits_refresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Example: page goes from 2 to 3 and that request fails, so page returns to 2. If
                // a pull-down has reset page to 1 meanwhile, page no longer equals pages and is
                // left alone, and a failed page 1 is never lowered.
                if (page == pages && pages > 1) {
                    page--;
                }
                syarits_refresh.onRefreshComplete();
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


    @OnClick({R.id.go_back, R.id.msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.msg:
                // isLogin is read again on each tap.
                isLogin = SpUtils.getIsLogin();
                // The login screen gets "fromother" set to true.
                if (isLogin) {
                    startActivity(new Intent(mContext, MessageActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
