/* Stand-in for the ShareSDK library (cn.sharesdk, not served by Maven Central): only the members the app calls.
 * No account is ever authorised here, so there is no user id (null). */
package cn.sharesdk.framework;

public class PlatformDb {

    public String getUserId() {
        return null;
    }
}
