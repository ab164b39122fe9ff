package com.solvaro.taoyibao.V2FromMall.http;

import android.text.TextUtils;

import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * V2 接口：Retrofit（Gson 解析 + RxJava 1）生成的 ApiService。
 * 地址：设置了系统属性 taoyibao.server 时用它，否则用 Url.MMALL_BASE_URL；地址变了就重新生成。
 */
public class ApiWrapper {
    private static ApiService sApiService;
    private static String sBaseUrl;

    public static synchronized ApiService getApiService() {
        String server = System.getProperty(HttpUtils.SERVER_PROPERTY);
        String baseUrl = TextUtils.isEmpty(server) ? Url.MMALL_BASE_URL : server;
        if (sApiService == null || !baseUrl.equals(sBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new SessionCookieJar())
                    .build();
            sApiService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }

    /**
     * 保存服务器的会话 Cookie：校验验证码（只传 code）之后的注册、找回密码（不再传验证码）
     * 要在同一个会话里，服务器才知道验证过的是哪个手机号。
     */
    private static class SessionCookieJar implements CookieJar {
        private final List<Cookie> mCookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                for (Iterator<Cookie> it = mCookies.iterator(); it.hasNext(); ) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                mCookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            for (Cookie cookie : mCookies) {
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
