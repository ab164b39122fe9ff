/* The replacement server (see ShopServer): accounts — log in and out; register, recover the login password,
 * sign in with WeChat or QQ and bind it to an account, set the payment password (older API and V2); the
 * agreement, privacy and about pages. Steps that send only a code or a password (checkLineCode, register,
 * findPw, password_forget...) find the phone in the session where the code was sent. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

class AccountApi {
    /** An SMS code sent in a session: to which phone, what for, and whether the app has checked it. */
    static class Check {
        final String phone;
        /** register, find (login password), bind (WeChat/QQ to a new account), password (V2), paycode */
        final String purpose;
        final String code;
        boolean passed;

        Check(String phone, String purpose, String code) {
            this.phone = phone;
            this.purpose = purpose;
            this.code = code;
        }
    }

    static void register(ShopServer s) {
        // value = Base64 of the LoginBean JSON (EntryptUtils.encode)
        s.old("/Public/login", req -> {
            JsonObject login = ShopServer.GSON.fromJson(new String(Base64.getMimeDecoder().decode(req.get("value")), StandardCharsets.UTF_8), JsonObject.class);
            State.User u = s.state.byPhone(login.get("username").getAsString());
            if (u == null || !u.password.equals(login.get("password").getAsString())) {
                return loginReply(0, "账号或密码错误", null);
            }
            return logIn(s, req, u, "登录成功");
        });
        s.old("/Public/out", req -> {
            s.state.sessions.remove(req.session);
            return ShopServer.reply(1, "退出成功", null);
        });

        // 注册：sendCode → checkLineCode → register
        s.old("/Public/sendCode", req -> info(sendCode(s, req, req.get("username"), "register", false), "验证码已发送"));
        s.old("/Public/checkLineCode", req -> info(check(s, req, req.get("linecode"), "register") == null ? "验证码错误" : null, "验证成功"));
        s.old("/Public/register", req -> {
            Check c = passed(s, req, "register");
            if (c == null) return loginReply(0, "请先验证手机号", null);
            String why = refuse(s, c.phone, req.get("password"), req.get("repassword"), req.get("inviter"));
            if (why != null) return loginReply(0, why, null);
            s.state.checks.remove(req.session);
            return logIn(s, req, newUser(s, c.phone, req.get("password"), req.get("inviter")), "注册成功");
        });

        // 找回登录密码：sendCodeFind → checkLineCodeFind → findPw
        s.old("/Public/sendCodeFind", req -> info(sendCode(s, req, req.get("username"), "find", true), "验证码已发送"));
        s.old("/Public/checkLineCodeFind", req -> info(check(s, req, req.get("linecode"), "find") == null ? "验证码错误" : null, "验证成功"));
        s.old("/Public/findPw", req -> {
            Check c = passed(s, req, "find");
            if (c == null) return info("请先验证手机号", null);
            String why = passwordError(req.get("password"), req.get("repassword"));
            if (why != null) return info(why, null);
            s.state.byPhone(c.phone).password = req.get("password");
            s.state.checks.remove(req.session);
            return info(null, "密码修改成功，请重新登录");
        });

        // 微信、QQ 登录：已绑定的直接登录，否则 flag 2 去绑定（新账号或已有账号）
        s.old("/Public/thirdLogin", req -> {
            if (req.get("openid").isEmpty()) return loginReply(0, "授权失败", null);
            String id = req.get("types") + ":" + req.get("openid");
            State.User u = s.state.thirdLogins.get(id);
            if (u != null) return logIn(s, req, u, "登录成功");
            s.state.thirdPending.put(req.session, id);
            return loginReply(2, "请绑定手机号", null);
        });
        // the picture code, shown in a WebView
        s.old("/Public/verify", req -> {
            String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
            s.state.captchas.put(req.session, code);
            return "<html><body style=\"margin:0;font:bold 36px monospace;letter-spacing:6px\">" + code + "</body></html>";
        });
        s.old("/Public/sendCodeBinding", req -> {
            if (!req.get("code").equals(s.state.captchas.get(req.session))) return info("图片验证码错误", null);
            return info(sendCode(s, req, req.get("username"), "bind", false), "验证码已发送");
        });
        s.old("/Public/bindingNew", req -> {
            String third = s.state.thirdPending.get(req.session);
            if (third == null) return loginReply(0, "请先用微信或QQ登录", null);
            Check c = check(s, req, req.get("linecode"), "bind");
            if (c == null || !c.phone.equals(req.get("username"))) return loginReply(0, "短信验证码错误", null);
            String why = refuse(s, c.phone, req.get("password"), req.get("repassword"), req.get("presenter"));
            if (why != null) return loginReply(0, why, null);
            s.state.checks.remove(req.session);
            return bind(s, req, newUser(s, c.phone, req.get("password"), req.get("presenter")));
        });
        s.old("/Public/bindingOld", req -> {
            if (!s.state.thirdPending.containsKey(req.session)) return loginReply(0, "请先用微信或QQ登录", null);
            State.User u = s.state.byPhone(req.get("username"));
            if (u == null || !u.password.equals(req.get("password"))) return loginReply(0, "账号或密码错误", null);
            return bind(s, req, u);
        });

        // 支付密码：sendCode → checkCode → updatePaycode；修改时先 checkOldPaycode
        s.old("/Member/sendCode", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            s.state.checks.put(req.session, new Check(u.phone, "paycode", s.state.sendSms(u.phone)));
            return info(null, "验证码已发送");
        });
        s.old("/Member/checkCode", req -> {
            if (req.user() == null) return ShopServer.notLoggedIn();
            return info(check(s, req, req.get("linecode"), "paycode") == null ? "验证码错误" : null, "验证成功");
        });
        s.old("/Member/updatePaycode", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            Check c = passed(s, req, "paycode");
            if (c == null || !c.phone.equals(u.phone)) return info("请先验证手机号", null);
            String why = paycodeError(req.get("paycode"));
            if (why == null && !req.get("paycode").equals(req.get("repaycode"))) why = "两次输入的密码不一致";
            if (why != null) return info(why, null);
            u.paycode = req.get("paycode");
            s.state.checks.remove(req.session);
            return info(null, "支付密码设置成功");
        });
        s.old("/Member/checkOldPaycode", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            return info(req.get("old_paycode").equals(u.paycode) ? null : "原支付密码错误", "验证成功");
        });

        // V2：登录、注册（send_code 1 → register_check_code → register）、找回密码（send_code 2 →
        // send_code_check → password_forget）、设置密码（send_code 3 → send_code_check → password_reset/payment）
        s.v2("/user/login", req -> {
            State.User u = s.state.byPhone(req.get("username"));
            if (u == null || !u.password.equals(req.get("password"))) return v2fail("账号或密码错误");
            return ShopServer.v2ok(loginModel(s, req, u));
        });
        s.v2("/user/send_code", req -> {
            int type = req.getInt("type", 0);
            if (type < 1 || type > 3) return v2fail("参数错误");
            String purpose = type == 1 ? "register" : type == 2 ? "find" : "password";
            String why = sendCode(s, req, req.get("phone"), purpose, !purpose.equals("register"));
            return why == null ? ShopServer.v2ok(null) : v2fail(why);
        });
        s.v2("/user/register_check_code", req ->
                check(s, req, req.get("code"), "register") == null ? v2fail("验证码错误") : ShopServer.v2ok(null));
        s.v2("/user/send_code_check", req ->
                check(s, req, req.get("code"), "find", "password") == null ? v2fail("验证码错误") : ShopServer.v2ok(null));
        s.v2("/user/register", req -> {
            Check c = passed(s, req, "register");
            if (c == null || !c.phone.equals(req.get("phone"))) return v2fail("请先验证手机号");
            String why = refuse(s, c.phone, req.get("password"), req.get("password"), req.get("invite_code"));
            if (why != null) return v2fail(why);
            s.state.checks.remove(req.session);
            return ShopServer.v2ok(loginModel(s, req, newUser(s, c.phone, req.get("password"), req.get("invite_code"))));
        });
        s.v2("/user/password_forget", req -> {
            Check c = passed(s, req, "find");
            if (c == null) return v2fail("请先验证手机号");
            String why = passwordError(req.get("password"), req.get("password"));
            if (why != null) return v2fail(why);
            State.User u = s.state.byPhone(c.phone);
            u.password = req.get("password");
            s.state.checks.remove(req.session);
            return ShopServer.v2ok(loginModel(s, req, u));
        });
        s.v2("/user/password_reset", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            String why = passwordError(req.get("password"), req.get("password"));
            if (why != null) return v2fail(why);
            u.password = req.get("password");
            return ShopServer.v2ok(null);
        });
        s.v2("/user/password_payment", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            String why = paycodeError(req.get("password"));
            if (why != null) return v2fail(why);
            u.paycode = req.get("password");
            return ShopServer.v2ok(null);
        });

        // 协议、隐私政策、关于我们（WebView 打开的网页）
        for (Map.Entry<String, JsonElement> e : s.state.data.getAsJsonObject("pages").entrySet()) {
            String title = e.getValue().getAsJsonArray().get(0).getAsString();
            String text = e.getValue().getAsJsonArray().get(1).getAsString();
            s.page(e.getKey(), req -> "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>" + text + "</p></body></html>");
        }
    }

    /** Sends a code for purpose to phone, which must be registered (or must not be): null when sent, else why not. */
    static String sendCode(ShopServer s, ShopServer.Req req, String phone, String purpose, boolean registered) {
        if (!phone.matches("1[3-9]\\d{9}")) return "手机号格式不正确";
        if ((s.state.byPhone(phone) != null) != registered) return registered ? "该手机号未注册" : "该手机号已注册";
        s.state.checks.put(req.session, new Check(phone, purpose, s.state.sendSms(phone)));
        return null;
    }

    /** The code sent in this session for one of the purposes, if code is it (then marked checked); else null. */
    static Check check(ShopServer s, ShopServer.Req req, String code, String... purposes) {
        Check c = s.state.checks.get(req.session);
        if (c == null || !c.code.equals(code) || !Arrays.asList(purposes).contains(c.purpose)) return null;
        c.passed = true;
        return c;
    }

    /** This session's code, checked, for purpose; else null. */
    static Check passed(ShopServer s, ShopServer.Req req, String purpose) {
        Check c = s.state.checks.get(req.session);
        return c != null && c.passed && c.purpose.equals(purpose) ? c : null;
    }

    /** Why a new account can't be made, or null. */
    static String refuse(ShopServer s, String phone, String password, String repassword, String referralCode) {
        if (s.state.byPhone(phone) != null) return "该手机号已注册";
        String why = passwordError(password, repassword);
        if (why != null) return why;
        return referralCode.isEmpty() || referrer(s, referralCode) != null ? null : "推荐码不存在";
    }

    static String passwordError(String password, String repassword) {
        if (password.length() < 6 || password.length() > 20) return "密码为6-20位";
        return password.equals(repassword) ? null : "两次输入的密码不一致";
    }

    static String paycodeError(String paycode) {
        return paycode.matches("\\d{6}") ? null : "支付密码为6位数字";
    }

    static State.User referrer(ShopServer s, String referralCode) {
        for (State.User u : s.state.users) if (u.invitecode.equalsIgnoreCase(referralCode)) return u;
        return null;
    }

    static State.User newUser(ShopServer s, String phone, String password, String referralCode) {
        State.User u = new State.User();
        u.phone = phone;
        u.password = password;
        State.User referrer = referralCode.isEmpty() ? null : referrer(s, referralCode);
        if (referrer != null) u.inviter = referrer.invitecode;
        return s.state.addUser(u);
    }

    /** Binds the WeChat/QQ sign-in waiting in this session to u, and logs u in. */
    static Map<String, Object> bind(ShopServer s, ShopServer.Req req, State.User u) {
        s.state.thirdLogins.put(s.state.thirdPending.remove(req.session), u);
        return logIn(s, req, u, "绑定成功");
    }

    static Map<String, Object> logIn(ShopServer s, ShopServer.Req req, State.User u, String msg) {
        s.state.sessions.put(req.session, u);
        return loginReply(1, msg, u);
    }

    /** Info replies {flag, msg}: flag 1 with okMsg when why is null, else flag 0 with why. */
    static Map<String, Object> info(String why, String okMsg) {
        return why == null ? ShopServer.reply(1, okMsg, null) : ShopServer.reply(0, why, null);
    }

    static Map<String, Object> v2fail(String message) {
        return ShopServer.v2reply(400, message, null);
    }

    /** V2 LoginModel: {token, user_id}; the session is logged in too, as logIn does (the older API's calls follow). */
    static Map<String, Object> loginModel(ShopServer s, ShopServer.Req req, State.User u) {
        s.state.sessions.put(req.session, u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", u.token);
        m.put("user_id", String.valueOf(u.id));
        return m;
    }

    /** Login-type replies: {flag (1 = logged in, 2 = bind the WeChat/QQ sign-in first), msg, info {token, user_id,
     * is_vip}}, as UserManager reads them. */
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
