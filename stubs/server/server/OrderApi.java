/* The replacement server (see ShopServer): the cart, orders and payment. One cart per user (State.cart) that the
 * old /Shopcart/* and the V2 cart endpoints read and change alike; one order collection (State.orders) that every
 * order list reads (the gallery's seeded orders are in it as order_type 4); orders made from one work (old
 * /Order/orderAddNew, V2 order/add) or from the cart's chosen lines (/Shopcart/orderAddNew); payment from the
 * wallet balance (a bill through State.addBill; the works are sold then: a work sold meanwhile stops the payment),
 * and Alipay / WeChat Pay order strings that nothing here ever pays. A line costs its work's sale price plus its
 * frame; a coupon takes its worth off the 常规 works; a gallery user (role 8) gets the gallery rate (data.json
 * "gallery_zkrate") off the whole order. An unpaid order closes an hour after it was made. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {
    /** how long an order waits for its payment, seconds */
    static final long PAY_WINDOW = 3600;

    /** Why a payment can't go on: code is V2's (5024 too little balance, 5008 a work sold, 400 else). */
    record Refusal(int code, String msg) {
    }

    static void register(ShopServer s) {
        State st = s.state;
        seedGalleryOrders(st);
        cart(s, st);
        v2cart(s, st);
        checkout(s, st);
        orders(s, st);
        pay(s, st);
    }

    // ---- the cart, old API ----

    private static void cart(ShopServer s, State st) {
        s.old("/Shopcart/intocart", WalletApi.user((req, u) -> {
            Goods g = goods(st, req.get("gid"));
            String refused = refuseIntoCart(st, u, g);
            if (refused != null) return ShopServer.reply(0, refused, null);
            State.CartItem c = add(st, u, g, "0");
            c.activity_id = req.get("activity_id");
            if (!req.get("rate_month").isEmpty()) {
                c.rate_month = req.get("rate_month");
                c.rate_mguarantee = req.get("rate_mguarantee");
                c.rate_lrate = req.get("rate_lrate");
                c.rate_hrate = req.get("rate_hrate");
                c.descr = req.get("descr");
            }
            return ShopServer.reply(1, "加入购物车成功", null);
        }));
        s.old("/Shopcart/index", WalletApi.user((req, u) -> {
            List<State.CartItem> items = cartOf(st, u);
            if (items.isEmpty()) return ShopServer.reply(204, "购物车还是空的", null);
            List<Object> rows = new ArrayList<>();
            long now = CatalogueApi.now();
            for (State.CartItem c : items) {
                Goods g = Goods.find(st, c.gid);
                double sale = cost(st, c), marked = g.price + boxPrice(st, c.box_id);
                rows.add(CatalogueApi.map("id", "" + c.id, "gid", "" + g.id, "activity_id", c.activity_id,
                        "order_types", c.activity_id.isEmpty() ? 1 : 2, "is_selected", c.selected ? 1 : 2,
                        "is_discount", sale < marked ? "1" : "0", "discount_price", sale < marked ? money(sale) : "0",
                        "price", money(marked), "ad_txt", g.rushOn(now) ? "限时抢购" : sale < marked ? "特价" : "",
                        "picture", req.url(g.picture), "type_description", kindName(g.type), "name", g.name,
                        "artist", CatalogueApi.artist(st, g).get("name").getAsString(), "size", g.size));
            }
            return ShopServer.ok(rows);
        }));
        s.old("/Shopcart/chose", WalletApi.user((req, u) -> {
            State.CartItem c = line(st, u, req.get("id"));
            if (c == null) return ShopServer.fail("购物车中没有该作品");
            c.selected = !c.selected;
            return totals(st, u, 1);
        }));
        // types 1 选中全部, 2 全不选
        s.old("/Shopcart/choseAll", WalletApi.user((req, u) -> {
            for (State.CartItem c : cartOf(st, u)) c.selected = req.get("types").equals("1");
            return totals(st, u, 1);
        }));
        s.old("/Shopcart/getCartnum", WalletApi.user((req, u) -> totals(st, u, 200)));
        // cart_ids: [{"id":"3"},…]; types 1 移入收藏, 2 删除
        s.old("/Shopcart/handle", WalletApi.user((req, u) -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement e : ShopServer.GSON.fromJson(req.get("cart_ids"), com.google.gson.JsonArray.class)) {
                ids.add(e.getAsJsonObject().get("id").getAsString());
            }
            return manage(st, u, ids, req.get("types")) ? ShopServer.reply(1, "操作成功", null) : ShopServer.fail("请选择商品");
        }));
    }

    /** Why the work can't go into the user's cart, or null. */
    static String refuseIntoCart(State st, State.User u, Goods g) {
        if (g == null || g.enquiry) return "作品不存在";
        if (g.sold()) return "该作品已售出";
        for (State.CartItem c : cartOf(st, u)) if (c.gid == g.id) return "该作品已在购物车中";
        return null;
    }

    static State.CartItem add(State st, State.User u, Goods g, String box) {
        State.CartItem c = new State.CartItem();
        c.id = st.nextOrderId();
        c.user = u.id;
        c.gid = g.id;
        c.box_id = box;
        st.cart.add(c);
        return c;
    }

    /** The user's cart lines, the latest first. */
    static List<State.CartItem> cartOf(State st, State.User u) {
        List<State.CartItem> out = new ArrayList<>();
        for (State.CartItem c : st.cart) if (c.user == u.id) out.add(0, c);
        return out;
    }

    static State.CartItem line(State st, State.User u, String id) {
        for (State.CartItem c : st.cart) if (c.user == u.id && String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    static List<State.CartItem> chosen(State st, State.User u) {
        List<State.CartItem> out = new ArrayList<>();
        for (State.CartItem c : cartOf(st, u)) if (c.selected) out.add(c);
        return out;
    }

    /** {flag, response: {total_price, total_count}} of the chosen lines. */
    static Map<String, Object> totals(State st, State.User u, int flag) {
        double total = 0;
        for (State.CartItem c : chosen(st, u)) total += cost(st, c);
        return ShopServer.reply(flag, "操作成功", CatalogueApi.map("total_price", money(total), "total_count", chosen(st, u).size()));
    }

    /** Takes the lines out of the cart; type "1" moves their works into the user's favourites. */
    static boolean manage(State st, State.User u, List<String> ids, String type) {
        List<State.CartItem> gone = new ArrayList<>();
        for (String id : ids) {
            State.CartItem c = line(st, u, id.trim());
            if (c != null) gone.add(c);
        }
        if (gone.isEmpty() || !type.equals("1") && !type.equals("2")) return false;
        for (State.CartItem c : gone) {
            if (type.equals("1") && !st.favourites(u).contains("" + c.gid)) st.favourites(u).add(0, "" + c.gid);
            st.cart.remove(c);
        }
        return true;
    }

    // ---- the cart, V2 ----

    private static void v2cart(ShopServer s, State st) {
        // the frames (装裱) a work can have: data.json "boxes"; box_id "0" = none
        s.v2("/goods/box", req -> {
            Goods g = goods(st, req.get("goods_id"));
            if (g == null) return ShopServer.v2reply(400, "作品不存在", null);
            List<Object> boxes = new ArrayList<>();
            for (JsonElement e : st.data.getAsJsonArray("boxes")) {
                JsonObject b = e.getAsJsonObject();
                boxes.add(CatalogueApi.map("box_id", b.get("box_id").getAsString(), "name", b.get("name").getAsString(),
                        "price", b.get("price").getAsDouble(), "img_url", b.has("img") ? req.url(b.get("img").getAsString()) : ""));
            }
            return ShopServer.v2ok(Map.of("info", boxes));
        });
        s.v2("/Shopcart/add_cart", WalletApi.v2user((req, u) -> {
            Goods g = goods(st, req.get("goods_id"));
            String refused = refuseIntoCart(st, u, g);
            if (refused != null) return ShopServer.v2reply(400, refused, null);
            if (box(st, req.get("box_id")) == null) return ShopServer.v2reply(400, "请选择装裱", null);
            add(st, u, g, req.get("box_id"));
            return ShopServer.v2reply(200, "加入购物车成功", null);
        }));
        s.v2("/shopcart/cart_list", WalletApi.v2user((req, u) -> {
            List<Object> rows = new ArrayList<>();
            double total = 0;
            for (State.CartItem c : cartOf(st, u)) {
                Map<String, Object> m = v2goods(st, req, Goods.find(st, c.gid), c.box_id);
                m.put("id", "" + c.id);
                m.put("is_selected", c.selected ? 1 : -1);
                rows.add(m);
                if (c.selected) total += cost(st, c);
            }
            return ShopServer.v2ok(CatalogueApi.map("total_count", "" + chosen(st, u).size(), "total_price", total, "list", rows));
        }));
        s.v2("/Shopcart/cart_choose", WalletApi.v2user((req, u) -> {
            State.CartItem c = line(st, u, req.get("id"));
            if (c == null) return ShopServer.v2reply(400, "购物车中没有该作品", null);
            c.selected = !c.selected;
            return ShopServer.v2ok(null);
        }));
        // type 1 全选, 2 全不选
        s.v2("/Shopcart/cart_choose_all", WalletApi.v2user((req, u) -> {
            for (State.CartItem c : cartOf(st, u)) c.selected = req.get("type").equals("1");
            return ShopServer.v2ok(null);
        }));
        // type 1 移入收藏, 2 删除; cart_ids "3,7"
        s.v2("/Shopcart/cart_manage", WalletApi.v2user((req, u) -> manage(st, u, List.of(req.get("cart_ids").split(",")), req.get("type"))
                ? ShopServer.v2ok(null) : ShopServer.v2reply(400, "请选择商品", null)));
    }

    /** A work with its frame as V2's CommodityModel: goods_price the work, box_price the frame, price both. */
    static Map<String, Object> v2goods(State st, ShopServer.Req req, Goods g, String boxId) {
        JsonObject box = box(st, boxId);
        double work = g.salePrice(CatalogueApi.now()), frame = boxPrice(st, boxId);
        return CatalogueApi.map("goods_id", "" + g.id, "goods_name", g.name, "name", g.name, "thumb", req.url(g.picture),
                "artist_name", CatalogueApi.artist(st, g).get("name").getAsString(), "size", g.size,
                "type_name", CatalogueApi.category(st, g.cat).get("name").getAsString(), "material", g.material,
                "goods_price", money(work), "box_id", boxId, "box_name", box == null ? "" : box.get("name").getAsString(),
                "box_price", money(frame), "price", work + frame, "is_sell", g.sold() ? 1 : -1);
    }

    // ---- order forms and making orders ----

    private static void checkout(ShopServer s, State st) {
        // the user's unused coupons that an order of this cost may use
        s.old("/Member/availableCoupon", WalletApi.user((req, u) -> {
            double cost = WalletApi.amount(req.get("cost"));
            List<Object> rows = new ArrayList<>();
            for (State.Coupon c : st.coupons(u)) {
                if (c.useState() != 1 || Double.parseDouble(c.cost) > cost) continue;
                rows.add(CatalogueApi.map("available", "1", "id", "" + c.id, "cid", "" + c.id, "title", c.title,
                        "cost", c.cost, "worth", c.worth, "start_time", c.start_time, "end_time", c.end_time));
            }
            return rows.isEmpty() ? ShopServer.reply(204, "暂无可用优惠券", null) : ShopServer.ok(rows);
        }));
        // the gallery rate (role 8 only)
        s.old("/Goods/getHlGoodsPrice", WalletApi.user((req, u) -> {
            if (u.role != 8) return ShopServer.reply(400, "当前用户类型不支持此功能", null);
            double price = WalletApi.amount(req.get("goods_price"));
            return ShopServer.ok(CatalogueApi.map("zkrate", zkrate(st), "pay_price", money(price - discount(st, u, price))));
        }));
        // the cart's chosen works by kind: type "1" 常规, "2" 灵活收藏, "3" 重点推荐
        s.old("/Shopcart/chosedGoods", WalletApi.user((req, u) -> {
            List<State.CartItem> items = chosen(st, u);
            if (items.isEmpty()) return ShopServer.reply(400, "请选择要结算的作品", null);
            List<Object> rows = new ArrayList<>();
            double total = 0, normal = 0;
            for (State.CartItem c : items) {
                Goods g = Goods.find(st, c.gid);
                rows.add(CatalogueApi.map("type", "" + kind(g.type), "picture", req.url(g.picture), "name", g.name,
                        "artist", CatalogueApi.artist(st, g).get("name").getAsString(), "size", g.size, "price", money(cost(st, c))));
                total += cost(st, c);
                if (kind(g.type) == 1) normal += cost(st, c);
            }
            return ShopServer.ok(CatalogueApi.map("goods", rows, "total_price", money(total), "total_price_normal_goods", money(normal)));
        }));
        // one work: gid, [activity_id], aid, [cid], buyer_message, no_delivery, [rate_*, descr]
        s.old("/Order/orderAddNew", req -> {
            State.User u = req.user();
            if (u == null) return orderReply(401, null, "请先登录");
            Goods g = goods(st, req.get("gid"));
            if (g == null || g.enquiry) return orderReply(0, null, "作品不存在");
            State.OrderLine l = orderLine(st, g, "0");
            l.activity_id = req.get("activity_id");
            if (!req.get("rate_month").isEmpty()) {
                l.rate_month = req.get("rate_month");
                l.rate_mguarantee = req.get("rate_mguarantee");
                l.rate_lrate = req.get("rate_lrate");
                l.rate_hrate = req.get("rate_hrate");
                l.descr = req.get("descr");
            }
            Object made = make(st, u, List.of(l), req.get("aid"), req.get("cid"), req.get("buyer_message"));
            if (made instanceof String) return orderReply(0, null, (String) made);
            State.Order o = (State.Order) made;
            o.no_delivery = req.get("no_delivery").equals("1") ? "1" : "0";
            return orderReply(1, o.sn, "下单成功");
        });
        // the cart's chosen lines: aid, [cid], buyer_message, [no_delivery (灵活收藏), no_delivery_1 (重点推荐)]
        s.old("/Shopcart/orderAddNew", req -> {
            State.User u = req.user();
            if (u == null) return orderReply(401, null, "请先登录");
            List<State.CartItem> items = chosen(st, u);
            if (items.isEmpty()) return orderReply(0, null, "请选择要结算的作品");
            List<State.OrderLine> lines = new ArrayList<>();
            for (State.CartItem c : items) {
                State.OrderLine l = orderLine(st, Goods.find(st, c.gid), c.box_id);
                l.activity_id = c.activity_id;
                l.rate_month = c.rate_month;
                l.rate_mguarantee = c.rate_mguarantee;
                l.rate_lrate = c.rate_lrate;
                l.rate_hrate = c.rate_hrate;
                l.descr = c.descr;
                lines.add(l);
            }
            Object made = make(st, u, lines, req.get("aid"), req.get("cid"), req.get("buyer_message"));
            if (made instanceof String) return orderReply(0, null, (String) made);
            State.Order o = (State.Order) made;
            o.no_delivery = req.get("no_delivery").equals("1") ? "1" : "0";
            o.no_delivery_1 = req.get("no_delivery_1").equals("1") ? "1" : "0";
            st.cart.removeAll(items);
            return orderReply(1, o.sn, "下单成功");
        });
        // V2: goods_id "g1,g2" with box_id "b1,b2"
        s.v2("/order/goods", WalletApi.v2user((req, u) -> {
            Object lines = v2lines(st, req);
            if (lines instanceof String) return ShopServer.v2reply(400, (String) lines, null);
            List<Object> goods = new ArrayList<>();
            double before = 0;
            for (State.OrderLine l : (List<State.OrderLine>) lines) {
                goods.add(v2goods(st, req, Goods.find(st, Integer.parseInt(l.gid)), l.box_id));
                before += l.price;
            }
            double off = discount(st, u, before);
            return ShopServer.v2ok(CatalogueApi.map("goods", goods, "extra", CatalogueApi.map("total_price_before", before,
                    "trans_fee", 0, "activity_fee", off, "total_price", before - off, "discount_rate", u.role == 8 ? zkrate(st) : "")));
        }));
        // V2: goods_id, box_id, total_price, address_id, msg; the ordered works leave the cart
        s.v2("/order/add", WalletApi.v2user((req, u) -> {
            Object lines = v2lines(st, req);
            if (lines instanceof String) return ShopServer.v2reply(400, (String) lines, null);
            Object made = make(st, u, (List<State.OrderLine>) lines, req.get("address_id"), "", req.get("msg"));
            if (made instanceof String) return ShopServer.v2reply(400, (String) made, null);
            State.Order o = (State.Order) made;
            for (State.OrderLine l : o.goods) st.cart.removeIf(c -> c.user == u.id && ("" + c.gid).equals(l.gid));
            return ShopServer.v2ok(CatalogueApi.map("order_id", "" + o.id, "available_goods_info",
                    CatalogueApi.map("goods_id", req.get("goods_id"), "box_id", req.get("box_id"))));
        }));
    }

    /** newOrderAddBean: {status, order_sn, content}. */
    static Map<String, Object> orderReply(int status, String sn, String content) {
        return CatalogueApi.map("status", status, "order_sn", sn, "content", content);
    }

    /** The lines of V2's goods_id / box_id lists, or why they can't be ordered. */
    static Object v2lines(State st, ShopServer.Req req) {
        String[] ids = req.get("goods_id").split(","), boxes = req.get("box_id").split(",");
        if (req.get("goods_id").isEmpty() || ids.length != boxes.length) return "请选择作品";
        List<State.OrderLine> lines = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            Goods g = goods(st, ids[i]);
            if (g == null || g.enquiry || box(st, boxes[i].trim()) == null) return "作品不存在";
            if (g.sold()) return "《" + g.name + "》已售出";
            lines.add(orderLine(st, g, boxes[i].trim()));
        }
        return lines;
    }

    static State.OrderLine orderLine(State st, Goods g, String boxId) {
        State.OrderLine l = new State.OrderLine();
        JsonObject box = box(st, boxId);
        l.gid = "" + g.id;
        l.name = g.name;
        l.artist_name = CatalogueApi.artist(st, g).get("name").getAsString();
        l.size = g.size;
        l.picture = g.picture;
        l.type = g.type;
        l.type_name = CatalogueApi.category(st, g.cat).get("name").getAsString();
        l.box_id = boxId;
        l.box_name = box == null ? "" : box.get("name").getAsString();
        l.box_price = boxPrice(st, boxId);
        l.price = g.salePrice(CatalogueApi.now()) + l.box_price;
        l.old_price = g.price + l.box_price;
        return l;
    }

    /** Makes the user's order of these lines to the address, with the coupon if one is named: the order, or why not. */
    static Object make(State st, State.User u, List<State.OrderLine> lines, String addressId, String couponId, String message) {
        State.Address a = null;
        for (State.Address x : st.addresses(u)) if (String.valueOf(x.id).equals(addressId)) a = x;
        if (a == null) return "请选择收货地址";
        State.Order o = new State.Order();
        int kind = 1;
        double normal = 0;
        for (State.OrderLine l : lines) {
            Goods g = Goods.find(st, Integer.parseInt(l.gid));
            if (g.sold()) return "《" + g.name + "》已售出";
            o.goods_price += l.price;
            kind = Math.max(kind, kind(l.type));
            if (kind(l.type) == 1) normal += l.price;
        }
        if (!couponId.isEmpty()) {
            State.Coupon c = null;
            for (State.Coupon x : st.coupons(u)) if (String.valueOf(x.id).equals(couponId)) c = x;
            if (c == null || c.useState() != 1 || Double.parseDouble(c.cost) > normal) return "该优惠券不可用";
            c.used = true;
            o.coupon = c.id;
            o.coupon_price = Double.parseDouble(c.worth);
        }
        o.id = st.nextOrderId();
        o.sn = "DD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + o.id;
        o.user = u.id;
        o.type = u.role == 8 ? 4 : kind;
        o.add_time = CatalogueApi.now();
        o.discount = discount(st, u, o.goods_price - o.coupon_price);
        o.zkrate = u.role == 8 ? zkrate(st) : "";
        o.total = round(o.goods_price - o.coupon_price - o.discount);
        o.address_id = a.id;
        o.name = a.name;
        o.phone = a.phone;
        o.region = a.region;
        o.address = a.address;
        o.message = message;
        o.goods.addAll(lines);
        st.orders.add(o);
        return o;
    }

    // ---- order lists ----

    private static void orders(ShopServer s, State st) {
        // order_type 0 all, else 1-4; order_status 0 all, else one; backbuy=ok: the after-sales ones (6-14), or with no
        // version the 终身保退 list (OrderActionsApi); newest first, paged by size (10)
        s.oldEncoded("/Order/index", WalletApi.user((req, u) -> {
            int type = req.getInt("order_type", 0), status = req.getInt("order_status", 0);
            boolean afterSales = req.get("backbuy").equals("ok");
            if (afterSales && req.get("version").isEmpty()) return ShopServer.ok(OrderActionsApi.lifetime(st, u));
            List<Object> rows = new ArrayList<>();
            for (State.Order o : ordersOf(st, u)) {
                if (type != 0 && o.type != type || status != 0 && o.status != status || afterSales && o.status < 6) continue;
                rows.add(CatalogueApi.map("ordergoods", OrderActionsApi.goods(st, req, o), "order_id", "" + o.id, "coupon_price", money(o.coupon_price),
                        "cost", money(o.goods_price), "order_sn", o.sn, "order_status", "" + o.status,
                        "last_pay_time", "" + (o.add_time + PAY_WINDOW), "backtime", OrderActionsApi.backtime(st, o),
                        "refund_time", "" + OrderActionsApi.refundTime(st, o), "give", OrderActionsApi.give(st, o),
                        "total_price", money(o.total), "order_type_new", "" + o.type,
                        "no_delivery", o.type == 3 && "1".equals(o.no_delivery_1) ? "1" : o.no_delivery,
                        "stop", OrderActionsApi.handoverFlag(st, o, true), "deliver_goods", OrderActionsApi.handoverFlag(st, o, false)));
            }
            return ShopServer.ok(BusinessApi.page(req, rows, 10, "content"));
        }));
        s.old("/Order/confirmReceive", WalletApi.user((req, u) -> {
            String refused = OrderActionsApi.receive(st, OrderActionsApi.mine(st, u, req.get("order_id")));
            return refused == null ? ShopServer.reply(1, "确认收货成功", null) : ShopServer.fail(refused);
        }));
    }

    /** The user's orders, newest first; unpaid ones past their hour are closed first. */
    static List<State.Order> ordersOf(State st, State.User u) {
        List<State.Order> out = new ArrayList<>();
        for (State.Order o : st.orders) {
            if (o.user != u.id) continue;
            expire(st, o);
            out.add(o);
        }
        out.sort(Comparator.comparingLong((State.Order o) -> -o.add_time).thenComparingInt(o -> -o.id));
        return out;
    }

    /** The user's order by id or by number (order_sn / order_no). */
    static State.Order order(State st, State.User u, String id, String sn) {
        for (State.Order o : st.orders) {
            if (o.user == u.id && (String.valueOf(o.id).equals(id) || o.sn.equals(sn))) {
                expire(st, o);
                return o;
            }
        }
        return null;
    }

    /** An unpaid order past its hour closes (已取消) and gives its coupon back. */
    static void expire(State st, State.Order o) {
        if (o.status != 1 || CatalogueApi.now() <= o.add_time + PAY_WINDOW) return;
        o.status = 8;
        for (State.Coupon c : st.coupons.getOrDefault(o.user, List.of())) if (c.id == o.coupon) c.used = false;
    }

    /** data.json "gallery" "orders": the gallery user's orders (order_type 4); day = days before the server started. */
    static void seedGalleryOrders(State st) {
        for (JsonElement e : st.data.getAsJsonObject("gallery").getAsJsonArray("orders")) {
            JsonObject j = e.getAsJsonObject();
            State.Order o = new State.Order();
            o.id = j.get("order_id").getAsInt();
            o.sn = j.get("order_sn").getAsString();
            o.user = st.byPhone(j.get("owner").getAsString()).id;
            o.type = 4;
            o.status = j.get("order_status").getAsInt();
            o.add_time = CatalogueApi.now() - j.get("day").getAsInt() * 86400L;
            o.pay_time = o.add_time;
            o.pay_method = "1";
            for (JsonElement w : j.getAsJsonArray("goods")) {
                JsonObject g = w.getAsJsonObject();
                State.OrderLine l = new State.OrderLine();
                l.gid = g.get("id").getAsString();
                l.name = g.get("name").getAsString();
                l.artist_name = g.get("artist_name").getAsString();
                l.size = g.get("size").getAsString();
                l.picture = "/img/work" + l.gid + ".png";
                l.type = 1;
                l.price = g.get("price").getAsDouble();
                l.old_price = g.get("old_price").getAsDouble();
                o.goods.add(l);
                o.goods_price += l.price;
            }
            o.total = o.goods_price;
            st.orders.add(o);
        }
    }

    // ---- payment ----

    private static void pay(ShopServer s, State st) {
        s.old("/pay/recharge_pay", WalletApi.user((req, u) -> {
            State.Order o = order(st, u, null, req.get("order_sn"));
            if (o == null) return ShopServer.fail("订单不存在");
            return ShopServer.ok(CatalogueApi.map("total_price", money(o.total), "order_sn", o.sn,
                    "recharge_money", money(u.balance), "enough", u.balance >= o.total ? "1" : "0"));
        }));
        s.old("/pay/recharge_pay_submit_new", WalletApi.user((req, u) -> {
            State.Order o = order(st, u, null, req.get("order_sn"));
            Refusal r = o == null ? new Refusal(400, "订单不存在") : payByWallet(st, u, o);
            return r == null ? ShopServer.reply(1, "支付成功", null) : ShopServer.reply(400, r.msg(), null);
        }));
        s.v2("/order/single", WalletApi.v2user((req, u) -> {
            State.Order o = order(st, u, req.get("order_id"), null);
            if (o == null) return ShopServer.v2reply(400, "订单不存在", null);
            return ShopServer.v2ok(CatalogueApi.map("id", "" + o.id, "add_time", o.add_time, "total_price", o.total, "amount", u.balance));
        }));
        s.v2("/pay/check_paypwd", WalletApi.v2user((req, u) -> ShopServer.v2ok(CatalogueApi.map("pay_pwd", u.paycode == null ? 0 : 1, "phone", u.phone))));
        // pay_method 1 the wallet (with pay_pwd), 5 Alipay (info: the order string), 6 WeChat Pay (info: the PayReq's fields)
        s.v2("/pay/index", WalletApi.v2user((req, u) -> {
            State.Order o = order(st, u, req.get("order_id"), null);
            int method = req.getInt("pay_method", 0);
            Refusal r = o == null ? new Refusal(400, "订单不存在") : method == 1 ? walletWithPassword(st, u, o, req.get("pay_pwd"))
                    : method == 5 || method == 6 ? refusal(st, o) : new Refusal(400, "请选择支付方式");
            if (r != null) return ShopServer.v2reply(r.code(), r.msg(), null);
            if (method == 6) return ShopServer.v2ok(CatalogueApi.map("info", wxOrder(o), "order_no", o.sn));
            return ShopServer.v2ok(CatalogueApi.map("pay_method", method, "order_id", "" + o.id, "order_no", o.sn,
                    "info", method == 5 ? alipayOrder(o) : "", "total_price", o.total));
        }));
    }

    static Refusal walletWithPassword(State st, State.User u, State.Order o, String password) {
        if (u.paycode == null) return new Refusal(400, "请先设置支付密码");
        if (!u.paycode.equals(password)) return new Refusal(400, "支付密码错误");
        return payByWallet(st, u, o);
    }

    /** Why the order can't be paid now, or null. */
    static Refusal refusal(State st, State.Order o) {
        if (o.status == 8) return new Refusal(400, "订单已关闭");
        if (o.status != 1) return new Refusal(400, "订单已支付");
        for (State.OrderLine l : o.goods) {
            Goods g = goods(st, l.gid);
            if (o.type != 5 && (g == null || g.sold())) return new Refusal(5008, "《" + l.name + "》已售出，订单无法支付");
        }
        return null;
    }

    /** Pays the order from the wallet (a bill; the works are sold): null, or why not. */
    static Refusal payByWallet(State st, State.User u, State.Order o) {
        Refusal r = refusal(st, o);
        if (r != null) return r;
        if (u.balance < o.total) return new Refusal(5024, "余额不足，请先充值");
        st.addBill(u, "订单支付", -o.total, 2).remark = "订单 " + o.sn;
        if (o.type != 5) for (State.OrderLine l : o.goods) goods(st, l.gid).stock--; // a 云储订单's work is the buyer's
        o.status = 2;
        o.pay_time = CatalogueApi.now();
        o.pay_method = "1";
        return null;
    }

    /** /pay/ali_return for an order number: paid or not (Alipay and WeChat Pay never pay here); null if no such order. */
    static Object aliReturn(State st, State.User u, String sn) {
        State.Order o = order(st, u, null, sn);
        if (o == null) return null;
        if (o.status == 1 || o.status == 8) return ShopServer.v2reply(400, "支付未完成", null);
        return ShopServer.v2ok(CatalogueApi.map("pay_method", Integer.parseInt(o.pay_method), "order_id", "" + o.id,
                "order_no", o.sn, "total_price", o.total));
    }

    /** An Alipay app-pay order string; its sign is no merchant's signature (there is no key here). */
    static String alipayOrder(State.Order o) {
        // Unlike a real Alipay app-pay order string, which carries sign_type, sign, timestamp and
        // version and puts the trade fields inside a biz_content JSON, this one has no signature
        // parameters at all and sets out_trade_no, total_amount and subject directly as top-level
        // parameters.
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.sn
                + "&total_amount=" + money(o.total) + "&subject=淘艺宝订单" + o.sn;
    }

    static Map<String, Object> wxOrder(State.Order o) throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", "YOUR_WECHAT_APP_ID");
        m.put("partnerid", "1000000001");
        // In WeChat Pay the prepayid is issued by WeChat's own unified-order call; here it is only
        // the order number with a fixed prefix, so it names no prepay session WeChat knows of.
        m.put("prepayid", "wx" + o.sn);
        m.put("packageValue", "Sign=WXPay");
        m.put("noncestr", WalletApi.sign(o.sn).substring(0, 16));
        m.put("timestamp", String.valueOf(CatalogueApi.now()));
        // WeChat Pay signs an app PayReq over all of its fields (appid, partnerid, prepayid,
        // package, noncestr, timestamp) with the merchant's key; this sign takes only the order
        // number and the timestamp as its input.
        m.put("sign", WalletApi.sign(o.sn + m.get("timestamp")));
        return m;
    }

    // ---- works, frames and money ----

    static Goods goods(State st, String id) {
        try {
            return Goods.find(st, Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** 1 常规 (types 1, 2), 2 灵活收藏 (3), 3 重点推荐 (4): the order_type of a work. */
    static int kind(int type) {
        return type <= 2 ? 1 : type - 1;
    }

    static String kindName(int type) {
        return new String[]{"常规作品", "灵活收藏作品", "重点推荐作品"}[kind(type) - 1];
    }

    /** A frame of data.json "boxes", or null. */
    static JsonObject box(State st, String id) {
        for (JsonElement e : st.data.getAsJsonArray("boxes")) {
            if (e.getAsJsonObject().get("box_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static double boxPrice(State st, String id) {
        JsonObject b = box(st, id);
        return b == null ? 0 : b.get("price").getAsDouble();
    }

    /** What a cart line costs now: its work's sale price and its frame. */
    static double cost(State st, State.CartItem c) {
        return Goods.find(st, c.gid).salePrice(CatalogueApi.now()) + boxPrice(st, c.box_id);
    }

    static String zkrate(State st) {
        return st.data.get("gallery_zkrate").getAsString();
    }

    /** The gallery discount off this amount: role 8 only. */
    static double discount(State st, State.User u, double amount) {
        return u.role == 8 ? round(amount * (1 - Double.parseDouble(zkrate(st)))) : 0;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
