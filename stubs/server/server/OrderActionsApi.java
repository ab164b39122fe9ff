/* The replacement server (see ShopServer): what a buyer does with an order once it is made (OrderApi makes, lists
 * and pays them): its detail (old /Order/orderInfo, V2 user/order_info and order_list), cancelling an unpaid one
 * (its coupon comes back), deleting a closed one (7 退款成功, 8 已取消, 14 已退货), confirming receipt, reviewing
 * the works of a received order, giving works the shop keeps for the buyer, asking for a refund (2 待发货, 3 已发货,
 * 9 已拒绝退款) or a return (4 待评价, 5 已完成, 12 已拒绝退货) within the after-sales time (AFTER_SALES after the
 * receipt, or after the payment while not received; the lifetime return of 常规 works has no limit), and getting a
 * 重点推荐 work the shop holds under its service plan: ending the plan early (永久收藏) or, with no plan running,
 * delivery (申请发货), each through a 云储订单 (order_type 5) of the work at its storage fee (data.json
 * "storage_fee_rate" of its price per month held), paid as any order is and then delivered as one. The shop decides on refunds and returns outside the app;
 * here a request sets the order to 10 退款申请中 / 13 退货申请中 and its works to status "1". */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderActionsApi {
    /** after-sales time, seconds */
    static final long AFTER_SALES = 7 * 86400;
    static final String[] STATUS = {"", "待付款", "待发货", "已发货", "待评价", "已完成", "退款中", "退款成功", "已取消",
            "已拒绝退款", "退款申请中", "退货中", "已拒绝退货", "退货申请中", "已退货"};

    /** Something that happened to an order, for its tracking list. */
    public static class Event {
        public int order;
        public long time;
        public String text;
    }

    public static class Review {
        public int order;
        public String gid;
        public int score;
        public String content;
        public long time;
    }

    public static class Gift {
        public int order;
        public String gid;
        public String name, mobile, region, address;
    }

    /** types 1 refund, 2 return; bank_type 1 Alipay / 2 bank card with bankid (State.Account), "" = to the balance */
    public static class Refund {
        public int order;
        public int types;
        public List<String> gids;
        public String reason;
        public double amount;
        public String bank_type, bankid;
        public long time;
    }

    /** A 重点推荐 work the buyer asked the shop to hand over: stop (永久收藏) or delivery; done once its fee order is paid. */
    public static class Handover {
        public int order;
        public String gid;
        public boolean stop;
        public int feeOrder;
    }

    static void register(ShopServer s) {
        State st = s.state;
        detail(s, st);
        reviews(s, st);
        gifts(s, st);
        refunds(s, st);
        handovers(s, st);
        v2(s, st);
    }

    // ---- detail, cancel, delete, receipt ----

    private static void detail(ShopServer s, State st) {
        s.old("/Order/orderInfo", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            if (o == null) return ShopServer.fail("订单不存在");
            List<Object> log = new ArrayList<>();
            for (Event e : log(st, o)) log.add(0, CatalogueApi.map("title", e.text, "time", time(e.time)));
            return ShopServer.ok(CatalogueApi.map("order_id", "" + o.id, "order_sn", o.sn, "order_status", "" + o.status,
                    "name", o.name, "phone", o.phone, "region", o.region, "address", o.address, "remark", o.message,
                    "goods_price", OrderApi.money(o.goods_price), "discount_price", OrderApi.money(o.discount),
                    "coupon_price", OrderApi.money(o.coupon_price), "total_price", OrderApi.money(o.total),
                    "ordergoods", goods(st, req, o), "status_list", log));
        }));
        s.old("/Order/cancelOrder", WalletApi.user((req, u) -> {
            String refused = cancel(st, mine(st, u, req.get("order_id")));
            return refused == null ? ShopServer.reply(1, "订单已取消", null) : ShopServer.fail(refused);
        }));
        s.old("/Order/deleteOrder", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            if (o == null || o.status != 7 && o.status != 8 && o.status != 14) return ShopServer.fail("该订单不能删除");
            st.orders.remove(o);
            return ShopServer.reply(1, "订单已删除", null);
        }));
    }

    /** The user's order by its id, or null. */
    static State.Order mine(State st, State.User u, String id) {
        return OrderApi.order(st, u, id, null);
    }

    /** Cancels an unpaid order (its coupon comes back): null, or why not. */
    static String cancel(State st, State.Order o) {
        if (o == null) return "订单不存在";
        if (o.status != 1) return "该订单不能取消";
        o.status = 8;
        for (State.Coupon c : st.coupons.getOrDefault(o.user, List.of())) if (c.id == o.coupon) c.used = false;
        event(st, o, "订单已取消");
        return null;
    }

    /** Confirms that a shipped order arrived: null, or why not. */
    static String receive(State st, State.Order o) {
        if (o == null || o.status != 3) return "该订单不能确认收货";
        o.status = 4;
        event(st, o, "已确认收货");
        return null;
    }

    static void event(State st, State.Order o, String text) {
        Event e = new Event();
        e.order = o.id;
        e.time = CatalogueApi.now();
        e.text = text;
        st.orderEvents.add(e);
    }

    /** What happened to the order, oldest first. */
    static List<Event> log(State st, State.Order o) {
        List<Event> out = new ArrayList<>();
        out.add(at(o, o.add_time, "订单已提交"));
        if (o.pay_time > 0) out.add(at(o, o.pay_time, "订单已付款"));
        for (Event e : st.orderEvents) if (e.order == o.id) out.add(e);
        return out;
    }

    private static Event at(State.Order o, long time, String text) {
        Event e = new Event();
        e.order = o.id;
        e.time = time;
        e.text = text;
        return e;
    }

    static Long receivedAt(State st, State.Order o) {
        for (Event e : st.orderEvents) if (e.order == o.id && e.text.equals("已确认收货")) return e.time;
        return null;
    }

    static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    // ---- what the order lists show of it (OrderApi's /Order/index) ----

    /** The works of an order as newOrderBean's ordergoods. */
    static List<Object> goods(State st, ShopServer.Req req, State.Order o) {
        List<Object> goods = new ArrayList<>();
        for (State.OrderLine l : o.goods) {
            goods.add(CatalogueApi.map("id", l.gid, "status", l.status, "picture", req.url(l.picture), "name", l.name,
                    "is_enquiry", "0", "rate", l.descr == null ? "" : l.descr, "is_discount", l.price < l.old_price ? "1" : "0",
                    "old_price", OrderApi.money(l.old_price), "price", OrderApi.money(l.price), "artist_name", l.artist_name,
                    "size", l.size, "goods_status_title", title(st, o, l), "give_status", gift(st, o, l) == null ? "0" : "1"));
        }
        return goods;
    }

    /** What became of a work of the order, or "". */
    static String title(State st, State.Order o, State.OrderLine l) {
        if (gift(st, o, l) != null) return "已赠送";
        if (!l.status.equals("0")) return "售后中";
        Handover h = handover(st, o, l);
        if (h != null) return !paid(st, h) ? "待支付仓储费" : h.stop ? "已永久收藏" : "已申请发货";
        return "";
    }

    /** The after-sales flag as each list reads it: the 灵活收藏 lists (order_type 2) show the refund and return
     *  buttons on "1", the others on "0" (with refund_time, the end of the after-sales time, counting down). */
    static String backtime(State st, State.Order o) {
        boolean open = afterSales(st, o) == null;
        return (o.type == 2) == open ? "1" : "0";
    }

    /** The end of the after-sales time (Unix seconds). */
    static long refundTime(State st, State.Order o) {
        Long received = receivedAt(st, o);
        return (received != null ? received : o.pay_time) + AFTER_SALES;
    }

    /** Whether a refund or return may be asked for now: null, or why not. */
    static String afterSales(State st, State.Order o) {
        if (!List.of(2, 3, 9, 4, 5, 12).contains(o.status)) return "该订单不能申请售后";
        if (CatalogueApi.now() > refundTime(st, o)) return "已超过售后时间";
        for (State.OrderLine l : o.goods) if (free(st, o, l)) return null;
        return "该订单没有可申请售后的作品";
    }

    /** A work still the buyer's as bought: not in after-sales, not given, not handed over. */
    static boolean free(State st, State.Order o, State.OrderLine l) {
        return l.status.equals("0") && gift(st, o, l) == null && handover(st, o, l) == null;
    }

    // ---- reviews ----

    private static void reviews(ShopServer s, State st) {
        s.old("/Order/checkComment", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            if (o == null || o.status != 4 && o.status != 5) return ShopServer.fail("该订单还不能评价");
            List<Object> rows = new ArrayList<>();
            for (State.OrderLine l : o.goods) {
                if (!l.status.equals("0")) continue;
                Review r = review(st, o, l.gid);
                rows.add(CatalogueApi.map("is_comment", r == null ? 0 : 1, "picture", req.url(l.picture), "name", l.name,
                        "add_time", r == null ? "" : time(r.time), "content", r == null ? "" : r.content,
                        "score", r == null ? 0 : r.score, "order_id", "" + o.id, "gid", l.gid));
            }
            return ShopServer.ok(rows);
        }));
        // comment: [{order_id, gid, score, content}, …]; a later draft of the same work replaces an earlier one
        s.old("/Order/comment", WalletApi.user((req, u) -> {
            Map<String, JsonObject> drafts = new LinkedHashMap<>();
            try {
                for (JsonElement e : ShopServer.GSON.fromJson(req.get("comment"), com.google.gson.JsonArray.class)) {
                    JsonObject d = e.getAsJsonObject();
                    drafts.put(d.get("order_id").getAsString() + "/" + d.get("gid").getAsString(), d);
                }
            } catch (RuntimeException e) {
                return ShopServer.fail("评价内容有误");
            }
            List<State.Order> done = new ArrayList<>();
            for (JsonObject d : drafts.values()) {
                State.Order o = mine(st, u, d.get("order_id").getAsString());
                String gid = d.get("gid").getAsString();
                int score = d.has("score") ? d.get("score").getAsInt() : 5;
                if (o == null || o.status != 4 && o.status != 5 || line(o, gid) == null || review(st, o, gid) != null
                        || score < 1 || score > 5) continue;
                Review r = new Review();
                r.order = o.id;
                r.gid = gid;
                r.score = score;
                r.content = d.has("content") ? d.get("content").getAsString().trim() : "";
                r.time = CatalogueApi.now();
                st.reviews.add(r);
                if (!done.contains(o)) done.add(o);
            }
            if (done.isEmpty()) return ShopServer.fail("没有可评价的作品");
            for (State.Order o : done) {
                event(st, o, "已评价");
                boolean all = true;
                for (State.OrderLine l : o.goods) if (l.status.equals("0") && review(st, o, l.gid) == null) all = false;
                if (all && o.status == 4) o.status = 5;
            }
            return ShopServer.reply(1, "评价成功", null);
        }));
    }

    static Review review(State st, State.Order o, String gid) {
        for (Review r : st.reviews) if (r.order == o.id && r.gid.equals(gid)) return r;
        return null;
    }

    static State.OrderLine line(State.Order o, String gid) {
        for (State.OrderLine l : o.goods) if (l.gid.equals(gid.trim())) return l;
        return null;
    }

    // ---- gifts ----

    private static void gifts(ShopServer s, State st) {
        s.old("/goods/goods_give", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            if (o == null || !give(st, o).equals("1")) return ShopServer.fail("该订单没有可赠送的作品");
            List<Object> goods = new ArrayList<>();
            for (State.OrderLine l : o.goods) {
                Gift g = gift(st, o, l);
                boolean can = giveable(st, o, l);
                goods.add(CatalogueApi.map("product_name", l.name, "price", OrderApi.money(l.price), "artist_name", l.artist_name,
                        "label_title", g != null ? "已赠送" : can ? "可赠送" : "不可赠送", "give_status", g == null ? "0" : "1",
                        "receiver_name", g == null ? "" : g.name, "receiver_mobile", g == null ? "" : g.mobile,
                        "disable_radio", can ? "0" : "1", "goods_id", l.gid));
            }
            return ShopServer.ok(CatalogueApi.map("mobile_title", masked(u.phone), "goods", goods));
        }));
        // code: the SMS code sent to the user's phone (/member/send_code); goods_id "g1,g2"
        s.old("/goods/goods_give_submit", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            if (o == null) return ShopServer.fail("订单不存在");
            if (!WalletApi.codeOk(st, u.phone, req.get("code"))) return ShopServer.fail("验证码错误");
            if (!req.get("receiver_mobile").matches("1\\d{10}")) return ShopServer.fail("请输入正确的手机号");
            if (req.get("receiver_name").isEmpty() || req.get("receiver_region").isEmpty() || req.get("receiver_address").isEmpty())
                return ShopServer.fail("请填写完整的收货信息");
            List<State.OrderLine> lines = new ArrayList<>();
            for (String gid : req.get("goods_id").split(",")) {
                State.OrderLine l = line(o, gid);
                if (l == null || !giveable(st, o, l)) return ShopServer.fail("请选择可赠送的作品");
                lines.add(l);
            }
            for (State.OrderLine l : lines) {
                Gift g = new Gift();
                g.order = o.id;
                g.gid = l.gid;
                g.name = req.get("receiver_name");
                g.mobile = req.get("receiver_mobile");
                g.region = req.get("receiver_region");
                g.address = req.get("receiver_address");
                st.gifts.add(g);
            }
            event(st, o, "已赠送" + lines.size() + "件作品给" + req.get("receiver_name"));
            return ShopServer.reply(1, "赠送成功", null);
        }));
    }

    /** "1" when works of the paid order that the shop keeps for the buyer can still be given. */
    static String give(State st, State.Order o) {
        if (o.status == 1 || o.status == 8) return "0";
        for (State.OrderLine l : o.goods) if (giveable(st, o, l)) return "1";
        return "0";
    }

    static boolean giveable(State st, State.Order o, State.OrderLine l) {
        return held(o, l) && free(st, o, l);
    }

    /** The shop keeps the work: bought to be kept (no_delivery), or under a service plan. */
    static boolean held(State.Order o, State.OrderLine l) {
        return "1".equals(o.no_delivery) || "1".equals(o.no_delivery_1) || l.rate_month != null;
    }

    static Gift gift(State st, State.Order o, State.OrderLine l) {
        for (Gift g : st.gifts) if (g.order == o.id && g.gid.equals(l.gid)) return g;
        return null;
    }

    static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    // ---- refunds and returns ----

    private static void refunds(ShopServer s, State st) {
        s.old("/order/refundAmount_check", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            String refused = o == null ? "订单不存在" : afterSales(st, o);
            return refused == null ? ShopServer.reply(1, "可以申请", null) : ShopServer.reply(0, refused, null);
        }));
        // what the works gid "g1,g2" of the order give back: their share of what was paid
        s.old("/Order/refundAmount", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            if (o == null) return ShopServer.fail("订单不存在");
            List<State.OrderLine> lines = freeLines(st, o, req.get("gid"));
            return ShopServer.ok(OrderApi.money(lines == null ? 0 : amount(o, lines)));
        }));
        // the chosen works: goods_id "g1,g2", types 1 refund / 2 return, reason, refund_amount, [bank_type, bankid]
        s.old("/Order/refundOrder_New", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            if (o == null) return ShopServer.fail("订单不存在");
            String refused = request(st, u, o, req.getInt("types", 0), freeLines(st, o, req.get("goods_id")), req);
            return refused == null ? ShopServer.reply(1, "申请已提交，请等待审核", null) : ShopServer.fail(refused);
        }));
        // the whole order (ShenQingTuiKuanActivity): types 1 refund (receive_state 1 未收货, 2 已收货) / 2 return
        s.old("/Order/refundOrder", WalletApi.user((req, u) -> {
            State.Order o = mine(st, u, req.get("order_id"));
            if (o == null) return ShopServer.fail("订单不存在");
            List<State.OrderLine> lines = new ArrayList<>();
            for (State.OrderLine l : o.goods) if (free(st, o, l)) lines.add(l);
            String refused = request(st, u, o, req.getInt("types", 0), lines, req);
            return refused == null ? ShopServer.reply(1, "申请已提交，请等待审核", null) : ShopServer.fail(refused);
        }));
    }

    /** The free works of the order named in "g1,g2", or null if one is not. */
    static List<State.OrderLine> freeLines(State st, State.Order o, String gids) {
        List<State.OrderLine> lines = new ArrayList<>();
        for (String gid : gids.split(",")) {
            if (gid.trim().isEmpty()) continue;
            State.OrderLine l = line(o, gid);
            if (l == null || !free(st, o, l)) return null;
            lines.add(l);
        }
        return lines;
    }

    /** What these works give back: their share of what the order cost after its coupon and discount. */
    static double amount(State.Order o, List<State.OrderLine> lines) {
        double sum = 0;
        for (State.OrderLine l : lines) sum += l.price;
        return o.goods_price <= 0 ? 0 : OrderApi.round(sum * o.total / o.goods_price);
    }

    /** Records a refund (types 1) or return (2) request of these works: null, or why not. */
    static String request(State st, State.User u, State.Order o, int types, List<State.OrderLine> lines, ShopServer.Req req) {
        if (types == 1 ? !List.of(2, 3, 9).contains(o.status) : types != 2 || !List.of(4, 5, 12).contains(o.status))
            return types == 2 ? "该订单不能申请退货" : "该订单不能申请退款";
        if (lines == null || lines.isEmpty()) return "请选择要退的作品";
        if (req.get("reason").isEmpty()) return types == 2 ? "请填写退货理由" : "请填写退款理由";
        double asked = WalletApi.amount(req.get("refund_amount"));
        if (asked <= 0 || asked > amount(o, lines)) return "退款金额不可超过" + OrderApi.money(amount(o, lines));
        String bankType = req.get("bank_type").equals("null") ? "" : req.get("bank_type");
        if (!bankType.isEmpty()) {
            State.Account a = null;
            for (State.Account x : st.accounts) {
                if (x.user == u.id && String.valueOf(x.type).equals(bankType) && String.valueOf(x.id).equals(req.get("bankid"))) a = x;
            }
            if (a == null) return "退款账户不存在";
        }
        Refund r = new Refund();
        r.order = o.id;
        r.types = types;
        r.gids = new ArrayList<>();
        for (State.OrderLine l : lines) {
            l.status = "1";
            r.gids.add(l.gid);
        }
        r.reason = req.get("reason");
        r.amount = asked;
        r.bank_type = bankType;
        r.bankid = bankType.isEmpty() ? "" : req.get("bankid");
        r.time = CatalogueApi.now();
        st.refunds.add(r);
        o.status = types == 1 ? 10 : 13;
        event(st, o, (types == 1 ? "已申请退款 ¥" : "已申请退货 ¥") + OrderApi.money(asked));
        return null;
    }

    /** 终身保退 (GET /Order/index backbuy=ok, no version): the 常规 orders received (4, 5) or refused a return (12) with
     *  works to return, as OrderBean reads them (order_status a number, pictures relative to the shop's address). */
    static List<Object> lifetime(State st, State.User u) {
        List<Object> rows = new ArrayList<>();
        for (State.Order o : OrderApi.ordersOf(st, u)) {
            if (o.type != 1 || !List.of(4, 5, 12).contains(o.status)) continue;
            List<Object> goods = new ArrayList<>();
            boolean any = false;
            for (State.OrderLine l : o.goods) {
                any |= free(st, o, l);
                goods.add(CatalogueApi.map("id", l.gid, "is_discount", l.price < l.old_price ? "1" : "0",
                        "price", OrderApi.money(l.price), "old_price", OrderApi.money(l.old_price), "status", l.status,
                        "picture", l.picture.substring(1), "name", l.name, "artist_name", l.artist_name, "size", l.size));
            }
            if (!any) continue;
            Long received = receivedAt(st, o);
            rows.add(CatalogueApi.map("order_id", "" + o.id, "order_sn", o.sn, "order_status", o.status,
                    "finish_time", "" + (received == null ? o.pay_time : received), "coupon_price", OrderApi.money(o.coupon_price),
                    "cost", OrderApi.money(o.goods_price), "ordergoods", goods));
        }
        return rows;
    }

    // ---- 重点推荐 works held under a service plan: 永久收藏 and 申请发货 (SelectGoodsActivity) ----

    private static void handovers(ShopServer s, State st) {
        s.old("/goods/goods_stop", WalletApi.user((req, u) -> handoverList(st, u, req, true)));
        s.old("/goods/deliver_goods", WalletApi.user((req, u) -> handoverList(st, u, req, false)));
        // code (/Member/send_code to the user's phone), order_id, goods_id (one work), address_id: the fee order
        s.old("/goods/store_order_add", req -> {
            State.User u = req.user();
            if (u == null) return OrderApi.orderReply(401, null, "请先登录");
            State.Order o = mine(st, u, req.get("order_id"));
            State.OrderLine l = o == null ? null : line(o, req.get("goods_id"));
            if (l == null) return OrderApi.orderReply(0, null, "作品不存在");
            if (!WalletApi.codeOk(st, u.phone, req.get("code"))) return OrderApi.orderReply(0, null, "验证码错误");
            State.Address a = null;
            for (State.Address x : st.addresses(u)) if (String.valueOf(x.id).equals(req.get("address_id"))) a = x;
            if (a == null) return OrderApi.orderReply(0, null, "请选择收货地址");
            Handover h = handover(st, o, l);
            if (h != null) return paid(st, h) ? OrderApi.orderReply(0, null, "该作品已办理") : OrderApi.orderReply(1, fee(st, h).sn, "请支付仓储费");
            if (!paidStatus(o) || !held(o, l) || !free(st, o, l)) return OrderApi.orderReply(0, null, "该作品不能办理");
            st.handovers.removeIf(x -> x.order == o.id && x.gid.equals(l.gid));
            State.Order fee = new State.Order();
            fee.id = st.nextOrderId();
            fee.sn = "YC" + fee.id;
            fee.user = u.id;
            fee.type = 5;
            fee.add_time = CatalogueApi.now();
            State.OrderLine work = OrderApi.orderLine(st, OrderApi.goods(st, l.gid), "0");
            work.price = work.old_price = fee.goods_price = fee.total = storageFee(st, o, l);
            fee.goods.add(work);
            fee.address_id = a.id;
            fee.name = a.name;
            fee.phone = a.phone;
            fee.region = a.region;
            fee.address = a.address;
            fee.message = "仓储费";
            st.orders.add(fee);
            h = new Handover();
            h.order = o.id;
            h.gid = l.gid;
            h.stop = planRunning(o, l);
            h.feeOrder = fee.id;
            st.handovers.add(h);
            event(st, o, (h.stop ? "已申请永久收藏《" : "已申请发货《") + l.name + "》");
            return OrderApi.orderReply(1, fee.sn, "下单成功");
        });
    }

    /** The works of the order for 永久收藏 (stop: those under a running plan) or 申请发货 (the other works held). */
    static Object handoverList(State st, State.User u, ShopServer.Req req, boolean stop) {
        State.Order o = mine(st, u, req.get("order_id"));
        if (o == null || o.type != 3) return ShopServer.fail("订单不存在");
        List<Object> goods = new ArrayList<>();
        for (State.OrderLine l : o.goods) {
            boolean can = paidStatus(o) && held(o, l) && free(st, o, l) && planRunning(o, l) == stop;
            String title = title(st, o, l);
            goods.add(CatalogueApi.map("goods_name", l.name, "artist_name", l.artist_name, "price", OrderApi.money(l.price),
                    "storage_fee", OrderApi.money(storageFee(st, o, l)), "goods_id", l.gid, "disable_radio", can ? "0" : "1",
                    "goods_status_title", !title.isEmpty() ? title : can ? "" : planRunning(o, l) ? "服务期内" : "不可办理"));
        }
        return ShopServer.ok(CatalogueApi.map("mobile_number", u.phone, "mobile_title", masked(u.phone), "goods", goods));
    }

    /** "1" when a work of this 重点推荐 order can be ended early (stop) or delivered. */
    static String handoverFlag(State st, State.Order o, boolean stop) {
        if (o.type != 3 || !paidStatus(o)) return "0";
        for (State.OrderLine l : o.goods) if (held(o, l) && free(st, o, l) && planRunning(o, l) == stop) return "1";
        return "0";
    }

    static boolean paidStatus(State.Order o) {
        return o.status >= 2 && o.status <= 5;
    }

    /** The work's service plan (rate_month months from the payment) still runs. */
    static boolean planRunning(State.Order o, State.OrderLine l) {
        if (l.rate_month == null || o.pay_time == 0) return false;
        return CatalogueApi.now() < o.pay_time + Long.parseLong(l.rate_month) * 30 * 86400;
    }

    /** The storage fee of a held work: data.json "storage_fee_rate" of its price per month begun since the payment. */
    static double storageFee(State st, State.Order o, State.OrderLine l) {
        long months = Math.max(1, (CatalogueApi.now() - o.pay_time + 30 * 86400 - 1) / (30 * 86400));
        return OrderApi.round(l.price * st.data.get("storage_fee_rate").getAsDouble() * months);
    }

    /** The work's handover, unless its 云储订单 closed unpaid or is gone. */
    static Handover handover(State st, State.Order o, State.OrderLine l) {
        for (Handover h : st.handovers) {
            if (h.order == o.id && h.gid.equals(l.gid) && fee(st, h) != null && fee(st, h).status != 8) return h;
        }
        return null;
    }

    static State.Order fee(State st, Handover h) {
        for (State.Order f : st.orders) {
            if (f.id == h.feeOrder) {
                OrderApi.expire(st, f);
                return f;
            }
        }
        return null;
    }

    static boolean paid(State st, Handover h) {
        return fee(st, h).status != 1;
    }

    // ---- V2 (OrderActivity, OrderDetaActivity) ----

    private static void v2(ShopServer s, State st) {
        // type 1 全部, 2 待付款, 3 待收货 (2 待发货, 3 已发货), 4 已完成 (4, 5); p, size
        s.v2("/user/order_list", WalletApi.v2user((req, u) -> {
            int type = req.getInt("type", 1);
            List<Object> rows = new ArrayList<>();
            for (State.Order o : OrderApi.ordersOf(st, u)) {
                if (type == 2 && o.status != 1 || type == 3 && o.status != 2 && o.status != 3
                        || type == 4 && o.status != 4 && o.status != 5) continue;
                List<Object> goods = new ArrayList<>();
                for (State.OrderLine l : o.goods) goods.add(v2goods(req, l));
                Map<String, Object> m = v2order(st, o);
                m.put("total_price", o.total);
                m.put("goods", goods);
                rows.add(m);
            }
            Map<String, Object> page = BusinessApi.page(req, rows, 10, "content");
            page.put("page", "" + page.get("page"));
            page.put("sum", "" + rows.size());
            return ShopServer.v2ok(page);
        }));
        s.v2("/user/order_info", WalletApi.v2user((req, u) -> {
            State.Order o = mine(st, u, req.get("id"));
            if (o == null) return ShopServer.v2reply(400, "订单不存在", null);
            List<Object> goods = new ArrayList<>(), logistics = new ArrayList<>();
            for (State.OrderLine l : o.goods) goods.add(v2goods(req, l));
            for (Event e : log(st, o)) logistics.add(0, CatalogueApi.map("time", time(e.time), "ftime", time(e.time), "context", e.text));
            Map<String, Object> m = v2order(st, o);
            m.putAll(CatalogueApi.map("user_id", u.id, "total_price", OrderApi.money(o.goods_price), "address_id", o.address_id,
                    "pay_method", o.pay_method, "pay_time", o.pay_time, "update_time", o.add_time, "freight", OrderApi.money(o.trans_fee),
                    "activity", "", "discount_rate", o.zkrate, "discount", OrderApi.money(o.discount + o.coupon_price),
                    "address", CatalogueApi.map("id", "" + o.address_id, "name", o.name, "phone", o.phone, "region", o.region,
                            "address", o.address), "logistics", logistics, "goods", goods));
            return ShopServer.v2ok(m);
        }));
        s.v2("/user/order_cancel", WalletApi.v2user((req, u) -> {
            String refused = cancel(st, mine(st, u, req.get("id")));
            return refused == null ? ShopServer.v2ok(null) : ShopServer.v2reply(400, refused, null);
        }));
        s.v2("/user/order_comfirm", WalletApi.v2user((req, u) -> {
            String refused = receive(st, mine(st, u, req.get("id")));
            return refused == null ? ShopServer.v2ok(null) : ShopServer.v2reply(400, refused, null);
        }));
    }

    /** What V2's order list and detail share: the buttons are shown where the server gives their text. */
    static Map<String, Object> v2order(State st, State.Order o) {
        long remain = Math.max(0, o.add_time + OrderApi.PAY_WINDOW - CatalogueApi.now());
        return CatalogueApi.map("id", "" + o.id, "order_no", o.sn, "actual_payment", OrderApi.money(o.total),
                "status", o.status, "status_title", STATUS[o.status], "msg", o.message, "goods_count", o.goods.size(),
                "add_time", o.add_time, "button_pay", o.status == 1 ? "去付款" : "", "button_cancel", o.status == 1 ? "取消订单" : "",
                "button_receive", o.status == 3 ? "确认收货" : "", "payment_remain_time", o.status == 1 ? "" + remain : "");
    }

    static Map<String, Object> v2goods(ShopServer.Req req, State.OrderLine l) {
        return CatalogueApi.map("goods_id", Integer.parseInt(l.gid), "box_id", Integer.parseInt(l.box_id), "goods_name", l.name,
                "thumb", req.url(l.picture), "artist_name", l.artist_name, "type_name", l.type_name, "size", l.size,
                "box_name", l.box_name, "goods_price", OrderApi.round(l.price - l.box_price));
    }
}
