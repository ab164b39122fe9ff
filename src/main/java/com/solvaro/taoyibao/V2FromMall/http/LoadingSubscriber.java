/*
 * A base Rx subscriber for V2 requests. It can show a modal waiting dialog from onStart until
 * onCompleted or onError, and it gives default toasts for failed responses and errors. The dialog
 * needs an Activity, found by unwrapping the context; if there is none, or it is finishing, the
 * request runs without a dialog.
 */
package com.solvaro.taoyibao.V2FromMall.http;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.utils.ToastUtil;

import rx.Subscriber;

/**
 * V2 请求的订阅者：showLoading 为 true 时请求期间显示加载中对话框；
 * 默认处理：code 不是 200 时提示服务器返回的 message，请求失败时提示网络错误。
 * 子类重写 onNext，失败时调用 super.onNext(model) 交给默认处理。
 */
public class LoadingSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final boolean mShowLoading;
    private AppCompatDialog mDialog;

    public LoadingSubscriber(Context context, boolean showLoading) {
        mContext = context;
        mShowLoading = showLoading;
    }

    @Override
    public void onStart() {
        Activity activity = getActivity();
        if (mShowLoading && activity != null && !activity.isFinishing()) {
            mDialog = new AppCompatDialog(activity, R.style.Translucent_NoTitle);
            mDialog.setContentView(R.layout.dialog_waiting);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.findViewById(R.id.iv_waiting).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_waiting));
            mDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // Results that are not BaseMode are ignored here. For BaseMode, a failure with an empty
        // message shows nothing.
        if (t instanceof BaseMode) {
            BaseMode mode = (BaseMode) t;
            if (!mode.isSuccess() && !TextUtils.isEmpty(mode.message)) {
                ToastUtil.toastShort(mode.message);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // onError and onCompleted are the two terminal events, so each one dismisses the dialog.
        dismissLoading();
        ToastUtil.toastShort("网络连接失败，请稍后重试");
    }

    @Override
    public void onCompleted() {
        dismissLoading();
    }

    private void dismissLoading() {
        Activity activity = getActivity();
        // Dismiss is skipped once the activity is destroyed, but the reference is dropped either
        // way.
        if (mDialog != null && mDialog.isShowing() && activity != null && !activity.isDestroyed()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    private Activity getActivity() {
        Context context = mContext;
        // Walks base contexts until it reaches an Activity or a context that is not a wrapper. For
        // example, a ContextThemeWrapper around an Activity yields that Activity, while an
        // Application context yields null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
