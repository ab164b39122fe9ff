/* Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central): only the members the app
 * calls. There is no location service here: start() delivers no fix, so the listener is never called and the
 * caller keeps its starting position. */
package com.baidu.location;

import android.content.Context;

public class LocationClient {

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
    }

    public void stop() {
    }
}
