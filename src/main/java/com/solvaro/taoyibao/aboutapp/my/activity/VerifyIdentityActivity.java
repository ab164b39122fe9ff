/*
 * Runs the two-step bank-card binding screen. On creation it fires three independent POSTs that
 * load the card's display details, the agreement link and an open-account flag, and each reply is
 * stored in a field the later steps read. The send-code button validates the form and posts step
 * "01", whose reply supplies bind_trans_id and starts the resend countdown. The confirm button
 * validates again, including a six-character code, and posts step "02" with that id. A successful
 * step 02 shows a dialog whose Timer ticks reach WelcomeHandler until zero; the id from step 02 is
 * then posted to get_bank_info and the screen navigates on. The int count serves first as
 * agreement state (odd means not yet agreed) and then as the dialog's countdown.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.ManagerBankActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.AgrementBean;
import com.solvaro.taoyibao.bean.CardhandleBean;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.UnbindBean;
import com.solvaro.taoyibao.bean.bind_transBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CountDownTimerUtils4;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.NumCheck;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class VerifyIdentityActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_verify_senfyzm)
    TextView tv_verify_senfyzm;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.iv_verify_icon)
    ImageView iv_verify_icon;
    @BindView(R.id.tv_verify_bankname)
    TextView tv_verify_bankname;
    @BindView(R.id.tv_verify_bankcode)
    TextView tv_verify_bankcode;
    @BindView(R.id.ed_verify_name)
    EditText ed_verify_name;
    @BindView(R.id.ed_verify_bianhao)
    EditText ed_verify_bianhao;
    @BindView(R.id.ed_verify_phone)
    EditText ed_verify_phone;
    @BindView(R.id.ed_verify_yam)
    EditText ed_verify_yam;
    @BindView(R.id.tv_verify_ok)
    TextView tv_verify_ok;
    @BindView(R.id.iv_verify_xieyi)
    ImageView iv_verify_xieyi;
    @BindView(R.id.ly_verify_xieyi)
    LinearLayout ly_verify_xieyi;
    @BindView(R.id.tv_verifys_limitB)
    TextView tv_verify_limitB;
    @BindView(R.id.tv_verifys_limitD)
    TextView tv_verify_limitD;

    /**
     * Card number from the intent extra "account"; it is sent to card_handle and, when non-empty,
     * to card_bind.
     */
    private String account;
    /**
     * Intent extra used only for the card_handle request; card_bind sends the bank name from that
     * reply instead.
     */
    private String account_name;
    /**
     * Set from the step 01 reply and sent with every later card_bind call; it is null until step
     * 01 succeeds.
     */
    private String bind_trans_id;
    /**
     * Parsed card_handle reply; VerifyIdentity reads the bank name and bank id from it only once
     * it has loaded.
     */
    private CardhandleBean json;
    /**
     * Parsed agreement reply; the agreement link opens only when this is loaded and its card_bind
     * URL is non-empty.
     */
    private AgrementBean json1;
    /**
     * Records whether the last agreement reply made the agreement row visible.
     */
    private boolean isShow = false;
    /**
     * Intent extra "order"; when non-empty, the final step opens VerifyPayActivity with it instead
     * of returning to the card list.
     */
    private String order;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_identity);
        mContext = this;
        // Binding must follow setContentView, because the binder looks views up in the window's
        // decor view.
        ButterKnife.bind(this);
        title.setText("添加银行卡");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        account = getIntent().getStringExtra("account");
        account_name = getIntent().getStringExtra("account_name");
        order = getIntent().getStringExtra("order");

        // The three requests run independently, so their replies may land in any order. Until
        // check_card answers, open_account stays 0 and a submission sends that default.
        getBankInfo(account, account_name);
        getAgrement();
        getChech_card();
    }

    @OnClick({R.id.go_back, R.id.tv_verify_senfyzm, R.id.tv_verify_ok, R.id.iv_verify_xieyi, R.id.tv_verify_xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_verify_senfyzm://点击发送验证码
                // Odd count means the agreement box is shown but not ticked. For example, the
                // agreement reply sets 1, and one tap on the box makes it 2, which allows sending.
                if (count % 2 == 1) {
                    Toast.makeText(mContext, "请阅读并同意乐购通支付协议!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ed_verify_name.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "姓名不能为空!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the length of the ID number is checked here: it must be exactly 18
                // characters.
                if (ed_verify_bianhao.getText().toString().length() != 18) {
                    Toast.makeText(mContext, "请输入正确的身份证号!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (NumCheck.isMobileNO(ed_verify_phone.getText().toString())) {
                    // Step 01 asks the server to send the code. Whatever is in the code field is
                    // passed too, but VerifyIdentity adds it only if non-empty.
                    VerifyIdentity(ed_verify_phone.getText().toString(), ed_verify_bianhao.getText().toString(),
                            ed_verify_name.getText().toString(), ed_verify_yam.getText().toString(), "01");

                } else {
                    Toast.makeText(mContext, "请填入正确的手机号!", Toast.LENGTH_LONG).show();
                    return;
                }
                break;
            case R.id.iv_verify_xieyi:
                // While the success dialog's timer runs, count holds the countdown, so toggling
                // the box is blocked to keep taps from shifting the ticks.
                if (timer != null) {
                    break;
                }
                // Odd means not ticked, so this tap shows the ticked image and count++ makes count
                // even; an even count shows the empty image and becomes odd.
                if (count % 2 == 1) {
                    Glide.with(mContext).load(R.drawable.xuanze).into(iv_verify_xieyi);
                } else {
                    Glide.with(mContext).load(R.drawable.radio_no).into(iv_verify_xieyi);
                }
                count++;
                break;
            case R.id.tv_verify_xieyi://协议
                if (json1 != null && !json1.getResponse().getCard_bind().equals("")) {
                    Intent intent = new Intent(mContext, YongHuXieYiActivity.class);
                    intent.putExtra(YongHuXieYiActivity.title_tag, "乐购通支付协议");
                    intent.putExtra(YongHuXieYiActivity.url_tag, json1.getResponse().getCard_bind());
                    startActivity(intent);
                }
                break;
            case R.id.tv_verify_ok:
                if (count % 2 == 1) {
                    Toast.makeText(mContext, "请阅读并同意乐购通支付协议!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (ed_verify_name.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "姓名不能为空!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (ed_verify_bianhao.getText().toString().length() != 18) {
                    Toast.makeText(mContext, "请输入正确的身份证号!", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!NumCheck.isMobileNO(ed_verify_phone.getText().toString())) {
                    Toast.makeText(mContext, "请填入正确的手机号!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Confirm also requires a code of exactly 6 characters, which step 01 does not
                // check.
                if (ed_verify_yam.getText().toString().length() != 6) {
                    Toast.makeText(mContext, "请输入正确的验证码!", Toast.LENGTH_LONG).show();
                    return;
                }
                // Step 02 carries the entered code and the bind_trans_id stored by step 01.
                VerifyIdentity(ed_verify_phone.getText().toString(), ed_verify_bianhao.getText().toString(),
                        ed_verify_name.getText().toString(), ed_verify_yam.getText().toString(), "02");
                break;
        }
    }

    /**
     * Holds 1 when check_card reported flag 1, otherwise 0; it is sent as text with each card_bind
     * request.
     */
    private int open_account;

    /**
     * Fetches the open-account flag; on error or cancel, open_account keeps its previous value.
     */
    private void getChech_card() {
        RequestParams params = new RequestParams("https://api.payment-service.example/app229.php/UnionPay/check_card");
        //1-开通 0 未开通
        HttpUtils.post(
                params
                , new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String arg0) {
                        Logger.json(arg0);
                        Info info = new Gson().fromJson(arg0, Info.class);
                        if (info.getFlag() == 1) {
                            open_account = 1;
                        } else {
                            open_account = 0;
                        }
                    }
                });
    }


    /**
     * Decides whether the agreement must be accepted. A non-empty card_bind URL shows the row and
     * sets count to 1 (not agreed); an empty one hides the row and sets 0, so the agreement checks
     * pass.
     */
    private void getAgrement() {
        HttpUtils.post(
                new RequestParams("https://api.payment-service.example/app229.php/UnionPay/get_agreement")
                , new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        // On failure the row is shown and count is set to 1, so the user must tick
                        // the box before either button proceeds.
                        ly_verify_xieyi.setVisibility(View.VISIBLE);
                        count = 1;
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String arg0) {
                        Logger.json(arg0);
                        Gson gson = new Gson();
                        json1 = gson.fromJson(arg0, AgrementBean.class);
                        // Any flag other than "200" leaves count and the row as they were.
                        if (json1.getFlag().equals("200")) {
                            if (json1.getResponse().getCard_bind() != null && !json1.getResponse().getCard_bind().equals("")) {
                                isShow = true;
                                ly_verify_xieyi.setVisibility(View.VISIBLE);
                                count = 1;
                            } else {
                                isShow = false;
                                ly_verify_xieyi.setVisibility(View.GONE);
                                count = 0;
                            }
                        }
                    }
                });
    }

    /**
     * Loads the bank logo, name, card tail and limits for the header; the reply is kept in json
     * for VerifyIdentity.
     */
    private void getBankInfo(String account, String account_name) {
        RequestParams params = new RequestParams("https://api.payment-service.example/app229.php/UnionPay/card_handle");
        params.addBodyParameter("account", account);
        params.addBodyParameter("account_name", account_name);
        HttpUtils.post(
                params
                , new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        ToastUtil.toastShort("网络异常，请稍后重试!");
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String arg0) {
                        Logger.json(arg0);
                        Gson gson = new Gson();
                        json = gson.fromJson(arg0, CardhandleBean.class);
                        if (json.getFlag().equals("200")) {
                            ImageLoaderUtils.displayImage(mContext, json.getResponse().getLogo(), iv_verify_icon);
                            tv_verify_bankname.setText(json.getResponse().getBank_name());
                            // With last number 1234, the label reads 尾号 1234, then a space and the
                            // card type.
                            tv_verify_bankcode.setText("尾号 " + json.getResponse().getLast_number() + " " + json.getResponse().getType());
                            tv_verify_limitB.setText("每笔限额: " + json.getResponse().getOne_time_limit() + "元");
                            tv_verify_limitD.setText("每日限额: " + json.getResponse().getDay_limit() + "元");
                        } else {
                            ToastUtil.toastShort(json.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts one card_bind step: step_flag "01" requests the code and "02" confirms it, and each
     * step's reply is parsed into a different bean.
     */
    private void VerifyIdentity(String mobile, String cert_id, String name, String code, final String step_flag) {
        RequestParams params = new RequestParams("https://api.payment-service.example/app229.php/UnionPay/card_bind");
        if (account != null && !account.equals("")) {
            params.addBodyParameter("account", account);
        }
        // The account_name sent here is the bank name from card_handle, not the intent's
        // account_name.
        if (json != null && json.getResponse() != null && !json.getResponse().getBank_name().equals("")) {
            params.addBodyParameter("account_name", json.getResponse().getBank_name());
        }
        if (json != null && json.getResponse() != null && !json.getResponse().getBank_id().equals("")) {
            params.addBodyParameter("bank_code", json.getResponse().getBank_id());
        }
        params.addBodyParameter("name", name);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("cert_id", cert_id);
        if (code != null && !code.equals("")) {
            params.addBodyParameter("code", code);
        }
        params.addBodyParameter("step_flag", step_flag);
        params.addBodyParameter("open_account", open_account + "");
        // This is sent even when step 01 has not yet filled it.
        params.addBodyParameter("bind_trans_id", bind_trans_id);
        HttpUtils.post(
                params
                , new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        ToastUtil.toastShort("网络异常，请稍后重试!");
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String arg0) {
                        Logger.json(arg0);
                        Gson gson = new Gson();

                        if (step_flag.equals("01")) {
                            bind_transBean bindTransBean = gson.fromJson(arg0, bind_transBean.class);
                            if (bindTransBean.getFlag().equals("200")) {
                                bind_trans_id = bindTransBean.getResponse().getBind_trans_id();
                                // Starts CountDownTimerUtils4 on the send button with 60000 ms in
                                // total and 1000 ms steps.
                                CountDownTimerUtils4 download_verify_senfCode = new CountDownTimerUtils4(tv_verify_senfyzm, 60000, 1000);
                                download_verify_senfCode.start();
                            } else {
                                ToastUtil.toastShort(bindTransBean.getMsg());
                            }
                        } else if (step_flag.equals("02")) {
                            Info info = gson.fromJson(arg0, Info.class);
                            if (info.getFlag() == 1) {
                                // Gives eight ticks. Each tick decrements before sending, so the
                                // dialog shows 7s down to 1s, and the eighth tick (count 0) closes
                                // it about 8 s after it opens.
                                count = 8;
                                initDialog();
                                // This is assigned after initDialog, which works because the
                                // handler reads info only on the tick that reaches 0.
                                VerifyIdentityActivity.this.info = info.getInfo();
                            } else {
                                ToastUtil.toastShort(info.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Replaced in initDialog and nulled by Destroy; the timer thread copies it into a local before
     * sending, so a null handler is skipped.
     */
    private Handler cpyidianHandler = new WelcomeHandler(this);
    private Timer timer;
    private String info;

    /**
     * Moves timer ticks onto the main thread; the weak reference lets it skip the work once the
     * activity has been collected.
     */
    private class WelcomeHandler
            extends Handler {
        private final WeakReference<VerifyIdentityActivity> activityReference;

        public WelcomeHandler(VerifyIdentityActivity acty) {
            this.activityReference = new WeakReference(acty);
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            VerifyIdentityActivity Acty = this.activityReference.get();

            if (Acty == null) {
                return;
            }
            // Non-zero ticks update the dialog label. A 0 tick closes the dialog, stops the timer
            // and, if step 02 returned an id, requests the bank info.
            if (msg.what != 0) {
                time.setText(msg.what + "s");
            } else {
                mDialog.dismiss();
                Destroy();
                if (info != null)
                    UnbunideInfo(info);
            }
        }
    }

    /**
     * Final step. On flag 200 it either goes to payment with the order, or returns to the bank
     * list with CLEAR_TOP and closes this screen; any other flag shows the server message.
     */
    private void UnbunideInfo(String id) {
        RequestParams params = new RequestParams("https://api.payment-service.example/app229.php/UnionPay/get_bank_info");
        params.addBodyParameter("id", id);

        HttpUtils.post(
                params
                , new Callback.CommonCallback<String>() {

                    @Override
                    public void onCancelled(CancelledException arg0) {
                    }

                    @Override
                    public void onError(Throwable arg0, boolean arg1) {
                        ToastUtil.toastShort("网络异常，请稍后重试!");
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(String arg0) {
                        Logger.json(arg0);
                        UnbindBean json = new Gson().fromJson(arg0, UnbindBean.class);
                        if (json.getFlag().equals("200")) {
                            if (order != null && !order.equals("")) {
                                // This screen is not finished here, so pressing back in the
                                // payment screen returns to it.
                                startActivity(new Intent(mContext, VerifyPayActivity.class).putExtra("order", order));
                            } else {
                                startActivity(new Intent(mContext, ManagerBankActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            }
                        } else {
                            ToastUtil.toastShort(json.getMsg());
                        }
                    }
                });
    }

    /**
     * Holds the odd/even agreement state before submission, then the dialog countdown after step
     * 02 succeeds.
     */
    private int count;
    private TextView time;
    private Dialog mDialog;
    private DisplayMetrics dm;

    /**
     * Builds and shows the success dialog and starts a fresh timer with a 1 s period.
     */
    private void initDialog() {
        dm = this.getResources().getDisplayMetrics();
        if (mDialog == null) {
            // The dialog object is reused, but a new layout is inflated and set on each call.
            mDialog = new Dialog(this, R.style.list_dialog_Style);
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).
                inflate(R.layout.dialog_alert3s_layout, null);

        // Width is two-thirds of the screen: 1080 px gives 1080/3*2 = 720, and integer division
        // makes 1000 px give 666.
        mDialog.setContentView(layout, new ViewGroup.LayoutParams((dm.widthPixels / 3) * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setCanceledOnTouchOutside(true);
        time = (TextView) mDialog.findViewById(R.id.title);

        // Stops any earlier timer and drops its queued ticks before the new handler is created.
        Destroy();
        cpyidianHandler = new WelcomeHandler(this);
        timer = new Timer();
        // The first tick comes after 1 s, then one every second. Ticks run on the Timer's
        // background thread, so UI work is passed to the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                count--;
                Message message = new Message();
                message.what = count;
                Handler handler = cpyidianHandler;
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }, 1000, 1000);
        show();
    }

    /**
     * Calls show only when the dialog is not already visible.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer first, so no ticks reach the handler after the activity is gone.
        Destroy();
        super.onDestroy();
    }

    /**
     * Each part is skipped once it has been nulled, so this can run from initDialog, the last tick
     * and onDestroy in any combination.
     */
    private void Destroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (cpyidianHandler != null) {
            cpyidianHandler.removeCallbacksAndMessages(null);
            cpyidianHandler = null;
        }
    }
}
