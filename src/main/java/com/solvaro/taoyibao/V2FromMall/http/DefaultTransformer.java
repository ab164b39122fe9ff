/*
 * An Rx transformer applied with compose(): subscription work runs on the IO scheduler and results
 * are delivered on the Android main thread.
 */
package com.solvaro.taoyibao.V2FromMall.http;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求在 IO 线程执行，结果回到主线程（回调里可以直接改界面）。
 */
public class DefaultTransformer<T> implements Observable.Transformer<T, T> {
    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
