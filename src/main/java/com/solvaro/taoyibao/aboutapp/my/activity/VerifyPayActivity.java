/*
 * Confirms a card payment for a recharge order in two server steps. On open and on each resume it
 * loads the order amount and the default card. Step "01" sends a verification code and stores the
 * returned biz_trans_id. Step "02" submits the typed code and, on flag 1, shows a dialog counting
 * down from 8 seconds. A Timer thread produces the ticks and a Handler applies them on the main
 * thread. At zero the dialog closes and the payment result is queried, and its status picks the
 * next screen. The shared state is order, account, bind_trans_id and count.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.AgrementBean;
import com.solvaro.taoyibao.bean.Card_defultBean;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.PayOrderBean;
import com.solvaro.taoyibao.bean.biz_transBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils4;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

/**
 * Implements TextWatcher so edits to the code field switch the confirm button between its enabled
 * and greyed looks.
 */
public class VerifyPayActivity extends BaseActy implements TextWatcher {

    @BindView(R.id.tv_verifypay_count)
    TextView tv_verifypay_count;
    @BindView(R.id.tv_verifypay_bankname)
    TextView tv_verifypay_bankname;
    @BindView(R.id.tv_verify_limitB)
    TextView tv_verify_limitB;
    @BindView(R.id.tv_verify_limitD)
    TextView tv_verify_limitD;
    @BindView(R.id.tv_verifypay_senzms)
    TextView tv_verifypay_senzm;
    @BindView(R.id.ed_verifypay_yam)
    EditText ed_verifypay_yam;
    @BindView(R.id.tv_verifypay_order)
    TextView tv_verifypay_order;
    @BindView(R.id.iv_verifypay_icon)
    ImageView iv_verifypay_icon;
    private TextView time;
    private DisplayMetrics dm;
    private String money;
    private boolean isShow = false;
    /**
     * Remaining countdown seconds. The timer decrements before sending, so starting from 8 the
     * messages are 7, 6, … 0, one per second, and 0 arrives 8 seconds after the dialog opens.
     */
    private int count = 8;
    /**
     * Created during field initialisation and again by initDialog, both on the main thread, so it
     * delivers there. Destroy() sets it to null.
     */
    private WelcomeHandler cpyidianHandler = new WelcomeHandler(VerifyPayActivity.this);


    /**
     * Applies timer ticks on the main thread. It reads time, mDialog and order straight from the
     * enclosing activity and acts only while the weakly held activity is still reachable.
     */
    private class WelcomeHandler extends Handler {

        private final WeakReference<VerifyPayActivity> mActivityReference;

        public WelcomeHandler(VerifyPayActivity livingPayActivity) {
            mActivityReference = new WeakReference<>(livingPayActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VerifyPayActivity verifyPayActivity = mActivityReference.get();
            if (verifyPayActivity != null) {
                // msg.what carries the seconds left; any non-zero value only refreshes the
                // dialog's text.
                if (msg.what != 0) {
                    time.setText(msg.what + "s");
                } else {
                    mDialog.dismiss();
                    // The countdown is stopped before the result query, so no further ticks can
                    // reach a dismissed dialog.
                    Destroy();
                    rechargeDate(order);
                }
            }
        }
    }

    @BindView(R.id.tv_verifypay_ok)
    TextView tv_verifypay_ok;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;

    private Context mContext;
    /**
     * Recharge order number from the "order" extra. It is used to load the order, to pay, and to
     * query the result.
     */
    private String order;
    /**
     * Filled from the step "01" response and sent with later union_pay calls; it stays null until
     * a code has been requested successfully.
     */
    private String bind_trans_id;
    private Timer timer;
    private Dialog mDialog;
    private String account;
    /**
     * Mirrors the confirm button's enabled look and is set only by beforeTextChanged; while false,
     * taps on confirm do nothing.
     */
    private boolean isCilck = false;
    private AgrementBean json1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_pay);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("银联支付");
        DisplayUtil.expandViewTouchDelegate(go_back, 60,60,60,60);
        order = getIntent().getStringExtra("order");

        // These two loads also run in onResume, which follows onCreate, so on first start each
        // request is posted twice.
        rechargeInfo(order);

        getCard_defult();

