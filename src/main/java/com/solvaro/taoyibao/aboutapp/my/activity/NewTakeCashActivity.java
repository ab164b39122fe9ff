/*
 * Drives a cash-withdrawal screen. On create and on every resume it posts to the default-account
 * endpoint, decodes the reply and fills in the balance, phone number and linked-account views,
 * keeping the parsed bean in json for later checks. The amount field accepts decimals and shows a
 * hint view while the parsed amount is below 100. One onClick handler routes every click.
 * "Withdraw all" copies the shown balance into the field. The send-code button requests a
 * verification code and starts a 60-second countdown. Confirm validates the account, amount and
 * code, then takeCash posts the withdrawal and closes the screen on success.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.newBankbean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils4;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NewTakeCashActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.iv_newtack_img)
    ImageView iv_newtack_img;
    @BindView(R.id.tv_newtack_name)
    TextView tv_newtack_name;
    @BindView(R.id.tv_newtack_number)
    TextView tv_newtack_number;
    @BindView(R.id.ed_newtack_balance)
    EditText ed_newtack_balance;
    @BindView(R.id.tv_newtack_yue)
    TextView tv_newtack_yue;
    @BindView(R.id.tv_newtack_allout)
    TextView tv_newtack_allout;
    @BindView(R.id.tv_newtack_okout)
    TextView tv_newtack_okout;
    @BindView(R.id.ly_newtack_zhanghu)
    LinearLayout ly_newtack_zhanghu;
    @BindView(R.id.ly_newtack_zu)
    LinearLayout ly_newtack_zu;
    @BindView(R.id.tv_addlist)
    TextView tv_addlist;
    @BindView(R.id.ed_tack_code)
    EditText ed_tack_code;
    @BindView(R.id.tv_tack_sendcode)
    TextView tv_tack_sendcode;
    private Context mContext;
    /**
     * Last parsed default-account reply. It is null until the first request returns, and onClick
     * and takeCash both read it, so they depend on initBankList having succeeded.
     */
    private newBankbean json;
    /**
     * Text copied from the balance view by the withdraw-all click; the amount actually sent is
     * read from the input field instead.
     */
    private String balance;
    /**
     * phone and mobile are filled from the same response field. phone is the value getCode sends,
     * while mobile only decides whether getCode sends it.
     */
    private String phone;
    /**
     * Account id sent as "id" in the withdrawal. It is set only when the reply carries a non-empty
     * account, so otherwise it keeps its previous value or stays null.
     */
    private String id;
    private String mobile;
    @BindView(R.id.tv_ablancepaid_xiaoyu)
    TextView tv_ablancepaid_xiaoyu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_take_cash);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.newtack));
        mContext = this;
        // Binding must follow setContentView, because the generated binder looks each required
        // view up in the window's decor view and throws if one is absent.
        ButterKnife.bind(this);
        title.setText("提现");
        save.setVisibility(View.VISIBLE);
        save.setText("提现记录");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // Adding the decimal flag lets the keypad type a point, so "150.5" can be entered; with
        // only the number class, whole numbers would be the only input.
        ed_newtack_balance.setInputType(EditorInfo.TYPE_CLASS_NUMBER
                | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // onResume also calls initBankList, so on first launch the default-account request is
        // posted twice.
        initBankList();
        ed_newtack_balance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the hint. Text that fails to parse, such as a lone ".", returns
                // early and leaves the hint as it was.
                if (!s.toString().equals("")) {
                    double amount;
                    try {
                        amount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The hint is visible below 100: "99.99" shows it and "100" hides it, matching
                    // the minimum that confirm enforces.
                    if (amount >= 100) {
                        tv_ablancepaid_xiaoyu.setVisibility(View.GONE);
                    } else {
                        tv_ablancepaid_xiaoyu.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_ablancepaid_xiaoyu.setVisibility(View.GONE);
                }
            }
        });
    }



    /**
     * Posts with no body parameters. Unlike the send-code and withdraw replies, this reply goes
     * through EntryptUtils.decodeServiceData before Gson parses it. Only flag "200" updates the
     * views; any other flag leaves them unchanged.
     */
    private void initBankList() {
//默认提现账户
        RequestParams params = new RequestParams("https://api.cashapp.example/app229.php/Member/defaultAccount");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                // json is replaced on every successful response, even one whose flag is not "200".
                json = gson.fromJson(EntryptUtils.decodeServiceData(result), newBankbean.class);
                if (json.getFlag() != null) {
                    if (json.getFlag().equals("200")) {
                        phone = json.getResponse().getMobile();
                        //余额
                        tv_newtack_yue.setText(json.getResponse().getBalance());
                        mobile = json.getResponse().getMobile();
                        // A non-empty account shows the account panel and hides the add-account
                        // prompt; a null or empty account does the reverse. Type "1" and "2" pick
                        // the two icons, and any other type keeps the image set before.
                        if (!(json.getResponse().getAccount() == null) && !json.getResponse().getAccount().equals("")) {
                            tv_addlist.setVisibility(View.GONE);
                            iv_newtack_img.setVisibility(View.VISIBLE);
                            ly_newtack_zu.setVisibility(View.VISIBLE);
                            if (json.getResponse().getType() != null && json.getResponse().getType().equals("1")) {
                                iv_newtack_img.setImageResource(R.drawable.icon_zhifubao0);
                            } else if (json.getResponse().getType() != null && json.getResponse().getType().equals("2")) {
                                iv_newtack_img.setImageResource(R.drawable.takecash_bank_icon);
                            }
                            tv_newtack_name.setText("姓名：" + json.getResponse().getName());
                            tv_newtack_number.setText("账号：" + json.getResponse().getAccount());
                            id = json.getResponse().getId();
                        } else {
                            tv_addlist.setVisibility(View.VISIBLE);
                            iv_newtack_img.setVisibility(View.GONE);
                            ly_newtack_zu.setVisibility(View.GONE);
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown; json and the views keep whatever the previous reply set.
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * A single handler serves the six views whose listeners the binding class registers; it
     * switches on the view id.
     */
    @OnClick({R.id.go_back, R.id.ly_newtack_zhanghu, R.id.tv_newtack_allout, R.id.tv_newtack_okout, R.id.save, R.id.tv_tack_sendcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.save:
                startActivity(new Intent(mContext, OutDateilActivity.class));
                break;
            case R.id.ly_newtack_zhanghu:
                startActivity(new Intent(mContext, OutAccountActivity.class));
                break;
            case R.id.tv_newtack_allout:
                // Reads the text shown on screen, i.e. whatever the last "200" reply set. Only the
                // exact string "0.00" is refused; "0" or "0.0" would be copied into the field.
                balance = tv_newtack_yue.getText().toString().trim();
                if (!(balance == null) && !balance.equals("0.00")) {
                    ed_newtack_balance.setText(balance);
                } else {
                    ToastUtil.toastShort("提现余额不足！");
                }
                break;
            case R.id.tv_newtack_okout:
                // Checks run in this order: bound account, non-empty amount, parsable number, not
                // above the balance, at least 100, non-empty code. The first failure shows a toast
                // and returns.
                if (json == null || json.getResponse().getId().equals("")) {
                    ToastUtil.toastShort("您还没有绑定提现账号");
                    return;
                }
                String newtack_balance = ed_newtack_balance.getText().toString().trim();
                if (TextUtils.isEmpty(newtack_balance)) {
                    ToastUtil.toastShort("请输入提现金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(newtack_balance);
                } catch (NumberFormatException e) {
                    ToastUtil.toastShort("请输入提现金额");
                    return;
                }
                // The balance is parsed from the stored response, not from the view. For example,
                // with balance "250.00", an input of 300 gets the insufficient-balance toast,
                // while 80 passes this test and then fails the minimum.
                if(amount>Double.parseDouble(json.getResponse().getBalance())){
                    ToastUtil.toastShort("余额不足");
                    return;
                }else if(amount<100){
                    ToastUtil.toastShort("提现金额不得小于100元");
                    return;
                }
                String code = ed_tack_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.toastShort("请输入验证码");
                    return;
                } else {
                    // Passes the trimmed text rather than the parsed double, so "100.50" reaches
                    // the server exactly as typed.
                    takeCash(newtack_balance, code);
                }

                break;
            case R.id.tv_tack_sendcode:
                if (!(json == null) && json.getResponse().getId().equals("")) {
                    ToastUtil.toastShort("您还没有绑定提现账号");
                    return;
                }
                getCode(phone);
                break;

        }
    }

    /**
     * The phone parameter is added only when mobile is non-empty. Flag 1 counts as success and
     * starts a countdown on the send-code button, 60000 ms long with 1000 ms ticks. In both
     * outcomes the server's message is toasted.
     */
    private void getCode(String phone) {
        RequestParams params = new RequestParams("https://api.cashapp.example/app229.php/Member/send_code");
        if (!(mobile == null) && !(mobile.equals("")))
            params.addBodyParameter("phone", phone);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson g = new Gson();
                // This local json shadows the field, so the stored default-account reply is not
                // touched.
                Info json = g.fromJson(result, Info.class);
                if (json.getFlag() == 1) {
                    ToastUtil.toastShort(json.getMsg());
                    CountDownTimerUtils4 countDownTimerUtils4 = new CountDownTimerUtils4(tv_tack_sendcode, 60000L, 1000L);
                    countDownTimerUtils4.start();
                } else {
                    ToastUtil.toastShort(json.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("验证码发送失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Sends the account id, the typed amount and the code. account_type is "1" only when the
     * stored type equals "1"; every other value maps to "2". A flag of 1 toasts the message and
     * finishes the activity.
     */
    private void takeCash(String balance, String code) {
        //提现
        RequestParams params = new RequestParams("https://api.cashapp.example/app229.php/Member/withdraw");
        params.addBodyParameter("id", id);
        params.addBodyParameter("amount", balance);
        if ((json.getResponse().getType().equals("1"))) {
            params.addBodyParameter("account_type", "1");
        } else {
            params.addBodyParameter("account_type", "2");
        }
        params.addBodyParameter("code", code);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.d("提现失败了?---->" + ex.getMessage());
                ToastUtil.toastShort("提现失败,请检查网络后重试");
                Log.i("jsona", ex.getMessage());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reloads the default account whenever the screen comes back to the front, so an account
     * chosen in OutAccountActivity is shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
    initBankList();
    }
}
