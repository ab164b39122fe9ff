/* The replacement server (see ShopServer): the personal centre — profile, delivery addresses (one list per
 * user for the old and the V2 API), the SMS-notice setting, feedback, the message centre with its unread
 * count, coupons, favourites and footprints, invitations. Seeds: data.json "coupons" and "messages". */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PersonalApi {
    /** rows per page of the paged lists */
    static final int PAGE = 10;

    static void register(ShopServer s) {
        State st = s.state;
        seed(st);
        profile(s, st);
        addresses(s, st);
        settings(s, st);
        messages(s, st);
        coupons(s, st);
        favourites(s, st);
        invitations(s, st);
    }

    private static void seed(State st) {
        if (st.data.has("coupons")) {
            for (JsonElement e : st.data.getAsJsonArray("coupons")) {
                State.Coupon c = ShopServer.GSON.fromJson(e, State.Coupon.class);
                c.id = st.newPersonalId();
                st.coupons(st.byPhone(e.getAsJsonObject().get("phone").getAsString())).add(c);
            }
        }
        if (st.data.has("messages")) {
            for (JsonElement e : st.data.getAsJsonArray("messages")) {
                State.Message m = ShopServer.GSON.fromJson(e, State.Message.class);
                m.id = st.newPersonalId();
                JsonObject o = e.getAsJsonObject();
                if (o.has("phone")) m.userId = st.byPhone(o.get("phone").getAsString()).id;
                st.messages.add(m);
            }
        }
    }

    // ---- 个人资料 ----

    private static void profile(ShopServer s, State st) {
        s.old("/Member/updateUser", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            u.sex = req.get("sex").equals("2") ? "2" : "1";
            u.region = req.get("address");
            u.email = req.get("email");
            u.realname = req.get("realname");
            return ShopServer.reply(1, "保存成功", null);
        });
        s.old("/Member/updateNickname", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            if (req.get("nickname").isEmpty()) return ShopServer.fail("请输入昵称");
            u.nickname = req.get("nickname");
            return ShopServer.reply(1, "修改成功", null);
        });
        // multipart: the file field arrives as its file name; the avatar becomes a picture of this server, served as uploaded
        s.old("/Member/updateAvatar", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            String file = req.get("avatar");
            if (file.isEmpty()) return ShopServer.fail("请选择头像");
            String path = "/img/avatar-" + u.id + "-" + file.replaceAll("\\W", "") + ".png";
            st.pictures.put(path, req.files.get("avatar"));
            u.avatar = req.url(path);
            return ShopServer.reply(1, "头像上传成功", null);
        });
        s.v2("/user/feedback", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            if (req.get("content").isEmpty()) return ShopServer.v2reply(400, "请填写反馈内容", null);
            st.feedback.add(new String[]{String.valueOf(u.id), req.get("content")});
            return ShopServer.v2reply(200, "感谢您的反馈", null);
        });
    }

    // ---- 收货地址：旧接口和 V2 接口共用一个列表 ----

    private static void addresses(ShopServer s, State st) {
        // decoded by its callers; "204" when there is none (the order forms then open the add screen)
        s.oldEncoded("/Member/addressList", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Address a : sorted(st, u)) {
                Map<String, Object> m = address(a);
                m.put("is_default", a.isDefault ? "1" : "0");
                rows.add(m);
            }
            return rows.isEmpty() ? ShopServer.reply(204, "暂无收货地址", null) : ShopServer.ok(rows);
        });
        s.old("/Member/addressAdd", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            String refused = refused(req);
            if (refused != null) return ShopServer.fail(refused);
            save(st, u, new State.Address(), req, st.addresses(u).isEmpty());
            return ShopServer.reply(1, "添加成功", null);
        });
        s.old("/Member/addressEdit", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            State.Address a = find(st, u, req.get("id"));
            if (a == null) return ShopServer.fail("地址不存在");
            String refused = refused(req);
            if (refused != null) return ShopServer.fail(refused);
            save(st, u, a, req, a.isDefault);
            return ShopServer.reply(1, "修改成功", null);
        });
        s.old("/Member/addressSetDefault", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            State.Address a = find(st, u, req.get("id"));
            if (a == null) return ShopServer.fail("地址不存在");
            makeDefault(st, u, a);
            return ShopServer.reply(1, "设置成功", null);
        });
        s.old("/Member/addressDelete", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            State.Address a = find(st, u, req.get("id"));
            if (a == null) return ShopServer.fail("地址不存在");
            delete(st, u, a);
            return ShopServer.reply(1, "删除成功", null);
        });

        s.v2("/user/address_list", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            List<State.Address> all = sorted(st, u);
            int p = Math.max(1, req.getInt("p", 1)), size = Math.max(1, req.getInt("size", PAGE));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Address a : page(all, p, size)) rows.add(v2address(a));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("page", p);
            m.put("sum", (all.size() + size - 1) / size);
            m.put("content", rows);
            return ShopServer.v2ok(m);
        });
        s.v2("/user/address_info", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            State.Address a = find(st, u, req.get("id"));
            return a == null ? ShopServer.v2reply(404, "地址不存在", null) : ShopServer.v2ok(v2address(a));
        });
        s.v2("/user/address_default", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            List<State.Address> all = sorted(st, u);
            return ShopServer.v2ok(all.isEmpty() ? null : v2address(all.get(0)));
        });
        s.v2("/user/address_add", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            String refused = refused(req);
            if (refused != null) return ShopServer.v2reply(400, refused, null);
            save(st, u, new State.Address(), req, st.addresses(u).isEmpty() || req.get("is_default").equals("1"));
            return ShopServer.v2reply(200, "添加成功", null);
        });
        s.v2("/user/address_edit", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            State.Address a = find(st, u, req.get("id"));
            if (a == null) return ShopServer.v2reply(404, "地址不存在", null);
            String refused = refused(req);
            if (refused != null) return ShopServer.v2reply(400, refused, null);
            save(st, u, a, req, a.isDefault || req.get("is_default").equals("1"));
            return ShopServer.v2reply(200, "修改成功", null);
        });
        s.v2("/user/address_delete", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            State.Address a = find(st, u, req.get("id"));
            if (a == null) return ShopServer.v2reply(404, "地址不存在", null);
            delete(st, u, a);
            return ShopServer.v2reply(200, "删除成功", null);
        });
    }

    /** Why the address in the request can't be kept, or null. */
    private static String refused(ShopServer.Req req) {
        if (req.get("name").isEmpty()) return "请填写收货人姓名";
        if (!req.get("phone").matches("1\\d{10}")) return "请填写正确的手机号";
        if (req.get("region").isEmpty() || req.get("address").isEmpty()) return "请填写收货地址";
        return null;
    }

    private static void save(State st, State.User u, State.Address a, ShopServer.Req req, boolean isDefault) {
        a.name = req.get("name");
        a.phone = req.get("phone");
        a.region = req.get("region");
        a.address = req.get("address");
        if (a.id == 0) {
            a.id = st.newPersonalId();
            st.addresses(u).add(a);
        }
        if (isDefault) makeDefault(st, u, a);
    }

    private static void makeDefault(State st, State.User u, State.Address a) {
        for (State.Address other : st.addresses(u)) other.isDefault = other == a;
    }

    /** A deleted default passes to the oldest address left. */
    private static void delete(State st, State.User u, State.Address a) {
        st.addresses(u).remove(a);
        if (a.isDefault && !st.addresses(u).isEmpty()) st.addresses(u).get(0).isDefault = true;
    }

    private static State.Address find(State st, State.User u, String id) {
        for (State.Address a : st.addresses(u)) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    /** The default first, then in the order added. */
    private static List<State.Address> sorted(State st, State.User u) {
        List<State.Address> all = new ArrayList<>(st.addresses(u));
        all.sort((a, b) -> Boolean.compare(b.isDefault, a.isDefault));
        return all;
    }

    private static Map<String, Object> address(State.Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(a.id));
        m.put("name", a.name);
        m.put("phone", a.phone);
        m.put("region", a.region);
        m.put("address", a.address);
        return m;
    }

    private static Map<String, Object> v2address(State.Address a) {
        Map<String, Object> m = address(a);
        m.put("is_default", a.isDefault ? 1 : 0);
        return m;
    }

    // ---- 设置：短信通知 ----

    private static void settings(ShopServer s, State st) {
        // IssendmsgBean: flag 1, msg = the switch ("1" on, "0" off)
        s.old("/member/getIsSendmsg", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            return ShopServer.reply(1, st.smsOff.contains(u.id) ? "0" : "1", null);
        });
        s.old("/member/setIsSendmsg", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            String on = req.get("is_sendmsg");
            if (!on.equals("0") && !on.equals("1")) return ShopServer.fail("参数错误");
            if (on.equals("1")) st.smsOff.remove(u.id);
            else st.smsOff.add(u.id);
            return ShopServer.reply(1, on.equals("1") ? "已开启短信通知" : "已关闭短信通知", null);
        });
    }

    // ---- 消息中心 ----

    private static void messages(ShopServer s, State st) {
        s.old("/Index/noreadnum", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            int n = 0;
            for (State.Message m : visible(st, u, 0)) if (!m.readBy.contains(u.id)) n++;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("noreadnum", n);
            return ShopServer.ok(r);
        });
        // all messages (消息中心), or one type (type 1/2/3); without a login only those to everyone
        s.old("/Index/messageList", req -> {
            State.User u = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Message m : visible(st, u, req.getInt("type", 0))) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("sid", String.valueOf(m.id));
                r.put("mid", String.valueOf(m.id));
                r.put("status", u != null && m.readBy.contains(u.id) ? 1 : 0);
                r.put("title", m.title);
                r.put("content", m.content);
                r.put("add_time", m.add_time);
                r.put("url", req.url("/Index/messagePage?id=" + m.id));
                r.put("picture", m.picture == null ? "" : req.url(m.picture));
                r.put("share_title", m.share_title);
                r.put("share_pic", m.picture == null ? "" : req.url(m.picture));
                r.put("is_late", m.late ? "1" : "0");
                r.put("types", m.types);
                r.put("order_id", m.order_id);
                rows.add(r);
            }
            return ShopServer.ok(rows);
        });
        s.old("/Index/readMessage", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            State.Message m = message(st, u, req.get("sid"));
            if (m == null) return ShopServer.fail("消息不存在");
            m.readBy.add(u.id);
            return ShopServer.reply(1, "已读", null);
        });
        s.old("/index/delMessage", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            State.Message m = message(st, u, req.get("id"));
            if (m == null) return ShopServer.fail("消息不存在");
            m.deletedBy.add(u.id);
            return ShopServer.reply(1, "删除成功", null);
        });
        // the page a message links to (XiaoxiDetailActivity's WebView)
        s.old("/Index/messagePage", req -> {
            State.Message m = message(st, req.user(), req.get("id"));
            return m == null ? "<html><body>消息不存在</body></html>"
                    : "<html><body><h3>" + m.title + "</h3><p>" + m.content + "</p></body></html>";
        });
    }

    /** The user's messages (to everyone or to the user, not deleted), the latest first; type 0 = all. */
    private static List<State.Message> visible(State st, State.User u, int type) {
        List<State.Message> list = new ArrayList<>();
        for (State.Message m : st.messages) {
            if (type != 0 && m.type != type) continue;
            if (m.userId != 0 && (u == null || m.userId != u.id)) continue;
            if (u != null && m.deletedBy.contains(u.id)) continue;
            list.add(m);
        }
        list.sort((a, b) -> b.add_time.compareTo(a.add_time));
        return list;
    }

    private static State.Message message(State st, State.User u, String id) {
        for (State.Message m : visible(st, u, 0)) if (String.valueOf(m.id).equals(id)) return m;
        return null;
    }

    // ---- 优惠券 ----

    private static void coupons(ShopServer s, State st) {
        // use_state 1 unused, 2 used, 3 expired; paged when p is sent
        s.old("/Member/couponList", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            int state = req.getInt("use_state", 1);
            List<State.Coupon> list = new ArrayList<>();
            for (State.Coupon c : st.coupons(u)) if (c.useState() == state) list.add(c);
            if (!req.get("p").isEmpty()) list = page(list, Math.max(1, req.getInt("p", 1)), PAGE);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Coupon c : list) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(c.id));
                m.put("title", c.title);
                m.put("cost", c.cost);
                m.put("worth", c.worth);
                m.put("start_time", c.start_time);
                m.put("end_time", c.end_time);
                m.put("use_state", c.useState());
                rows.add(m);
            }
            return ShopServer.ok(rows);
        });
        s.old("/member/deleteCoupon", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            State.Coupon found = null;
            for (State.Coupon c : st.coupons(u)) if (String.valueOf(c.id).equals(req.get("id"))) found = c;
            if (found == null) return ShopServer.fail("优惠券不存在");
            st.coupons(u).remove(found);
            return ShopServer.reply(1, "删除成功", null);
        });
    }

    // ---- 收藏和足迹 ----

    private static void favourites(ShopServer s, State st) {
        s.old("/Member/collectList", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String gid : page(st.favourites(u), Math.max(1, req.getInt("p", 1)), PAGE)) {
                JsonObject g = st.goods(gid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gid", Integer.parseInt(gid));
                m.put("name", str(g, "name"));
                m.put("picture", picture(req, g));
                m.put("price", str(g, "price"));
                m.put("is_activity", str(g, "is_activity").equals("1") ? "1" : "0");
                m.put("is_enquiry", str(g, "is_enquiry").equals("1") ? 1 : 0);
                m.put("enquiring", g.has("enquiring") ? g.get("enquiring").getAsInt() : 0);
                rows.add(m);
            }
            return ShopServer.ok(rows);
        });
        // collects the work id, or cancels it when it is collected already; callers tell by msg
        s.old("/Member/collect", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            String gid = req.get("id");
            if (!gid.matches("\\d+")) return ShopServer.fail("作品不存在");
            if (st.favourites(u).remove(gid)) return ShopServer.reply(1, "取消成功", null);
            st.favourites(u).add(0, gid);
            return ShopServer.reply(1, "收藏成功", null);
        });
        // type 1 collect, 2 cancel
        s.v2("/goods/collect", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            String gid = req.get("goods_id");
            if (!gid.matches("\\d+")) return ShopServer.v2reply(404, "作品不存在", null);
            st.favourites(u).remove(gid);
            if (req.getInt("type", 1) == 2) return ShopServer.v2reply(200, "取消成功", null);
            st.favourites(u).add(0, gid);
            return ShopServer.v2reply(200, "收藏成功", null);
        });
        s.v2("/User/collect_list", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            int p = Math.max(1, req.getInt("p", 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String gid : page(st.favourites(u), p, PAGE)) rows.add(commodity(req, st, gid, gid));
            return ShopServer.v2ok(v2page(p, st.favourites(u).size(), rows));
        });

        s.old("/Member/footprintList", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Footprint f : st.footprints(u)) {
                JsonObject g = st.goods(f.gid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("gid", f.gid);
                m.put("name", str(g, "name"));
                m.put("picture", picture(req, g));
                m.put("price", str(g, "price"));
                m.put("is_discount", str(g, "is_discount").equals("1") ? "1" : "0");
                m.put("discount_price", g.has("discount_price") ? str(g, "discount_price") : "0");
                m.put("is_enquiry", str(g, "is_enquiry").equals("1") ? 1 : 0);
                m.put("is_activity", str(g, "is_activity").equals("1") ? "1" : "0");
                m.put("enquiring", g.has("enquiring") ? g.get("enquiring").getAsInt() : 0);
                m.put("update_time", f.time);
                rows.add(m);
            }
            return ShopServer.ok(rows);
        });
        s.old("/Member/deleteFootprint", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            return st.footprints(u).removeIf(f -> String.valueOf(f.id).equals(req.get("id")))
                    ? ShopServer.reply(1, "删除成功", null) : ShopServer.fail("足迹不存在");
        });
        // grouped by day, the latest first
        s.v2("/User/track_list", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            int p = Math.max(1, req.getInt("p", 1));
            List<Map<String, Object>> days = new ArrayList<>();
            Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
            for (State.Footprint f : page(st.footprints(u), p, PAGE)) {
                String day = f.time.substring(0, 10);
                if (!byDay.containsKey(day)) {
                    byDay.put(day, new ArrayList<>());
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("date", day);
                    d.put("items", byDay.get(day));
                    days.add(d);
                }
                byDay.get(day).add(commodity(req, st, String.valueOf(f.id), f.gid));
            }
            return ShopServer.v2ok(v2page(p, st.footprints(u).size(), days));
        });
        s.v2("/User/track_delete", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            return st.footprints(u).removeIf(f -> String.valueOf(f.id).equals(req.get("id")))
                    ? ShopServer.v2reply(200, "删除成功", null) : ShopServer.v2reply(404, "记录不存在", null);
        });
    }

    /** A row of the V2 favourites / history (CommodityModel); id = the row's own id. */
    private static Map<String, Object> commodity(ShopServer.Req req, State st, String id, String gid) {
        JsonObject g = st.goods(gid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("goods_id", gid);
        m.put("goods_name", str(g, "name"));
        m.put("artist_name", str(g, "artist"));
        m.put("size", str(g, "size"));
        m.put("type_name", str(g, "type_name"));
        m.put("price", str(g, "price").isEmpty() ? 0 : Double.parseDouble(str(g, "price")));
        m.put("thumb", picture(req, g));
        return m;
    }

    private static Map<String, Object> v2page(int p, int total, Object content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", String.valueOf(p));
        m.put("sum", (total + PAGE - 1) / PAGE);
        m.put("content", content);
        return m;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String picture(ShopServer.Req req, JsonObject g) {
        String p = str(g, "picture");
        return p.startsWith("/") ? req.url(p) : p;
    }

    // ---- 邀请 ----

    private static void invitations(ShopServer s, State st) {
        s.old("/Member/getCode", req -> {
            State.User u = req.user();
            return u == null ? ShopServer.notLoggedIn() : ShopServer.ok(u.invitecode);
        });
        s.old("/Member/sharepage", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("invitecode", u.invitecode);
            info.put("name", u.nickname);
            info.put("avatar", u.avatar);
            info.put("qrcode_url", req.url("/img/qrcode-" + u.invitecode + ".png"));
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("title", u.nickname + "邀请您加入淘艺宝");
            share.put("url", inviteLink(req, u));
            share.put("desc", "注册时填写邀请码 " + u.invitecode);
            share.put("img", info.get("qrcode_url"));
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("userinfo", info);
            content.put("share", share);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("status", 1);
            r.put("content", content);
            return ShopServer.ok(r);
        });
        // first: users who registered with my code; second: users who registered with theirs
        s.old("/Member/presenter", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<State.User> first = invited(st, u);
            int second = 0;
            for (State.User f : first) second += invited(st, f).size();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("qrcode", req.url("/img/qrcode-" + u.invitecode + ".png"));
            r.put("sharecode", u.invitecode);
            r.put("remark", "好友注册时填写您的推荐码，即成为您的一级推荐；好友推荐的用户为您的二级推荐。");
            r.put("first", String.valueOf(first.size()));
            r.put("second", String.valueOf(second));
            r.put("share_title", u.nickname + "邀请您加入淘艺宝");
            r.put("share_content", "注册时填写推荐码 " + u.invitecode);
            r.put("share_link", inviteLink(req, u));
            return ShopServer.ok(r);
        });
        s.v2("/user/invite_code_info", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.v2reply(401, "请先登录", null);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("url", inviteLink(req, u));
            r.put("avatar", u.avatar);
            r.put("nickname", u.nickname);
            r.put("role", u.role == 8 ? "画廊" : u.role >= 3 && u.role <= 7 ? "业务员" : u.is_vip == 1 ? "VIP会员" : "普通会员");
            r.put("invitor", u.invitecode);
            return ShopServer.v2ok(r);
        });
    }

    static String inviteLink(ShopServer.Req req, State.User u) {
        return req.url("/Public/register?inviter=" + u.invitecode);
    }

    private static List<State.User> invited(State st, State.User u) {
        List<State.User> list = new ArrayList<>();
        for (State.User other : st.users) if (u.invitecode.equals(other.inviter)) list.add(other);
        return list;
    }

    private static <T> List<T> page(List<T> all, int p, int size) {
        int from = Math.min(all.size(), (p - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
