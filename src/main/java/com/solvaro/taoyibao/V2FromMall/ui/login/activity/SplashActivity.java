/*
 * Shows a splash screen with a three-second countdown and a server-supplied image, then moves on.
 * bindEvenListener queues two tick messages and one final message on mHandler. Each tick lowers
 * time and updates the label, and the final message calls next, which picks the welcome screen or
 * MainActivity and finishes. The image request runs alongside and only replaces the image on a 200
 * code with a non-empty value, so the timing never waits for it. onDestroy removes the queued
 * messages.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.login.delegate.SplashDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.GlideUtils;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UltimateBarUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

public class SplashActivity extends BaseActivityPresenter<SplashDelegate> {

    private ImageView mIvImg;

    /**
     * Seconds shown on the label; starts at 3 and is lowered by each message with what 0.
     */
    private int time=3;
    private TextView mTvTime;

    @Override
    protected Class<SplashDelegate> getDelegateClass() {
        return SplashDelegate.class;
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        mIvImg=viewDelegate.get(R.id.iv_splash_img);
        mTvTime=viewDelegate.get(R.id.tv_main_time);
        mTvTime.setText(time+"秒");
        // Top padding equals the status bar height so the countdown sits below the status bar.
        viewDelegate.get(R.id.layout_time).setPadding(0, UltimateBarUtils.getStatusBarHeight(this),0,0);
        // Delays count from now. At 1 s time goes from 3 to 2, at 2 s from 2 to 1, and at 3 s next
        // runs, so the label never shows 0.
        mHandler.sendEmptyMessageDelayed(0,1000);
        mHandler.sendEmptyMessageDelayed(0,2000);
        // This is the only message with what 1, and it alone leaves the screen.
        mHandler.sendEmptyMessageDelayed(1,3000);
        getSplashImg();
    }


    public void next() {
        // Opens the welcome screen while the welcome flag is set or when the settings ask for the
        // welcome pages again, otherwise goes straight to MainActivity. The splash finishes either way.
        if (SpUtils.getWelcomeStatus() || getIntent().getBooleanExtra("isFromSetting", false))
            WelcomeActivity.open(this);
        else
            openActivity(MainActivity.class);
        finish();
    }

    public void getSplashImg(){
        ApiWrapper.getApiService().splashImg().compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<String>>(this,false) {
                    @Override
                    public void onNext(BaseMode<String> baseModel) {
                        // A failed code or empty data leaves whatever image the layout already
                        // shows.
                        if (baseModel.code==200 &&! TextUtils.isEmpty(baseModel.data)){
                            GlideUtils.loadNoDefaultImage(SplashActivity.this,baseModel.data,mIvImg);
                        }
                    }
                });
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread, so handleMessage may update mTvTime directly.
     */
    private Handler mHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1) {
                next();
            }else if (msg.what==0){
                time--;
                mTvTime.setText(time+"秒");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both message kinds stops a pending next from opening another screen after the
        // activity is destroyed, and stops a pending tick from updating the label.
        if (mHandler!=null) {
            mHandler.removeMessages(0);
            mHandler.removeMessages(1);
        }

    }
}
