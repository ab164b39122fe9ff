/*
 * Shows a categorised news feed: a horizontal strip of category tabs loaded once from circlesNavi,
 * and a vertical list of posts fetched page by page from circlesList for the selected category
 * type. lazyLoad starts both requests once the views are bound. Pull-down reloads page 1, and
 * pull-up fetches the next page while page is below totalPages. Each successful page rebuilds the
 * list adapter over art_scene_list, which page 1 replaces and later pages extend. Tapping a post
 * opens a details screen, and tapping the like icon calls hitCircles and updates that row's icon
 * and count in place, or sends the user to login on a 401 flag.
 */
package com.solvaro.taoyibao.aboutapp.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.activity.NaviDetailsActivity;
import com.solvaro.taoyibao.aboutapp.discover.adapter.HorizontalRecyclerAdapter;
import com.solvaro.taoyibao.aboutapp.discover.adapter.NaviAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseFragment;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.CircleNaviBean;
import com.solvaro.taoyibao.bean.DiscoverNewsBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.NoScrollGridview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 资讯
 */

public class NewsFragment extends BaseFragment {
    @BindView(R.id.artist_circle_recycler)
    MaxRecyclerView artist_circle_recycler;
    @BindView(R.id.scroll_view)
    PullToRefreshScrollView scroll_view;
    @BindView(R.id.horizontal_recycler)
    RecyclerView horizontal_recycler;
    @BindView(R.id.artist_circle)
    TextView artist_circle;
    /**
     * Tab strip adapter, created only in the success callback of initcirclenavi and null until
     * then.
     */
    HorizontalRecyclerAdapter hadapter;
    private Unbinder unbinder;
    /**
     * Page count from the last successful list response; it is 0 at start, so a pull-up before any
     * response shows the no-more toast.
     */
    private int totalPages;
    /**
     * mHasLoadedOnce and isPrepared together gate lazyLoad, so it loads only after onCreateView
     * and only once per view; onDestroyView resets both so a recreated view loads again.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;
    /**
     * Category type sent as "type" to circlesList; it starts at 1 and is replaced by the type of a
     * tapped tab.
     */
    private int defaultType = 1;
    private List<CircleNaviBean.CircleNavi> circleNaviList = new ArrayList<CircleNaviBean.CircleNavi>();
    /**
     * Posts on screen; the adapter and the item click handler both read it by position, so it must
     * match what the adapter shows.
     */
    private List<DiscoverNewsBean.ResponseBean.ContentBean> art_scene_list = new ArrayList<>();
    /**
     * Last page requested; onError in initData may roll it back by one.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // isPrepared must be set before the lazyLoad call below, or that call would skip loading.
        isPrepared = true;
        // Views are bound before lazyLoad so the asynchronous callbacks it starts find non-null
        // view fields.
        unbinder = ButterKnife.bind(this, view);
        lazyLoad();
        // BOTH enables the pull-down and pull-up gestures handled by the listener below.
        scroll_view.setMode(PullToRefreshBase.Mode.BOTH);
        scroll_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page=1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with totalPages 3 and page 3 no request is sent, so the refresh
                // indicator is closed here because no callback will close it.
                if (totalPages > page) {
                    page +=1;
                    initData(page);
                } else {
                    ToastUtil.toastShort("淘小艺没有更多该类商品");
                    scroll_view.onRefreshComplete();
                }
            }
        });
        return view;
    }
    private void initcirclenavi() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Find/circlesNavi");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // A null view field means onDestroyView has cleared the bindings before the
                // response arrived, so the response is dropped.
                if (horizontal_recycler == null) return;
                Gson gson=new Gson();
                CircleNaviBean bean=gson.fromJson(s,CircleNaviBean.class);
                // Only a trimmed "200" flag builds the strip; other flags and network errors leave
                // it empty with no message.
                if(bean.getFlag()!=null&&bean.getFlag().trim().equals("200")){
                    circleNaviList=bean.getResponse();
                    LinearLayoutManager manager=new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    horizontal_recycler.setLayoutManager(manager);
                    horizontal_recycler.setHasFixedSize(true);
                    horizontal_recycler.setNestedScrollingEnabled(false);
                    hadapter=new HorizontalRecyclerAdapter(getActivity(),circleNaviList);
                    horizontal_recycler.setAdapter(hadapter);
                    hadapter.setmOnItemClickListener(new HorizontalRecyclerAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // A tapped tab switches the category, marks itself selected, shows its
                            // title as the list heading and reloads from page 1.
                            defaultType=circleNaviList.get(position).getType();
                            hadapter.setSelectIndex(position);
                            hadapter.notifyDataSetChanged();
                            artist_circle.setText(circleNaviList.get(position).getTitle());
                            page=1;
                            initData(page);
                        }
                    });
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {

            }
            @Override
            public void onCancelled(CancelledException e) {

            }
            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Fetches page `pages` for the current defaultType, then replaces or extends art_scene_list
     * and rebuilds the list; `pages` is final so the callbacks can compare it with the field page.
     */
    private void initData(final int pages) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Find/circlesList");
        params.addBodyParameter("type", String.valueOf(defaultType));
        params.addBodyParameter("p", pages + "");
        params.addBodyParameter("version", "1");//版本号
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (scroll_view == null) return;
                DiscoverNewsBean bean = new Gson().fromJson(s, DiscoverNewsBean.class);
                if (bean.getFlag() != null && bean.getFlag().equals("200")) {
                        // totalPages is refreshed on every successful page, so a category switch
                        // also updates the pull-up limit.
                        totalPages=bean.getResponse().getPage();
                    // Example: page 1 with 10 posts replaces the list; page 2 with 10 more is
                    // appended, giving 20.
                    if(pages==1){
                        art_scene_list=bean.getResponse().getContent();
                    }else{
                        art_scene_list.addAll(bean.getResponse().getContent());
                    }
                    initArtistCirclrData();
                }
                // Runs for every parsed response, including non-200 flags, so the pull indicator
                // always stops.
                scroll_view.onRefreshComplete();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络连接失败，请稍后重试");
                // Example: a pull-up moves page from 2 to 3 and request 3 fails, so page returns
                // to 2 and the next pull-up asks for 3 again; the page == pages test skips the
                // rollback if a newer request has already changed page.
                if (pages > 1 && page == pages) page--;
                if (scroll_view != null) scroll_view.onRefreshComplete();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Creates a new layout manager and adapter over the current art_scene_list on every successful
     * load instead of notifying an existing adapter.
     */
    private void initArtistCirclrData() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        artist_circle_recycler.setLayoutManager(manager);
        artist_circle_recycler.setHasFixedSize(true);
        artist_circle_recycler.setNestedScrollingEnabled(false);
        CommonAdapter<DiscoverNewsBean.ResponseBean.ContentBean> adapter = new CommonAdapter<DiscoverNewsBean.ResponseBean.ContentBean>(getActivity()
                , R.layout.news_item_layout, art_scene_list) {
            @Override
            public void convert(ViewHolder holder, final DiscoverNewsBean.ResponseBean.ContentBean artScene) {
                holder.setText(R.id.title, artScene.getTitle());
                holder.setText(R.id.content, artScene.getDescribe());
                holder.setText(R.id.time, "发布时间：" + artScene.getAdd_time());
                holder.setText(R.id.pagerview_num, artScene.getPageview());
                holder.setText(R.id.comment_num, artScene.getComment_num());
                // Hides the divider under the last post only; indexOf scans the list each time a
                // row is bound.
                if (art_scene_list.indexOf(artScene) == art_scene_list.size() - 1) {
                    holder.setVisible(R.id.bottom_line, false);
                } else {
                    holder.setVisible(R.id.bottom_line, true);
                }
                final ImageView prissize_img = (ImageView) holder.getConvertView().findViewById(R.id.prissize_img);
                final TextView prissize_num = (TextView) holder.getConvertView().findViewById(R.id.prissize_num);
                prissize_num.setText(artScene.getHitnum());
                // A Hit_status of "0" shows the not-liked icon; any other value, null included,
                // shows the liked icon.
                if (artScene.getHit_status() != null && artScene.getHit_status().trim().equals("0")) {
                    prissize_img.setImageResource(R.drawable.no_prisse_iv);
                } else {
                    prissize_img.setImageResource(R.drawable.prissize_iv);
                }
                // The row's own icon and count views are passed on so the like response can update
                // them directly without rebinding the list.
                holder.setOnClickListener(R.id.prissize_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        naviPrissize(prissize_img, prissize_num, artScene);
                    }
                });
                NoScrollGridview gridview = (NoScrollGridview) holder.getConvertView().findViewById(R.id.grid_news);
                gridview.setFocusable(false);//去除焦点
                String pic = artScene.getPic();
                // pic holds comma-separated image entries, e.g. "a.jpg,b.jpg" gives a two-cell
                // grid; when pic is null no grid adapter is set.
                if (pic != null) {
                    List<String> piclist = Arrays.asList(pic.split(","));
                    NaviAdapter naviAdapter = new NaviAdapter(getActivity(), piclist);
                    gridview.setAdapter(naviAdapter);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The details screen receives the post's id, link and title, with its description
                // and share field under the share keys.
                Intent intent = new Intent(getActivity(), NaviDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", art_scene_list.get(position).getId());
                bundle.putString("detail_link", art_scene_list.get(position).getDetail_link());
                bundle.putString("title", art_scene_list.get(position).getTitle());
                bundle.putString("sharecontent",art_scene_list.get(position).getDescribe());
                bundle.putString("sharepictrue",art_scene_list.get(position).getShare());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        artist_circle_recycler.setAdapter(adapter);
    }

    //点赞
    private void naviPrissize(final ImageView img, final TextView num, final DiscoverNewsBean.ResponseBean.ContentBean bean) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Find/hitCircles");
        params.addBodyParameter("circles_id", bean.getId());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The response is dropped if the fragment is no longer attached, since the login
                // branch needs an Activity.
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getString("flag").trim().equals("1")) {
                        img.setImageResource(R.drawable.prissize_iv);
                        num.setText(object.getString("info"));
                    } else if (object.getString("flag").trim().equals("2")) {
                        img.setImageResource(R.drawable.no_prisse_iv);
                        num.setText(object.getString("info"));
                    } else if (object.getString("flag").trim().equals("401")) {
                        SpUtils.setUserInfo(null);//用户信息重置
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("fromother", true);//true：从其他界面来的
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A response without a "flag" key makes getString throw, which lands here and
                    // leaves the icon and count unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络连接失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mHasLoadedOnce = false;
        isPrepared = false;
    }

    @Override
    protected void lazyLoad() {
        if (!mHasLoadedOnce && isPrepared) {
            initcirclenavi();
            page=1;
            initData(page);
            mHasLoadedOnce = true;
        }
    }




}
