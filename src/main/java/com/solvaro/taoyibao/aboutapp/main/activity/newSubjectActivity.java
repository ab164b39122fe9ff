/*
 * Shows a paged list of subjects fetched by POST from the server, with pull-down to reload the
 * first page and pull-up to append the next one. onCreate binds the views and sets up the refresh
 * listener, then calls lazyLoad, which requests page 1 once. On a response with flag "200",
 * loadSubjectData stores the server's page value in usm. It then replaces or extends
 * subjectItemList and binds a new adapter over that list. On failure, the callbacks roll the page
 * counter back so the same page is asked for again. The message icon opens the message screen or
 * the login screen, depending on the stored login flag.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.DiscoverDetailsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.SubjectBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 专题列表页面
 */
public class newSubjectActivity extends BaseActy {

    ImageView go_back;
    ImageView msg;
    TextView title;
    MaxRecyclerView sysubject_recycler;
    PullToRefreshScrollView scroll_sysubjectview;
    private CommonAdapter adapter;
    /**
     * 当前页
     */
    private int page;
    /**
     * Holds the page value from the last successful response and acts as the last page that can be
     * loaded. It starts at 0, so a pull-up before any response shows the no-more toast.
     */
    private int usm;
    private Context mContext;
    /**
     * Cached in onCreate, but the message click re-reads it, so a login made elsewhere is seen.
     */
    private boolean isLogin;

    /**
     * Together with isPrepared, lets lazyLoad fire only once per instance. Both flags are cleared
     * in onDestroy.
     */
    private boolean mHasLoadedOnce = false;

    private boolean isPrepared = false;

    /**
     * Page 1 replaces this reference with the response's list, and later pages append to it. The
     * item click reads titles and links from it by position, so it must stay the list the adapter
     * was built on.
     */
    private List<SubjectBean.ResponseBean.ContentBean> subjectItemList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_subject);
        title = (TextView) findViewById(R.id.title);
        go_back = (ImageView) findViewById(R.id.go_back);
        msg = (ImageView) findViewById(R.id.msg);
        sysubject_recycler = (MaxRecyclerView) findViewById(R.id.sysubject_recycler);
        scroll_sysubjectview = (PullToRefreshScrollView) findViewById(R.id.scroll_sysubjectview);
        // Must be set before lazyLoad at the end of onCreate, or the first load is skipped.
        isPrepared = true;
        isLogin = SpUtils.getIsLogin();
        mContext = this;
        title.setText("专题");
        msg.setVisibility(View.VISIBLE);
        // Enlarges the tap area of both icons by 60 on every side beyond their drawn bounds.
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        //设置刷新模式
        scroll_sysubjectview.setMode(PullToRefreshBase.Mode.BOTH);
        scroll_sysubjectview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes the success handler replace the list instead of appending.
                page = 1;
                //刷新
                loadSubjectData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // For example, with usm = 3 and page = 2, page becomes 3 and is requested. With
                // page = 3, only the toast shows. No request runs in that branch, so
                // onRefreshComplete must be called here or the spinner stays.
                if (usm > page) {
                    //加载下一页
                    page++;
                    // page is advanced before the response arrives. The callbacks undo this if the
                    // request fails.
                    loadSubjectData(page);
                } else {
                    ToastUtil.toastShort("淘小艺没有更多该类商品");
                    //关闭刷新效果
                    scroll_sysubjectview.onRefreshComplete();
                }
            }
        });
        lazyLoad();
        onClickS();
    }

    //点击监听
    public void onClickS() {
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read on each click because login state may have changed since onCreate.
                isLogin = SpUtils.getIsLogin();
                if (isLogin) {
                    startActivity(new Intent(mContext, MessageActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    // Marks the login screen as opened from another screen.
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * pages is the page this request is for. The callbacks compare it with the field page to tell
     * whether this request is still the latest one.
     */
    private void loadSubjectData(final int pages) {
        RequestParams params = new RequestParams("https://api.artmall.example/app229.php/Find/projectList");
        // The page number is sent as a string body parameter.
        params.addBodyParameter("p", pages + "");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                //关闭刷新
                scroll_sysubjectview.onRefreshComplete();

                // Success is judged by the string flag, trimmed and compared with "200", not by
                // the HTTP result.
                SubjectBean subjectBean = new Gson().fromJson(result, SubjectBean.class);
                if (subjectBean.getFlag() != null && subjectBean.getFlag().trim().equals("200")) {
                    usm = subjectBean.getResponse().getPage();
                    // The first page replaces the data, and any other page appends its content to
                    // what is shown.
                    if (pages == 1) {
                        subjectItemList = subjectBean.getResponse().getContent();
                    } else {
                        subjectItemList.addAll(subjectBean.getResponse().getContent());
                    }
                    // The layout manager and adapter are created again on every successful load
                    // and bound to the current subjectItemList.
                    sysubject_recycler.setLayoutManager(new LinearLayoutManager(mContext));
                    sysubject_recycler.setHasFixedSize(true);
                    // Nested scrolling is off, so the list moves with the outer pull-to-refresh
                    // ScrollView instead of scrolling on its own.
                    sysubject_recycler.setNestedScrollingEnabled(false);
                    adapter = new CommonAdapter<SubjectBean.ResponseBean.ContentBean>(mContext, R.layout.subject_item_layout, subjectItemList) {
                        @Override
                        public void convert(ViewHolder holder, SubjectBean.ResponseBean.ContentBean contentBean) {
                            ImageView subject_img = (ImageView) holder.getConvertView().findViewById(R.id.subject_img);
                            // The cover fills the screen width at half that height. A
                            // 1080-pixel-wide screen gives 1080 × 540.
                            subject_img.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext), DisplayUtil.getScreenWidth(mContext) / 2));
                            ImageLoaderUtils.displayImage(mContext, contentBean.getCover(), subject_img, R.drawable.tuijian_da);
                        }
                    };
                    sysubject_recycler.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            Intent intent = new Intent(mContext, DiscoverDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            // Extras are read from subjectItemList at the clicked position and
                            // handed to the details screen under fixed keys.
                            bundle.putString("details", subjectItemList.get(position).getDetail_link());
                            bundle.putString("title", subjectItemList.get(position).getTitle());
                            bundle.putString("content", subjectItemList.get(position).getDescribe());
                            bundle.putString("picture", subjectItemList.get(position).getShare());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            // Returning false leaves long presses unhandled.
                            return false;
                        }
                    });
                } else if (pages > 1 && page == pages) {
                    page = pages - 1;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //关闭刷新
                scroll_sysubjectview.onRefreshComplete();
                // Same rollback on a network error. A failed first page needs none, since page
                // stays 1.
                if (pages > 1 && page == pages) {
                    page = pages - 1;
                }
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

    /**
     * Loads page 1 only when the views are bound and nothing has been loaded yet.
     */
    protected void lazyLoad() {
        if (!mHasLoadedOnce && isPrepared) {
            page = 1;
            loadSubjectData(page);
            // 标记已加载，防止重复加载
            mHasLoadedOnce = true;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both guards so a new instance starts from the unloaded state.
        mHasLoadedOnce=false;
        isPrepared=false;
    }
}
