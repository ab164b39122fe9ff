/*
 * Shows the user's referral details and shares them to social platforms. initData posts to the
 * presenter endpoint when the screen is created and again after the login screen returns with
 * request code 1. A "200" reply fills the QR image, share code, description and first- and
 * second-level counts, and saves the share fields. A "401" reply clears the user info and offers a
 * new login. Tapping the share icon opens a bottom popup whose buttons call showShare with a
 * platform code, using the saved share fields, and then close the popup.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;
import com.solvaro.taoyibao.bean.MyTuiJian;
import com.solvaro.taoyibao.commons.PopupWindowHelper;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Describe: 我的推荐
 */

public class MyTuiJianActivity extends BaseSecondLevelActy {

  @BindView(R.id.tv_tui_jian_ma)
  TextView  mTvTuiJianMa;
  @BindView(R.id.iv_er_wei_ma)
  ImageView mIvErWeiMa;
  @BindView(R.id.iv_share)
  ImageView mIvShare;
  @BindView(R.id.tv_des)
  TextView  mTvDes;
  @BindView(R.id.tv_yi_ji_num)
  TextView  mTvYiJiNum;
  @BindView(R.id.tv_er_ji_num)
  TextView  mTvErJiNum;
  private Context          mContext;
  private PopupWindowHelper popupWindowHelper;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_tui_jian);

    mContext = this;
    ButterKnife.bind(this);

    setToolbarTitle("我的推荐");

    initData();
  }

  private void initData() {
    startProgressDialog("正在加载...");
    // The request carries no parameters.
    HttpUtils.post(new RequestParams("https://api.mall.example/app229.php/Member/presenter"), new Callback.CommonCallback<String>() {

      @Override public void onSuccess(String result) {
        Logger.json(result);
        MyTuiJian tuiJian = new Gson().fromJson(result, MyTuiJian.class);

        // The flag here is a string. "401" is checked before "200", and any other value shows the
        // server message.
        if (tuiJian.getFlag().equals("401")) {
          SpUtils.setUserInfo(null);
          new AlertDialog.Builder(mContext).setTitle("提示")
              .setCancelable(true)
              .setMessage(tuiJian.getMsg() + ",要重新登录吗?")
              .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  Intent intent = new Intent(mContext, LoginActivity.class);
                  intent.putExtra("fromother", true);
                  startActivityForResult(intent, 1);
                  dialog.dismiss();
                }
              })
              .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
                }
              })
              .show();
        } else if (tuiJian.getFlag().equals("200")) {
          MyTuiJian.ResponseBean response = tuiJian.getResponse();
          // The QR code URL is kept because showShare uses it as the share image.
          qrcode = response.getQrcode();
          ImageLoaderUtils.displayImage(mContext, qrcode, mIvErWeiMa, R.drawable.tuijian);
          mTvTuiJianMa.setText("推荐码:  " + response.getSharecode());
          mTvDes.setText(response.getRemark());

          mTvYiJiNum.setText(response.getFirst() + "人");
          mTvErJiNum.setText(response.getSecond() + "人");

          // The share fields are set only by a successful load, so they stay null until one
          // completes.
          share_content = response.getShare_content();
          share_link = response.getShare_link();
          share_title = response.getShare_title();
        } else {
          ToastUtil.toastShort(tuiJian.getMsg());
        }
      }

      @Override public void onError(Throwable ex, boolean isOnCallback) {
        ToastUtil.toastShort("加载失败,请稍后重试");
      }

      @Override public void onCancelled(CancelledException cex) {

      }

      @Override public void onFinished() {
        stopProgressDialog();
      }
    });
  }

  @OnClick({ R.id.iv_er_wei_ma, R.id.iv_share }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_er_wei_ma:

        break;
      case R.id.iv_share:
        showSharePopupWindow(mIvShare);
        break;
    }
  }

  /**
   * A new popup is built each time. The helper is stored in a field so that clickListener can
   * dismiss it, and it is assigned before the buttons receive that listener.
   */
  private void showSharePopupWindow(ImageView view) {
    View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
    popupWindowHelper = new PopupWindowHelper(contentView);
    popupWindowHelper.showFromBottom(view);
    contentView.findViewById(R.id.tv_wei_xin).setOnClickListener(clickListener);
    contentView.findViewById(R.id.tv_friend).setOnClickListener(clickListener);
    contentView.findViewById(R.id.tv_qzone).setOnClickListener(clickListener);
    contentView.findViewById(R.id.tv_qq).setOnClickListener(clickListener);
    contentView.findViewById(R.id.tv_weibo).setOnClickListener(clickListener);
    contentView.findViewById(R.id.iv_close).setOnClickListener(clickListener);
  }

  /**
   * Platform codes passed to showShare, which maps each one to a ShareSDK platform name.
   */
  public static final int WEBCHAT        = 1;
  public static final int WEBCHAT_FRIEND = 2;
  public static final int QQ_2           = 3;
  public static final int QZONE          = 4;
  public static final int SINA           = 5;

  private String share_title;
  private String share_content;
  private String qrcode;
  private String share_link;

  /**
   * Fills OnekeyShare from the saved title, text, link and QR image. A code outside 1 to 5 leaves
   * the platform unset.
   */
  private void showShare(int type) {
    ShareSDK.initSDK(mContext);
    OnekeyShare oks = new OnekeyShare();
    //关闭sso授权
    oks.disableSSOWhenAuthorize();
    // title标题
    oks.setTitle(share_title);
    // titleUrl标题链接
    oks.setTitleUrl(share_link);
    // text是分享文本
    oks.setText(share_content);
    oks.setImageUrl(qrcode);// 网络图片的url
    oks.setUrl(share_link);
    oks.setComment(share_content);
    oks.setSiteUrl(share_link);
    //分享子平台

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
      default:
        break;
    }
    oks.show(mContext);
  }

  /**
   * Shared by every popup button. Platform buttons start sharing and then dismiss the popup, while
   * iv_close only dismisses it.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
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

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 matches the login launch in initData's 401 branch. The data reloads whatever
    // resultCode the login screen returns.
    if (requestCode == 1) {
      initData();
    }
  }
}
