/* Stand-in for the ShareSDK library (cn.sharesdk, not served by Maven Central): only the members the app calls. */
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
