/* Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by Maven Central): only the members the app calls.
 * No route is ever opened here (see BaiduMapRoutePlan), so the points are not kept. */
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {

    public RouteParaOption startPoint(LatLng startPoint) {
        return this;
    }

    public RouteParaOption endPoint(LatLng endPoint) {
        return this;
    }
}
