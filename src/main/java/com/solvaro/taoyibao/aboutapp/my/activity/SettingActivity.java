/*
 * Settings screen. onCreate binds the views, shows the current cache size and starts a version
 * request that fills the version label and stores the APK link in Prefs. It also keeps the profile
 * bean passed in the "info" extra so it can be forwarded to account management. The clickable
 * views all route through onClick: most open another activity, one opens a cache-clearing dialog
 * and one logs out. cleanCache reads two fields that onCreate prepares, the cache text and the
 * mCleanCache flag, so onCreate must run first.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.SplashActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewErrerActivity;
import com.solvaro.taoyibao.app.BaseSecondLevelActy;
import com.solvaro.taoyibao.bean.CheckVersion;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.PersonInfo;
import com.solvaro.taoyibao.commons.DataCleanManager;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import es.dmoral.prefs.Prefs;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

/**
 * @描述: 设置
 */
public class SettingActivity extends BaseSecondLevelActy {

    @BindView(R.id.tv_yong_hu_xie_yi)
    TextView mTvYongHuXieYi;
    @BindView(R.id.tv_chang_jian_wen_ti)
    TextView mTvChangJianWenTi;
    @BindView(R.id.tv_huan_ying_jie_mian)
    TextView mTvHuanYingJieMian;
    @BindView(R.id.tv_cache_num)
    TextView mTvCacheNum;
    @BindView(R.id.ll_clean_cache)
    LinearLayout mLlCleanCache;
    @BindView(R.id.tv_ban_ben)
    TextView mTvBanBen;
    @BindView(R.id.ll_about_us)
    LinearLayout mLlAboutUs;
    @BindView(R.id.tv_yi_jian_fan_kui)
    TextView mTvYiJianFanKui;
    @BindView(R.id.btn_login_out)
    Button mBtnLoginOut;

    private Context mContext;
    /**
     * Cache size text, computed once in onCreate; cleanCache shows it in its dialog message until
     * the first dialog has been shown.
     */
    private String cache;
    /**
     * Boxed flag read by cleanCache and set to true there once its dialog is shown; onCreate
     * assigns false before any click can unbox it.
     */
    private Boolean mCleanCache;
    /**
     * Profile bean from the "info" extra; stays null when the intent carries no extras and is
     * forwarded as-is to ZhangHaoGuanLiActivity.
     */
    private PersonInfo.ResponseBean mResponseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = SettingActivity.this;
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // every @BindView field is null before this call.
        ButterKnife.bind(this);

        setToolbarTitle("设置");

