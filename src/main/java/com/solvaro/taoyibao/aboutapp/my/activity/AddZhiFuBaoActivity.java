/*
 * Collects a real name and an account (a mobile number or an email address), checks both on the
 * device, and posts them to the server's addAliaccount endpoint. The confirm button reaches
 * addAliaccount through the generated view binding. addAliaccount runs its checks in order and
 * stops at the first failure with a toast. The server reply decides the outcome: flag 1 returns
 * RESULT_OK and closes the screen, flag 401 clears the stored user and offers to open the login
 * screen, and any other flag only shows the server's message.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.NumCheck;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AddZhiFuBaoActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_number)
    EditText mEdtNumber;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    /**
     * Kept so the anonymous HTTP callback and the dialog listeners inside it can use the activity
     * as a Context.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhi_fu_bao);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        mContext = this;
        // Fields annotated with BindView stay null until this call, so it must come before the
        // title and touch-delegate lines below.
        ButterKnife.bind(this);
        title.setText("添加支付宝");
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
    }

    /**
     * Reached through the DebouncingOnClickListener that the generated binding attaches, not
     * through a listener set in this class.
     */
    @OnClick({R.id.go_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.btn_confirm:
                addAliaccount();
                break;
            default:
                break;
        }
    }
    // 校验邮箱
    public static boolean checkEmail(String email) {
        String check = "\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }
    //判断输入内容是否含有中文
    public static boolean isContainChinese(String str) {
        // find() accepts a match anywhere, so a single character in U+4E00..U+9FA5 is enough; an
        // empty string returns false.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }
    // 校验姓名和账号后提交支付宝账号
    private void addAliaccount() {
        String name = mEdtName.getText().toString().trim();
        String account = mEdtNumber.getText().toString().trim();  // 支付宝账号
        // Both values were trimmed, so surrounding spaces do not count. A name of 1 to 30
        // characters passes, and blank input trims to length 0 and is rejected.
        if (name.length() < 1 ||name.length()>30) {
            ToastUtil.toastShort("姓名填写错误");
            return;
        }
        if (isContainChinese(account)) {
            ToastUtil.toastShort("账号填写错误");
            return;
        }
        // The account passes if either check accepts it: a value NumCheck.isMobileNO accepts, or
        // one that matches the checkEmail pattern.
        if (!NumCheck.isMobileNO(account) && !checkEmail(account) ) {
            ToastUtil.toastShort("账号填写错误");
            return;
        }
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/addAliaccount");
        params.addBodyParameter("realname", name);
        params.addBodyParameter("account", account);
        // A transport failure only shows a toast. The form stays filled, so the user can tap
        // confirm again.
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // 401 drops the saved user info before asking, so the session is cleared even if
                // the user picks cancel.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setCancelable(true)
                            .setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent(mContext, LoginActivity.class);
                                    i.putExtra("fromother", true);
                                    // Opens the login screen with fromother set and request code
                                    // 1, while this activity stays open underneath.
                                    startActivityForResult(i, 1);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Lets a caller that used startActivityForResult see success before this
                    // screen closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



}
