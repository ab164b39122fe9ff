/*
 * Asks the user to re-enter their current six-digit payment password and checks it with the server
 * before the payment password can be changed. The entry goes to the server. A flag of 1 opens
 * VerifyPhoneActivity with the username, type and an isChange flag, waiting for a result under
 * CLOSE. A flag of 401 clears the saved user info and offers a fresh login. When the phone step
 * returns RESULT_OK, this screen passes RESULT_OK back to its own caller and closes, so the whole
 * chain unwinds together.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jungly.gridpasswordview.GridPasswordView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

public class VerifyOldPayPsWActivity extends BaseActy {

    @BindView(R.id.pass_word)
    GridPasswordView mPassWord;
    @BindView(R.id.btn_next_move)
    Button mBtnNextMove;
    private Context mContext;
    @BindView(R.id.title)
    TextView title;

    /**
     * Read from the "username" intent extra; it is only forwarded to the phone verification step.
     */
    private String username;

    /**
     * Read from the "type" extra, defaulting to 0, and forwarded unchanged to the phone
     * verification step.
     */
    private int type;

    @BindView(R.id.go_back)
    ImageView go_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_old_pay_ps_w);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("验证原6位密码");
        // Widens the back icon's touch area by 60 on every side, using DisplayUtil's units, so the
        // small icon is easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
        username = getIntent().getStringExtra("username");
        type = getIntent().getIntExtra("type",0);
        // Waits 300 ms before touching the keyboard, so the password grid has time to be laid out.
        // The task runs on the Timer's own thread. toggleSoftInput flips the keyboard's current
        // state. Cancelling the timer inside the task ends that thread after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager)mPassWord.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                timer.cancel();
            }
        }, 300);
    }

    //强制显示
    public static void showKeyBoard(final Activity mContext) {
        try {
            InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr != null) {
                final View view = mContext.getCurrentFocus();
                if(view != null) {
                    inputMgr.showSoftInputFromInputMethod(view.getWindowToken(), 0);
                    inputMgr.toggleSoftInputFromWindow(view.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Bound through the generated ViewBinding, which wraps both views in a debouncing listener.
     */
    @OnClick({R.id.btn_next_move, R.id.go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_move:
                checkOldPaycode();
                break;
            case R.id.go_back:
                finish();
                break;
        }
    }

    //校验原密码
    private void checkOldPaycode(){
        // The entry is sent exactly as read, with no length check here; the server's flag alone
        // decides what follows.
        String old_paycode = mPassWord.getPassWord();
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/checkOldPaycode");
        params.addBodyParameter("old_paycode",old_paycode);
        HttpUtils.post(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info mInfo = new Gson().fromJson(result,Info.class);
                // Flag 401 clears the stored user info before asking. Confirming opens
                // LoginActivity with request code 1, which onActivityResult does not act on
                // because it only matches CLOSE.
                if (mInfo.getFlag() == 401){
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setCancelable(true)
                            .setMessage(mInfo.getMsg()+",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Intent mIntent = new Intent(mContext, LoginActivity.class);
                                    mIntent.putExtra("fromother", true);
                                    startActivityForResult(mIntent, 1);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                }else {
                    // Only flag 1 moves on to phone verification; every other flag just shows the
                    // server's message.
                    if (mInfo.getFlag() == 1){
                        Intent mIntent = new Intent(mContext, VerifyPhoneActivity.class);
                        mIntent.putExtra("username", username);
                        mIntent.putExtra("isChange", true);
                        mIntent.putExtra("type", type);
                        startActivityForResult(mIntent, CLOSE);
                    }else {
                        ToastUtil.toastShort(mInfo.getMsg());
                    }
                }
            }

            // A network error shows a toast; cancellation and completion are ignored.
            @Override
            public void onError(Throwable mThrowable, boolean isOnCallback) {
                ToastUtil.toastShort("验证失败，请检查网络后重试");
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
     * Reacts only when the phone step under CLOSE reports RESULT_OK. It then returns the intent
     * this screen was started with as its own result, so any extras the caller sent come straight
     * back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == CLOSE && resultCode == RESULT_OK){
            this.setResult(RESULT_OK,getIntent());
            finish();
        }
    }

    /**
     * Request code for VerifyPhoneActivity, matched again in onActivityResult.
     */
    public static final int CLOSE = 10;
}
