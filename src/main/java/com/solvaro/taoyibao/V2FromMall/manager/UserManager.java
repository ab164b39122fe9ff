/*
 * Parses the raw login JSON with Gson's tree API. When flag is 1 it stores the info object as the
 * current user; on other flags it toasts msg. In every case it then passes flag and msg to the
 * callback.
 */
package com.solvaro.taoyibao.V2FromMall.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvaro.taoyibao.V2FromMall.bean.UserResponseV2;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

/**
 * 登录结果的处理（登录、注册、第三方登录、绑定账号的返回 {flag, msg, info}）：
 * flag 为 1 且有 info 时保存用户（token、user_id 等），flag 不是 1 时提示 msg，
 * 然后把 flag 和 msg 交给回调。
 */
public class UserManager {

    public static void parseLoginResult(String json, IUserLogin callback) {
        JsonObject result = new JsonParser().parse(json).getAsJsonObject();
        // flag must be present and numeric; msg and info are optional.
        int flag = result.get("flag").getAsInt();
        JsonElement msgElement = result.get("msg");
        // A missing or JSON-null msg becomes "", so the callback never receives null.
        String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
        JsonElement info = result.get("info");
        // flag 1 with an absent or non-object info still reaches the callback as 1, but the stored
        // user is left unchanged.
        if (flag == 1 && info != null && info.isJsonObject()) {
            SpUtils.setUserInfo(new Gson().fromJson(info, UserResponseV2.InfoBean.class));
        }
        if (flag != 1 && !TextUtils.isEmpty(msg)) {
            ToastUtil.toastShort(msg);
        }
        callback.login(flag, msg);
    }

    public interface IUserLogin {
        void login(int code, String message);
    }
}