        ed_verifypay_yam.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_verifypay_banklist, R.id.tv_verifypay_ok, R.id.tv_verifypay_senzms, R.id.go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_verifypay_banklist:
                startActivity(new Intent(mContext, SelectPayBackActivity.class));
                break;
            case R.id.tv_verifypay_senzms://这里发验证码
                // Step "01" also sends whatever is currently in the code field, often empty, as
                // the code parameter.
                VerifyIdentity(order, "01", ed_verifypay_yam.getText().toString().trim());
                break;
            case R.id.tv_verifypay_ok://确定支付
                if (isCilck) {
                    // Checked again even though isCilck is true, because the watcher may leave the
                    // button enabled while the field holds only spaces, which trim removes.
                    if (ed_verifypay_yam.getText().toString().trim().equals("")) {
                        ToastUtil.toastShort("请输入验证码!");
                        return;
                    }
                    VerifyIdentity(order, "02", ed_verifypay_yam.getText().toString().trim());
                }
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }


    private void rechargeInfo(String num) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/UnionPay/get_recharge_info");
        params.addBodyParameter("recharge_no", num);
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                PayOrderBean json = new Gson().fromJson(result, PayOrderBean.class);
                // These responses carry the flag as a string compared to "200", while the
                // union_pay step "02" and Info responses use an integer flag.
                if (json.getFlag().equals("200")) {
                    tv_verifypay_order.setText("充值单号" + json.getResponse().getRecharge_no());
                    tv_verifypay_count.setText("¥ " + json.getResponse().getMoney());
                } else {
                    ToastUtil.toastShort(json.getMsg());
                }
            }

            @Override
            public void onError(Throwable mThrowable, boolean isOnCallback) {
                ToastUtil.toastShort("网络异常，请重试");
            }

            @Override
            public void onCancelled(CancelledException mCancelledException) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void rechargeDate(String num) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/UnionPay/get_recharge_data");
        params.addBodyParameter("recharge_no", num);
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                PayOrderBean json = new Gson().fromJson(result, PayOrderBean.class);
                if (json.getFlag().equals("200")) {
                    ToastUtil.toastShort(json.getResponse().getRemark());
                    // Status "0" and "2" both return to the wallet with CLEAR_TOP and close this
                    // screen. Status "1" opens the success screen but leaves this one open. Any
                    // other status only shows the remark. The "paysucceed" extra is forwarded from
                    // this screen's intent, defaulting to 0.
                    if (json.getResponse().getStatus().equals("0")) {
                        startActivity(new Intent(mContext, NewwalletActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("paysucceed", getIntent().getIntExtra("paysucceed", 0)));
                        finish();
                    } else if (json.getResponse().getStatus().equals("1")) {
                        startActivity(new Intent(mContext, PaySucceedActivity.class).putExtra("type", "银联支付").putExtra("paysucceed", getIntent().getIntExtra("paysucceed", 0)).putExtra("order", json.getResponse().getRecharge_no()));
                    } else if (json.getResponse().getStatus().equals("2")) {
                        startActivity(new Intent(mContext, NewwalletActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("paysucceed", getIntent().getIntExtra("paysucceed", 0)));
                        finish();
                    }
                } else {
                    ToastUtil.toastShort(json.getMsg());
                }
            }

            @Override
            public void onError(Throwable mThrowable, boolean isOnCallback) {
                ToastUtil.toastShort("查询支付结果失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException mCancelledException) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getCard_defult() {
        HttpUtils.post(new RequestParams("https://api.shop.example/app229.php/UnionPay/card_default"), new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Card_defultBean json = new Gson().fromJson(result, Card_defultBean.class);
                if (json.getFlag().equals("200")) {
                    // The card number is kept for the card_no parameter of the pay requests;
                    // failures of this request are silent.
                    account = json.getResponse().getAccount();
                    ImageLoaderUtils.displayImage(mContext, json.getResponse().getLogo(), iv_verifypay_icon);
                    tv_verifypay_bankname.setText(json.getResponse().getTitle());
                    tv_verify_limitB.setText("每笔限额: " + json.getResponse().getOne_time_limit() + "元");
                    tv_verify_limitD.setText("每日限额: " + json.getResponse().getDay_limit() + "元");
                } else {
                    ToastUtil.toastShort(json.getMsg());
                }
            }

            @Override
            public void onError(Throwable mThrowable, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException mCancelledException) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reuses one Dialog but inflates a fresh layout into it each time. Its width is two thirds of
     * the screen, with integer division first: 1080 px gives 360 × 2 = 720, and 1000 px gives 333
     * × 2 = 666.
     */
    private void initDialog() {
        dm = mContext.getResources().getDisplayMetrics();

        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.list_dialog_Style);
        }
        // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_alert3s_layout, null);

        // 将自定义的布局文件设置给dialog
        mDialog.setContentView(layout, new ViewGroup.LayoutParams(dm.widthPixels / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(true);
        // time is the dialog's own title view, not the activity's title, and it is where the
        // handler writes the seconds.
        time = (TextView) mDialog.findViewById(R.id.title);

        // Any earlier countdown is stopped first so only one timer feeds the handler. A new
        // handler is then needed because Destroy nulls it.
        Destroy();
        cpyidianHandler = new WelcomeHandler(VerifyPayActivity.this);
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                count--;
                Message msg = new Message();
                msg.what = count;
                cpyidianHandler.sendMessage(msg);
            }
        };
        // The first tick comes after 1 s and the rest every 1 s. They run on the Timer thread, so
        // all UI changes go through the handler.
        timer.schedule(task, 1000, 1000);
        show();
    }

    // 显示dialog的方法
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * biz_trans_id, recharge_no and card_no are added only when non-empty, so the first "01" call
     * goes out without biz_trans_id. step_flag is final because the callback picks its parsing
     * branch from it.
     */
    private void VerifyIdentity(String order, final String step_flag, String phone_code) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/UnionPay/union_pay");
        params.addBodyParameter("step_flag", step_flag);
        if (bind_trans_id != null && !bind_trans_id.equals("")) {
            params.addBodyParameter("biz_trans_id", bind_trans_id);
        }
        if (order != null && !order.equals("")) {
            params.addBodyParameter("recharge_no", order);
        }
        if (account != null && !account.equals("")) {
            params.addBodyParameter("card_no", account);
        }
        params.addBodyParameter("code", phone_code);
        params.addBodyParameter("phone_type", "Android");
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                if (step_flag.equals("01")) {//发送验证码
                    biz_transBean json = gson.fromJson(result, biz_transBean.class);
                    if (json.getFlag().equals("200")) {
                        bind_trans_id = json.getResponse().getBiz_trans_id();
                        // Locks the send-code button into a countdown built with 60000 ms and 1000
                        // ms ticks, so a new code cannot be requested at once.
                        new CountDownTimerUtils4(tv_verifypay_senzm, 60000, 1000).start();//验证码按钮60s
                    } else {
                        ToastUtil.toastShort(json.getMsg());
                    }
                } else if (step_flag.equals("02")) {//验证码支付
                    Info json = gson.fromJson(result, Info.class);
                    // count is reset to 8 because a finished countdown leaves it at 0, and the
                    // first tick would then send -1 instead of 7.
                    if (json.getFlag() == 1) {
                        count = 8;
                        initDialog();
                    } else {
                        ToastUtil.toastShort(json.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable mThrowable, boolean isOnCallback) {
                ToastUtil.toastShort("网络异常，请重试");
            }

            @Override
            public void onCancelled(CancelledException mCancelledException) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        getCard_defult();
        rechargeInfo(order);
    }

    /**
     * Inserting text gives after > 0 and enables confirm. A deletion disables it only when it
     * starts at index 0. Clearing "5" gives start 0 and after 0, so confirm is greyed. Deleting
     * the "2" from "12" gives start 1, so confirm stays enabled.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (after != 0) {
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_backgs);
            tv_verifypay_ok.setBackgroundDrawable(drawable);
            isCilck = true;
        } else {
            if (start == 0) {
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.tv_huis);
                tv_verifypay_ok.setBackgroundDrawable(drawable);
                isCilck = false;
            }
        }

    }



    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick runs the result query after the screen is gone.
        super.onDestroy();
        Destroy();
    }

    /**
     * Called before each countdown starts, at the end of the countdown and from onDestroy. The
     * null checks make a second call harmless.
     */
    private void Destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (cpyidianHandler != null) {
            // Passing null removes every pending message, including a queued zero that would
            // otherwise dismiss the dialog and query the result.
            cpyidianHandler.removeCallbacksAndMessages(null);
            cpyidianHandler = null;
        }
    }
}
