/* The replacement server (see ShopServer): the wallet — the balance and its money records (bills), top-up
 * orders (Alipay, WeChat Pay and UnionPay card debit answer unpaid), withdrawals that lower the balance,
 * withdrawal accounts (Alipay, bank cards), quick-pay cards bound with an SMS code, and real-name
 * certification. Every balance movement goes through State.addBill. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class WalletApi {
    /** Rows per page of the paged lists. */
    static final int PAGE = 10;

    /** An endpoint that needs the logged-in user. */
    interface UserHandler {
        Object handle(ShopServer.Req req, State.User u) throws Exception;
    }

    static ShopServer.Handler user(UserHandler h) {
        return req -> {
            State.User u = req.user();
            return u == null ? ShopServer.notLoggedIn() : h.handle(req, u);
        };
    }

    static ShopServer.Handler v2user(UserHandler h) {
        return req -> {
            State.User u = req.user();
            return u == null ? ShopServer.v2reply(401, "请先登录", null) : h.handle(req, u);
        };
    }

    static void register(ShopServer s) {
        State st = s.state;
        if (st.data.has("bills")) {
            for (JsonElement e : st.data.getAsJsonArray("bills")) {
                JsonObject o = e.getAsJsonObject();
                State.Bill b = st.addBill(st.byPhone(o.get("phone").getAsString()), o.get("title").getAsString(),
                        o.get("amount").getAsDouble(), o.get("types").getAsInt());
                b.time = o.get("time").getAsString();
                b.remark = o.get("remark").getAsString();
            }
        }

        // ---- the balance's records ----
        // types: "" all, 1 income, 2 spending, 3 earnings; version=1 pages them (NewAccountBean), else one list
        s.oldEncoded("/Member/moneyList", user((req, u) -> {
            String types = req.get("types");
            List<State.Bill> bills = billsOf(st, u, b -> types.equals("1") ? b.amount > 0
                    : types.equals("2") ? b.amount < 0 : !types.equals("3") || b.types == 3);
            List<Object> rows = new ArrayList<>();
            boolean paged = req.get("version").equals("1");
            for (State.Bill b : paged ? page(bills, req) : bills) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(b.id));
                m.put("name", b.title);
                m.put("remark", b.remark);
                m.put("types", String.valueOf(b.types == 5 ? 1 : b.types)); // a top-up reads as income here
                m.put("balance", money(b.balance));
                m.put("income", money(Math.max(b.amount, 0)));
                m.put("spend", money(Math.max(-b.amount, 0)));
                m.put("add_time", b.time);
                rows.add(m);
            }
            return ShopServer.ok(paged ? pageOf(bills, rows) : rows);
        }));
        s.oldEncoded("/Member/rechargeList", user((req, u) -> records(req, billsOf(st, u, b -> b.types == 5), "income")));
        s.oldEncoded("/Member/withdrawCashList", user((req, u) -> records(req, billsOf(st, u, st.withdrawals::contains), "spend")));
        s.old("/Member/money_detail", user((req, u) -> {
            for (State.Bill b : st.bills) {
                if (b.user == u.id && String.valueOf(b.id).equals(req.get("id"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", b.title);
                    m.put("money", (b.amount > 0 ? "+" : "") + money(b.amount));
                    m.put("balance", money(b.balance));
                    m.put("time", b.time);
                    m.put("remark", b.remark);
                    return ShopServer.ok(m);
                }
            }
            return ShopServer.fail("记录不存在");
        }));

        // ---- top-up: outside money answers unpaid ----
        s.old("/Member/getUserPhone", user((req, u) -> ShopServer.ok(u.phone)));
        s.old("/UnionPay/check_card", user((req, u) -> defaultCard(st, u) != null
                ? info(1, "已绑定银行卡", "使用已绑定的<font color='#ff5a5f'>银行卡</font>快捷充值，需短信验证")
                : info(0, "未绑定银行卡", "未绑定银行卡，充值前请先<font color='#ff5a5f'>添加银行卡</font>")));
        s.old("/UnionPay/create_recharge_no", user((req, u) -> {
            State.Recharge r = recharge(st, u, req.get("money"), "unionpay");
            return r == null ? ShopServer.fail("充值金额请大于0") : ShopServer.ok(Map.of("recharge_no", r.no));
        }));
        s.old("/Pay/recharge_alipay", user((req, u) -> {
            State.Recharge r = recharge(st, u, req.get("money"), "alipay");
            if (r == null) return ShopServer.fail("充值金额请大于0");
            String order = alipayOrder(r);
            return ShopServer.ok(Map.of("recharge_no", r.no, "orderInfo", order, "sign", sign(order)));
        }));
        s.old("/Pay/recharge_wxpay", user((req, u) -> {
            State.Recharge r = recharge(st, u, req.get("money"), "wxpay");
            if (r == null) return ShopServer.fail("充值金额请大于0");
            Map<String, Object> m = wxOrder(r, "package");
            m.put("recharge_no", r.no);
            return ShopServer.ok(m);
        }));
        ShopServer.Handler rechargeInfo = user((req, u) -> {
            State.Recharge r = rechargeOf(st, u, req.get("recharge_no"));
            if (r == null) return ShopServer.fail("充值单不存在");
            return ShopServer.ok(Map.of("recharge_no", r.no, "money", money(r.money), "status", r.status,
                    "remark", r.status.equals("1") ? "充值成功" : r.status.equals("2") ? "充值失败" : "充值未到账：支付未完成"));
        });
        s.old("/UnionPay/get_recharge_info", rechargeInfo);
        s.old("/UnionPay/get_recharge_data", rechargeInfo);
        s.old("/UnionPay/card_default", user((req, u) -> {
            State.PayCard c = defaultCard(st, u);
            if (c == null) return ShopServer.reply(204, "请先绑定银行卡", null);
            JsonObject bank = bank(st, c.account);
            return ShopServer.ok(Map.of("account", c.account, "logo", req.url(bank.get("logo").getAsString()),
                    "title", bank.get("name").getAsString() + "(" + last4(c.account) + ")",
                    "one_time_limit", bank.get("one_time_limit").getAsString(), "day_limit", bank.get("day_limit").getAsString()));
        }));
        // step 01 sends an SMS code to the card's phone; step 02 hands the debit to UnionPay, which answers unpaid
        s.old("/UnionPay/union_pay", user((req, u) -> {
            if (req.get("step_flag").equals("01")) {
                State.Recharge r = rechargeOf(st, u, req.get("recharge_no"));
                if (r == null || !r.status.equals("0")) return ShopServer.fail("充值单不存在或已支付");
                State.PayCard c = null;
                for (State.PayCard p : st.payCards) if (p.user == u.id && p.bound && p.account.equals(req.get("card_no"))) c = p;
                if (c == null) return ShopServer.fail("请选择已绑定的银行卡");
                r.biz_trans_id = "BZ" + st.nextWalletId();
                r.card = c.id;
                st.sendSms(c.mobile);
                return ShopServer.ok(Map.of("biz_trans_id", r.biz_trans_id));
            }
            for (State.Recharge r : st.recharges) {
                if (r.user != u.id || r.biz_trans_id == null || !r.biz_trans_id.equals(req.get("biz_trans_id"))) continue;
                State.PayCard c = card(st, u, String.valueOf(r.card));
                if (c == null || !codeOk(st, c.mobile, req.get("code"))) return ShopServer.fail("验证码错误");
                return info(1, "已提交银联扣款", null);
            }
            return ShopServer.fail("请先获取验证码");
        }));
        s.v2("/pay/recharge_discount", v2user((req, u) -> ShopServer.v2ok(Map.of("info", st.data.get("recharge_discount")))));
        // pay_method 5 Alipay (info = the order string), 6 WeChat Pay (info = the PayReq fields)
        s.v2("/wallet/user_recharge", v2user((req, u) -> {
            int method = req.getInt("pay_method", 0);
            if (method != 5 && method != 6) return ShopServer.v2reply(400, "请选择支付方式", null);
            State.Recharge r = recharge(st, u, req.get("amount"), method == 5 ? "alipay" : "wxpay");
            if (r == null) return ShopServer.v2reply(400, "请输入充值金额", null);
            return ShopServer.v2ok(Map.of("order_no", r.no, "info", method == 5 ? alipayOrder(r) : wxOrder(r, "packageValue")));
        }));
        s.v2("/pay/ali_return", v2user((req, u) -> {
            State.Recharge r = rechargeOf(st, u, req.get("order_no"));
            if (r == null) {
                Object order = OrderApi.aliReturn(st, u, req.get("order_no")); // an order's payment (V2 PayActivity)
                return order != null ? order : ShopServer.v2reply(400, "充值单不存在", null);
            }
            return r.status.equals("1") ? ShopServer.v2ok(Map.of("order_no", r.no, "total_price", r.money))
                    : ShopServer.v2reply(400, "支付未完成", null);
        }));

        // ---- withdrawals ----
        s.oldEncoded("/Member/defaultAccount", user((req, u) -> {
            State.Account a = defaultAccount(st, u);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mobile", u.phone);
            m.put("balance", money(u.balance));
            m.put("id", a == null ? "" : String.valueOf(a.id));
            m.put("type", a == null ? "" : String.valueOf(a.type));
            m.put("name", a == null ? "" : a.realname);
            m.put("account", a == null ? "" : a.account);
            return ShopServer.ok(m);
        }));
        s.old("/Member/send_code", user((req, u) -> {
            st.sendSms(req.get("phone").isEmpty() ? u.phone : req.get("phone"));
            return info(1, "验证码已发送", null);
        }));
        // account_type 1 Alipay, 2 bank card; with an SMS code (the newer screen) or else the pay password set
        s.old("/Member/withdraw", user((req, u) -> {
            if (!st.certified.contains(u.id)) return ShopServer.fail("请先完成实名认证");
            if (!req.get("code").isEmpty()) {
                if (!codeOk(st, u.phone, req.get("code"))) return ShopServer.fail("验证码错误");
            } else if (u.paycode == null) {
                return ShopServer.reply(5, "请先设置支付密码", null);
            }
            State.Account a = account(st, u, req.get("account_type"), req.get("id"));
            if (a == null) return ShopServer.fail("提现账户不存在");
            double amount = amount(req.get("amount"));
            if (amount <= 0) return ShopServer.fail("请输入正确的提现金额");
            if (amount > u.balance) return ShopServer.fail("余额不足");
            State.Bill b = st.addBill(u, "提现", -amount, 2);
            b.remark = a.type == 1 ? "提现到支付宝 " + a.account : "提现到" + a.account_name + " 尾号" + last4(a.account);
            st.withdrawals.add(b);
            return info(1, "提现申请已提交", null);
        }));

        // ---- withdrawal accounts ----
        s.oldEncoded("/Member/accountList", user((req, u) -> {
            State.Account d = defaultAccount(st, u);
            List<Object> alipay = new ArrayList<>(), banks = new ArrayList<>();
            for (State.Account a : st.accounts) {
                if (a.user != u.id) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(a.id));
                m.put("account", a.account);
                m.put("is_default", a == d ? "1" : "0");
                if (a.type == 1) {
                    m.put("realname", a.realname);
                    alipay.add(m);
                } else {
                    JsonObject bank = bank(st, a.account);
                    m.put("account_name", a.account_name);
                    m.put("account_type", a.account_type);
                    m.put("logo", req.url(bank == null ? "/img/bank.png" : bank.get("logo").getAsString()));
                    m.put("color_id", bank == null ? "1" : bank.get("color_id").getAsString());
                    banks.add(m);
                }
            }
            return ShopServer.ok(Map.of("alipay", alipay, "bank", banks));
        }));
        s.oldEncoded("/Member/setupDefaultAccount", user((req, u) -> {
            State.Account a = account(st, u, req.get("type"), req.get("id"));
            if (a == null) return ShopServer.fail("账户不存在");
            for (State.Account o : st.accounts) if (o.user == u.id) o.is_default = o == a;
            return ShopServer.ok(null);
        }));
        s.old("/Member/aliaccountDelete", user((req, u) -> deleteAccount(st, account(st, u, "1", req.get("id")))));
        s.old("/Member/bankaccountDelete", user((req, u) -> deleteAccount(st, account(st, u, "2", req.get("id")))));
        s.old("/Member/addAliaccount", user((req, u) -> {
            if (req.get("realname").isEmpty() || req.get("account").isEmpty()) return ShopServer.fail("请填写姓名和支付宝账号");
            addAccount(st, u, 1, req.get("realname"), req.get("account"));
            return info(1, "添加成功", null);
        }));
        s.old("/member/addBankaccount", user((req, u) -> {
            JsonObject bank = bank(st, req.get("account"));
            String name = !req.get("account_name").isEmpty() ? req.get("account_name") : bank == null ? "" : bank.get("name").getAsString();
            if (req.get("realname").isEmpty() || req.get("account").isEmpty() || name.isEmpty()) return ShopServer.fail("请填写完整的银行卡信息");
            State.Account a = addAccount(st, u, 2, req.get("realname"), req.get("account"));
            a.account_name = name;
            a.account_type = req.get("account_type");
            a.bank_address = req.get("bank_address");
            return info(1, "添加成功", null);
        }));
        s.oldEncoded("/Member/aliaccountList", user((req, u) -> {
            List<Object> rows = new ArrayList<>();
            for (State.Account a : st.accounts) {
                if (a.user == u.id && a.type == 1) rows.add(Map.of("id", a.id, "realname", a.realname, "account", a.account));
            }
            return rows.isEmpty() ? ShopServer.reply(204, "暂无支付宝账户", null) : ShopServer.ok(rows);
        }));
        s.oldEncoded("/member/bankaccountList", user((req, u) -> {
            List<Object> rows = new ArrayList<>();
            for (State.Account a : st.accounts) {
                if (a.user == u.id && a.type == 2) rows.add(Map.of("id", String.valueOf(a.id), "account", a.account, "account_name", a.account_name));
            }
            return rows.isEmpty() ? ShopServer.reply(204, "暂无银行卡", null) : ShopServer.ok(rows);
        }));

        // ---- quick-pay cards ----
        s.old("/UnionPay/card_handle", user((req, u) -> {
            JsonObject bank = bank(st, req.get("account"));
            if (bank == null) return ShopServer.fail("暂不支持该银行卡");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("logo", req.url(bank.get("logo").getAsString()));
            m.put("bank_name", bank.get("name").getAsString());
            m.put("last_number", last4(req.get("account")));
            m.put("type", bank.get("type").getAsString());
            m.put("one_time_limit", bank.get("one_time_limit").getAsString());
            m.put("day_limit", bank.get("day_limit").getAsString());
            m.put("bank_id", bank.get("bank_id").getAsString());
            return ShopServer.ok(m);
        }));
        s.old("/UnionPay/get_agreement", user((req, u) -> ShopServer.ok(Map.of("card_bind", req.url("/app229.php/UnionPay/agreement")))));
        s.old("/UnionPay/agreement", req -> "<html><body><h3>快捷支付服务协议</h3><p>绑定银行卡即同意由银联代扣充值款项。</p></body></html>");
        // step 01 sends an SMS code to the card's phone; step 02 binds the card with that code
        s.old("/UnionPay/card_bind", user((req, u) -> {
            if (req.get("step_flag").equals("01")) {
                if (bank(st, req.get("account")) == null) return ShopServer.fail("暂不支持该银行卡");
                if (req.get("name").isEmpty() || req.get("cert_id").length() != 18 || !req.get("mobile").matches("1\\d{10}")) {
                    return ShopServer.fail("请填写正确的持卡人信息");
                }
                State.PayCard c = new State.PayCard();
                c.id = st.nextWalletId();
                c.user = u.id;
                c.account = req.get("account");
                c.bank_id = req.get("bank_code");
                c.name = req.get("name");
                c.mobile = req.get("mobile");
                c.cert_id = req.get("cert_id");
                c.bind_trans_id = "BD" + c.id;
                st.payCards.add(c);
                st.sendSms(c.mobile);
                return ShopServer.ok(Map.of("bind_trans_id", c.bind_trans_id));
            }
            for (State.PayCard c : st.payCards) {
                if (c.user != u.id || c.bound || !c.bind_trans_id.equals(req.get("bind_trans_id"))) continue;
                if (!codeOk(st, c.mobile, req.get("code"))) return ShopServer.fail("验证码错误");
                c.bound = true;
                return info(1, "绑定成功", String.valueOf(c.id));
            }
            return ShopServer.fail("请先获取验证码");
        }));
        s.old("/UnionPay/get_bank_info", user((req, u) -> {
            State.PayCard c = card(st, u, req.get("id"));
            if (c == null) return ShopServer.fail("银行卡不存在");
            JsonObject bank = bank(st, c.account);
            return ShopServer.ok(Map.of("logo", req.url(bank.get("logo").getAsString()), "account_name", bank.get("name").getAsString(),
                    "account_type", bank.get("type").getAsString(), "short_account", "**** " + last4(c.account),
                    "mobile", c.mobile, "mobile_display", c.mobile.substring(0, 3) + "****" + c.mobile.substring(7)));
        }));
        s.old("/UnionPay/send_message", user((req, u) -> {
            if (req.get("phone").isEmpty()) return ShopServer.fail("手机号不能为空");
            String order = "SM" + st.nextWalletId();
            st.smsOrders.put(order, req.get("phone"));
            st.sendSms(req.get("phone"));
            return info(1, "验证码已发送", order);
        }));
        s.old("/UnionPay/card_delete", user((req, u) -> {
            State.PayCard c = card(st, u, req.get("id"));
            if (c == null) return ShopServer.fail("银行卡不存在");
            if (!c.mobile.equals(st.smsOrders.get(req.get("order_id"))) || !codeOk(st, c.mobile, req.get("code"))) {
                return ShopServer.fail("验证码错误");
            }
            st.payCards.remove(c);
            return info(1, "解绑成功", null);
        }));
        s.oldEncoded("/UnionPay/card_list", user((req, u) -> {
            State.PayCard d = defaultCard(st, u);
            List<Object> rows = new ArrayList<>();
            for (State.PayCard c : st.payCards) {
                if (c.user != u.id || !c.bound) continue;
                JsonObject bank = bank(st, c.account);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(c.id));
                m.put("account_name", bank.get("name").getAsString());
                m.put("account_type", bank.get("type").getAsString());
                m.put("account", "**** **** **** " + last4(c.account));
                m.put("is_default", c == d ? "1" : "0");
                m.put("logo", req.url(bank.get("logo").getAsString()));
                m.put("color_id", bank.get("color_id").getAsString());
                rows.add(m);
            }
            return ShopServer.ok(rows);
        }));
        s.old("/UnionPay/setup_default_account", user((req, u) -> {
            State.PayCard c = card(st, u, req.get("id"));
            if (c == null) return ShopServer.fail("银行卡不存在");
            for (State.PayCard o : st.payCards) if (o.user == u.id) o.is_default = o == c;
            return info(1, "设置成功", null);
        }));

        // ---- real-name certification (multipart: the three ID card photos as files) ----
        s.old("/member/real", user((req, u) -> {
            if (req.get("realname").isEmpty() || req.get("id_card").length() != 18) return ShopServer.fail("请填写正确的姓名和身份证号");
            if (req.get("correct_side").isEmpty() || req.get("opposite_side").isEmpty() || req.get("hand_correct_side").isEmpty()) {
                return ShopServer.fail("请上传身份证照片");
            }
            u.realname = req.get("realname");
            for (String side : new String[]{"correct_side", "opposite_side", "hand_correct_side"}) {
                st.pictures.put("/img/real-" + u.id + "-" + side + ".png", req.files.get(side));
            }
            st.certified.add(u.id);
            return info(1, "认证成功", null);
        }));
    }

    /** {flag, msg, info}: the shape that bean.Info reads (info: a text or an id). */
    static Map<String, Object> info(int flag, String msg, String info) {
        Map<String, Object> m = ShopServer.reply(flag, msg, null);
        if (info != null) m.put("info", info);
        return m;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static double amount(String s) {
        try {
            return Math.round(Double.parseDouble(s) * 100) / 100.0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String last4(String account) {
        return account.length() > 4 ? account.substring(account.length() - 4) : account;
    }

    /** The user's money records that pass the filter, newest first. */
    static List<State.Bill> billsOf(State st, State.User u, Predicate<State.Bill> keep) {
        List<State.Bill> list = new ArrayList<>();
        for (State.Bill b : st.bills) if (b.user == u.id && keep.test(b)) list.add(b);
        Collections.reverse(list);
        return list;
    }

    /** Page p (from 1) of the list. */
    static <T> List<T> page(List<T> all, ShopServer.Req req) {
        int from = Math.min(all.size(), (Math.max(req.getInt("p", 1), 1) - 1) * PAGE);
        return all.subList(from, Math.min(all.size(), from + PAGE));
    }

    /** {page: the number of pages, content: the rows}. */
    static Map<String, Object> pageOf(List<?> all, List<Object> rows) {
        return Map.of("page", (all.size() + PAGE - 1) / PAGE, "content", rows);
    }

    /** The paged top-up or withdrawal records; the amount goes under "income" or "spend". */
    static Object records(ShopServer.Req req, List<State.Bill> bills, String amountKey) {
        List<Object> rows = new ArrayList<>();
        for (State.Bill b : page(bills, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(b.id));
            m.put("title", b.title + (b.remark.isEmpty() ? "" : " " + b.remark));
            m.put("balance", money(b.balance));
            m.put("time", b.time);
            m.put("types", b.types);
            m.put(amountKey, money(Math.abs(b.amount)));
            rows.add(m);
        }
        return ShopServer.ok(pageOf(bills, rows));
    }

    static State.Recharge recharge(State st, State.User u, String money, String method) {
        double amount = amount(money);
        if (amount <= 0) return null;
        State.Recharge r = new State.Recharge();
        r.no = String.format("CZ%08d", st.nextWalletId());
        r.user = u.id;
        r.money = amount;
        r.method = method;
        st.recharges.add(r);
        return r;
    }

    static State.Recharge rechargeOf(State st, State.User u, String no) {
        for (State.Recharge r : st.recharges) if (r.user == u.id && r.no.equals(no)) return r;
        return null;
    }

    /** An Alipay app-pay order string; its sign is no merchant's signature (there is no key here). */
    static String alipayOrder(State.Recharge r) {
        // Unlike a real Alipay alipay.trade.app.pay request, which puts out_trade_no, total_amount
        // and subject inside a biz_content JSON field and also carries timestamp, version and
        // sign_type, this string has them as top-level fields, and app_id and subject are fixed.
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + r.no
                + "&total_amount=" + money(r.money) + "&subject=" + "淘艺宝余额充值";
    }

    static Map<String, Object> wxOrder(State.Recharge r, String packageKey) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        // The appid and partnerid are fixed values. The prepayid is built from the recharge
        // number, not issued by WeChat Pay's unified order call, so the PayReq fields point at no
        // order that WeChat Pay holds.
        m.put("appid", "YOUR_WECHAT_APP_ID");
        m.put("partnerid", "1000000001");
        m.put("prepayid", "wx" + r.no);
        m.put("noncestr", sign(r.no).substring(0, 16));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put(packageKey, "Sign=WXPay");
        // WeChat Pay's app sign is computed with the merchant key over the appid, noncestr,
        // package, partnerid, prepayid and timestamp fields. Here it is an unkeyed hash of only
        // the recharge number and timestamp.
        m.put("sign", sign(r.no + m.get("timestamp")));
        return m;
    }

    /**
     * The result is a plain SHA-256 digest as 64 lowercase hex characters, with no key. Alipay and
     * WeChat Pay signatures are made with the merchant's key instead.
     */
    static String sign(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static boolean codeOk(State st, String phone, String code) {
        return !code.isEmpty() && code.equals(st.smsCodes.get(phone));
    }

    /** The bank of a card number, by its first six digits (data.json "banks"), or null. */
    static JsonObject bank(State st, String account) {
        for (JsonElement e : st.data.getAsJsonArray("banks")) {
            if (account.startsWith(e.getAsJsonObject().get("bin").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    static State.Account account(State st, State.User u, String type, String id) {
        for (State.Account a : st.accounts) {
            if (a.user == u.id && String.valueOf(a.type).equals(type) && String.valueOf(a.id).equals(id)) return a;
        }
        return null;
    }

    static State.Account addAccount(State st, State.User u, int type, String realname, String account) {
        State.Account a = new State.Account();
        a.id = st.nextWalletId();
        a.user = u.id;
        a.type = type;
        a.realname = realname;
        a.account = account;
        st.accounts.add(a);
        return a;
    }

    static Object deleteAccount(State st, State.Account a) {
        if (a == null) return ShopServer.fail("账户不存在");
        st.accounts.remove(a);
        return info(1, "删除成功", null);
    }

    /** The account marked default, else the user's first one, else null. */
    static State.Account defaultAccount(State st, State.User u) {
        State.Account first = null;
        for (State.Account a : st.accounts) {
            if (a.user != u.id) continue;
            if (a.is_default) return a;
            if (first == null) first = a;
        }
        return first;
    }

    static State.PayCard card(State st, State.User u, String id) {
        for (State.PayCard c : st.payCards) if (c.user == u.id && c.bound && String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    /** The bound card marked default, else the user's first bound one, else null. */
    static State.PayCard defaultCard(State st, State.User u) {
        State.PayCard first = null;
        for (State.PayCard c : st.payCards) {
            if (c.user != u.id || !c.bound) continue;
            if (c.is_default) return c;
            if (first == null) first = c;
        }
        return first;
    }
}
