/* Stand-in for the Tencent QQ open SDK (com.tencent.connect, not served by Maven Central): only the members the app
 * calls. The QQ user service can't be reached here: getUserInfo reports onError at once. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "QQ用户信息服务无法连接", null));
    }
}
