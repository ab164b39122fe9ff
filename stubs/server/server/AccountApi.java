/* The replacement server (see ShopServer): accounts — log in and out. */
package server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

class AccountApi {
    static void register(ShopServer s) {
        // value = Base64 of the LoginBean JSON (EntryptUtils.encode)
        s.old("/Public/login", req -> {
            JsonObject login = ShopServer.GSON.fromJson(new String(Base64.getMimeDecoder().decode(req.get("value")), StandardCharsets.UTF_8), JsonObject.class);
            State.User u = s.state.byPhone(login.get("username").getAsString());
            if (u == null || !u.password.equals(login.get("password").getAsString())) {
                return loginReply(0, "账号或密码错误", null);
            }
            s.state.sessions.put(req.session, u);
            return loginReply(1, "登录成功", u);
        });
        s.old("/Public/out", req -> {
            s.state.sessions.remove(req.session);
            return ShopServer.reply(1, "退出成功", null);
        });
    }

    /** Login-type replies: {flag (1 = logged in), msg, info {token, user_id, is_vip}}, as UserManager reads them. */
    static Map<String, Object> loginReply(int flag, String msg, State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("flag", flag);
        m.put("msg", msg);
        if (u != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("token", u.token);
            info.put("user_id", String.valueOf(u.id));
            info.put("is_vip", u.is_vip);
            m.put("info", info);
        }
        return m;
    }
}
