/* Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central): only the members the app calls.
 * The Baidu map app isn't installed here, so opening a route throws; the app's caller catches it. */
package com.baidu.mapapi.utils.route;

import android.content.Context;

public class BaiduMapRoutePlan {

    public static void openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        throw new IllegalStateException("Baidu map app is not installed");
    }

    public static void finish(Context context) {
    }
}
