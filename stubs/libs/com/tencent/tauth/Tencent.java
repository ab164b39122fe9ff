/* Stand-in for the Tencent QQ open SDK (com.tencent.tauth, not served by Maven Central): only the members the app
 * calls. The QQ sign-in service can't be reached here: login reports onError at once (never a user), and no QQ
 * result ever comes back through onActivityResultData. Nothing reads the open id or the token. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    private final QQToken qqToken = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ登录服务无法连接", null));
    }

    public void setOpenId(String openId) {
    }

    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
