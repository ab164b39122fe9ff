/*
 * Builds and caches one Retrofit ApiService for the V2 endpoints, with Gson parsing and RxJava
 * call adapters. It rebuilds the service whenever the resolved base address differs from the one
 * it was last built with. Each rebuilt client gets a new SessionCookieJar. Every jar wraps a
 * java.net.CookieManager over DbCookieStore.INSTANCE, so cookies live in that store rather than in
 * the client being replaced.
 */
package com.solvaro.taoyibao.V2FromMall.http;

import android.text.TextUtils;

import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import org.xutils.http.cookie.DbCookieStore;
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

    /**
     * Synchronized so two threads cannot both see a stale sBaseUrl and build two services. The
     * property is read on every call, so changing it at runtime takes effect on the next call.
     */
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
            // sBaseUrl is only written after build succeeds, so if Retrofit rejects the address,
            // the next call tries again.
            sBaseUrl = baseUrl;
        }
        return sApiService;
    }

    /**
     * 保存服务器的会话 Cookie，存在旧接口（xUtils）同一个 DbCookieStore 里：V2 登录之后旧接口也在这个会话里；
     * 校验验证码（只传 code）之后的注册、找回密码（不再传验证码）要在同一个会话里，服务器才知道验证过的是哪个手机号。
     */
    private static class SessionCookieJar implements CookieJar {
        private final CookieManager mManager = new CookieManager(DbCookieStore.INSTANCE, CookiePolicy.ACCEPT_ALL);

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Each OkHttp Cookie is turned back into its Set-Cookie text so CookieManager can
            // parse it and store it under the response URI.
            List<String> headers = new ArrayList<>();
            for (Cookie cookie : cookies) {
                headers.add(cookie.toString());
            }
            try {
                // An IOException from the store is dropped, so that response's cookies are simply
                // not kept.
                mManager.put(url.uri(), Collections.singletonMap("Set-Cookie", headers));
            } catch (IOException ignored) {
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            try {
                // CookieManager.get returns request headers to add. Only the "Cookie" entry is
                // read, and the empty map means there are no existing headers to merge.
                List<String> cookies = mManager.get(url.uri(), Collections.<String, List<String>>emptyMap()).get("Cookie");
                if (cookies != null) {
                    for (String cookie : cookies) {
                        result.add(Cookie.parse(url, cookie));
                    }
                }
            } catch (IOException ignored) {
            }
            return result;
        }
    }
}
