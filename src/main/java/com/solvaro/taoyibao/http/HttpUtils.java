/*
 * Sends xUtils GET and POST requests with String results. Before sending, toServer may swap the
 * scheme and host of the request for a server named in a system property. Because that rewrite
 * happens inside post and get, callers need no changes to redirect traffic.
 */
package com.solvaro.taoyibao.http;

import android.text.TextUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 网络请求（xUtils）：异步发送，回调在主线程；Cookie（PHPSESSID）由 xUtils 的 DbCookieStore 保存并带上。
 */
public class HttpUtils {
    /**
     * 设置了 JVM 系统属性 taoyibao.server（如 http://127.0.0.1:8765）时，请求发往该地址，
     * 路径和参数不变；没设置时按代码里写的地址发送。
     */
    public static final String SERVER_PROPERTY = "taoyibao.server";

    public static void post(RequestParams params, Callback.CommonCallback<String> callback) {
        toServer(params);
        x.http().post(params, callback);
    }

    public static void get(RequestParams params, Callback.CommonCallback<String> callback) {
        toServer(params);
        x.http().get(params, callback);
    }

    private static void toServer(RequestParams params) {
        String server = System.getProperty(SERVER_PROPERTY);
        String uri = params.getUri();
        if (TextUtils.isEmpty(server) || uri == null) {
            return;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int hostStart = uri.indexOf("://");
        if (hostStart < 0) {
            return;
        }
        // 主机名之后的部分（路径和参数）保持不变
        int pathStart = hostStart + 3;
        while (pathStart < uri.length() && uri.charAt(pathStart) != '/' && uri.charAt(pathStart) != '?') {
            pathStart++;
        }
        params.setUri(server + uri.substring(pathStart));
    }
}
