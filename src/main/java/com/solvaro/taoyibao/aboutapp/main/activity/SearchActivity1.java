/*
 * Runs a product search screen: the user enters a keyword or taps a recent-search chip, and the
 * screen requests one page of matching goods and shows it in a two-column grid. Pull-down reloads
 * from page 1 and pull-up appends the next page. Recent search words are fetched when the screen
 * is created, and the user can clear them after confirming a dialog; a 401 answer clears the
 * stored user and offers login, and returning from login reloads the words. Five layouts are
 * switched between the history panel, the result panel and the empty-result panel. The fields
 * keyword, page, sum and isShow are shared by the key listener, chip clicks, the refresh listener,
 * the button handler and the search callback.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.GoodsList;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.SearchWord;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.FlowLayout;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;

public class SearchActivity1 extends BaseActy {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    private Context mContext;
    private int mSelectedItem1;
    /**
     * Last submitted search term, null until the first search. Refresh and paging search for it
     * again, and the tv_search button uses it to decide between showing results and closing the
     * screen.
     */
    private String keyword;
    @BindView(R.id.ly_search_top1)
    LinearLayout ly_search_top1;
    @BindView(R.id.ly_search_top2)
    LinearLayout ly_search_top2;
    @BindView(R.id.ly_search_result)
    LinearLayout ly_search_result;
    @BindView(R.id.tv_sousuoresult_null)
    TextView tv_sousuoresult_null;
    @BindView(R.id.ly_sousuoresult_null)
    LinearLayout ly_sousuoresult_null;
    @BindView(R.id.search_result_pulls)
    PullToRefreshScrollView search_result_pulls;
    @BindView(R.id.rc_search_list)
    MaxRecyclerView rc_search_list;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    /**
     * 1-based page index sent as the "p" parameter. Each new search resets it to 1 before calling
     * initGoodsList, since the request reads this field rather than taking a page argument.
     */
    private int page = 1;
    @BindView(R.id.seaerch_refresh)
    PullToRefreshScrollView mrefresh;
    /**
     * Rebuilt on each successful non-empty response and bound to datas, the list holding every
     * page loaded so far.
     */
    private CommonAdapter<GoodsList.ResponseBean.SearchResult> adapter;
    private List<GoodsList.ResponseBean.SearchResult> datas = new ArrayList<>();
    @BindView(R.id.rl_searchs)
    RelativeLayout rl_searchs;
    @BindView(R.id.et_searchs)
    TextView et_searchs;
    /**
     * Set when a search returns no items, so the next tv_search tap shows the empty panel again
     * once and then clears the flag.
     */
    private boolean isShow = false;
    @BindView(R.id.delate)
    ImageView delate;
    @BindView(R.id.ly_search_ye)
    LinearLayout ly_search_ye;
    /**
     * Total page count from the last successful response. Pull-up loads more only while it exceeds
     * page.
     */
    private int sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search1);
        // Receives the root view looked up by id, so it must follow setContentView.
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.srach));
        mContext = this;
        // Binding fills every @BindView field, so nothing above this line may touch those views.
        ButterKnife.bind(this);
        // Pulling on this outer container is disabled; search_result_pulls handles refresh and
        // paging. The search callback still calls onRefreshComplete on both containers.
        mrefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        DisplayUtil.expandViewTouchDelegate(iv_back,60,60,60,60);
        DisplayUtil.expandViewTouchDelegate(delate,60,60,60,60);
        //显示键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        mEtSearch.requestFocus();
        // Starting state: header 1 and the history panel are visible, and the result and empty
        // panels are hidden. The other handlers set the same five views into different
        // combinations.
        ly_search_top2.setVisibility(View.GONE);
        ly_search_top1.setVisibility(View.VISIBLE);
        ly_search_result.setVisibility(View.GONE);
        ly_search_ye.setVisibility(View.VISIBLE);
        ly_sousuoresult_null.setVisibility(View.GONE);
        mSelectedItem1 = -1;
        keyword = null;
        getZuiJinSearchData();
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key events arrive for both down and up, so only the ENTER down event starts a
                // search and one press sends one request. Returning false lets the EditText still
                // handle the key itself.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        &&(event.getAction() == KeyEvent.ACTION_DOWN)) {// 修改回车键功能
                    final String searchName = mEtSearch.getText().toString().trim();
                    // Input that is empty after trimming only shows a toast, and keyword keeps its
                    // previous value.
                    if (!searchName.equals("")) {
                        keyword = searchName;
                        page = 1;
                        initGoodsList(keyword);
                    }else{
                        ToastUtil.toastShort("请输入搜索的内容");
                    }
                }
                return false;
            }
        });
        // Nested scrolling is off so the enclosing pull-to-refresh scroll view does the scrolling
        // for the grid.
        rc_search_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        rc_search_list.setHasFixedSize(true);
        rc_search_list.setNestedScrollingEnabled(false);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(8);
        rc_search_list.addItemDecoration(itemDecoration);
        // BOTH enables pull-down (reload) and pull-up (next page) on the result container.
        search_result_pulls.setMode(PullToRefreshBase.Mode.BOTH);
        search_result_pulls.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Old items are cleared and the adapter is notified before the request, so stale
                // goods vanish at once; the page-1 response then replaces datas.
                if (datas != null) {
                    datas.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                initGoodsList(keyword);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // With sum 3 and page 2, page becomes 3 and is fetched. With page 3, no request is
                // made and only the toast appears.
                if (sum > page) {
                    page++;
                    initGoodsList(keyword);
                } else {
                    // Without a request no callback will end the pull indicator, so it has to be
                    // ended here.
                    search_result_pulls.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多该类商品");
                }
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Together with onTextChanged this hides the clear icon for any edit starting at
                // position 0, and onTextChanged shows it again whenever text remains.
                if(start == 0){
                    delate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0 ){
                    delate.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Posts the term and the current page field and renders the answer. Every caller in this class
     * passes the keyword field, so the parameter and the field hold the same value.
     */
    private void initGoodsList(String keyword) {
        RequestParams params=new RequestParams("https://api.shop.example/app229.php/Goods/search");
        params.addBodyParameter("keyword",keyword);
        params.addBodyParameter("p",page + "");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Ends the pull indicator before anything is parsed, so it stops whatever flag
                // comes back.
                search_result_pulls.onRefreshComplete();
                Logger.json(result);
                GoodsList goodsList = new Gson().fromJson(result, GoodsList.class);
                // The flag is compared as the string "200" here, while clearnHistory compares its
                // Info flag as an int.
                if(goodsList.getFlag().equals("200")){
                    // Stored for the pull-up check in onPullUpToRefresh.
                    sum = goodsList.getResponse().getPage();
                    // Any successful answer switches to header 2 showing the term and hides the
                    // history panel; the list size below then picks the result panel or the empty
                    // panel.
                    ly_search_result.setVisibility(View.VISIBLE);
                    ly_search_ye.setVisibility(View.GONE);
                    ly_sousuoresult_null.setVisibility(View.GONE);
                    ly_search_top2.setVisibility(View.VISIBLE);
                    ly_search_top1.setVisibility(View.GONE);
                    et_searchs.setText(keyword);

                    // Page 1 replaces datas with the response list; later pages append. For
                    // example, 10 items on page 1 followed by 10 on page 2 leaves 20 in datas.
                    if (page == 1) {
                        datas = goodsList.getResponse().getList();
                    } else {
                        datas.addAll(goodsList.getResponse().getList());
                    }
                    if(datas.size()>0){
                        ly_sousuoresult_null.setVisibility(View.GONE);
                        ly_search_result.setVisibility(View.VISIBLE);
                        // A new adapter is created and attached even when a page is appended, so
                        // the grid rebinds from the full datas list each time.
                        adapter = new CommonAdapter<GoodsList.ResponseBean.SearchResult>(mContext,R.layout.item_goods_list,datas){

                            @Override
                            public void convert(ViewHolder holder, GoodsList.ResponseBean.SearchResult searchResult) {
                                ImageView view = holder.getConvertView().findViewById(R.id.iv_pic);
                                ImageLoaderUtils.displayImage(mContext,searchResult.getPic_over_11(),view,R.drawable.tuijian_da);
                                holder.setText(R.id.tv_des,searchResult.getName());
                                TextView price_jq = holder.getConvertView().findViewById(R.id.discount_price);
                                // The struck-through original price is shown only when is_discount
                                // is "1" and the discount price is above zero. With is_discount
                                // "1" and discount price "0", only the normal price appears.
                                if(searchResult.getIs_discount().trim().equals("1")&& Double.parseDouble(searchResult.getDiscount_price().trim()) >0 ){
                                    price_jq.setVisibility(View.VISIBLE);
                                    price_jq.setText("¥ "+searchResult.getPrice());
                                    price_jq.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    holder.setText(R.id.tv_price,searchResult.getDiscount_price());
                                }else{
                                    price_jq.setVisibility(View.GONE);
                                    holder.setText(R.id.tv_price,searchResult.getPrice());
                                }
                                // Any is_sell value other than "0" shows the no_stoke marker.
                                if (!searchResult.getIs_sell().equals("0")) {
                                    holder.setVisible(R.id.no_stoke, true);
                                } else {
                                    holder.setVisible(R.id.no_stoke, false);
                                }
                            }
                        };
                        rc_search_list.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object obj, int position) {
                                Intent intent = null;
                                intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                                // obj is the clicked row, taken by the adapter from the list it
                                // was built on.
                                GoodsList.ResponseBean.SearchResult item = (GoodsList.ResponseBean.SearchResult) obj;
                                intent.putExtra("id", item.getId());
                                // isQiangGou is true only for an is_activity value of "1"; every
                                // other value sends false.
                                if(item.getIs_activity().equals("1")){
                                    intent.putExtra("isQiangGou", true);
                                }else{
                                    intent.putExtra("isQiangGou", false);
                                }
                                mContext.startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object obj, int position) {
                                return false;
                            }
                        });
                    }else{
                        // Marks the empty result so the tv_search button can show this panel again
                        // after the user returns to history.
                        isShow = true;
                        ly_search_top2.setVisibility(View.VISIBLE);
                        ly_search_top1.setVisibility(View.GONE);
                        ly_search_result.setVisibility(View.GONE);
                        ly_search_ye.setVisibility(View.GONE);
                        ly_sousuoresult_null.setVisibility(View.VISIBLE);
                        tv_sousuoresult_null.setText("没有“" + keyword + "”的搜索结果");
                    }
                }else {
                    // For a flag other than "200", only the server message is shown; visibility,
                    // datas and sum keep their previous state.
                    ToastUtil.toastShort(goodsList.getMsg());
                }
                // Reached in both flag branches, so the outer container's indicator always ends
                // after a parsed answer.
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                search_result_pulls.onRefreshComplete();
                mrefresh.onRefreshComplete();
                // Rolls back a failed later page. If the request for page 3 fails, page returns to
                // 2 so the next pull-up asks for page 3 again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {}

            @Override
            public void onFinished() {}
        });
    }

    /*获取最近搜索数据*/
    private void getZuiJinSearchData() {
        // Posts with no parameters. Only a "200" flag rebuilds the chips, and errors are ignored,
        // so on failure the existing chips stay as they were.
        HttpUtils.post(new RequestParams("https://api.shop.example/app229.php/Goods/searchHistory"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                SearchWord searchWord = new Gson().fromJson(result, SearchWord.class);
                if (searchWord.getFlag().equals("200")) {
                    // Old chips are removed first, so reloading after login does not duplicate
                    // them.
                    flowlayout.removeAllViews();
                    List<SearchWord.ResponseBean> response = searchWord.getResponse();
                    for (int i = 0; i < response.size(); i++) {
                        TextView tv = new TextView(mContext);
                        tv.setText(response.get(i).getContent());
                        tv.setTextColor(Color.parseColor("#999999"));
                        tv.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // A 5 dp margin on each side, converted to pixels, spaces the chips inside
                        // the flow layout.
                        int marginPx = DensityUtil.dip2px(5);
                        params.setMargins(marginPx, marginPx, marginPx, marginPx);
                        tv.setLayoutParams(params);
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A chip click fills the edit box, sets keyword to the trimmed
                                // chip text, restarts at page 1, searches and hides the keyboard.
                                mSelectedItem1 = -1;
                                mEtSearch.setText(((TextView) view).getText());
                                keyword = ((TextView) view).getText().toString().trim();
                                page = 1;
                                initGoodsList(keyword);
                                hintKbTwo();
                            }
                        });
                        // The pressed state is added before the empty state set because a
                        // StateListDrawable uses the first matching entry, and an empty set
                        // matches every state.
                        StateListDrawable selector = new StateListDrawable();
                        //增加点击状态,添加一个点击状态的背景
                        selector.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.round_gray_bg));
                        selector.addState(new int[]{}, getResources().getDrawable(R.drawable.round_white_bg));
                        tv.setBackground(selector);
                        flowlayout.addView(tv);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.iv_search, R.id.iv_back, R.id.tv_search,R.id.iv_delete,R.id.rl_searchs ,R.id.delate})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the text also fires the watcher, and the icon is then hidden explicitly as
            // well.
            case R.id.delate:
                mEtSearch.setText("");
                delate.setVisibility(View.GONE);
                break;
            // Returns to the history panel without clearing keyword, datas or isShow, so tv_search
            // can bring the previous outcome back.
            case R.id.rl_searchs:
                ly_search_top2.setVisibility(View.GONE);
                ly_search_top1.setVisibility(View.VISIBLE);
                ly_search_result.setVisibility(View.GONE);
                ly_search_ye.setVisibility(View.VISIBLE);
                ly_sousuoresult_null.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                hintKbTwo();
                finish();
                break;
            case R.id.iv_delete:
                clearZuiJinSouSuo();
                break;
            case R.id.tv_search:
                // The order matters: a pending empty result is shown first. Otherwise an existing
                // keyword restores the result panel, and with no search made yet the keyboard is
                // hidden and the screen closes.
                if(isShow){
                    ly_search_top2.setVisibility(View.VISIBLE);
                    ly_search_top1.setVisibility(View.GONE);
                    ly_search_result.setVisibility(View.GONE);
                    ly_search_ye.setVisibility(View.GONE);
                    ly_sousuoresult_null.setVisibility(View.VISIBLE);
                    isShow = false;
                }else {
                    if (keyword != null && !keyword.equals("")) {
                        ly_search_top2.setVisibility(View.VISIBLE);
                        ly_search_top1.setVisibility(View.GONE);
                        ly_search_result.setVisibility(View.VISIBLE);
                        ly_search_ye.setVisibility(View.GONE);
                        ly_sousuoresult_null.setVisibility(View.GONE);
                    } else {
                        hintKbTwo();
                        finish();
                    }
                }
                break;
        }
    }

     /*清理最近搜索*/
    private void clearZuiJinSouSuo() {
        // Only the positive button sends the clear request; the negative button and cancelling
        // just close the dialog.
        new AlertDialog.Builder(mContext).setTitle("提示")
                .setCancelable(true)
                .setMessage("确定要清理最近搜索记录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearnHistory();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /*清理最近搜索*/
    private void clearnHistory() {
        HttpUtils.post(new RequestParams("https://api.shop.example/app229.php/Goods/clearnHistory"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // Flag 401 clears the stored user and offers login. Flag 1 empties the chips. Any
                // other flag changes nothing.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                    new android.app.AlertDialog.Builder(mContext).setTitle("提示")
                            .setCancelable(true)
                            .setMessage(info.getMsg() + ",要重新登录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("fromother", true);
                            // Request code 1 is the value onActivityResult checks before reloading
                            // the history.
                            startActivityForResult(intent, 1);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (info.getFlag() == 1) {
                    flowlayout.removeAllViews();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /*登录返回后重新获取最近搜索*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The history is reloaded for request code 1 whatever resultCode the login screen returns.
        if (requestCode == 1 ) {
            getZuiJinSearchData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
