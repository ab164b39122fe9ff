/* The replacement server's state (see ShopServer): seeded from data.json beside it; users, sessions,
 * tokens and SMS codes are made by the app's own calls. */
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {
    /** A user of the shop: seeded from data.json ("users") or registered by the app. */
    public static class User {
        public int id;
        public String phone;
        public String password;
        public String nickname;
        /** 8: a gallery */
        public int role;
        public int is_vip;
        public String token;
        public String avatar = "";
        /** "1" man, "2" woman */
        public String sex = "1";
        public String region = "";
        public String email = "";
        public String realname = "";
        /** the payment password, null while none is set */
        public String paycode;
        /** wallet balance in yuan */
        public double balance;
        public String invitecode;
        /** the invite code of the user who invited this one (registration), else null */
        public String inviter;
    }

    public final JsonObject data;
    public final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    /** The last code sent to each phone. */
    final Map<String, String> smsCodes = new HashMap<>();
    // ---- accounts ----
    /** Per session: the SMS code last sent for registering, recovering or setting a password (AccountApi.Check). */
    final Map<String, AccountApi.Check> checks = new HashMap<>();
    /** Per session: the picture code that /Public/verify showed. */
    final Map<String, String> captchas = new HashMap<>();
    /** WeChat and QQ sign-ins ("wechat:" + openid) bound to users; per session, the one waiting to be bound. */
    final Map<String, User> thirdLogins = new HashMap<>();
    final Map<String, String> thirdPending = new HashMap<>();

    // ---- discover ----
    /** Comments on news items and on exhibitions, seeded from data.json and posted by the app. */
    public final List<DiscoverApi.Comment> newsComments = new ArrayList<>(), exhComments = new ArrayList<>();
    /** Exhibition ticket orders, made by enrolling. */
    public final List<DiscoverApi.ExhOrder> exhOrders = new ArrayList<>();
    /** Purchase requests (求购), seeded and posted by the app. */
    public final List<DiscoverApi.WantBuy> wantBuys = new ArrayList<>();
    /** Who marked what: "news:3" liked, "comment:5" liked, "exh:2" collected, "coupon:2" claimed → user ids. */
    public final Map<String, java.util.Set<Integer>> discoverMarks = new HashMap<>();
    /** The artist direction filter (ss_artist_direction_id) each session last used. */
    public final Map<String, String> artistDirections = new HashMap<>();
    // ---- business and gallery ----
    /** data.json "business" (BusinessApi) */
    List<BusinessApi.Salesman> salesmen;
    /** data.json "gallery" (GalleryApi) */
    GalleryApi.Data gallery;
    // ---- personal centre ----
    /** A delivery address. Each user has ONE list, read and changed by the old /Member/address* and the
     *  V2 user/address_* endpoints alike; the checkout reads it (addresses(u); one has isDefault). */
    public static class Address {
        public int id;
        public String name, phone, region, address;
        public boolean isDefault;
    }

    /** A coupon the user holds: worth yuan off an order of at least cost yuan, valid start_time..end_time
     *  (yyyy-MM-dd). The checkout uses coupons(u) (useState() 1) and sets used. */
    public static class Coupon {
        public int id;
        public String title, cost, worth, start_time, end_time;
        public boolean used;

        /** 1 unused, 2 used, 3 expired */
        public int useState() {
            if (used) return 2;
            return java.time.LocalDate.parse(end_time).isBefore(java.time.LocalDate.now()) ? 3 : 1;
        }
    }

    /** A message of the message centre. type 1 活动专题, 2 订单物流, 3 服务通知 (types 4-10 say which);
     *  userId 0 = to every user. */
    public static class Message {
        public int id, type, types, userId;
        public String title, content, picture, share_title, order_id, add_time;
        /** an activity that is over */
        public boolean late;
        public final java.util.Set<Integer> readBy = new java.util.HashSet<>(), deletedBy = new java.util.HashSet<>();
    }

    /** A work the user looked at (the goods detail records it with footprint(u, gid)). */
    public static class Footprint {
        public int id;
        public String gid, time;
    }

    final Map<Integer, List<Address>> addresses = new HashMap<>();
    final Map<Integer, List<Coupon>> coupons = new HashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** goods ids, the latest first */
    final Map<Integer, List<String>> favourites = new HashMap<>();
    /** the latest first, one per work */
    final Map<Integer, List<Footprint>> footprints = new HashMap<>();
    /** users who turned the SMS notices off */
    public final java.util.Set<Integer> smsOff = new java.util.HashSet<>();
    /** {user id, text} */
    public final List<String[]> feedback = new ArrayList<>();
    /** Pictures the app uploaded (avatars, ID card photos), by their address under /img/ (Images serves them). */
    public final Map<String, byte[]> pictures = new HashMap<>();
    private int nextPersonalId = 1;

    public List<Address> addresses(User u) {
        return addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    public List<Coupon> coupons(User u) {
        return coupons.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    public List<String> favourites(User u) {
        return favourites.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    public List<Footprint> footprints(User u) {
        return footprints.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    int newPersonalId() {
        return nextPersonalId++;
    }

    /** Records that the user looked at the work gid: its footprint moves to the top with the time now. */
    public void footprint(User u, String gid) {
        footprints(u).removeIf(f -> f.gid.equals(gid));
        Footprint f = new Footprint();
        f.id = newPersonalId();
        f.gid = gid;
        f.time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        footprints(u).add(0, f);
    }

    /** The work gid of the catalogue (State.goods) as the favourite and footprint rows read it, or an empty object while it has none. */
    public JsonObject goods(String gid) {
        Goods g = Goods.find(this, Integer.parseInt(gid));
        if (g == null) return new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = ShopServer.GSON.toJsonTree(g).getAsJsonObject();
        o.addProperty("artist", CatalogueApi.artist(this, g).get("name").getAsString());
        o.addProperty("type_name", g.type == 4 ? "重点推荐" : g.type == 3 ? "灵活收藏" : "常规作品");
        o.addProperty("price", String.format("%.2f", g.price));
        o.addProperty("is_discount", g.discount > 0 ? "1" : "0");
        o.addProperty("discount_price", String.format("%.2f", g.discount));
        o.addProperty("is_activity", g.rushOn(now) ? "1" : "0");
        o.addProperty("is_enquiry", g.enquiry ? "1" : "0");
        o.addProperty("enquiring", 0);
        return o;
    }
    // ---- end personal centre ----
    // ---- wallet ----
    /** A money record of a user's wallet. amount: + into the wallet, − out of it; balance: the balance after it.
     *  types: 1 income (e.g. a refund), 2 spending (a payment, a withdrawal), 3 earnings (收益), 5 top-up. */
    public static class Bill {
        public int id;
        public int user;
        public String title;
        public double amount;
        public double balance;
        public int types;
        public String time;
        public String remark = "";
    }

    /** A top-up order. Outside money (Alipay, WeChat Pay, UnionPay card debit) never pays it here. */
    public static class Recharge {
        public String no;
        public int user;
        public double money;
        /** alipay, wxpay, unionpay */
        public String method;
        /** "0" unpaid, "1" paid, "2" failed */
        public String status = "0";
        /** the UnionPay card debit asked for (union_pay step 01) and its card */
        public String biz_trans_id;
        public int card;
    }

    /** A withdrawal account: type 1 Alipay (realname, account), 2 bank card (account_name = the bank). */
    public static class Account {
        public int id;
        public int user;
        public int type;
        public String realname;
        public String account;
        public String account_name = "";
        public String account_type = "";
        public String bank_address = "";
        public boolean is_default;
    }

    /** A quick-pay (UnionPay) card: bound once the SMS code of its bind_trans_id is confirmed. */
    public static class PayCard {
        public int id;
        public int user;
        public String account;
        public String bank_id;
        public String name;
        public String mobile;
        public String cert_id;
        public String bind_trans_id;
        public boolean bound;
        public boolean is_default;
    }

    public final List<Bill> bills = new ArrayList<>();
    /** The money records of withdrawals (also in bills). */
    public final List<Bill> withdrawals = new ArrayList<>();
    public final List<Recharge> recharges = new ArrayList<>();
    public final List<Account> accounts = new ArrayList<>();
    public final List<PayCard> payCards = new ArrayList<>();
    /** Users whose real-name certification passed (/member/real); a realname alone (the profile's) is no certification. */
    public final java.util.Set<Integer> certified = new java.util.HashSet<>();
    /** SMS orders of card unbinding (order_id → phone). */
    final Map<String, String> smsOrders = new HashMap<>();
    private int walletSeq;

    public int nextWalletId() {
        return ++walletSeq;
    }

    /** Moves money into (+) or out of (−) the user's wallet and keeps its record: every balance movement goes here. */
    public Bill addBill(User u, String title, double amount, int types) {
        Bill b = new Bill();
        b.id = nextWalletId();
        b.user = u.id;
        b.title = title;
        b.amount = amount;
        b.types = types;
        u.balance = Math.round((u.balance + amount) * 100) / 100.0;
        b.balance = u.balance;
        b.time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        bills.add(b);
        return b;
    }
    // ---- cart, orders and payment ----
    /** A line of a user's cart: one work, as the old detail adds it (with its flash sale's activity_id, and the
     *  service plan of a type-4 work) or as V2 adds it (with a frame, box_id "0" = none). The old /Shopcart/*
     *  and the V2 cart endpoints read and change the same lines. */
    public static class CartItem {
        public int id;
        public int user;
        public int gid;
        public String activity_id = "";
        public String box_id = "0";
        public String rate_month, rate_mguarantee, rate_lrate, rate_hrate, descr;
        public boolean selected = true;
    }

    /** An order. Every order list reads this one collection (the old /Order/index and V2 alike).
     *  type (order_type): 1 普通 (works of type 1, 2), 2 灵活收藏 (type 3), 3 重点推荐 (type 4), 4 画廊 (a gallery
     *  user's order), 5 云储订单 (a held work's delivery at its storage fee, OrderActionsApi). status (order_status):
     *  1 待付款, 2 待发货, 3 已发货, 4 待评价, 5 已完成, 8 已取消, 10 退款申请中, 13 退货申请中 (the old API's codes;
     *  OrderActionsApi has them all). An unpaid order closes (8) an hour after add_time. */
    public static class Order {
        public int id;
        /** order_sn (old API) = order_no (V2) */
        public String sn;
        public int user;
        public int type;
        public int status = 1;
        /** Unix seconds; pay_time 0 while unpaid */
        public long add_time, pay_time;
        /** V2 pay_method of the payment: "1" the wallet; "" unpaid */
        public String pay_method = "";
        /** the works' sum; the coupon's worth; the gallery discount (role 8) and its rate; what is paid */
        public double goods_price, coupon_price, discount, trans_fee, total;
        public String zkrate = "";
        /** the coupon used (State.Coupon id), 0 = none */
        public int coupon;
        /** the delivery address as it was when ordering */
        public int address_id;
        public String name, phone, region, address;
        public String message = "";
        /** "1" = keep in storage (仓储寄存) instead of delivering: no_delivery for 灵活收藏 works, no_delivery_1
         *  for 重点推荐 works */
        public String no_delivery = "0", no_delivery_1 = "0";
        public List<OrderLine> goods = new ArrayList<>();
    }

    /** A work of an order, as it was sold. */
    public static class OrderLine {
        public String gid, name, artist_name, size, picture, type_name = "";
        /** the work's type (1-4) */
        public int type;
        /** price: paid (sale price + frame); old_price: the marked price + frame */
        public double price, old_price;
        public String activity_id = "";
        public String box_id = "0", box_name = "";
        public double box_price;
        public String rate_month, rate_mguarantee, rate_lrate, rate_hrate, descr;
        /** "0"; a refund changes it */
        public String status = "0";
    }

    public final List<CartItem> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    private int orderSeq = 1000;

    public int nextOrderId() {
        return ++orderSeq;
    }

    // ---- catalogue ----
    /** The works (data.json "goods", loaded by CatalogueApi at start); sales change their stock. */
    public final List<Goods> goods = new ArrayList<>();
    /** user id → the keywords the user searched, newest first */
    public final Map<Integer, List<String>> searchHistory = new HashMap<>();
    /** user id → ids of the enquiry-only works whose price the user asked */
    public final Map<Integer, java.util.Set<Integer>> enquiries = new HashMap<>();
    // ---- work detail ----
    /** Comments (留言) on the works, seeded from data.json "goods_comments" and posted by the app. */
    public final List<DetailApi.Comment> comments = new ArrayList<>();
    // ---- order actions ----
    /** What happened to orders after they were made (OrderActionsApi): their tracking events, reviews, gifts,
     *  refund and return requests, and the handovers of 重点推荐 works with their 云储订单 (order_type 5). */
    public final List<OrderActionsApi.Event> orderEvents = new ArrayList<>();
    public final List<OrderActionsApi.Review> reviews = new ArrayList<>();
    public final List<OrderActionsApi.Gift> gifts = new ArrayList<>();
    public final List<OrderActionsApi.Refund> refunds = new ArrayList<>();
    public final List<OrderActionsApi.Handover> handovers = new ArrayList<>();

    private State(JsonObject data) {
        this.data = data;
        if (data.has("users")) {
            for (User u : ShopServer.GSON.fromJson(data.get("users"), User[].class)) addUser(u);
        }
    }

    User addUser(User u) {
        u.id = users.size() + 1;
        u.invitecode = String.format("TY%04d", u.id);
        u.token = java.util.UUID.randomUUID().toString().replace("-", "");
        if (u.nickname == null) u.nickname = u.phone;
        users.add(u);
        return u;
    }

    /** Sends an SMS code: a new random code for the phone, kept and logged. */
    String sendSms(String phone) {
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    public User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    static State load() throws IOException {
        Path file = Paths.get("stubs/server/server/data.json");
        if (!Files.exists(file)) file = Paths.get(System.getProperty("user.dir"), "stubs", "server", "server", "data.json");
        return new State(ShopServer.GSON.fromJson(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), JsonObject.class));
    }

    User bySession(String session) {
        return sessions.get(session);
    }

    User byToken(String token) {
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }
}
