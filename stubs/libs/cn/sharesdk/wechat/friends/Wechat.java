/* Stand-in for the ShareSDK library (cn.sharesdk, not served by Maven Central): only the members the app calls. */
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(NAME);
    }
}
