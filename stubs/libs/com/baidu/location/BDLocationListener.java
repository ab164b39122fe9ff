/* Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central): only the members the app calls. */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
