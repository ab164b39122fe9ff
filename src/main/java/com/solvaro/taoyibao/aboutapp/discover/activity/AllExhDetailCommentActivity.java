/*
 * Lists the comments on one exhibition and lets the user post a new one. initdata POSTs the "id"
 * extra to exhCommList and, on flag "200", swaps in the returned list with a fresh
 * ExhAllCommentAdapter. Pulling down from the top clears the shown list and calls initdata again.
 * The send button calls pushComment, which on flag "1" reloads through initdata and empties the
 * input. On flag "401" it clears the stored user info and opens LoginActivity. commentList and
 * adapter are shared between the refresh listener and the load callback.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.solvaro.taoyibao.aboutapp.discover.adapter.ExhAllCommentAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.CommentBean;
import com.solvaro.taoyibao.bean.NewGoodDetailBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomListview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AllExhDetailCommentActivity extends BaseActy
{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.exh_comment_recycler)
    CustomListview exh_comment_recycler;
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    @BindView(R.id.refresh)
    PullToRefreshScrollView refresh;
    private Context context;
    private String id;
    /**
     * Starts empty, and each successful load replaces it with the server's list rather than
     * appending to it.
     */
    private List<NewGoodDetailBean.NewGoodDetail.GoodComment> commentList = new ArrayList<>();
    private ExhAllCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_exh_detail_comment);

        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);

        initview();
    }

    private void initview()
    {
        context = this;
        title.setText("评论详情");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        // The first load runs only when the caller passed an "id" extra.
        id = getIntent().getStringExtra("id");
        if (id != null)
        {
            initdata();
        }
        // Only pull-down-from-top is enabled; there is no pull-up to load more.
        refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>()
        {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView)
            {
                // Clearing the list that the current adapter holds and notifying it blanks the
                // screen straight away, while the new request is still running.
                commentList.clear();
                if (adapter != null)
                {
                    adapter.notifyDataSetChanged();
                }
                initdata();
            }
        });
    }

    private void initdata()
    {
        // The dialog is stopped in both onSuccess and onError, so a finished request never leaves
        // it showing.
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Find/exhCommList");
        params.addBodyParameter("exh_id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                stopProgressDialog();
                CommentBean bean = new Gson().fromJson(result, CommentBean.class);
                // The list updates only when the flag, trimmed, equals "200". Any other flag
                // leaves the current list as it is (empty after a pull refresh) and shows no
                // message.
                if (bean.getFlag() != null)
                {
                    if (bean.getFlag().trim().equals("200"))
                    {
                        commentList = bean.getResponse();
                        // A new adapter is built on every load, so it always wraps the list that
                        // was just assigned.
                        adapter = new ExhAllCommentAdapter(context,commentList);
                        exh_comment_recycler.setAdapter(adapter);
                    }
                }
                // Runs whatever the flag is, so the pull-to-refresh header always collapses after
                // a reply.
                refresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                stopProgressDialog();
                refresh.onRefreshComplete();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {

            }
        });

    }

    /**
     * Both buttons share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.go_back, R.id.push_button})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.go_back:
                finish();
                break;
            case R.id.push_button:
                pushComment();
                break;
        }

    }

    public void pushComment()
    {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Find/exhComment");
        params.addBodyParameter("exh_id", id);
        // Sends the trimmed text; this method does not check for an empty comment.
        params.addBodyParameter("comment", edit_comment.getText().toString().trim());
        HttpUtils.post(params, new Callback.CommonCallback<String>()
        {
            @Override
            public void onSuccess(String result)
            {
                Logger.json(result);
                try
                {
                    JSONObject object = new JSONObject(result);
                    // This endpoint signals success with "1", while exhCommList uses "200". On
                    // success the list reloads first, then the input is emptied and hintKbTwo is
                    // called.
                    if (object.getString("flag").equals("1"))
                    {
                        initdata();
                        edit_comment.setText("");
                        hintKbTwo();
                    }
                    else if (object.getString("flag").equals("401"))
                    {
                        // A "401" reply clears the stored user info and opens LoginActivity with
                        // fromother=true, leaving this screen on the back stack.
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    }
                    else
                    {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                }
                catch (JSONException e)
                {
                    // A reply missing "flag" or "msg", or one that is not JSON, ends up here. It
                    // is only logged, and the user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback)
            {
                // pushComment shows no progress dialog, so a failure only needs a toast.
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex)
            {

            }

            @Override
            public void onFinished()
            {

            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
