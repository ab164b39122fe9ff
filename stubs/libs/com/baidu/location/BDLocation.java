/* Stand-in for the Baidu location SDK (com.baidu.location, not served by Maven Central): only the members the app
 * calls. LocationClient delivers no fix, so no BDLocation is ever made here. */
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
