/*
 * Shows one article in a WebView and, once the page finishes loading, fetches its comments and
 * prissize state from the server and renders them below the page. The article id, page link, share
 * title, share text and share image arrive as Intent extras and are kept in fields that every
 * later request and the share sheet read. Server calls go through HttpUtils.post with xUtils
 * callbacks that update views on success. The prissize, comment and delete calls each branch on a
 * string flag in the JSON reply, and adding or deleting a comment re-runs the fetch so the list is
 * rebuilt. Sharing opens a bottom popup whose buttons map to five integer constants that pick the
 * ShareSDK platform.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.NaviCommentBean;
import com.solvaro.taoyibao.commons.PopupWindowHelper;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 导航详情
 * */
public class NaviDetailsActivity extends BaseActy {
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.navi_details_web)
    WebView web_view;
    @BindView(R.id.comment_num_sum)
    TextView comment_num_sum;
    @BindView(R.id.edit_comment)
    EditText edit_comment;
    @BindView(R.id.prissize_num)
    TextView prissize_num;
    @BindView(R.id.prissize_img)
    ImageView prissize_img;
    @BindView(R.id.prissize_layout)
    RelativeLayout prissize_layout;
    @BindView(R.id.navi_details_comment_list)
    RecyclerView navi_details_comment_list;
    @BindView(R.id.title)
    TextView title;
    /**
     * Article id from the id extra; sent as circles_id by the comment fetch, the article prissize
     * call and new comments.
     */
    private String id;
    /**
     * Page link loaded into the WebView and reused as the title URL, target URL and site URL when
     * sharing.
     */
    private String detail_link;
    /**
     * Read from the title extra and used only as the share title; the visible toolbar text is
     * fixed in initviews.
     */
    private String detail_title;
    private String sharecontent;
    private String sharepictrue;
    /**
     * Replaced as a whole on each successful fetch; the adapter, the comment count and the
     * last-row check in convert all read this list.
     */
    private List<NaviCommentBean.NaviCommentResponse.NaviComment> naviCommentList = new ArrayList<>();
    /**
     * Last parsed comment response; it is assigned only when the fetch reply flag is 200.
     */
    private NaviCommentBean.NaviCommentResponse response;
    /**
     * Set to this activity in initviews before the page load starts, so the callbacks that build
     * adapters, dialogs, Intents and the share sheet can use it.
     */
    private Context mcontext;
    /**
     * Share targets passed from the popup listener to showShare, which maps each value to one
     * platform name; a value outside 1 to 5 selects no platform.
     */
    public static final int WEBCHAT= 1;
    public static final int WEBCHAT_FRIEND = 2;
    public static final int QQ_2 = 3;
    public static final int QZONE = 4;
    public static final int SINA = 5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi_details);
        // Looks up a view in the inflated layout, so it must come after setContentView.
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Binding must come before initviews, which touches the bound views at once.
        ButterKnife.bind(this);
        initviews();
    }
    private void initviews() {
        // Widens the back button's touch area by 60 on each of its four sides, in whatever unit
        // DisplayUtil uses, so a small icon is easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        share.setVisibility(View.VISIBLE);
        mcontext = this;
        // getExtras() must not be null, so the launching Intent has to carry extras; a key that is
        // absent gives null, which then flows into request parameters and the share sheet.
        id = getIntent().getExtras().getString("id");
        detail_link = getIntent().getExtras().getString("detail_link");
        detail_title = getIntent().getExtras().getString("title");
        sharecontent = getIntent().getExtras().getString("sharecontent");
        sharepictrue = getIntent().getExtras().getString("sharepictrue");
        // The visible title is a fixed string; the title extra only feeds sharing.
        title.setText("资讯详情");
        // Loading the page is what starts the first comment fetch, through onPageFinished.
        loadwebview(detail_link);
    }

    /**
     *加载web网页
     * */
    private void loadwebview(String detail_link) {
        // JavaScript and DOM storage let script-driven article pages render, while file access
        // stays off.
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        web_view.getSettings().setAllowFileAccess(false);
        web_view.getSettings().setAppCacheEnabled(true);
        web_view.getSettings().setDatabaseEnabled(true);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_view.getSettings().setAllowFileAccess(false);
        web_view.getSettings().setSaveFormData(true);
        web_view.getSettings().setGeolocationEnabled(true);
        web_view.getSettings().setSupportZoom(true);
        web_view.getSettings().setBuiltInZoomControls(true);
        // A wide viewport together with overview mode zooms the page out to fit the screen width,
        // and the two zoom settings above let the reader pinch to zoom.
        web_view.getSettings().setUseWideViewPort(true);
        web_view.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web_view.getSettings().setLoadWithOverviewMode(true);
        web_view.setWebViewClient(new WebViewClient(){
            // Each time the WebView reports a finished page the comments are fetched again; if
            // this fires more than once, every fetch replaces the list and the adapter.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //请求评论数据
                enquryCommentData();

            }

            // These overrides only call the default behaviour and change nothing.
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
              super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // The load starts only after the client is set, so the first onPageFinished is not missed.
        web_view.loadUrl(detail_link);

    }

    /**
     *请求评论数据
     * */
    private void enquryCommentData() {
        // Posts the article id. Only when the trimmed reply flag is 200 does it refresh the
        // prissize views, the count, the click handler and a new adapter. Any other flag, a
        // network error or a cancel leaves the screen as it was.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Find/cirCommList");
        requestParams.addBodyParameter("circles_id",id);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                NaviCommentBean naviCommentBean = gson.fromJson(s, NaviCommentBean.class);
                if(naviCommentBean.getFlag().trim().equals("200")){
                    response = naviCommentBean.getResponse();
                    naviCommentList = response.getComment();
                    //点赞
                    if(response.getCir_hit_sta() != null) {
                        // A trimmed value of 0 selects the un-prissize image and background; any
                        // other value, and null in the outer else, selects the prissize pair.
                        if (response.getCir_hit_sta().trim().equals("0")) {
                            prissize_img.setImageResource(R.drawable.no_prisse_iv);
                            prissize_layout.setBackgroundResource(R.drawable.navi_details_unprissize_bg);
                        } else {
                            prissize_layout.setBackgroundResource(R.drawable.navi_details_prissize_bg);
                            prissize_img.setImageResource(R.drawable.prissize_iv);
                        }
                    }else{
                        prissize_layout.setBackgroundResource(R.drawable.navi_details_prissize_bg);
                        prissize_img.setImageResource(R.drawable.prissize_iv);
                    }
                    // This count is the server's text, while the comment total below is counted
                    // locally: three entries give 共3条评论.
                    prissize_num.setText(response.getCir_hit_num());
                    //评论数量
                    comment_num_sum.setText("共"+naviCommentList.size()+"条评论");
                    // The listener is set again on every fetch and replaces the previous one, so
                    // the article prissize call can only be reached after a fetch has succeeded.
                    prissize_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            naviDetailsPrissize();
                        }
                    });
                    //评论列表
                    navi_details_comment_list.setLayoutManager(new LinearLayoutManager(mcontext));
                    // The layout manager and the adapter are created anew on every fetch rather
                    // than updated, so the list always shows exactly the latest reply.
                    navi_details_comment_list.setHasFixedSize(true);
                    navi_details_comment_list.setNestedScrollingEnabled(false);
                    // convert binds one row. The listeners it sets capture that row's comment and
                    // views, so a tap acts on the item that was bound at the time.
                    CommonAdapter<NaviCommentBean.NaviCommentResponse.NaviComment> commentCommonAdapter = new CommonAdapter<NaviCommentBean.NaviCommentResponse.NaviComment>(mcontext, R.layout.navidetail_comment_item, naviCommentList) {
                        @Override
                        public void convert(ViewHolder holder, final NaviCommentBean.NaviCommentResponse.NaviComment naviComment) {
                            //用户头像
                            ImageView personIcon = (ImageView) holder.getConvertView().findViewById(R.id.comment_item_icon);
                            // The avatar URL goes to ImageLoaderUtils with icon_touxiang passed as
                            // the fallback drawable.
                            ImageLoaderUtils.displayImage(mcontext,naviComment.getAvatar(),personIcon,R.drawable.icon_touxiang);
                            holder.setText(R.id.commenter_name,naviComment.getNickname());//用户名称
                            holder.setText(R.id.comment_content,naviComment.getComment());//评论内容
                            //赞
                            final ImageView prissize_img = (ImageView) holder.getConvertView().findViewById(R.id.prissize_img);
                            final TextView prissize_num = (TextView) holder.getConvertView().findViewById(R.id.priss_num);
                            // Only a hit status of exactly 1 after trimming shows the filled
                            // image; null, 0 or any other text shows the empty one, so the else-if
                            // arm is just the complement.
                            if(naviComment.getHit_status() == null || !naviComment.getHit_status().trim().equals("1")){
                                prissize_img.setImageResource(R.drawable.no_prisse_iv);
                            }else if(naviComment.getHit_status() != null && naviComment.getHit_status().trim().equals("1")){
                                prissize_img.setImageResource(R.drawable.prissize_iv);
                            }
                            prissize_num.setText(naviComment.getHitnum());//点赞数量
                            // A tap posts this comment's id and updates only this row's image and
                            // count from the reply, without refetching the list.
                            holder.setOnClickListener(R.id.prissize_layout, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commentPrissize(naviComment,prissize_img,prissize_num);
                                }
                            });
                            holder.setText(R.id.comment_time,naviComment.getAdd_time());
                            //删除自己评论的
                            if(naviComment.getDel() == 0){
                                // Del of 0 hides the delete control, and any other value shows it.
                                holder.setVisible(R.id.delate_comment,false);
                            }else{
                                holder.setVisible(R.id.delate_comment,true);
                            }
                            // The delete listener is attached even when the control is hidden; it
                            // opens the confirm dialog with this comment's id, not the article id.
                            holder.setOnClickListener(R.id.delate_comment, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //显示删除评论的dialog
                                    showDelateDialog(naviComment.getId());

                                }
                            });
                            //回复
                            if(naviComment.getRevert() != null && !naviComment.getRevert().trim().equals("")){
                                // The reply block and its divider show only when the revert text
                                // is non-null and not blank after trimming, and the trimmed text
                                // is what is shown.
                                holder.setVisible(R.id.revert_layout,true);
                                holder.setVisible(R.id.prissize_line,true);
                                holder.setText(R.id.revert_content,naviComment.getRevert().trim());
                            }else{
                                holder.setVisible(R.id.prissize_line,false);
                                holder.setVisible(R.id.revert_layout,false);
                            }
                            // Hides the bottom divider on the last row: with three comments, the
                            // item whose first index in the list is 2 equals size minus 1.
                            if(naviCommentList.indexOf(naviComment) == naviCommentList.size()-1){
                                holder.setVisible(R.id.bottom_line,false);
                            }else{
                                holder.setVisible(R.id.bottom_line,true);
                            }
                        }
                    };
                    navi_details_comment_list.setAdapter(commentCommonAdapter);
                }
            }
            // A failed or cancelled fetch is silent, and the views keep their previous contents.
            @Override
            public void onError(Throwable throwable, boolean b) {}
            @Override
            public void onCancelled(CancelledException e) {}
            @Override
            public void onFinished() {}
        });
    }
    /**
     * ButterKnife routes the back, share and send-comment buttons here; the send button is reached
     * only through this annotation and has no field.
     */
    @OnClick({R.id.go_back, R.id.share,R.id.push_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back://返回
                finish();
                break;
            case R.id.share://分享
                showSharePopupWindow(share);
                break;
            case R.id.push_button://发表评论
                 pushComment();
                 break;
        }
    }

    /**
     *发现点赞
     * */
    private void naviDetailsPrissize() {
        // Posts the article id to toggle its prissize state. Flag 1 shows the prissize look and
        // flag 2 the un-prissize look, each taking the new count from info. Flag 401 clears stored
        // user info and opens LoginActivity with fromother set. Any other flag toasts msg.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Find/hitCircles");
        requestParams.addBodyParameter("circles_id",id);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if(jsonObject.getString("flag").trim().equals("1")){
                        prissize_img.setImageResource(R.drawable.prissize_iv);
                        prissize_num.setText(jsonObject.getString("info"));
                        prissize_layout.setBackgroundResource(R.drawable.navi_details_prissize_bg);
                    }
                    else if(jsonObject.getString("flag").trim().equals("2")){
                        prissize_img.setImageResource(R.drawable.no_prisse_iv);
                        prissize_num.setText(jsonObject.getString("info"));
                        prissize_layout.setBackgroundResource(R.drawable.navi_details_unprissize_bg);
                    }else if(jsonObject.getString("flag").trim().equals("401")){
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mcontext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    }else{
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks the flag, info or msg key it needs,
                    // ends up here and changes nothing on screen.
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only transport errors reach here; failures the server reports arrive in
                // onSuccess with another flag.
                ToastUtil.toastShort("网络连接失败，请稍后重试");
            }
            @Override
            public void onCancelled(CancelledException e) {}
            @Override
            public void onFinished() {}
        });
    }

    /**
     *评论点赞
     * */
    private void commentPrissize(NaviCommentBean.NaviCommentResponse.NaviComment naviComment, final ImageView prissize_img, final TextView prissize_num) {
        // Same flag handling as the article call, but keyed by circles_comment_id. It updates the
        // row views passed in, which shadow the fields of the same name, and it leaves any
        // background unchanged.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Find/hitCirComm");
        requestParams.addBodyParameter("circles_comment_id",naviComment.getId());
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Logs the raw reply as formatted JSON through Logger before parsing it.
                Logger.json(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if(jsonObject.getString("flag").trim().equals("1")){
                        prissize_img.setImageResource(R.drawable.prissize_iv);
                        prissize_num.setText(jsonObject.getString("info"));
                    }
                    else if(jsonObject.getString("flag").trim().equals("2")){
                        prissize_img.setImageResource(R.drawable.no_prisse_iv);
                        prissize_num.setText(jsonObject.getString("info"));
                    }else if(jsonObject.getString("flag").trim().equals("401")){
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mcontext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    } else{
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("网络连接失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {}

            @Override
            public void onFinished() {}
        });
    }
    /**
     * 删除评论自己的评论的dialog
     */
    private void showDelateDialog(final String id) {
        // A new dialog is built on each tap and not kept. The id parameter shadows the article id
        // field, so confirming deletes the tapped comment.
        final Dialog delate_dialog = new Dialog(mcontext, R.style.list_dialog_Style);
        View view = View.inflate(mcontext, R.layout.delate_comment_layout, null);
        delate_dialog.setContentView(view);
        delate_dialog.setCanceledOnTouchOutside(true);
        TextView okButton = (TextView) view.findViewById(R.id.dialog_alert_ok_btn);
        TextView cancelButton = (TextView) view.findViewById(R.id.dialog_alert_canncel_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request goes out before the dialog closes; its reply arrives later,
                // after the dialog is gone.
                deleteMineComment(id);
                delate_dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delate_dialog.dismiss();
            }
        });
        Window window = delate_dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80 percent of the screen width, cut to an int: a screen width of 1080 gives
        // 864.
        lp.width = (int) (DisplayUtil.getScreenWidth(mcontext) * 0.8);
        window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
        window.setAttributes(lp);
        delate_dialog.show();
    }
    /**
     * 自己删除自己的评论
     *
     * @param id 评论id
     */
    private void deleteMineComment(String id) {
        // Flag 1 toasts the server msg and refetches the whole comment list, so a deleted row
        // disappears only when that fetch succeeds. Any other flag only toasts msg.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Find/delComment");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("flag").trim().equals("1")) {
                        ToastUtil.toastShort(object.getString("msg"));
                        //删除成功，重新请求评论列表
                        enquryCommentData();
                    } else {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Reached on transport failure only; the list is left unchanged.
                ToastUtil.toastShort("删除失败，请检查网络");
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
     * 提交评论
     */
    private void pushComment() {
        // Sends the article id and the typed text. When the trimmed text is empty, the comment
        // parameter is left out and the request is still sent, so the server's reply decides what
        // happens.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Find/cirComment");
        requestParams.addBodyParameter("circles_id",id);
        if(!edit_comment.getText().toString().trim().equals("")) {
            // The untrimmed text is sent, so leading and trailing spaces reach the server.
            requestParams.addBodyParameter("comment", edit_comment.getText().toString());
        }
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                //评论评论后更新评论数据
                Logger.json(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // On flag 1 the list is refetched, the input is cleared and the soft keyboard
                    // is hidden through hintKbTwo; flag 401 sends the user to login as in the
                    // prissize calls.
                    if(jsonObject.getString("flag").equals("1")){
                        navi_details_comment_list.setFocusable(true);
                        enquryCommentData();
                        edit_comment.setText("");
                        hintKbTwo();
                    }else if(jsonObject.getString("flag").equals("401")){
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mcontext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    }else{
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                // Only transport errors land here; the typed text stays in the box.
                ToastUtil.toastShort("网络连接失败，请稍后重试");
            }
            @Override
            public void onCancelled(CancelledException e) {}
            @Override
            public void onFinished() {}
        });
    }
    /**
     * Set each time the share popup opens and read by clickListener; that listener is attached
     * only to views inside the popup, so this field is set before any use.
     */
    private PopupWindowHelper popupWindowHelper;

    /**
     * 显示分享
     *
     * @param view
     */
    private void showSharePopupWindow(ImageView view) {
        // A new popup view and helper are made on each share tap; the five share buttons and the
        // close icon all use the single listener below.
        View popView = LayoutInflater.from(mcontext).inflate(R.layout.layout_share, null);
        popupWindowHelper = new PopupWindowHelper(popView);
        popupWindowHelper.showFromBottom(view);
        // 微信好友
        popView.findViewById(R.id.tv_wei_xin).setOnClickListener(clickListener);
        // 朋友圈
        popView.findViewById(R.id.tv_friend).setOnClickListener(clickListener);
        // qq空间
        popView.findViewById(R.id.tv_qzone).setOnClickListener(clickListener);
        // qq好友
        popView.findViewById(R.id.tv_qq).setOnClickListener(clickListener);
        // 微博
        popView.findViewById(R.id.tv_weibo).setOnClickListener(clickListener);
        popView.findViewById(R.id.iv_close).setOnClickListener(clickListener);

    }
    /**
     * dialog点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // Each share button calls showShare with its constant and then dismisses the popup, while
        // the close icon only dismisses it.
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_wei_xin: // 微信分享
                    showShare(WEBCHAT);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_friend: // 微信朋友圈
                    showShare(WEBCHAT_FRIEND);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qzone: // 空间
                    showShare(QZONE);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qq: // qq分享
                    showShare(QQ_2);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_weibo: // 微博分享
                    showShare(SINA);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.iv_close: // 关闭
                    popupWindowHelper.dismiss();
                    break;
            }
        }
    };
    /**
     * 分享资讯
     */
    private void showShare(int type) {
        // ShareSDK is initialised on every call, then one OnekeyShare is filled with the link,
        // text and image taken from the extras.
        ShareSDK.initSDK(mcontext);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(TextUtils.isEmpty(detail_title) ? "" : detail_title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(detail_link);
        // text是分享文本
        oks.setText(sharecontent);
        // imageUrl是图片的网络路径
        oks.setImageUrl(sharepictrue);
        // The same link also serves as the title URL and the site URL, so every target points back
        // to the article.
        oks.setUrl(detail_link);
        // comment是对这条分享的评论
        oks.setComment(sharecontent);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(detail_link);
        // Maps the type constant to one platform name; a type outside the five constants leaves
        // the platform unset.
        switch (type) {
            case WEBCHAT:
                oks.setPlatform(Wechat.NAME);
                break;
            case WEBCHAT_FRIEND:
                oks.setPlatform(WechatMoments.NAME);
                break;
            case QQ_2:
                oks.setPlatform(QQ.NAME);
                break;
            case QZONE:
                oks.setPlatform(QZone.NAME);
                break;
            case SINA:
                oks.setPlatform(SinaWeibo.NAME);
                break;
        }

        // 启动分享
        oks.show(mcontext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
