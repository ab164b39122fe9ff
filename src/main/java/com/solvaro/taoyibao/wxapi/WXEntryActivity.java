/*
 * Receives messages that the WeChat client passes to this app through the ShareSDK
 * WechatHandlerActivity base. A request message brings the app forward, and a shown app-extend
 * message displays its extInfo as a toast.
 */
package com.solvaro.taoyibao.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		// The launch intent for this app's own package brings the app to the front; the message
		// itself is not read.
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		startActivity(intent);
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
