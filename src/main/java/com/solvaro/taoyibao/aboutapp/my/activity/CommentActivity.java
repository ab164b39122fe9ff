/*
 * Shows the products of one order for rating and sends the new ratings. checkComment loads the
 * order's items, keeps the unrated ones in WeiPingJia only to decide whether the submit button
 * shows, and builds an adapter whose rows either display a stored rating or let the user tap stars
 * and type text. Each unrated row is tied to one AddComment draft held in both drafts and
 * addComments, and star taps and text changes write into that draft. postComment sends addComments
 * as JSON and, on success, calls checkComment again, which clears all three collections before
 * reloading.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.AddComment;
import com.solvaro.taoyibao.bean.Comment;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 添加评论
 */

public class CommentActivity extends BaseActy {

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.recycler_check_comment)
    RecyclerView mRecyclerCheckComment;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    /**
     * Holds the view with id save; it submits the drafts and is hidden when no item is left to
     * rate.
     */
    @BindView(R.id.save)
    TextView commit;
    /**
     * Replaced by a new adapter on every successful load.
     */
    private CommonAdapter mAdapter;
    private Context mContext;
    /**
     * Drafts in the order their rows were first bound since the last load; postComment serializes
     * exactly this list, so an item whose row has not been bound since then has no entry.
     */
    private List<AddComment> addComments = new ArrayList<>();
    /**
     * The draft of each unrated item of the current load, so a row bound again reuses it.
     */
    private Map<Comment.ResponseBean, AddComment> drafts = new HashMap<>();
    /**
     * Every item from the last successful load, rated and unrated; the adapter is built over this
     * list.
     */
    private List<Comment.ResponseBean>
            response = new ArrayList<>();
    /**
     * Only items with is_comment 0; the list is read just to choose whether the submit button
     * shows.
     */
    private List<Comment.ResponseBean> WeiPingJia = new ArrayList();
    /**
     * Read once in onCreate and reused for the reload after a successful submit.
     */
    private String order_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        // Kept for the adapter and image loader, which run later inside the network callbacks.
        mContext = this;
        // Must run before the bound views are used on the next lines, or title and the other
        // fields are still null.
        ButterKnife.bind(this);
        title.setText("宝贝评价");
        // Passes the back and submit views to DisplayUtil.expandViewTouchDelegate with 60 for each
        // side.
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
        DisplayUtil.expandViewTouchDelegate(commit,60,60,60,60);
        // Null if the launching intent has no such extra; the value is passed on to the request
        // unchanged.
        order_id = getIntent().getStringExtra("order_id");
        checkComment(order_id);
    }

    @OnClick({R.id.go_back,R.id.save})
    public void onClick(View view) {
        // Only the two ids registered through OnClick reach this method; any other id falls
        // through the switch.
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.save:
                postComment();
                break;
        }
    }

    /**
     * 提交评论
     */
    private void postComment() {
        String postCommentUrl = "https://api.shop.example/app229.php/Order/comment";
        RequestParams params = new RequestParams(postCommentUrl);
        // Serialized at tap time, so it carries whatever scores and text the rows have written so
        // far; an empty list is sent as well.
        String toJson = new Gson().toJson(addComments);
        params.addBodyParameter("comment", toJson);
        // The drafts go through HttpUtils.get with the JSON as the comment body parameter.
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // Info's flag is an int where 1 means accepted; the server message is shown in
                // both branches.
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Reloading clears every draft and rebuilds the list from the server's answer.
                    checkComment(order_id);
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a fixed toast; drafts are kept, so tapping submit again resends them.
                ToastUtil.toastShort("提交失败");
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
     * 评论中心
     */
    private void checkComment(String order_id) {
        // Clearing before the request means drafts from an earlier load are never resent; if the
        // request then fails, the old adapter stays and rows bound afterwards create fresh drafts.
        if (addComments != null) {
            addComments.clear();
            drafts.clear();
        }

        if (WeiPingJia != null) {
            WeiPingJia.clear();
        }
        String checkCommentUrl = "https://api.shop.example/app229.php/Order/checkComment";
        RequestParams params = new RequestParams(checkCommentUrl);
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Comment comment = new Gson().fromJson(result, Comment.class);
                // Comment's flag is compared as the string "200", unlike Info's int flag in
                // postComment.
                if (comment.getFlag().equals("200")) {
                    // The whole list is replaced, not merged with the previous load.
                    response = comment.getResponse();
                    // Example: items with is_comment 1, 0, 0 put two entries in WeiPingJia, so the
                    // submit button is shown with its text set.
                    for (int i = 0; i < response.size(); i++) {
                        if (response.get(i).getIs_comment() == 0) {
                            WeiPingJia.add(response.get(i));
                        }
                    }
                    if (WeiPingJia.size() > 0) {
                        commit.setVisibility(View.VISIBLE);
                        commit.setText("提交");
                    } else {
                        commit.setVisibility(View.GONE);
                    }
                    if (mRecyclerCheckComment != null) {
                        //设置固定大小
                        mRecyclerCheckComment.setHasFixedSize(true);
                    }
                    //创建默认的线性LayoutManager
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    // A new vertical layout manager is attached on every successful load.
                    mRecyclerCheckComment.setLayoutManager(layoutManager);

                    // Built over response rather than WeiPingJia, so rated items appear too, each
                    // showing its stored score.
                    mAdapter = new CommonAdapter<Comment.ResponseBean>(mContext, R.layout.item_add_comment, response) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            super.onBindViewHolder(holder, position);
                            // Runs after the base binding, so the row view is passed to
                            // AutoUtils.auto once convert has filled it.
                            AutoUtils.auto(holder.getConvertView());
                        }

                        @Override
                        public void convert(ViewHolder holder, final Comment.ResponseBean comments) {
                            // The picture is loaded into the row's image with tuijian_xiao passed
                            // as the fallback resource.
                            ImageView image_icon = (ImageView) holder.getView(R.id.iv_goods_pic);
                            ImageLoaderUtils.displayImage(mContext,
                                    comments.getPicture(),
                                    image_icon,
                                    R.drawable.tuijian_xiao);
                            holder.setText(R.id.tv_goods_des, comments.getName());

                            //评论
                            final int is_comment = comments.getIs_comment();
                            // Looked up once per bind and captured by the listeners below, so a
                            // tap changes only this row's stars and text.
                            final ImageView mIvStar1 = (ImageView) holder.getView(R.id.iv_star_1);
                            final ImageView mIvStar2 = (ImageView) holder.getView(R.id.iv_star_2);
                            final ImageView mIvStar3 = (ImageView) holder.getView(R.id.iv_star_3);
                            final ImageView mIvStar4 = (ImageView) holder.getView(R.id.iv_star_4);
                            final ImageView mIvStar5 = (ImageView) holder.getView(R.id.iv_star_5);
                            final TextView mTvStarDes = (TextView) holder.getView(R.id.tv_star_des);

                            //默认显示
                            mIvStar1.setImageResource(R.drawable.icon_xingxing);
                            // Every bind starts from five filled stars and the five-point text
                            // because rows are recycled and would otherwise keep the previous
                            // item's stars; the branches below overwrite this.
                            mIvStar2.setImageResource(R.drawable.icon_xingxing);
                            mIvStar3.setImageResource(R.drawable.icon_xingxing);
                            mIvStar4.setImageResource(R.drawable.icon_xingxing);
                            mIvStar5.setImageResource(R.drawable.icon_xingxing);
                            mTvStarDes.setText("5分 非常满意 绝对好评");

                            // 1 已评论  0 未评论
                            if (is_comment == 1) {
                                // A rated row shows its time and stored text and hides the edit
                                // field.
                                holder.setVisible(R.id.tv_time, true);
                                holder.setVisible(R.id.tv_comment_content, true);
                                holder.setVisible(R.id.edt_comment_content, false);

                                holder.setText(R.id.tv_time, comments.getAdd_time());
                                holder.setText(R.id.tv_comment_content, comments.getContent());

                                // A score n fills the first n stars with icon_xingxing and
                                // outlines the rest with icon_xingxing0; e.g. 3 fills stars one to
                                // three and outlines four and five. A score outside 1 to 5 matches
                                // no case and keeps the five filled stars set above.
                                switch (comments.getScore()) {
                                    case 1:
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing0);
                                        mTvStarDes.setText("1分 差  非常不满意");
                                        break;
                                    case 2:
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing0);
                                        mTvStarDes.setText("2分 一般 感觉也就凑合");
                                        break;
                                    case 3:
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing0);
                                        mTvStarDes.setText("3分 还可以接受");
                                        break;
                                    case 4:
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing0);
                                        mTvStarDes.setText("4分 不错 值得购买");
                                        break;
                                    case 5:
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing);
                                        mTvStarDes.setText("5分 非常满意 绝对好评");
                                        break;
                                }
                            } else if (is_comment == 0) {
                                // An unrated row hides the time and stored text and shows the edit
                                // field; an is_comment other than 0 or 1 takes neither branch and
                                // keeps the visibility left by an earlier bind.
                                holder.setVisible(R.id.tv_time, false);
                                holder.setVisible(R.id.tv_comment_content, false);
                                holder.setVisible(R.id.edt_comment_content, true);
                                //开始评论
                                final EditText contentEdit = (EditText) holder.getView(R.id.edt_comment_content);
                                // Each item gets one draft, made on its first bind and reused after.
                                // Every bind resets its score to 5 to match the five filled stars
                                // shown by default.
                                AddComment draft = drafts.get(comments);
                                if (draft == null) {
                                    draft = new AddComment();
                                    // The draft goes into both collections at once, and
                                    // checkComment clears both together, so each entry of
                                    // addComments has exactly one key in drafts.
                                    drafts.put(comments, draft);
                                    addComments.add(draft);
                                }
                                final AddComment comment = draft;

                                // Order id and gid are copied from the item on every bind, so the
                                // draft always names the item it belongs to.
                                comment.setOrder_id(comments.getOrder_id());
                                comment.setGid(comments.getGid());
                                comment.setScore(5);
                                // Setting a listener on a view replaces its previous one, so a
                                // recycled row's stars write only into this row's draft; stars two
                                // to five below repeat the pattern with their own counts.
                                holder.setOnClickListener(R.id.iv_star_1, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing0);
                                        mTvStarDes.setText("1分 差  非常不满意");
                                        // The score is set after the images so the draft matches
                                        // what the row shows.
                                        comment.setScore(1);
                                    }
                                });
                                holder.setOnClickListener(R.id.iv_star_2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing0);
                                        mTvStarDes.setText("2分 一般 感觉也就凑合");
                                        comment.setScore(2);
                                    }
                                });
                                holder.setOnClickListener(R.id.iv_star_3, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing0);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing0);
                                        mTvStarDes.setText("3分 还可以接受");
                                        comment.setScore(3);
                                    }
                                });
                                holder.setOnClickListener(R.id.iv_star_4, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing0);
                                        mTvStarDes.setText("4分 不错 值得购买");
                                        comment.setScore(4);
                                    }
                                });
                                holder.setOnClickListener(R.id.iv_star_5, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mIvStar1.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar2.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar3.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar4.setImageResource(R.drawable.icon_xingxing);
                                        mIvStar5.setImageResource(R.drawable.icon_xingxing);
                                        mTvStarDes.setText("5分 非常满意 绝对好评");
                                        // Tapping the fifth star restores the same state the bind
                                        // sets by default.
                                        comment.setScore(5);
                                    }
                                });

                                //监听输入的评论内容
                                Object oldWatcher = contentEdit.getTag(R.id.edt_comment_content);
                                // A recycled EditText may still carry the watcher of the item it
                                // showed before; removing it stops typing here from being written
                                // into that other item's draft.
                                if (oldWatcher instanceof TextWatcher) {
                                    contentEdit.removeTextChangedListener((TextWatcher) oldWatcher);
                                }
                                // Captures this row's draft, so every change in the field updates
                                // only that AddComment.
                                TextWatcher watcher = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        // The before and after callbacks only log; content is
                                        // written in onTextChanged.
                                        Logger.d("beforeTextChanged--->" + s);
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // Content is written only while the field holds text, and
                                        // cleared when it is emptied, so a draft with no text
                                        // carries no content.
                                        if (s.length() > 0) {
                                            comment.setContent(s.toString());
                                            Logger.d("onTextChanged--->" + s.toString());
                                        } else {
                                            comment.setContent(null);
                                        }
                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        Logger.d("afterTextChanged--->" + s.toString());
                                    }
                                };
                                // The watcher is also stored as a tag keyed by the field's id so
                                // the next bind of this view can find and remove it.
                                contentEdit.addTextChangedListener(watcher);
                                contentEdit.setTag(R.id.edt_comment_content, watcher);
                            }
                        }
                    };
                    // Setting the new adapter drops the previous one and its rows.
                    mRecyclerCheckComment.setAdapter(mAdapter);
                } else {
                    // Any other flag shows the server message; the collections stay empty and the
                    // previous adapter stays in place.
                    ToastUtil.toastShort(comment.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A fixed toast; the collections were already cleared before the request.
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
