/*
 * Shows and manages the comment list for one goods item whose ID comes from the "goods_id" intent
 * extra. onCreate binds the views and calls initview, which sets up the pull-to-refresh list and
 * starts the first load; initCommentData posts the ID and, on a "200" flag, replaces commentLists
 * and builds a new adapter over it. Each row's delete and like controls lead to
 * showDialog/delateComment and prissize, and the push button sends new text through pushComment,
 * which reloads the list on success. commentLists and adapter are shared by all these callbacks,
 * and deletions edit the list in place, so they rely on the adapter wrapping that same list.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.CommentBean;
import com.solvaro.taoyibao.bean.NewGoodDetailBean.NewGoodDetail.GoodComment;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;
import com.solvaro.taoyibao.views.RecycleViewDivider;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GoodsDetailsCommentActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    @BindView(R.id.comment_pulltoview)
    PullToRefreshRecyclerView comment_pulltoview;

    /**
     * Used by onClick to show the keyboard for edit_comment.
     */
    InputMethodManager imm;
    /**
     * Each successful load replaces this with the server's list, which the new adapter wraps; the
     * refresh listener and delateComment then change it in place, so those edits reach the
     * adapter.
     */
    private List<GoodComment> commentLists = new ArrayList<>();
    private Context mContext;
    private String goods_id;
    /**
     * Null until the first load with flag "200"; the refresh listener checks for that.
     */
    private CommonAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details_comment);
        // Must follow setContentView, since findViewById(R.id.content) only finds the view once
        // the layout is set.
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Binding must come before initview, which reads title, go_back and comment_pulltoview.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("留言详情");
        mContext = this;
        // Passes 60 for each of the four sides of go_back to DisplayUtil.expandViewTouchDelegate.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Null if the extra is missing; it is sent as gid when loading and as goods_id when
        // posting.
        goods_id = getIntent().getStringExtra("goods_id");

        recyclerView = comment_pulltoview.getRefreshableView();
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL));
        // PULL_FROM_START allows only pull-down refresh; there is no pull-up load.
        comment_pulltoview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        comment_pulltoview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The adapter wraps this same list object, so clearing it empties the screen
                // first; for example, five shown comments drop to zero while the request runs, and
                // if the reply's flag is not "200" the list stays empty.
                commentLists.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                initCommentData();
            }
        });
        initCommentData();
    }

    private void initCommentData() {
        // Stopped again in onSuccess and onError.
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/wordsList");
        params.addBodyParameter("gid", goods_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                CommentBean commentBean = new Gson().fromJson(result, CommentBean.class);
                // Only a trimmed flag of "200" counts as success; any other value leaves
                // commentLists and the adapter untouched but still ends the refresh indicator
                // below.
                if (commentBean.getFlag() != null && commentBean.getFlag().trim().equals("200")) {
                    // The response list itself becomes commentLists, and every successful load
                    // builds a fresh adapter over it instead of notifying the old one.
                    commentLists = commentBean.getResponse();
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    adapter = new CommonAdapter<GoodComment>(mContext, R.layout.details_comment_item, commentLists) {
                        @Override
                        public void convert(ViewHolder holder, GoodComment goodComment) {
                            RoundImageView rv = (RoundImageView) holder.getConvertView().findViewById(R.id.comment_item_icon);
                            ImageLoaderUtils.displayImage(mContext, goodComment.getAvatar(), rv);
                            holder.setText(R.id.commenter_name, TextUtils.isEmpty(goodComment.getNickname()) ? "未知用户" : goodComment.getNickname());
                            holder.setText(R.id.comment_time, goodComment.getAdd_time());
                            holder.setText(R.id.comment_content, goodComment.getWords());
                            // A del value of 0 hides the delete control; any other value shows it.
                            if (goodComment.getDel() == 0) {
                                holder.setVisible(R.id.delate_comment, false);
                            } else {
                                holder.setVisible(R.id.delate_comment, true);
                            }
                            holder.setOnClickListener(R.id.delate_comment, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only opens the confirm dialog; the comment is deleted only
                                    // if its OK button is tapped.
                                    showDialog(goodComment.getId());
                                }
                            });
                            // Final so the like handler can update this row's views directly from
                            // prissize's reply.
                            final ImageView prissize_img = (ImageView) holder.getConvertView().findViewById(R.id.prissize_img);
                            final TextView prissize_num = (TextView) holder.getConvertView().findViewById(R.id.priss_num);
                            prissize_num.setText(goodComment.getHitnum());
                            // hit_status 0 shows no_prisse_iv; any other value shows prissize_iv.
                            if (goodComment.getHit_status() == 0) {
                                prissize_img.setImageResource(R.drawable.no_prisse_iv);
                            } else {
                                prissize_img.setImageResource(R.drawable.prissize_iv);
                            }
                            holder.setOnClickListener(R.id.prissize_layout, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    prissize(goodComment, prissize_img, prissize_num);
                                }
                            });
                            // A null or whitespace-only revert hides revert_layout; otherwise the
                            // trimmed text is shown.
                            if (goodComment.getRevert() == null || goodComment.getRevert().trim().equals("")) {
                                holder.setVisible(R.id.revert_layout, false);
                            } else {
                                holder.setVisible(R.id.revert_layout, true);
                                holder.setText(R.id.revert_content, goodComment.getRevert().trim());
                            }
                        }
                    };
                    recyclerView.setAdapter(adapter);
                }
                // Runs after every parsed reply, including one with a non-200 flag, so the
                // pull-to-refresh indicator resets.
                comment_pulltoview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Stops both the progress dialog and the refresh indicator so neither stays on
                // screen after a failed request.
                stopProgressDialog();
                comment_pulltoview.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败，请稍后重试");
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
     * Toggles a like on one comment by posting its ID as words_id. The server's flag decides the
     * result: "1" shows prissize_iv and "2" shows no_prisse_iv, both setting the count view to the
     * returned info; "401" clears stored user info and opens LoginActivity with fromother true;
     * anything else toasts msg. Only the passed row views change; the GoodComment's hit_status and
     * hitnum keep their old values. A missing key or malformed body throws JSONException, which is
     * only printed.
     */
    public void prissize(GoodComment comment,final ImageView img,final TextView num) {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/hitWords");
        params.addBodyParameter("words_id", comment.getId());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("flag").trim().equals("1")) {
                        ToastUtil.toastShort(object.getString("msg"));
                        img.setImageResource(R.drawable.prissize_iv);
                        num.setText(object.getString("info"));
                    } else if (object.getString("flag").trim().equals("2")) {
                        ToastUtil.toastShort(object.getString("msg"));
                        img.setImageResource(R.drawable.no_prisse_iv);
                        num.setText(object.getString("info"));
                    } else if (object.getString("flag").trim().equals("401")) {
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败，请稍后重试");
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
     * Builds a confirm dialog for deleting the comment with this ID: OK calls delateComment and
     * dismisses, cancel only dismisses, and a touch outside also cancels it.
     */
    private void showDialog(final String id) {
        final Dialog dialog = new Dialog(mContext, R.style.list_dialog_Style);
        View contentView = View.inflate(mContext, R.layout.delate_comment_layout, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        TextView ok = (TextView) contentView.findViewById(R.id.dialog_alert_ok_btn);
        TextView cancel = (TextView) contentView.findViewById(R.id.dialog_alert_canncel_btn);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delateComment(id);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 80% of the screen width, e.g. 864 px on a 1080 px screen; the int cast drops any
        // fraction.
        lp.width = (int) (DisplayUtil.getScreenWidth(mContext) * 0.8); // 宽度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

//删除评论
    private void delateComment(final String id) {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/delWords");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // On flag "1" the first comment whose ID equals the deleted one is removed and
                    // the list is redrawn; if none matches, the list is unchanged but still
                    // redrawn. Other flags toast the server's msg.
                    if (object.getString("flag").trim().equals("1")) {
                        // break stops after the first match, so the index loop never goes on after
                        // remove has shifted the later items left.
                        for (int i = 0; i < commentLists.size(); i++) {
                            if (id.equals(commentLists.get(i).getId())) {
                                commentLists.remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败，请稍后重试");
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
     * One handler for back, the input box and the push button; all three reach it by view ID.
     */
    @OnClick({R.id.go_back, R.id.edit_comment,  R.id.push_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.edit_comment:
                // Tapping the input box asks the input method to show the keyboard for it.
                imm.showSoftInput(edit_comment, 0);
                break;
            case R.id.push_button:
                pushComment();
                break;
        }
    }

    /**
     * Posts the trimmed input text with goods_id. Unlike prissize, the flag is compared without
     * trimming: "1" reloads the whole list through initCommentData, empties the input and calls
     * hintKbTwo; "401" clears stored user info and opens LoginActivity; other flags toast msg.
     */
    public void pushComment() {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/goods/goodsWords");
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("words", edit_comment.getText().toString().trim());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("flag").equals("1")) {
                        initCommentData();
                        edit_comment.setText("");
                        hintKbTwo();
                    } else if (object.getString("flag").equals("401")) {
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络请求失败，请稍后重试");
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
     * Adds nothing beyond BaseActy's onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
