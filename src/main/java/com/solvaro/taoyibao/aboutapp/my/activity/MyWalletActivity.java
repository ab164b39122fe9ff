/*
 * Runs the user's wallet screen. On create it requests the member info and the account list from
 * the server, then shows the balance and the account count. Clicks open detail, account-list and
 * cash-out screens. Both replies go through EntryptUtils.decodeServiceData before Gson parses
 * them, and each then branches on its flag string. Returning with request code 1 refetches both
 * requests, while code 100 with RESULT_OK refetches only the account list.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;
import com.solvaro.taoyibao.bean.PersonInfo;
import com.solvaro.taoyibao.bean.ZhiFuBao;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.EntryptUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MyWalletActivity extends BaseSecondLevelActy {
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_shou_yi)
    TextView mTvShouYi;
    @BindView(R.id.tv_shou_ru)
    TextView mTvShouRu;
    @BindView(R.id.tv_zhi_chu)
    TextView mTvZhiChu;
    @BindView(R.id.image_view1)
    ImageView mImageView1;
    @BindView(R.id.rl_qian_bao_ming_xi)
    RelativeLayout mRlQianBaoMingXi;
    @BindView(R.id.tv_zhi_fu_bao_num)
    TextView mTvZhiFuBaoNum;
    @BindView(R.id.image_view2)
    ImageView mImageView2;
    @BindView(R.id.rl_zhi_fu_bao)
    RelativeLayout mRlZhiFuBao;
    @BindView(R.id.btn_take_cash)
    Button mBtnTakeCash;
    private Context mContext;
    /**
     * Balance string from the last info reply with flag "200"; it stays null until such a reply
     * arrives and is handed to the cash-out screen as is.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        mContext = this;
        // Binding must follow setContentView, since the binding searches the window decor view for
        // the layout's ids.
        ButterKnife.bind(this);
        setToolbarTitle("我的钱包");
        // Both requests are sent here without waiting for each other; each starts the progress
        // dialog and stops it in its own onFinished.
        initInfo();
        initZhiFuBaoList();
    }

    /**
     * Shows the account list's size with the 个 suffix, so a response list of 3 entries shows "3个",
     * and flag "204" shows "0个". Flag "401" clears the stored user info without asking anything,
     * and any other flag leaves the text unchanged.
     */
    private void initZhiFuBaoList() {
        startProgressDialog("正在加载...");
        HttpUtils.post(new RequestParams("https://api.shop.example/app229.php/Member/aliaccountList"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                ZhiFuBao zhiFuBao = gson.fromJson(EntryptUtils.decodeServiceData(result), ZhiFuBao.class);
                if (zhiFuBao.getFlag().equals("401")) {
                    SpUtils.setUserInfo(null);


                } else if (zhiFuBao.getFlag().equals("200")) {
                    List<?> response = zhiFuBao.getResponse();
                    mTvZhiFuBaoNum.setText(response.size()+"个");
                }else if (zhiFuBao.getFlag().equals("204")) {
                    mTvZhiFuBaoNum.setText("0个");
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
                // The library calls onFinished after success, error or cancel alike, so the dialog
                // is stopped even though onError does nothing.
                stopProgressDialog();
            }
        });


    }

    /**
     * On flag "200" the balance is stored in money and shown with a ¥ prefix, so "12.50" becomes
     * "¥12.50". On flag "401" the stored user info is cleared and a dialog asks whether to log in
     * again, using the server's message.
     */
    private void initInfo() {
        startProgressDialog("正在加载...");
        HttpUtils.post(new RequestParams("https://api.shop.example/app229.php/Member/Info"), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                PersonInfo personInfo = gson.fromJson(EntryptUtils.decodeServiceData(result), PersonInfo.class);
                if (personInfo.getFlag().equals("401")) {
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示").setCancelable(true)
                            .setMessage(personInfo.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent login = new Intent(mContext, LoginActivity.class);
                                    login.putExtra("fromother",true);
                                    // Request code 1 makes onActivityResult refetch both the info
                                    // and the account list when the login screen returns, whatever
                                    // its result code.
                                    startActivityForResult(login, 1);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();

                } else if (personInfo.getFlag().equals("200")) {
                    PersonInfo.ResponseBean response = personInfo.getResponse();
                    money = response.getMoney();
                    String textMoney = "¥" + money;
                    mTvMoney.setText(textMoney);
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
                stopProgressDialog();
            }
        });
    }


    /**
     * The first four targets all open the same detail screen and differ only in the int "title"
     * extra, 1 to 4 in the order of the cases below.
     */
    @OnClick({R.id.tv_shou_yi, R.id.tv_shou_ru, R.id.tv_zhi_chu, R.id.rl_qian_bao_ming_xi, R.id.rl_zhi_fu_bao, R.id.btn_take_cash})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_shou_yi:
                intent = new Intent(mContext, WalletDetailActivity.class);
                intent.putExtra("title", 1);
                startActivity(intent);
                break;
            case R.id.tv_shou_ru:
                intent = new Intent(mContext, WalletDetailActivity.class);
                intent.putExtra("title", 2);
                startActivity(intent);
                break;
            case R.id.tv_zhi_chu:
                intent = new Intent(mContext, WalletDetailActivity.class);
                intent.putExtra("title", 3);
                startActivity(intent);
                break;
            case R.id.rl_qian_bao_ming_xi:
                intent = new Intent(mContext, WalletDetailActivity.class);
                intent.putExtra("title", 4);
                startActivity(intent);
                break;
            case R.id.rl_zhi_fu_bao:
                startActivityForResult(new Intent(mContext, ZhiFuBaoListActivity.class), 100);
                break;
            case R.id.btn_take_cash:
                // Passes the last loaded balance, or null if none has loaded yet. Request code 1
                // is shared with login, so coming back from cash-out also refetches everything.
                startActivityForResult(new Intent(mContext, TakeCashActivity.class).putExtra("money",money), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 does not check resultCode, so even a cancelled login or cash-out reloads both
        // requests.
        if (requestCode == 1) {
            initInfo();
            initZhiFuBaoList();
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            initZhiFuBaoList();
        }
    }
}
