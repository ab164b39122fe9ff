/* The replacement server (see ShopServer): the member's own information, which many screens read. */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

class MemberApi {
    static void register(ShopServer s) {
        // decoded by its callers (EntryptUtils)
        s.oldEncoded("/Member/Info", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", u.phone);
            m.put("nickname", u.nickname);
            m.put("avatar", u.avatar);
            m.put("sex", u.sex);
            m.put("address", u.region);
            m.put("email", u.email);
            m.put("realname", u.realname);
            m.put("is_real", s.state.certified.contains(u.id) ? "认证成功" : "未认证");
            m.put("paycode", u.paycode == null ? "no" : "yes");
            m.put("role", String.valueOf(u.role));
            m.put("level", String.valueOf(u.is_vip));
            m.put("invitecode", u.invitecode);
            m.put("third_iden_type", ""); // 没有绑定微信（"0"）或 QQ（"1"）
            m.put("handle_order", GalleryApi.pendingCount(s.state, u));
            BusinessApi.Salesman sm = BusinessApi.salesman(s, req);
            if (sm != null) { // 收益 (roles 3–7): the salesman's commissions this month and in all
                m.put("monthrecord", BusinessApi.earnings(sm, java.time.LocalDate.now().toString().substring(0, 7)));
                m.put("allrecord", BusinessApi.earnings(sm, ""));
            }
            if (u.role == 8) { // a gallery: its class by the gallery rate, and what its paid orders came to
                double bought = 0;
                for (State.Order o : s.state.orders) if (o.user == u.id && OrderActionsApi.paidStatus(o)) bought += o.total;
                String rate = new java.text.DecimalFormat("#.#").format(Double.parseDouble(OrderApi.zkrate(s.state)) * 10);
                m.put("hld_class_name", "画廊会员 · " + rate + "折");
                m.put("hld_str", "累计进货 ¥ " + WalletApi.money(bought));
            }
            String money = String.format("%.2f", u.balance);
            m.put("balance", money);
            m.put("money", money);
            return ShopServer.ok(m);
        });
    }
}
