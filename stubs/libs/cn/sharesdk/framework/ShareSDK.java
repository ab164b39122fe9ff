/* Stand-in for the ShareSDK library (cn.sharesdk, not served by Maven Central): only the members the app calls.
 * An outside service: nothing here reaches Mob's servers or the social apps. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
