/* Stand-in for the ShareSDK library (cn.sharesdk, not served by Maven Central): only the members the app calls.
 * WeChat never sends anything here, so the activity finishes as soon as it is created and the two callbacks
 * that subclasses override are never called. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
