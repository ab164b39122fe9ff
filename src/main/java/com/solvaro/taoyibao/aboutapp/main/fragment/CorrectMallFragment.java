/*
 * Shows a shop's products in a two-column staggered grid and lets the user sort them, pick a sell
 * status, or apply filter conditions from a popup. Without a filter, initData posts to the paged
 * mallList endpoint. It fetches page 1 on every new sort or status and the next page on each
 * pull-up. Once a filter is applied, initSelectData sends the conditions as JSON to the unpaged
 * search endpoint, and pull-up does nothing more. The SelectTAG and refreshType fields hold the
 * current mode and sort, so a pull-down refresh can repeat the last request. A stored
 * "sell_status" preference (0, 1 or 10) tells the status dropdown which row to mark.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.SearchActivity1;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.aboutapp.mall.adapters.MallAdapter;
import com.solvaro.taoyibao.aboutapp.mall.correctmall.FilterPopupWindow;
import com.solvaro.taoyibao.bean.ConditionBean;
import com.solvaro.taoyibao.bean.MallBean;
import com.solvaro.taoyibao.bean.SaleAttributeNameVo;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.FilterUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 正品商城(正品特卖的api)
 */
public class CorrectMallFragment extends Fragment {
    public static final String TAG = "CorrectMallFragment";

    @BindView(R.id.pull_to_recyclerview)
    PullToRefreshRecyclerView pull_to_recyclerview;
    /**
     * Taken from pull_to_recyclerview in initRececler; its layout manager is only set once a
     * page-1 or filter result arrives.
     */
    private RecyclerView correct_recycler;
    /**
     * Created when page 1 of the general list loads, and fed later pages through updateRes;
     * initSelectData sets its own local adapter and leaves this field as it is.
     */
    private MallAdapter adapter;
    /**
     * Replaced, not appended, by each successful general response. updateRes therefore gets only
     * that page's items, and how they join the grid is up to MallAdapter.
     */
    private List<MallBean.Response.Mall> mall_lists = new ArrayList<>();
    /**
     * Last successful general response; its getPage() is the highest page a pull-up may request.
     * It stays null until the first general load succeeds.
     */
    private MallBean.Response response;

    @BindView(R.id.general)
    TextView tv_general;//综合
    @BindView(R.id.latest)
    TextView tv_latest;//最新
    @BindView(R.id.price)
    TextView tv_price;//价格
    @BindView(R.id.select)
    TextView tv_select;//筛选
    @BindView(R.id.sell_status)
    TextView sell_status;//商品状态
    @BindView(R.id.sell_down)
    ImageView sell_down;//向下箭头
    @BindView(R.id.sell_up)
    ImageView sell_up;//向上箭头
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;

    @BindView(R.id.time_img_asc)//时间按钮(升序)
    ImageView time_img_asc;
    @BindView(R.id.time_img_desc)//时间按钮（降序）
    ImageView time_img_desc;

    @BindView(R.id.price_img_asc)//价格按钮(升序)
    ImageView price_img_asc;
    @BindView(R.id.price_img_desc)//价格按钮（降序）
    ImageView price_img_desc;

    @BindView(R.id.goTop)
    ImageView goTop;//回到顶部

    /**
     * "general" for the unfiltered list, otherwise the tag returned by the filter popup. Click
     * handlers act only on "general" or "selection", while pull-down treats any value other than
     * "general" as filter mode.
     */
    private String SelectTAG="general";//当前是综合列表还是筛选列表
    /**
     * Encodes the last request so pull-down can repeat it. 0 to 4 are general default, time
     * asc/desc and price asc/desc, and 12 and 13 are general unsold and sold. 5 to 8 are filtered
     * time asc/desc and price asc/desc, 9 is filtered default, and 10 and 11 are filtered unsold
     * and sold.
     */
    private int refreshType=0;
    /**
     * 1-based page sent as "p" by initData only; reset to 1 for each new general sort or status,
     * raised by pull-up and lowered again on a failed load.
     */
    private int page = 1;
    /**
     * Loaded once per view and handed to every new FilterPopupWindow.
     */
    private List<SaleAttributeNameVo> itemdata;//筛选数据源
    /**
     * Sell-status dropdown; showPop builds a fresh one each time it opens, and a touch on its
     * content dismisses it and sets this to null.
     */
    private PopupWindow mPopWindow;

