/*
 * Runs the settings screen. After binding its views, it shows the cache size and the push and SMS
 * toggle states, and sends taps to the account pages, cache clearing, feedback and logout. Push
 * state lives only in local preferences under "isJpush". The SMS flag is read from and written to
 * the server, and each write is followed by a fresh read, so the icon follows the server's answer.
 * Logout posts to the server; on success it wipes stored credentials, saves the PHPSESSID cookie
 * value and hands off to the login screen.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.App;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.YiJianFanKuiActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.ZhangHaoSecureActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.IssendmsgBean;
import com.solvaro.taoyibao.bean.PersonInfoBean;
import com.solvaro.taoyibao.commons.DataCleanManager;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import es.dmoral.prefs.Prefs;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

public class NewSettingActivity extends BaseActy {

    @BindView(R.id.tv_cache_num)
    TextView mTvCacheNum;
    /**
     * Set once the user confirms a clear, so a later dialog shows 0.00M instead of the size
     * measured when the screen opened.
     */
    private Boolean mCleanCache = false;
    /**
     * Formatted total cache size read once in initview; stays null if measuring throws.
     */
    private String cache;
    /**
     * Holds the same "info" extra as response; this copy feeds the account security page, the
     * other is forwarded to the profile page.
     */
    private PersonInfoBean.PersonInfomation mResponseBean;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    private PersonInfoBean.PersonInfomation response;
    @BindView(R.id.jpush_switch)
    ImageView jpush_switch;
    @BindView(R.id.duanxin_switch)
    ImageView duanxin_switch;
    /**
     * Last SMS flag from getIsSendmsg, where "1" means on; null until the first successful fetch.
     */
    private String msg;
    private Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_setting);
        // Must run before initview, which uses the bound fields and overrides one of the listeners
        // attached here.
        ButterKnife.bind(this);
        initview();

    }

    private void initview() {
        title.setText("设置");
        mcontext = this;
        // Reads the extras without a null check, so the launching intent is expected to carry an
        // "info" extra; the later read of the same key is guarded.
        response = (PersonInfoBean.PersonInfomation) getIntent().getExtras().getSerializable("info");
        DisplayUtil.expandViewTouchDelegate(jpush_switch, 40, 40, 40, 40);
        DisplayUtil.expandViewTouchDelegate(duanxin_switch, 40, 40, 40, 40);//选择器扩大点击区域
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);//选择器扩大点击区域
        // The icon starts from the stored preference, not from JPush itself.
        if (Prefs.with(mcontext).readBoolean("isJpush")) {
            jpush_switch.setImageResource(R.drawable.on_switch);
        } else {
            jpush_switch.setImageResource(R.drawable.off_switch);

        }
        // Replaces the click listener attached during binding, so taps on this switch are handled
        // here rather than in onClick. The stored flag is read on every tap, so it and the JPush
        // state flip together: true stops push and writes false, false resumes push and writes
        // true.
        jpush_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Prefs.with(mcontext).readBoolean("isJpush")) {
                    JPushInterface.stopPush(getApplicationContext());
                    jpush_switch.setImageResource(R.drawable.off_switch);
                    Prefs.with(mcontext).writeBoolean("isJpush", false);
                } else {
                    JPushInterface.resumePush(getApplicationContext());
                    jpush_switch.setImageResource(R.drawable.on_switch);
                    Prefs.with(mcontext).writeBoolean("isJpush", true);
                }
            }
        });
        // Measuring the cache can throw; if it does, the label keeps its layout text and cache
        // stays null.
        try {
            cache = DataCleanManager.getTotalCacheSize(this);//获取缓存大小
            mTvCacheNum.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mResponseBean = (PersonInfoBean.PersonInfomation) extras.getSerializable("info");
        }
        // Asynchronous; the SMS icon keeps its layout image until the server answers.
        duanxin();
    }

    @OnClick({R.id.account_security, R.id.btn_login_out, R.id.ll_clean_cache, R.id.tv_yi_jian_fan_kui, R.id.account_ziliao, R.id.duanxin_switch, R.id.go_back, R.id.jpush_switch})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.account_security: //账号安全
                Intent account_security = new Intent(this, ZhangHaoSecureActivity.class);
                // Depends on mResponseBean having been filled from the "info" extra in initview.
                account_security.putExtra("paycode", mResponseBean.getPaycode());
                account_security.putExtra("username", mResponseBean.getUsername());
                startActivity(account_security);

                break;
            case R.id.account_ziliao: //个人资料
                // A signed-in user goes to the profile page with the stored profile; anyone else
                // goes to login, marked with "fromother".
                if (SpUtils.getIsLogin()) {
                    Intent ziliaoIntent = new Intent(this, PersonInformationActivity.class);//登录成功后跳转到个人信息
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("personbean", response);
                    ziliaoIntent.putExtras(bundle);
                    startActivity(ziliaoIntent);
                } else {
                    Intent goLogin = new Intent(this, LoginActivity.class);
                    goLogin.putExtra("fromother", true);
                    startActivity(goLogin);
                }
                break;

            case R.id.ll_clean_cache: //清除缓存
                cleanCache();
                break;
            case R.id.tv_yi_jian_fan_kui: //意见反馈
                startActivity(new Intent(this, YiJianFanKuiActivity.class));
                break;
            case R.id.btn_login_out: //退出登录
                logout();
                break;
            case R.id.duanxin_switch: //短信开关
                // Sends the opposite of the last fetched flag: "1" sends "0", and anything else,
                // including null before the first fetch, sends "1". The icon is not changed here;
                // it updates only after the server confirms and duanxin reads the flag again.
                if ("1".equals(msg)) {
                    Isduanxin("0");
                } else {
                    Isduanxin("1");

                }
                break;
            case R.id.go_back: //返回
                finish();
                break;
        }
    }

    /**
     * Posts to getIsSendmsg. When flag is 1, it stores msg and sets the icon; otherwise msg holds
     * an error text that is shown as a toast. Network errors and cancels are ignored, leaving msg
     * and the icon as they were.
     */
    private void duanxin() {

        RequestParams params = new RequestParams("https://api.shop.example/app229.php/member/getIsSendmsg");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                IssendmsgBean info = new Gson().fromJson(result, IssendmsgBean.class);
                if (info.getFlag() == 1) {
                    msg = info.getMsg();
                    if (msg.equals("1")) {
                        duanxin_switch.setImageResource(R.drawable.on_switch);
                    } else {
                        duanxin_switch.setImageResource(R.drawable.off_switch);
                    }

                } else {
                    ToastUtil.toastShort(info.getMsg());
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
     * Writes pos ("0" or "1") as is_sendmsg. On success it fetches the flag again rather than
     * trusting pos, so msg and the icon match what the server stored.
     */
    private void Isduanxin(String pos) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/member/setIsSendmsg");
        params.addBodyParameter("is_sendmsg", pos);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                IssendmsgBean info = new Gson().fromJson(result, IssendmsgBean.class);
                if (info.getFlag() == 1) {
                    duanxin();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("设置失败,请稍后重试");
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
     * Local sign-out state is cleared only after the server reports flag 1; on any other answer
     * the user stays signed in and sees the server's message.
     */
    private void logout() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Public/out");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 1) {
                    //清空存储的用户名,密码
                    Prefs.with(NewSettingActivity.this).write("username", null);
                    Prefs.with(NewSettingActivity.this).write("password", null);
                    Prefs.with(NewSettingActivity.this).writeBoolean("weChatLogin", false);
                    Prefs.with(NewSettingActivity.this).writeBoolean("qqLogin", false);
                    SpUtils.setUserInfo(null);

                    //取出cookie中的session_id
                    List<HttpCookie> cookie = DbCookieStore.INSTANCE.getCookies();
                    for (int i = 0; i < cookie.size(); i++) {
                        HttpCookie httpCookie = cookie.get(i);
                        if ("PHPSESSID".equals(httpCookie.getName())) {
                            String session_id = httpCookie.getValue();
                            Prefs.with(NewSettingActivity.this).write("session_id", session_id);
                            Logger.d("onSuccess: session_id saved");
                        }
                    }
                    // Unbinds this device's push alias, using sequence number 0.
                    JPushInterface.deleteAlias(mcontext, 0);
                    Intent main_switch = new Intent(NewSettingActivity.this, LoginActivity.class);
                    // Opens login with main_switch set, then finishes this screen so Back does not
                    // return to settings.
                    main_switch.putExtra("main_switch", true);
                    startActivity(main_switch);
                    NewSettingActivity.this.finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("退出登录失败,请检查网络");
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
     * Shows the size from the first measurement, or 0.00M once a clear has been done on this
     * screen, and clears only when the user confirms.
     */
    private void cleanCache() {
        String size = "";
        if (mCleanCache) {
            size = "0.00M";
        } else {
            size = cache;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("缓存" + size + ",清除缓存")
                .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
                        DataCleanManager.cleanInternalCache(NewSettingActivity.this);
                        //清除外部缓存、文件及数据库
                        DataCleanManager.cleanExternalCache(NewSettingActivity.this);
                        DataCleanManager.cleanFiles(NewSettingActivity.this);
                        DataCleanManager.cleanDatabases(NewSettingActivity.this);
                        // Glide's disk cache has to be cleared off the main thread, while
                        // clearMemory has to run on it, so the worker thread posts the second step
                        // back through App.runOnUIThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(NewSettingActivity.this).clearDiskCache();//清除硬盘缓存
                                App.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.get(NewSettingActivity.this).clearMemory();//清除内存缓存

                                    }
                                });

                            }
                        }).start();

                        // Set at once, without waiting for the Glide thread to finish.
                        mTvCacheNum.setText("0.00M");
                        mCleanCache = true;
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
