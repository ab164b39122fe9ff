/*
 * Shows the user's invitation card. On bind it requests the invitation data with the stored token,
 * draws its URL as a QR code and fills in the avatar, nickname, role and inviter code. The URL is
 * kept in invite_url so that the share button can pass it to shareWeb, which opens the ShareSDK
 * share menu with that link.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.zxing.WriterException;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.InvitationCodeModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.mine.delegate.InvitationCodeDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 邀请码界面
 */

public class InvitationCodeActivity extends BaseActivityPresenter<InvitationCodeDelegate> implements View.OnClickListener {



    private ImageView iv_qr_code, iv_head_portrait ;
    private Bitmap bitmap;
    /**
     * Set only from a successful invitation response; until then it is null, and it is the value
     * that shareWeb receives.
     */
    private String invite_url;
    private TextView tv_business_user_name, tv_bussiness_identity, tv_business_vertify_code;
    private static final String TAG = "InvitationCodeActivity";


    @Override
    protected Class<InvitationCodeDelegate> getDelegateClass() {
        return InvitationCodeDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        iv_qr_code = viewDelegate.get(R.id.iv_qr_code);
        viewDelegate.get(R.id.btn_invitation_code).setOnClickListener(this);
        iv_head_portrait = viewDelegate.get(R.id.iv_head_portrait);
        tv_business_user_name = viewDelegate.get(R.id.tv_business_user_name);
        tv_bussiness_identity = viewDelegate.get(R.id.tv_bussiness_identity);
        tv_business_vertify_code = viewDelegate.get(R.id.tv_business_vertify_code);

        ApiWrapper.getApiService().invitationCode(SpUtils.getToken())
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<InvitationCodeModel>>(this,true) {
                    @Override
                    public void onNext(BaseMode<InvitationCodeModel> data) {
                        // The base handling runs first for every response; the views below are
                        // filled only when isSuccess holds.
                        super.onNext(data);
                        if (!data.isSuccess()) {
                            return;
                        }

                        InvitationCodeModel invite_data = data.data;

                        try {
                            // The QR bitmap is 300 dp square, converted to pixels. On
                            // WriterException the trace is printed and bitmap keeps its earlier
                            // value, which is null on the first load, so the image stays unset.
                            bitmap = CodeCreator.createQRCode(invite_data.getUrl(), ConvertUtils.dp2px(300), ConvertUtils.dp2px(300), null);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            iv_qr_code.setImageBitmap(bitmap);
                        }

                        invite_url = invite_data.getUrl();

                        GlideUtils.loadAvatar(InvitationCodeActivity.this, invite_data.getAvatar(), iv_head_portrait);
                        tv_business_user_name.setText(invite_data.getNickname());
                        tv_bussiness_identity.setText(invite_data.getRole());
                        // String.valueOf turns whatever getInvitor returns into text, so an int is
                        // shown as digits and not passed to setText(int) as a resource id.
                        tv_business_vertify_code.setText(String.valueOf(invite_data.getInvitor()));
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_invitation_code:
                shareWeb(this, invite_url);
                break;
        }
    }

    /**
     * Initializes ShareSDK, turns off SSO during authorization, takes the title from the
     * activity's title, and uses the same link as title URL, text, URL and site URL.
     */
    public static void shareWeb(Activity activity, String cardUrl) {
        ShareSDK.initSDK(activity);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(activity.getTitle().toString());
        oks.setTitleUrl(cardUrl);
        oks.setText(cardUrl);
        oks.setUrl(cardUrl);
        oks.setSiteUrl(cardUrl);
        // 未指定平台，弹出九宫格的分享菜单
        oks.show(activity);
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