    private FilterPopupWindow popupWindow;//筛选类
    /**
     * Conditions from the last filter popup result, serialized to JSON by initSelectData.
     */
    private ConditionBean selectResultBean;//选中的筛选实体类
    private List<MallBean.Response.Mall> selectConditionQuery_list = new ArrayList<>();//筛选查询返回的list
    /**
     * Shared by the time and price buttons; starting at 1 makes the first click even, so it sorts
     * ascending. Example: tap time (2, ascending), then price (3, descending), then time again (4,
     * ascending).
     */
    int clickCount = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_correct_mall, container, false);
        // Binding must come before initRececler, which reads pull_to_recyclerview.
        ButterKnife.bind(this, view);
        itemdata = FilterUtils.getFilterListData();
        initRececler();
        return view;
    }

    /**
     * Sets up the list and its refresh listeners, then starts the first general load.
     */
    private void initRececler() {
        correct_recycler = pull_to_recyclerview.getRefreshableView();
        correct_recycler.setHasFixedSize(true);
//        解决StaggeredGridLayoutManager和RecyclerView嵌套导致的滑动不流畅
        correct_recycler.setNestedScrollingEnabled(false);
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        correct_recycler.addItemDecoration(decoration);
        // BOTH allows pull-down refresh as well as pull-up loading of more pages.
        pull_to_recyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        pull_to_recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            /**
             * 下拉刷新
             * @param refreshView
             */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // General mode restarts from page 1 and repeats the current sort or status; codes
                // from the filter range match no branch here.
                if (SelectTAG.equals("general")){
                    page = 1;
                    mall_lists.clear();
                    if (refreshType==0){//综合
                        initData("default",null);
                    }else if (refreshType==1){//最新升序
                        initData("add_time_asc",null);
                    }else if (refreshType==2){//最新降序
                        initData("add_time_desc",null);
                    }else if (refreshType==3){//价格升序
                        initData("price_asc",null);
                    }else if (refreshType==4){//价格降序
                        initData("price_desc",null);
                    }else if (refreshType==12){//商品状态：未售
                        initData(null,"0");
                    }else if (refreshType==13){//商品状态：已售
                        initData(null,"1");
                    }
                }else {//只要做了筛选动作，则只加载筛选项
                    // The search endpoint has no paging, so filter mode only clears its list and
                    // repeats the filtered query with the current sort or status.
                    selectConditionQuery_list.clear();
                    if (refreshType==5){//最新升序
                        initSelectData(selectResultBean,"add_time_asc",null);
                    }else if (refreshType==6){//最新降序
                        initSelectData(selectResultBean,"add_time_desc",null);
                    }else if (refreshType==7){//价格升序
                        initSelectData(selectResultBean,"price_asc",null);
                    }else if (refreshType==8){//价格降序
                        initSelectData(selectResultBean,"price_desc",null);
                    }else if (refreshType==9){//综合
                        initSelectData(selectResultBean,"default",null);
                    }else if (refreshType==10){//商品状态：未售
                        initSelectData(selectResultBean,null,"0");
                    }else if (refreshType==11){//商品状态：已售
                        initSelectData(selectResultBean,null,"1");
                    }
                }
            }

            /**
             * 上拉加载
             * @param refreshView
             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (SelectTAG.equals("general")){
                    // page is raised before this check and is not lowered when the check stops the
                    // load. Example: with getPage() returning 3, pull-ups request p=2 and p=3, and
                    // the third stops at page 4 without sending a request. If no page has loaded
                    // yet, response is null and the load stops the same way.
                    page++;
                    // page is raised before this check and is not lowered when the check stops the
                    // load. Example: with getPage() returning 3, pull-ups request p=2 and p=3, and
                    // the third stops at page 4 without sending a request. If no page has
                    // loaded yet, response is null and the load stops the same way.
                    if (response == null || page>response.getPage()) {//已到最后一页
                        ToastUtil.toastShort("没有更多的作品了，抱歉");
                        pull_to_recyclerview.onRefreshComplete();
                    }else {
                        if (refreshType==0){//综合
                            initData("default",null);
                        }else if (refreshType==1){//最新升序
                            initData("add_time_asc",null);
                        }else if (refreshType==2){//最新降序
                            initData("add_time_desc",null);
                        }else if (refreshType==3){//价格升序
                            initData("price_asc",null);
                        }else if (refreshType==4){//价格降序
                            initData("price_desc",null);
                        }else if (refreshType==12){//商品状态：未售
                            initData(null,"0");
                        }else if (refreshType==13){//商品状态：已售
                            initData(null,"1");
                        }
                    }
                }else {
                    // Filtered results come in one response, so pull-up only ends the refresh
                    // animation.
                    pull_to_recyclerview.onRefreshComplete();
                }
            }
        });
        // Load the default sort as soon as the list is set up.
        initData("default",null);//首次进入时加载综合排序
    }

    /**
     * 获取集合列表的数据(包含综合的)
     */
    private void initData(String type,String status) {
        // Posts to the paged list endpoint. Every caller passes either a sort or a sell status
        // with the other null, so a request carries one of them plus the page.
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/goods/mallList");
        if (type!=null){
            params.addBodyParameter("sort", type);
        }
        if (status!=null){
            params.addBodyParameter("is_sell", status);
        }
        params.addBodyParameter("p", page + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MallBean bean = new Gson().fromJson(result, MallBean.class);
                // Only a "200" flag updates the list and ends the refresh animation here (an error
                // ends it too). Any other flag, a missing flag or an error leaves the current list
                // on screen.
                if (bean.getFlag() != null) {
                    // Only a "200" flag updates the list and ends the refresh animation here (an
                    // error ends it too). Any other flag, a missing flag or an error leaves the
                    // current list on screen.
                    if (bean.getFlag().equals("200")) {
                        response = bean.getResponse();
                        mall_lists = response.getList();
                        // Page 1 gets a new two-column layout manager and adapter, which also puts
                        // the grid back at the top; later pages go through updateRes.
                        if (page == 1) {
                            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            // With GAP_HANDLING_NONE the manager does not move items around to
                            // close gaps between columns.
                            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            correct_recycler.setLayoutManager(layoutManager);
                            adapter = new MallAdapter(getActivity(), mall_lists);
                            correct_recycler.setAdapter(adapter);
                        } else {
                            adapter.updateRes(mall_lists);
                        }
                        // The back-to-top button shows once page 2 or later has loaded, and hides
                        // again after a page-1 load.
                        if (page >= 2) {//加载到第二页及以后则显示回到顶部
                            goTop.setVisibility(View.VISIBLE);
                            goTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    correct_recycler.scrollToPosition(0);
                                }
                            });
                        }else {
                            goTop.setVisibility(View.GONE);
                        }
                        pull_to_recyclerview.onRefreshComplete();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls back the pull-up increment so the next pull-up asks for the same page.
                // Example: a failed load of p=3 sets page to 2, and the next pull-up requests p=3
                // again.
                if (page > 1) {
                    page--;
                }
                pull_to_recyclerview.onRefreshComplete();
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Handles the sort bar and the search box; all sort actions first reset the bar's colours and
     * arrows, then mark the tapped item.
     */
    @OnClick({R.id.general, R.id.latest, R.id.price, R.id.select,R.id.sell_status,R.id.search_edit})
    public void onClick(View view) {
        // The four sort and filter buttons also reset the stored sell status to 10 through
        // cleanTextColor. The status button and the search box use clean, which keeps the stored
        // value so the dropdown can mark it.
        if (view.getId()==R.id.general||view.getId()==R.id.latest||view.getId()==R.id.price||view.getId()==R.id.select){
            cleanTextColor();
        }else {
            clean();
        }
        switch (view.getId()) {
            case R.id.general:
                tv_general.setTextColor(getActivity().getResources().getColor(R.color.black));
                // In filter mode, "general" keeps the current conditions and only resets the sort
                // to default.
                if (SelectTAG.equals("general")){//选中的是综合
                    page = 1;
                    refreshType=0;
                    initData("default",null);
                }else if (SelectTAG.equals("selection")){//选中的是筛选
                    refreshType=9;
                    initSelectData(selectResultBean,"default",null);//综合
                }
                break;
            case R.id.latest:
                clickCount++;
                tv_latest.setTextColor(getActivity().getResources().getColor(R.color.black));
                // Even count means ascending, odd means descending; the arrows are swapped to
                // match.
                if (clickCount%2==0){//时间升序
                    time_img_desc.setVisibility(View.GONE);
                    time_img_asc.setVisibility(View.VISIBLE);
                    if (SelectTAG.equals("general")){//选中的是综合
                        refreshType=1;
                        page = 1;
                        initData("add_time_asc",null);
                    }else if (SelectTAG.equals("selection")){//选中的是筛选
                        refreshType=5;
                        initSelectData(selectResultBean,"add_time_asc",null);//最新排序并且是升序
                    }
                }else {//时间降序
                    time_img_desc.setVisibility(View.VISIBLE);
                    time_img_asc.setVisibility(View.GONE);
                    if (SelectTAG.equals("general")){//选中的是综合
                        refreshType=2;
                        page = 1;
                        initData("add_time_desc",null);
                    }else if (SelectTAG.equals("selection")){//选中的是筛选
                        refreshType=6;
                        initSelectData(selectResultBean,"add_time_desc",null);//最新排序并且是降序
                    }
                }
                break;
            case R.id.price:
                clickCount++;
                tv_price.setTextColor(getActivity().getResources().getColor(R.color.black));
                // Uses the same shared counter as the time button, so the order after a tap
                // depends on taps on either button.
                if (clickCount%2==0){//价格升序
                    price_img_desc.setVisibility(View.GONE);
                    price_img_asc.setVisibility(View.VISIBLE);
                    if (SelectTAG.equals("general")){//选中的是综合
                        refreshType=3;
                        page = 1;
                        initData("price_asc",null);
                    }else if (SelectTAG.equals("selection")){//选中的是筛选
                        refreshType=7;
                        initSelectData(selectResultBean,"price_asc",null);//价格排序并且是升序
                    }
                }else {//价格降序
                    price_img_desc.setVisibility(View.VISIBLE);
                    price_img_asc.setVisibility(View.GONE);
                    if (SelectTAG.equals("general")){//选中的是综合
                        refreshType=4;
                        page = 1;
                        initData("price_desc",null);
                    }else if (SelectTAG.equals("selection")){//选中的是筛选
                        refreshType=8;
                        initSelectData(selectResultBean,"price_desc",null);//价格排序并且是降序
                    }
                }
                break;
            case R.id.select:
                tv_select.setTextColor(getActivity().getResources().getColor(R.color.black));
                // A new popup is built on each tap from the same itemdata; its result arrives
                // through the listener below.
                popupWindow=new FilterPopupWindow(getActivity(),itemdata);
                popupWindow.showFilterPopup(sort_layout);
                // 筛选结果回调
                popupWindow.setOnPopListener(new FilterPopupWindow.PopListener() {
                    @Override
                    public void popOnclick(String tag, ConditionBean bean) {
                        selectResultBean = bean;
                        tv_general.setTextColor(getActivity().getResources().getColor(R.color.black));
                        tv_select.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
                        pull_to_recyclerview.setVisibility(View.VISIBLE);
                        //没有任何筛选条件时回到综合列表
                        if (selectResultBean.getPrice() == null && selectResultBean.getCats() == null && selectResultBean.getSubs() == null
                                &&selectResultBean.getSize() == null&&selectResultBean.getYears() == null&&selectResultBean.getScene() == null){
                            SelectTAG="general";
                            refreshType=0;
                            page = 1;
                            initData("default",null);
                        }else {//返回选择的内容
                            // Any other result switches to filter mode under the popup's tag and
                            // runs the search with the default sort.
                            SelectTAG = tag;
                            refreshType=9;
                            goTop.setVisibility(View.VISIBLE);
                            goTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    correct_recycler.scrollToPosition(0);
                                }
                            });
                            initSelectData(selectResultBean,"default",null);
                        }
                    }
                });
                break;
            case R.id.sell_status:
                sell_status.setTextColor(getActivity().getResources().getColor(R.color.black));
                // A second tap while the dropdown is open closes it and returns without changing
                // anything else.
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    sell_down.setVisibility(View.VISIBLE);
                    sell_up.setVisibility(View.GONE);
                    mPopWindow.dismiss();
                    return;
                } else {
                    // showPop creates mPopWindow, so it has to run before showAsDropDown.
                    showPop();
                    sell_down.setVisibility(View.GONE);
                    sell_up.setVisibility(View.VISIBLE);
                    mPopWindow.showAsDropDown(sort_layout);
                }
                break;
            case R.id.search_edit://跳转到搜索页
                startActivity(new Intent(getActivity(), SearchActivity1.class));
                break;
        }
    }

    /**
     * Greys every sort label, restores the status label and price arrow, closes the dropdown and
     * stores 10 ("nothing chosen") for sell status. The time arrows keep their state.
     */
    private void cleanTextColor() {
        tv_general.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        tv_latest.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        tv_price.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        tv_select.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        sell_status.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        sell_status.setText("商品状态");
        sell_down.setVisibility(View.VISIBLE);
        sell_up.setVisibility(View.GONE);
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        // 10 makes showPop show neither status row as checked.
        Prefs.with(getActivity()).writeInt("sell_status", 10);
        price_img_desc.setVisibility(View.VISIBLE);
        price_img_asc.setVisibility(View.GONE);
    }

    /**
     * 文本框置灰并且回到未选中的状态
     */
    private void clean() {
        tv_general.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        tv_latest.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        tv_price.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        tv_select.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        sell_status.setTextColor(getActivity().getResources().getColor(R.color.gray_mid));
        sell_status.setText("商品状态");
        sell_down.setVisibility(View.VISIBLE);
        sell_up.setVisibility(View.GONE);
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        price_img_desc.setVisibility(View.VISIBLE);
        price_img_asc.setVisibility(View.GONE);
    }

    /**
     * 将筛选信息传到后台接口并且从后台返回数据
     */
    private void initSelectData(ConditionBean bean,String type,String status) {
        // Queries the search endpoint with GET, sending the conditions as JSON plus an optional
        // sort or sell status but no page number.
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/search");
        //筛选条件转成json作为请求参数
        params.addParameter("condition", new Gson().toJson(bean));
        if (type!=null){
            params.addBodyParameter("sort", type);
        }
        if (status!=null){
            params.addBodyParameter("is_sell", status);
        }
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Logs the raw response as formatted JSON.
                Logger.json(result);
                MallBean bean = new Gson().fromJson(result, MallBean.class);
                        if (bean.getFlag() != null) {
                            if (bean.getFlag().equals("200")) {
                                // Each successful result replaces the whole filtered list; with
                                // items, a new layout manager and adapter are set, which puts the
                                // grid back at the top.
                                selectConditionQuery_list=bean.getResponse().getList();
                                if (selectConditionQuery_list.size()>0){
                                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                                    correct_recycler.setLayoutManager(layoutManager);
                                    MallAdapter adapter = new MallAdapter(getActivity(), selectConditionQuery_list);
                                    correct_recycler.setAdapter(adapter);
                                    pull_to_recyclerview.setVisibility(View.VISIBLE);
                                }else {
                                    // An empty result hides the list until a later query returns
                                    // items.
                                    pull_to_recyclerview.setVisibility(View.GONE);
                                    ToastUtil.toastShort( "没有此条件的筛选数据");
                                }
                                pull_to_recyclerview.onRefreshComplete();
                            }
                        }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Prints to standard output before ending the refresh and showing the failure
                // toast.
                System.out.println("=========onError========");
                pull_to_recyclerview.onRefreshComplete();
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) { }

            @Override
            public void onFinished() { }
        });
    }

    /**
     * Builds a new sell-status dropdown each time and marks the row matching the stored
     * "sell_status" value. A stored value other than 0, 1 or 10 leaves the rows as the layout
     * defines them.
     */
    private void showPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popuplayout, null);
        // The constructor makes the popup focusable, and the next call turns that off again.
        mPopWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // 弹窗不获取焦点
        mPopWindow.setFocusable(false);
        mPopWindow.setContentView(view);
        // A touch on the popup content closes it and restores the down arrow; returning false lets
        // the event carry on.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    sell_down.setVisibility(View.VISIBLE);
                    sell_up.setVisibility(View.GONE);
                    mPopWindow.dismiss();
                    // Clearing the field makes the next status tap go through showPop instead of
                    // trying to dismiss.
                    mPopWindow=null;
                }
                return false;
            }
        });
        RelativeLayout no_sell_layout = (RelativeLayout) view.findViewById(R.id.no_sell_layout);//未售
        RelativeLayout selled_layout = (RelativeLayout) view.findViewById(R.id.selled_layout);//已售
        TextView no_sell = (TextView) view.findViewById(R.id.no_sell);//未售
        TextView selled = (TextView) view.findViewById(R.id.selled);//已售
        ImageView no_sell_iv = (ImageView) view.findViewById(R.id.no_sell_iv);//未售后面的对号
        ImageView selled_iv = (ImageView) view.findViewById(R.id.selled_iv);//已售后面的对号
        if (Prefs.with(getActivity()).readInt("sell_status") == 0){//未售
            no_sell.setTextColor(getResources().getColor(R.color.black));
            selled.setTextColor(getResources().getColor(R.color.tv_gray));
            no_sell_iv.setVisibility(View.VISIBLE);
            selled_iv.setVisibility(View.GONE);
        }else if (Prefs.with(getActivity()).readInt("sell_status") == 1){//已售
            no_sell.setTextColor(getResources().getColor(R.color.tv_gray));
            selled.setTextColor(getResources().getColor(R.color.black));
            no_sell_iv.setVisibility(View.GONE);
            selled_iv.setVisibility(View.VISIBLE);
        }else if (Prefs.with(getActivity()).readInt("sell_status") == 10){//未被选择状态,全部选
            no_sell.setTextColor(getResources().getColor(R.color.tv_gray));
            selled.setTextColor(getResources().getColor(R.color.tv_gray));
            no_sell_iv.setVisibility(View.GONE);
            selled_iv.setVisibility(View.GONE);
        }
        //未售
        no_sell_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sell_status.setText("未售");
                no_sell.setTextColor(getResources().getColor(R.color.black));
                selled.setTextColor(getResources().getColor(R.color.tv_gray));
                no_sell_iv.setVisibility(View.VISIBLE);
                selled_iv.setVisibility(View.GONE);
                // Picks the unsold status in whichever mode is active and records the matching
                // refreshType for pull-down.
                if (SelectTAG.equals("general")){//选中的是综合
                    refreshType=12;
                    page = 1;
                    initData(null,"0");
                }else if (SelectTAG.equals("selection")){//选中的是筛选
                    refreshType=10;
                    initSelectData(selectResultBean,null,"0");
                }
                sell_down.setVisibility(View.VISIBLE);
                sell_up.setVisibility(View.GONE);
                // Stored so the next showPop marks this row; the first four sort buttons reset it
                // to 10.
                Prefs.with(getActivity()).writeInt("sell_status", 0);
                mPopWindow.dismiss();
            }
        });

        //已售
        selled_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sell_status.setText("已售");
                no_sell.setTextColor(getResources().getColor(R.color.tv_gray));
                selled.setTextColor(getResources().getColor(R.color.black));
                no_sell_iv.setVisibility(View.GONE);
                selled_iv.setVisibility(View.VISIBLE);
                // Same as the unsold row, but sends status "1" and uses refreshType 13 or 11.
                if (SelectTAG.equals("general")){//选中的是综合
                    refreshType=13;
                    page = 1;
                    initData(null,"1");
                }else if (SelectTAG.equals("selection")){//选中的是筛选
                    refreshType=11;
                    initSelectData(selectResultBean,null,"1");
                }
                sell_down.setVisibility(View.VISIBLE);
                sell_up.setVisibility(View.GONE);
                // Stored so the next showPop marks the sold row.
                Prefs.with(getActivity()).writeInt("sell_status", 1);
                mPopWindow.dismiss();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dismissPopups();
    }

    @Override
    public void onDestroyView() {
        // Popups are closed before the view is destroyed so they do not outlive the views they are
        // anchored to.
        dismissPopups();
        super.onDestroyView();
    }

    /**
     * Closes whichever of the two popups is open; either one may be null if it has never been
     * opened.
     */
    private void dismissPopups() {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
