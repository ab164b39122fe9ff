/*
 * Every callback is empty, so a request sent with this callback ignores its result, error,
 * cancellation and completion. Subclasses override only the hooks they need, for whatever result
 * type T the request yields.
 */
package com.solvaro.taoyibao.callback;

import org.xutils.common.Callback;

/**
 * 什么也不做的请求回调：只关心请求发出、不关心结果时使用，子类按需重写。
 */
public class HttpCallBack<T> implements Callback.CommonCallback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
