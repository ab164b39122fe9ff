/*
 * Lets the user withdraw part of the available balance to an Alipay account (type 0) or a bank
 * card (type 1), chosen by the launching intent's "type" extra, with the balance passed in the
 * "money" extra. onCreate starts two independent asynchronous posts: one loads the first account
 * of the matching list into id and the name and number views, the other loads the paycode flag and
 * username. The confirm button checks the entered amount against the balance and, depending on
 * paycode, opens password verification or asks the user to set a password. Only a RESULT_OK from
 * verification (request 1000) reaches takeCash, which posts the withdrawal. id, type, paycode and
 * username are shared state written by callbacks and onActivityResult and read by the click
 * handlers.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.mine.MineBankCardActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.BankCardListBean;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.PersonInfo;
import com.solvaro.taoyibao.bean.ZhiFuBao;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.RoundImageView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 提现界面
 */
public class TakeCashActivity extends BaseActy {

    @BindView(R.id.iv_pic)
    RoundImageView mIvPic;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_change_zhang_hao)
    TextView mTvChangeZhangHao;
    @BindView(R.id.edt_cash_num)
    EditText mEdtCashNum;
    @BindView(R.id.tv_yu_e)
    TextView mTvYuE;
    @BindView(R.id.btn_confirm_take_cash)
    Button mBtnConfirmTakeCash;
    @BindView(R.id.tv_ke_fu_phone)
    TextView mTvKeFuPhone;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.save)
    TextView save;
    private Context mContext;
    /**
     * Selected account id sent as "id" in the withdrawal; -1 means no usable account and blocks
     * the confirm button. Until a list reply arrives it keeps its default 0, which passes the id <
     * 0 check.
     */
    private int id;
    private int type;//0 支付宝   1 银行卡
    /**
     * Available balance string from the launching intent; parsed as a double at confirm time to
     * cap the entered amount.
     */
    private String money;
    /**
     * "yes" or "no" from the member info reply; while it is still null (reply not yet arrived),
     * confirm stops after the amount checks without opening any screen.
     */
    private String paycode;
    /**
     * Passed to VerifyPhoneActivity when the user goes to set a payment password.
     */
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_cash);

        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        mContext = this;

        ButterKnife.bind(this);

        title.setText("提现");
        save.setVisibility(View.VISIBLE);
        save.setText("提现记录");

        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        // Number keyboard with the decimal flag, so amounts like 12.50 can be typed; the text is
        // still parsed and checked on confirm.
        mEdtCashNum.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL
                | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        money = getIntent().getStringExtra("money");
        mTvYuE.setText("可用余额:  " + money);
        mTvKeFuPhone.setText("2. 客服电话4001234567");

        // Defaults to 0 (Alipay) when the extra is absent; the value picks both the icon and which
        // account list is loaded.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mIvPic.setImageResource(R.drawable.icon_zhifubao0);
            initZhiFuBaoList();
        } else {
            mIvPic.setImageResource(R.drawable.takecash_bank_icon);
            initBankList();
        }

        // Not awaited: a confirm tap before this reply arrives sees paycode as null.
        getPaycode();//是否设置过支付密码的标志

    }

    /**
     * Posts to member info, decodes the reply with EntryptUtils before Gson parsing, and on flag
     * "200" stores paycode and username. On "401" it clears saved user info through SpUtils; other
     * flags and errors leave both fields unchanged.
     */
    private void getPaycode() {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Member/Info");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                String result1 = EntryptUtils.decodeServiceData(result);

                PersonInfo mPersonInfo = new Gson().fromJson(result1, PersonInfo.class);
                if (mPersonInfo.getFlag().equals("401")) {
                    SpUtils.setUserInfo(null);
                } else if (mPersonInfo.getFlag().equals("200")) {
                    PersonInfo.ResponseBean response = mPersonInfo.getResponse();
                    paycode = response.getPaycode();
                    username = response.getUsername();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Loads the Alipay accounts and preselects the first: on "200" the id, real name and account
     * come from index 0. "204" sets id to -1, any other flag only shows the server message and
     * leaves id as it was, and a network error sets id to -1.
     */
    private void initZhiFuBaoList() {
        RequestParams params = new RequestParams(
                "https://api.mall.example/app229.php/Member/aliaccountList");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                String result2 = EntryptUtils.decodeServiceData(result);
                ZhiFuBao zhiFuBao = new Gson().fromJson(result2, ZhiFuBao.class);
                if (zhiFuBao.getFlag().equals("200")) {
                    List<ZhiFuBao.ResponseBean> response = zhiFuBao
                            .getResponse();
                    id = response.get(0).getId();
                    String realname = response.get(0).getRealname();
                    String account = response.get(0).getAccount();
                    mTvName.setText(realname);
                    mTvNumber.setText(account);
                } else if (zhiFuBao.getFlag().equals("204")) {
                    id = -1;
                } else {
                    ToastUtil.toastShort(zhiFuBao.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                id = -1;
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
     * Works like the Alipay loader for bank cards, except that the id arrives as a string and is
     * parsed to int, a null flag is tolerated, and every flag other than "200" sets id to -1.
     */
    private void initBankList() {
        RequestParams params = new RequestParams(
                "https://api.mall.example/app229.php/member/bankaccountList");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                String result2 = EntryptUtils.decodeServiceData(result);
                BankCardListBean bankCardList = new Gson().fromJson(result2, BankCardListBean.class);
                if (bankCardList.getFlag() != null && bankCardList.getFlag().equals("200")) {
                    List<BankCardListBean.BankCard> response = bankCardList.getResponse();
                    id = Integer.parseInt(response.get(0).getId());
                    String account = response.get(0).getAccount();
                    String account_name = response.get(0).getAccount_name();
                    mTvName.setText(account_name);
                    mTvNumber.setText(account);
                } else {
                    id = -1;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                id = -1;
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick({R.id.tv_change_zhang_hao, R.id.btn_confirm_take_cash, R.id.tv_ke_fu_phone, R.id.go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_change_zhang_hao:
                if (type == 0) {
                    // Request 100 is matched in onActivityResult, which reads the chosen Alipay
                    // account from the "response" extra.
                    startActivityForResult(new Intent(mContext, ChooseZhiFuBaoActivity.class), 100);
                } else {
                    Intent intent = new Intent(mContext, MineBankCardActivity.class);
                    // Request 200 is matched in onActivityResult, which reads the chosen card from
                    // the "bank" extra.
                    intent.putExtra("take_crash", "yes");
                    startActivityForResult(intent, 200);
                }
                break;
            case R.id.btn_confirm_take_cash:
                // Catches the -1 that the loaders set when there is no account or the request
                // failed.
                if (id < 0) {
                    ToastUtil.toastShort("您还没有绑定支付宝账号");
                    return;
                }
                String moneyString = mEdtCashNum.getText().toString().trim();
                if (TextUtils.isEmpty(moneyString)) {
                    ToastUtil.toastShort("请输入提现金额");
                    return;
                }
                // Unparseable input such as "1.2.3" gets the same prompt as empty input.
                double money1;
                try {
                    money1 = Double.parseDouble(moneyString);
                } catch (NumberFormatException e) {
                    ToastUtil.toastShort("请输入提现金额");
                    return;
                }
                // Example: a balance of "100.00" and an input of "150" give 150 > 100, so the
                // insufficient-balance toast shows; an amount equal to the balance passes.
                double money2 = Double.parseDouble(money);
                if (money1 > money2) {
                    ToastUtil.toastShort("余额不足");
                    return;
                }

                // "yes" means a password already exists, so it is verified first; takeCash runs
                // only when request 1000 comes back with RESULT_OK.
                if ("yes".equals(paycode)) {
                    Intent intent = new Intent(mContext, VerifyPswActivity.class);
                    startActivityForResult(intent, 1000);
                } else if ("no".equals(paycode)) {
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setCancelable(true).setMessage("提现必须设置支付密码!")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent intent = new Intent(mContext, VerifyPhoneActivity.class);
                                    intent.putExtra("username", username);
                                    // Type 3 with request 1 sends the user to set a password; on
                                    // return onActivityResult reloads the account and paycode.
                                    intent.putExtra("type", 3);
                                    startActivityForResult(intent, 1);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.tv_ke_fu_phone:
                callKeFu();
                break;
        }
    }

    /**
     * Posts the withdrawal with the selected id, the trimmed amount text and account_type. This
     * reply is parsed directly without EntryptUtils decoding and its flag is compared as a number:
     * 1 shows the message and closes the screen, 401 clears saved user info and offers login, 5
     * offers to set a password, and any other value only shows the message.
     */
    private void takeCash() {
        // Re-reads the field instead of reusing the value checked on confirm, so the text present
        // when verification returns is what gets sent.
        String moneyString = mEdtCashNum.getText().toString().trim();
        if (TextUtils.isEmpty(moneyString)) {
            ToastUtil.toastShort("请输入取现金额");
            return;
        }
        RequestParams params = new RequestParams(
                "https://api.mall.example/app229.php/Member/withdraw");
        params.addBodyParameter("id", id + "");
        params.addBodyParameter("amount", moneyString);
        if (type == 0) {
            // account_type as the accounts are typed everywhere else: "1" for Alipay, "2" for a bank card.
            params.addBodyParameter("account_type", "1");
        } else {
            params.addBodyParameter("account_type", "2");
        }
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setCancelable(true).setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.putExtra("fromother", true);
                                    // Request 1 makes onActivityResult reload the account and
                                    // paycode after login returns.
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
                    ToastUtil.toastShort(info.getMsg());
                    finish();
                } else if (info.getFlag() == 5) {
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setCancelable(true).setMessage("提现必须设置支付密码!")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    Intent intent = new Intent(mContext, VerifyPhoneActivity.class);
                                    intent.putExtra("username", username);
                                    intent.putExtra("type", 3);
                                    startActivityForResult(intent, 1);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d("提现失败了?---->" + ex.getMessage());
                ToastUtil.toastShort("提现失败,请检查网络后重试");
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
     * Request code for the CALL_PHONE permission prompt, matched in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 0x1001;

    /**
     * Asks for confirmation, then dials at once if CALL_PHONE is granted; otherwise it requests
     * the permission and onRequestPermissionsResult places the call once it is granted.
     */
    private void callKeFu() {
        new AlertDialog.Builder(mContext).setTitle("提示")
                .setCancelable(true).setMessage("确定要拨打客服电话:4001234567吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:4001234567"));
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(TakeCashActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current permission state instead of grantResults; a denial does nothing.
        if (requestCode == REQUEST_CODE && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.toastShort("授权成功");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:4001234567"));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns from both the set-password flow and the login flow, whatever the result
        // code. It reloads the account list of the current type and paycode.
        if (requestCode == 1) {
            if (type == 0) initZhiFuBaoList(); else initBankList();
            getPaycode();//是否设置过支付密码的标志
        }
        //从选择支付宝页面跳转回来
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Replaces the preselected account with the one chosen, so the next withdrawal uses
            // its id.
            ZhiFuBao.ResponseBean aliAccount = (ZhiFuBao.ResponseBean) data.getExtras().getSerializable("response");
            id = aliAccount.getId();
            mTvName.setText(aliAccount.getRealname());
            mTvNumber.setText(aliAccount.getAccount());
        }

        // Only a successful password verification leads to the withdrawal request.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            takeCash();
        }

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            BankCardListBean.BankCard bankCard = (BankCardListBean.BankCard) data.getExtras().getSerializable("bank");
            // The card id is a string, parsed to int as in initBankList.
            id = Integer.parseInt(bankCard.getId());
            mTvName.setText(bankCard.getAccount_name());
            mTvNumber.setText(bankCard.getAccount());
        }
    }
}
