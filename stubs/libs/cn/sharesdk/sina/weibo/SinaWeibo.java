/* Stand-in for the ShareSDK library (cn.sharesdk, not served by Maven Central): only the members the app calls. */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
