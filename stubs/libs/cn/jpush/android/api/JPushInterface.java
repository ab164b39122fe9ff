/* Stand-in for the JPush Android SDK (cn.jpush, not served by Maven Central): only the members the app calls.
 * An outside service: no push connection is made, so there is no registration id (""). */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
