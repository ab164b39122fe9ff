/*
 * Shows the user's invite code, name, avatar and QR code image, and lets them share an invite page
 * to a chosen platform. onCreate binds the views and calls requst. requst posts to the share-page
 * endpoint and fills the views only when the flag is "200" and the response status is 1, keeping
 * the share content in sharebean. The share icon or the share text opens a bottom popup whose
 * buttons call showShare with one of the five platform constants. showShare builds a one-key share
 * from sharebean and fixes its target platform.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.OrcorerulBean;
import com.solvaro.taoyibao.commons.PopupWindowHelper;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.CircleImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ErweimayYqActivity extends BaseActy {
    /**
     * Codes passed from clickListener to showShare. Only their distinctness matters, because
     * showShare maps each one to a ShareSDK platform name.
     */
    public static final int WEBCHAT = 1;
    public static final int WEBCHAT_FRIEND = 2;
    public static final int QQ_2 = 3;
    public static final int QZONE = 4;
    public static final int SINA = 5;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.iv_erwei_iamg)
    CircleImageView iv_erwei_iamg;
    @BindView(R.id.iv_erwei_qrcodeurl)
    ImageView iv_erwei_qrcodeurl;
    @BindView(R.id.tv_erwei_name)
    TextView tv_erwei_name;
    @BindView(R.id.tv_erwei_code)
    TextView tv_erwei_code;
    private Context mContext;
    private PopupWindowHelper popupWindowHelper;
    /**
     * Stays null until requst succeeds. A share started before then opens without title, text,
     * image or link.
     */
    private OrcorerulBean.ResponseBean.ContentBean.ShareBean sharebean;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erweimay_yq);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("邀请码分享");
        share.setVisibility(View.VISIBLE);
        // Enlarges the touch areas of the back and share icons by 40 on every side, which makes
        // these small icons easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 40, 40, 40, 40);
        DisplayUtil.expandViewTouchDelegate(share, 40, 40, 40, 40);
        requst();
    }

    private void requst() {
        RequestParams params = new RequestParams("https://api.service.example/app229.php/Member/sharepage");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                OrcorerulBean orcorerulBean = new Gson().fromJson(result, OrcorerulBean.class);
                // The flag is compared as a string, and both it and the nested status must match
                // before any view is filled. Otherwise the server message is toasted and the views
                // keep their layout defaults.
                if (orcorerulBean.getFlag().equals("200")) {
                    if (orcorerulBean.getResponse().getStatus() == 1) {
                        sharebean = orcorerulBean.getResponse().getContent().getShare();
                        tv_erwei_code.setText("邀请码：" + orcorerulBean.getResponse().getContent().getUserinfo().getInvitecode());
                        tv_erwei_name.setText(orcorerulBean.getResponse().getContent().getUserinfo().getName());
                        ImageLoaderUtils.displayImage(mContext, orcorerulBean.getResponse().getContent().getUserinfo().getAvatar(), iv_erwei_iamg);
                        // The QR code is loaded as an image from the URL the server returns; this
                        // class does not generate it.
                        ImageLoaderUtils.displayImage(mContext, orcorerulBean.getResponse().getContent().getUserinfo().getQrcode_url(), iv_erwei_qrcodeurl);
                    } else {
                        ToastUtil.toastShort(orcorerulBean.getMsg());
                    }
                } else {
                    ToastUtil.toastShort(orcorerulBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("加载失败，请检查网络后重试");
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
     * tv_shaer has no field of its own. It and the share icon both anchor the popup to the share
     * icon.
     */
    @OnClick({R.id.go_back, R.id.share, R.id.tv_shaer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.share:
                showSharePopupWindow(share);
                break;
            case R.id.tv_shaer:
                showSharePopupWindow(share);
                break;
        }
    }

    /**
     * 分享弹出window
     */
    private void showSharePopupWindow(ImageView share) {
        // A new layout and helper are created on every open. popupWindowHelper refers to the most
        // recent popup, which is the one clickListener dismisses.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        popupWindowHelper = new PopupWindowHelper(inflate);
        popupWindowHelper.showFromBottom(share);
        View tvWeiXin = inflate.findViewById(R.id.tv_wei_xin);
        View tvFriend = inflate.findViewById(R.id.tv_friend);
        View tvQzone = inflate.findViewById(R.id.tv_qzone);
        View tvQq = inflate.findViewById(R.id.tv_qq);
        View tvWeibo = inflate.findViewById(R.id.tv_weibo);
        View ivClose = inflate.findViewById(R.id.iv_close);
        tvWeiXin.setOnClickListener(clickListener);
        tvFriend.setOnClickListener(clickListener);
        tvQzone.setOnClickListener(clickListener);
        tvQq.setOnClickListener(clickListener);
        tvWeibo.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);
    }

    /**
     * Each platform button starts the share and then dismisses the popup. The close icon only
     * dismisses it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_wei_xin:
                    showShare(WEBCHAT);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_friend:
                    showShare(WEBCHAT_FRIEND);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qzone:
                    showShare(QZONE);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qq:
                    showShare(QQ_2);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_weibo:
                    showShare(SINA);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.iv_close:
                    popupWindowHelper.dismiss();
                    break;
            }
        }
    };

    private void showShare(int platform) {
        // ShareSDK is initialised right before each share, so nothing earlier in this class has to
        // set it up.
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The null check lets a share started before requst completes still open, just without any
        // content.
        if (sharebean != null) {
            oks.setTitle(sharebean.getTitle());
            oks.setTitleUrl(sharebean.getUrl());
            oks.setText(sharebean.getDesc());
            oks.setImageUrl(sharebean.getImg());
            oks.setUrl(sharebean.getUrl());
            oks.setComment(sharebean.getDesc());
            oks.setSiteUrl(sharebean.getUrl());
        }

        // Each constant sets exactly one platform, so the share goes to the button the user
        // tapped. A code outside the five cases leaves the platform unset.
        switch (platform) {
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
        // 启动分享GUI
        oks.show(mContext);
    }
}