        //设置可清除的缓存数
        try {
            // getTotalCacheSize is declared to throw; on failure cache stays null and the label
            // keeps whatever text the layout gave it.
            cache = DataCleanManager.getTotalCacheSize(mContext);
            mTvCacheNum.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mCleanCache = false;
        // Asynchronous: returns at once, and the progress dialog it shows is closed later by the
        // request callback.
        version();

        // getExtras returns null when the intent has no extras, so the bean is only read when a
        // bundle exists.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mResponseBean = (PersonInfo.ResponseBean) bundle.getSerializable("info");
        }


    }

    /**
     * One handler for eight views, matched by id; tv_zhang_hao_guan_li has no field and is bound
     * for clicks only.
     */
    @OnClick({R.id.tv_yong_hu_xie_yi, R.id.tv_chang_jian_wen_ti, R.id.tv_huan_ying_jie_mian, R.id.ll_clean_cache, R.id.ll_about_us, R.id.tv_yi_jian_fan_kui, R.id.btn_login_out, R.id.tv_zhang_hao_guan_li})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yong_hu_xie_yi://用户协议
                startActivity(new Intent(mContext, YongHuXieYiActivity.class));
                break;
            case R.id.tv_chang_jian_wen_ti://常见问题
                startActivity(new Intent(mContext, NewErrerActivity.class));
                break;
            case R.id.tv_huan_ying_jie_mian://欢迎页面
                Intent intent = new Intent(mContext, SplashActivity.class);
                // The extra marks this launch as coming from settings rather than from app start.
                intent.putExtra("isFromSetting", true);
                startActivity(intent);
                break;
            case R.id.ll_clean_cache://清除缓存
                cleanCache();
                break;
            case R.id.ll_about_us://关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.tv_yi_jian_fan_kui://意见反馈
                startActivity(new Intent(mContext, YiJianFanKuiActivity.class));
                break;
            case R.id.btn_login_out://退出登录
                logout();
                break;
            case R.id.tv_zhang_hao_guan_li://帐号管理
                Intent it = new Intent(mContext, ZhangHaoGuanLiActivity.class);
                // Uses the same "info" key that onCreate reads, so the bean travels unchanged to
                // the next screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", mResponseBean);
                it.putExtras(bundle);
                startActivity(it);
                break;
        }
    }


    /**
     * 版本
     */
    private void version() {
        // Shown before the request; onFinished closes it whatever the outcome.
        startProgressDialog("正在加载...");
        //请求网络
        RequestParams params = new RequestParams("https://api.example/app229.php/Public/version");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                CheckVersion checkVersion = new Gson().fromJson(result, CheckVersion.class);
                // The flag is compared as the string "200"; any other flag leaves the version
                // label and the stored link untouched.
                if (checkVersion.getFlag().equals("200")) {
                    CheckVersion.ResponseBean mResponse = checkVersion.getResponse();
                    // Stores the download link under the "download" key; e.g. version "2.1" then
                    // shows as "v2.1" below.
                    Prefs.with(mContext).write("download", mResponse.getAndroid_apk());
                    Logger.d("服务器版本号" + mResponse.getVersion());
                    mTvBanBen.setText("v" + mResponse.getVersion());

                }
            }

            // Network errors and cancellation do nothing here, so the label keeps its layout text.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the dialog is always
                // dismissed.
                stopProgressDialog();
            }
        });
    }

    /**
     * 退出
     */
    private void logout() {
        // The same dialog pattern as version(): opened here, closed in onFinished.
        startProgressDialog("正在退出...");
        //请求网络
        RequestParams params = new RequestParams("https://api.example/app229.php/Public/out");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info entity = new Gson().fromJson(result, Info.class);
                // Here the flag is an int and success is 1, unlike the "200" string used in
                // version().
                if (entity.getFlag() == 1) {
                    // Stored login credentials are overwritten with null.
                    Prefs.with(mContext).write("username", null);
                    Prefs.with(mContext).write("password", null);
                    // Scans the xUtils cookie store for PHPSESSID and copies its value to Prefs
                    // under "session_id"; with several matches the last one wins, and with none
                    // the key is left unchanged.
                    List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                    for (int i = 0; i < cookies.size(); i++) {
                        HttpCookie httpCookie = cookies.get(i);
                        if ("PHPSESSID".equals(httpCookie.getName())) {
                            String session_id = httpCookie.getValue();
                            Prefs.with(mContext).write("session_id", session_id);
                            Logger.d("onSuccess: session_id saved");
                        }
                    }
                    ToastUtil.toastShort(entity.getMsg());
                    // CLEAR_TOP: if LoginActivity is already in the task, the activities above it,
                    // this one included, are finished and it comes to the front.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    //清除栈中登录界面之上的activity
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } else {
                    // Any flag other than 1 only shows the server's message; nothing stored is
                    // changed.
                    ToastUtil.toastShort(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure nothing stored is changed, and the user stays on this
                // screen.
                ToastUtil.toastShort("退出登录失败,请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }

    /**
     * 清除缓存
     */
    private void cleanCache() {
        // Message size: the text from onCreate until a dialog has once been shown, then "0.00M".
        String s = "0.00M";
        if (mCleanCache) {
            s = "0.00M";
        } else {
            s = cache;
        }

        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("缓存" + s + ",清除缓存")
                .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Clears the internal cache, external cache, files and databases in that
                        // order, then sets the label to "0.00M" instead of measuring again.
                        DataCleanManager.cleanInternalCache(mContext);
                        DataCleanManager.cleanExternalCache(mContext);
                        DataCleanManager.cleanFiles(mContext);
                        DataCleanManager.cleanDatabases(mContext);
                        mTvCacheNum.setText("0.00M");
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // show() does not block, so this runs as soon as the dialog appears, before either button
        // is pressed.
        mCleanCache = true;
    }
}
