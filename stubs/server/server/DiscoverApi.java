/* The replacement server (see ShopServer): the discover area — artists with their directions,
 * works and videos, art advisers, subjects, news with categories, likes and comments, exhibitions with
 * tickets, enrolment, comments and coupons, the member's exhibition tickets, and purchase requests (求购).
 * Catalogue seeds are data.json's "discover_*" keys; what members do is kept in State's discover block. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DiscoverApi {
    /** A comment on a news item or an exhibition (on = its id). */
    public static class Comment {
        public int id, on;
        public State.User user;
        public String text, time, revert = "";
    }

    /** An exhibition ticket order, made by enrolling. status "1" 待参与, "2" 已完成, "3" 已取消. */
    public static class ExhOrder {
        public int id, num;
        public State.User user;
        public JsonObject exh, ticket;
        public String sn, name, mobile, email, identity, time, status = "1", reason = "";
        public double oldTotal, coupon;
    }

    /** A purchase request. */
    public static class WantBuy {
        public int id;
        public State.User user;
        public String name, artist_name, detail, gid, time;
    }

    private static final int PAGE = 10;

    static void register(ShopServer s) {
        State st = s.state;
        seed(st);

        // ---- artists ----
        s.old("/Artist/artistList", req -> {
            String dir = req.get("ss_artist_direction_id"), name = req.get("ss_name"), order = req.get("ss_order");
            st.artistDirections.put(req.session, dir);
            Set<Integer> wanted = directions(st, dir);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : list(st, "discover_artists")) {
                boolean inDir = wanted.isEmpty();
                for (JsonElement d : a.getAsJsonArray("directions")) inDir |= wanted.contains(d.getAsInt());
                boolean named = name.isEmpty() || (name.matches("[A-Za-z]") ? str(a, "letter").equalsIgnoreCase(name) : str(a, "name").contains(name));
                if (inDir && named) found.add(a);
            }
            found.sort(artistOrder(order));
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : page(found, req.getInt("p", 1))) {
                rows.add(map("picture", req.url(str(a, "picture")), "name", str(a, "name"), "artist_sign", str(a, "sign"),
                        "description", str(a, "description"), "direction", directionNames(st, a), "id", str(a, "id")));
            }
            return ShopServer.ok(map("status", "1", "content", map("allpage", String.valueOf(pages(found.size())), "artist", rows)));
        });
        // the drawer shows the filter this session last used, a whole category with its sub-directions
        s.old("/Artist/getDirection", req ->
                ShopServer.ok(map("content", map("is_check", directions(st, st.artistDirections.getOrDefault(req.session, ""))))));
        // newFamousActivity posts and reads {page, content}; ArtistListActivity gets and reads a bare list
        s.old("/Index/artistMoreList", req -> {
            List<JsonObject> all = list(st, "discover_artists");
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : page(all, req.getInt("p", 1))) {
                if (req.method.equals("GET")) {
                    rows.add(map("picture", req.url(str(a, "picture")), "name", str(a, "name"), "description", str(a, "description"),
                            "link", pageUrl(req, "artist", a)));
                } else {
                    List<String> pictures = new ArrayList<>();
                    for (JsonObject w : objects(a.getAsJsonArray("works"))) pictures.add(req.url(str(w, "picture")));
                    rows.add(map("picture", req.url(str(a, "picture")), "name", str(a, "name"), "description", str(a, "description"),
                            "direction", String.join(" ", directionNames(st, a)), "pictures", String.join(",", pictures), "id", str(a, "id")));
                }
            }
            return ShopServer.ok(req.method.equals("GET") ? rows : map("page", pages(all.size()), "content", rows));
        });
        s.old("/Index/expertMoreList", req -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : page(list(st, "discover_advisers"), req.getInt("p", 1))) {
                rows.add(map("picture", req.url(str(a, "picture")), "name", str(a, "name"), "description", str(a, "description"),
                        "link", pageUrl(req, "adviser", a)));
            }
            return ShopServer.ok(rows);
        });
        s.old("/index/artistInfo", req -> {
            JsonObject a = byId(st, "discover_artists", req.get("id"));
            if (a == null) return ShopServer.fail("艺术家不存在");
            List<Object> exhibitions = new ArrayList<>();
            for (JsonObject e : objects(a.getAsJsonArray("exhibitions"))) {
                exhibitions.add(map("picture", req.url(str(e, "picture")), "name", str(e, "name"), "start_time", str(e, "start_time"),
                        "end_time", str(e, "end_time"), "address", str(e, "address")));
            }
            return ShopServer.ok(map("info", map("picture", req.url(str(a, "picture")), "name", str(a, "name"), "city", str(a, "city"),
                    "sex", str(a, "sex"), "roots", str(a, "roots"), "description", str(a, "description"), "video_url", "", "video_cover", ""),
                    "artist_intro", pageUrl(req, "artist", a), "exhibitions", exhibitions));
        });
        // the address shared for an artist
        s.old("/gallery/artist_address", req -> {
            JsonObject a = byId(st, "discover_artists", req.get("id"));
            return a == null ? ShopServer.fail("艺术家不存在") : ShopServer.ok(pageUrl(req, "artist", a));
        });
        // works on sale (示例商品); count is the number of pages, as the screen pages by it
        s.old("/Index/artistMaster", req -> {
            JsonObject a = byId(st, "discover_artists", req.get("id"));
            if (a == null) return ShopServer.fail("艺术家不存在");
            List<JsonObject> works = objects(a.getAsJsonArray("works"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject w : page(works, req.getInt("p", 1))) {
                rows.add(map("picture", req.url(str(w, "picture")), "name", str(w, "name"), "is_discount", discounted(w) ? "1" : "0",
                        "discount_price", str(w, "discount_price"), "price", str(w, "price"), "is_sell", str(w, "is_sell"), "id", str(w, "id"), "is_activity", 0));
            }
            return ShopServer.ok(map("count", pages(works.size()), "master", rows));
        });
        // the artist's showcase pictures (行尚)
        s.old("/Artist/artistGoodsList", req -> {
            JsonObject a = byId(st, "discover_artists", req.get("artist_id"));
            if (a == null) return ShopServer.fail("艺术家不存在");
            List<JsonObject> gallery = objects(a.getAsJsonArray("gallery"));
            List<Object> rows = new ArrayList<>();
            for (JsonObject g : page(gallery, req.getInt("p", 1))) {
                String pic = req.url(str(g, "picture"));
                rows.add(map("picture", pic, "name", str(g, "name"), "size", str(g, "size"), "thumb", pic));
            }
            return ShopServer.ok(map("count", pages(gallery.size()), "artistGoodsList", rows));
        });
        s.v2("/artists/info", req -> {
            JsonObject a = byId(st, "discover_artists", req.get("art_id"));
            if (a == null) return ShopServer.v2reply(400, "艺术家不存在", null);
            return ShopServer.v2ok(List.of(map("id", str(a, "id"), "name", str(a, "name"), "picture", req.url(str(a, "picture")),
                    "detail", "<p>" + str(a, "description") + "</p>", "roots", str(a, "roots"), "description", str(a, "description"),
                    "sex", a.get("sex").getAsInt(), "city", str(a, "city"))));
        });
        s.v2("/artists/goods_list", req -> {
            JsonObject a = byId(st, "discover_artists", req.get("art_id"));
            if (a == null) return ShopServer.v2reply(400, "艺术家不存在", null);
            List<JsonObject> works = objects(a.getAsJsonArray("works"));
            int p = req.getInt("current_page", 1);
            List<Object> rows = new ArrayList<>();
            for (JsonObject w : page(works, p)) {
                String pic = req.url(str(w, "picture"));
                double price = Double.parseDouble(discounted(w) ? str(w, "discount_price") : str(w, "price"));
                rows.add(map("id", str(w, "id"), "goods_id", str(w, "id"), "name", str(w, "name"), "goods_name", str(w, "name"),
                        "size", str(w, "size"), "artist_name", str(a, "name"), "thumb", pic, "picture", pic, "price", price,
                        "goods_price", String.format("%.2f", price), "pic_w", 400, "pic_h", 300, "is_sell", str(w, "is_sell").equals("0") ? 1 : -1));
            }
            return ShopServer.v2ok(map("current_page", p, "total", works.size(), "per_page", PAGE, "last_page", pages(works.size()), "data", rows));
        });

        // ---- subjects and news ----
        s.old("/Find/projectList", req -> {
            List<JsonObject> all = list(st, "discover_subjects");
            List<Object> rows = new ArrayList<>();
            for (JsonObject t : page(all, req.getInt("p", 1))) {
                double min = Double.MAX_VALUE;
                int count = 0;
                for (JsonElement id : t.getAsJsonArray("works")) {
                    JsonObject w = work(st, id.getAsString());
                    if (w == null) continue;
                    count++;
                    min = Math.min(min, Double.parseDouble(discounted(w) ? str(w, "discount_price") : str(w, "price")));
                }
                rows.add(map("cover", req.url(str(t, "cover")), "type", count > 0 ? "1" : "0", "count", String.valueOf(count),
                        "min_price", count > 0 ? String.format("%.2f", min) : "0", "detail_link", pageUrl(req, "subject", t),
                        "title", str(t, "title"), "describe", str(t, "describe"), "share", req.url(str(t, "cover"))));
            }
            return ShopServer.ok(map("page", pages(all.size()), "content", rows));
        });
        s.old("/Find/circlesNavi", req -> ShopServer.ok(list(st, "discover_news_types")));
        s.old("/Find/circlesList", req -> {
            State.User u = req.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject n : list(st, "discover_news")) if (str(n, "type").equals(req.get("type"))) found.add(n);
            found.sort(Comparator.comparing((JsonObject n) -> str(n, "add_time")).reversed());
            List<Object> rows = new ArrayList<>();
            for (JsonObject n : page(found, req.getInt("p", 1))) {
                List<String> pics = new ArrayList<>();
                for (JsonElement pic : n.getAsJsonArray("pics")) pics.add(req.url(pic.getAsString()));
                int comments = 0;
                for (Comment c : st.newsComments) if (c.on == n.get("id").getAsInt()) comments++;
                String key = "news:" + str(n, "id");
                rows.add(map("title", str(n, "title"), "describe", str(n, "describe"), "add_time", str(n, "add_time"),
                        "pageview", str(n, "pageview"), "comment_num", String.valueOf(comments), "hitnum", String.valueOf(marks(st, key).size()),
                        "hit_status", marked(st, key, u) ? "1" : "0", "pic", String.join(",", pics), "id", str(n, "id"),
                        "detail_link", pageUrl(req, "news", n), "share", pics.isEmpty() ? "" : pics.get(0)));
            }
            return ShopServer.ok(map("page", pages(found.size()), "content", rows));
        });
        // like / unlike: 1 liked, 2 unliked, info = the number of likes
        s.old("/Find/hitCircles", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            if (byId(st, "discover_news", req.get("circles_id")) == null) return ShopServer.fail("资讯不存在");
            return toggle(st, "news:" + req.get("circles_id"), u);
        });
        s.old("/Find/cirCommList", req -> {
            State.User u = req.user();
            String key = "news:" + req.get("circles_id");
            List<Object> rows = new ArrayList<>();
            for (Comment c : newestFirst(st.newsComments, req.getInt("circles_id", 0))) {
                String ck = "comment:" + c.id;
                rows.add(map("avatar", avatar(req, c.user), "nickname", c.user.nickname, "comment", c.text,
                        "hit_status", marked(st, ck, u) ? "1" : "0", "hitnum", String.valueOf(marks(st, ck).size()), "add_time", c.time,
                        "del", c.user == u ? 1 : 0, "id", String.valueOf(c.id), "revert", c.revert));
            }
            return ShopServer.ok(map("comment", rows, "cir_hit_sta", marked(st, key, u) ? "1" : "0", "cir_hit_num", String.valueOf(marks(st, key).size())));
        });
        s.old("/Find/cirComment", req -> {
            if (byId(st, "discover_news", req.get("circles_id")) == null) return ShopServer.fail("资讯不存在");
            return comment(st.newsComments, req, req.getInt("circles_id", 0));
        });
        s.old("/Find/hitCirComm", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            if (find(st.newsComments, req.getInt("circles_comment_id", 0)) == null) return ShopServer.fail("评论不存在");
            return toggle(st, "comment:" + req.get("circles_comment_id"), u);
        });
        s.old("/Find/delComment", req -> uncomment(st.newsComments, req));

        // ---- exhibitions ----
        s.old("/Find/exhibitionList", req -> {
            State.User u = req.user();
            List<JsonObject> all = list(st, "discover_exhibitions");
            List<Object> rows = new ArrayList<>();
            for (JsonObject e : page(all, req.getInt("p", 1))) {
                double min = Double.MAX_VALUE;
                for (JsonObject t : objects(e.getAsJsonArray("tickets"))) min = Math.min(min, Double.parseDouble(str(t, "price")));
                int comments = 0;
                for (Comment c : st.exhComments) if (c.on == e.get("id").getAsInt()) comments++;
                rows.add(map("cover", req.url(str(e, "cover")), "name", str(e, "name"), "time", str(e, "date"), "address", str(e, "address"),
                        "enrol_fee", min == Double.MAX_VALUE ? "免费" : "¥" + str0(min) + "起", "comments", String.valueOf(comments),
                        "pageview", str(e, "pageview"), "is_collect", marked(st, "exh:" + str(e, "id"), u) ? 1 : 0, "id", str(e, "id")));
            }
            return ShopServer.ok(map("page", pages(all.size()), "content", rows));
        });
        // collect / uncollect: 1 collected, 3 uncollected
        s.old("/Find/collectExh", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            if (byId(st, "discover_exhibitions", req.get("id")) == null) return ShopServer.fail("画展不存在");
            Set<Integer> who = marks(st, "exh:" + req.get("id"));
            if (who.remove(u.id)) return ShopServer.reply(3, "已取消收藏", null);
            who.add(u.id);
            return ShopServer.reply(1, "收藏成功", null);
        });
        s.old("/Find/exhibitionInfo", req -> {
            State.User u = req.user();
            JsonObject e = byId(st, "discover_exhibitions", req.get("id"));
            if (e == null) return ShopServer.fail("画展不存在");
            e.addProperty("pageview", e.get("pageview").getAsInt() + 1);
            int id = e.get("id").getAsInt();
            List<Object> enrols = new ArrayList<>();
            boolean mine = false;
            for (ExhOrder o : st.exhOrders) {
                if (o.exh != e || o.status.equals("3")) continue;
                enrols.add(0, map("avatar", avatar(req, o.user), "name", o.user.nickname, "add_time", o.time));
                mine |= o.user == u;
            }
            List<Object> comments = new ArrayList<>();
            for (Comment c : newestFirst(st.exhComments, id)) {
                comments.add(map("avatar", avatar(req, c.user), "nickname", c.user.nickname, "add_time", c.time, "words", c.text));
            }
            List<Object> tickets = new ArrayList<>();
            for (JsonObject t : objects(e.getAsJsonArray("tickets"))) tickets.add(map("id", str(t, "id"), "price", str(t, "price"), "title", str(t, "title")));
            Map<String, Object> m = map("is_enrol", str(e, "is_enrol"), "cover", req.url(str(e, "cover")), "name", str(e, "name"),
                    "release_time", str(e, "release_time"), "pageview", str(e, "pageview"), "address", str(e, "address"),
                    "date", str(e, "date"), "time", str(e, "time"), "enrol_num", String.valueOf(enrolled(st, e)),
                    "max_enrol_num", str(e, "max_enrol_num"), "enrols", enrols, "introduction", pageUrl(req, "exhibition", e),
                    "comment", comments, "recommend", recommend(st, req, e), "lat", e.get("lat").getAsDouble(), "lng", e.get("lng").getAsDouble(),
                    "has_coupon", e.has("coupon") ? "1" : "0", "get_coupon", marked(st, "coupon:" + id, u) ? "1" : "0",
                    "has_enrol", mine ? "1" : "0", "id", String.valueOf(id), "ticket", tickets);
            if (e.has("coupon")) m.put("coupon", e.get("coupon"));
            return ShopServer.ok(m);
        });
        s.old("/Find/getExhCoupon", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            JsonObject e = byId(st, "discover_exhibitions", req.get("exh_id"));
            if (e == null || !e.has("coupon")) return ShopServer.fail("该画展没有优惠券");
            return marks(st, "coupon:" + str(e, "id")).add(u.id) ? ShopServer.reply(1, "领取成功", null) : ShopServer.fail("您已领取过该优惠券");
        });
        s.old("/Find/exhibitionEnrol", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            JsonObject e = byId(st, "discover_exhibitions", req.get("exh_id"));
            if (e == null || !str(e, "is_enrol").equals("1")) return ShopServer.fail("该画展无需报名");
            JsonObject ticket = null;
            for (JsonObject t : objects(e.getAsJsonArray("tickets"))) if (str(t, "id").equals(req.get("ticket_id"))) ticket = t;
            int num = req.getInt("num", 0);
            if (ticket == null || num < 1) return ShopServer.fail("请选择票种和数量");
            for (ExhOrder o : st.exhOrders) if (o.exh == e && o.user == u && !o.status.equals("3")) return ShopServer.fail("您已报过名了");
            if (enrolled(st, e) + num > e.get("max_enrol_num").getAsInt()) return ShopServer.fail("报名人数已满");
            ExhOrder o = new ExhOrder();
            o.id = st.exhOrders.size() + 1;
            o.time = now();
            o.sn = "EX" + o.time.replaceAll("\\D", "") + o.id;
            o.user = u;
            o.exh = e;
            o.ticket = ticket;
            o.num = num;
            o.name = req.get("name");
            o.mobile = req.get("mobile");
            o.email = req.get("email");
            o.identity = req.get("identity");
            o.oldTotal = num * Double.parseDouble(str(ticket, "price"));
            JsonObject coupon = e.getAsJsonObject("coupon");
            if (coupon != null && marked(st, "coupon:" + str(e, "id"), u) && o.oldTotal >= Double.parseDouble(str(coupon, "cost"))) {
                o.coupon = Double.parseDouble(str(coupon, "worth"));
            }
            st.exhOrders.add(o);
            return ShopServer.reply(1, "报名成功", null);
        });
        s.old("/Find/exhCommList", req -> {
            State.User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (Comment c : newestFirst(st.exhComments, req.getInt("exh_id", 0))) {
                rows.add(map("avatar", avatar(req, c.user), "nickname", c.user.nickname, "add_time", c.time, "words", c.text,
                        "del", c.user == u ? 1 : 0, "id", String.valueOf(c.id), "hitnum", "0", "hit_status", 0, "revert", c.revert));
            }
            return ShopServer.ok(rows);
        });
        s.old("/Find/exhComment", req -> {
            if (byId(st, "discover_exhibitions", req.get("exh_id")) == null) return ShopServer.fail("画展不存在");
            return comment(st.exhComments, req, req.getInt("exh_id", 0));
        });
        s.old("/Find/delExhComm", req -> uncomment(st.exhComments, req));
        // decoded by their callers (EntryptUtils)
        s.oldEncoded("/Find/orderList", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<Object> rows = new ArrayList<>();
            for (ExhOrder o : st.exhOrders) {
                if (o.user != u || (!req.get("order_status").isEmpty() && !o.status.equals(req.get("order_status")))) continue;
                rows.add(0, map("order_id", String.valueOf(o.id), "order_status", o.status, "add_time", o.time, "picture", req.url(str(o.exh, "cover")),
                        "name", str(o.exh, "name"), "address", str(o.exh, "address"), "date", str(o.exh, "date"), "time", str(o.exh, "time"),
                        "title", str(o.ticket, "title"), "total_count", String.valueOf(o.num), "total_price", money(o.oldTotal - o.coupon)));
            }
            return ShopServer.ok(rows);
        });
        s.oldEncoded("/Find/orderInfo", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            ExhOrder o = order(st, req, u);
            if (o == null) return ShopServer.fail("订单不存在");
            List<Object> recommend = new ArrayList<>();
            for (JsonElement id : o.exh.getAsJsonArray("recommend")) {
                JsonObject r = byId(st, "discover_exhibitions", id.getAsString());
                recommend.add(map("recom_pic", req.url(str(r, "cover")), "name", str(r, "name"), "address", str(r, "address"),
                        "date", str(r, "date"), "time", str(r, "time"), "id", str(r, "id")));
            }
            return ShopServer.ok(map("order_status", o.status, "order_sn", o.sn, "add_time", o.time, "picture", req.url(str(o.exh, "cover")),
                    "name", str(o.exh, "name"), "address", str(o.exh, "address"), "date", str(o.exh, "date"), "time", str(o.exh, "time"),
                    "ticket_price", str(o.ticket, "price"), "enrol_name", o.name, "mobile", o.mobile, "old_total_price", money(o.oldTotal),
                    "coupon_price", money(o.coupon), "total_price", money(o.oldTotal - o.coupon), "num", String.valueOf(o.num),
                    "title", str(o.ticket, "title"), "email", o.email, "identity", o.identity, "recommend", recommend));
        });
        // type 2 complete, 3 cancel; flag 3 when the order is no longer waiting, so the screen reloads it
        s.old("/Find/compCanc", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            ExhOrder o = order(st, req, u);
            String type = req.get("type");
            if (o == null || !(type.equals("2") || type.equals("3"))) return ShopServer.fail("订单不存在");
            if (!o.status.equals("1")) return ShopServer.reply(3, "订单状态已变更", null);
            o.status = type;
            o.reason = req.get("reason");
            return ShopServer.reply(1, type.equals("2") ? "活动已完成" : "已取消报名", null);
        });

        // ---- purchase requests ----
        s.old("/Member/wantbuyList", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<WantBuy> mine = new ArrayList<>();
            for (WantBuy w : st.wantBuys) if (w.user == u) mine.add(0, w);
            List<Object> rows = new ArrayList<>();
            for (WantBuy w : page(mine, req.getInt("p", 1))) {
                rows.add(map("id", String.valueOf(w.id), "name", w.name, "artist_name", w.artist_name, "detail", w.detail, "gid", w.gid,
                        "link", pageUrl(req, "wantbuy", w.id), "update_time", w.time));
            }
            return ShopServer.ok(rows);
        });
        s.old("/Index/wantbuyList", req -> {
            List<WantBuy> all = new ArrayList<>(st.wantBuys);
            all.sort(Comparator.comparing((WantBuy w) -> w.time).reversed());
            List<Object> rows = new ArrayList<>();
            for (WantBuy w : page(all, req.getInt("p", 1))) {
                rows.add(map("name", w.name, "update_time", w.time, "detail", w.detail, "link", pageUrl(req, "wantbuy", w.id)));
            }
            return ShopServer.ok(rows);
        });
        s.old("/Member/wantbuyAdd", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            if (req.get("name").isEmpty()) return ShopServer.fail("请输入求购标题");
            WantBuy w = new WantBuy();
            w.id = st.wantBuys.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            w.user = u;
            st.wantBuys.add(edit(w, req));
            return ShopServer.reply(1, "发布成功", null);
        });
        s.old("/Member/wantbuyEdit", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            WantBuy w = wantBuy(st, req, u);
            if (w == null) return ShopServer.fail("求购不存在");
            if (req.get("name").isEmpty()) return ShopServer.fail("请输入求购标题");
            edit(w, req);
            return ShopServer.reply(1, "修改成功", null);
        });
        s.old("/Member/deleteWantbuy", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            WantBuy w = wantBuy(st, req, u);
            if (w == null) return ShopServer.fail("求购不存在");
            st.wantBuys.remove(w);
            return ShopServer.reply(1, "删除成功", null);
        });

        // the web pages the links above lead to: an artist, adviser, subject, news item, exhibition or request
        s.old("/Find/page", req -> {
            String kind = req.get("kind");
            if (kind.equals("wantbuy")) {
                for (WantBuy w : st.wantBuys) if (String.valueOf(w.id).equals(req.get("id"))) return html(w.name, w.detail);
                return html("求购", "该求购已删除");
            }
            JsonObject o = byId(st, "discover_" + (kind.equals("news") ? "news" : kind + "s"), req.get("id"));
            if (o == null) return html("", "页面不存在");
            String title = o.has("title") ? str(o, "title") : str(o, "name");
            return html(title, o.has("text") ? str(o, "text") : o.has("describe") ? str(o, "describe") : str(o, "description"));
        });
    }

    /** The seeded news and exhibition comments and purchase requests, by the seeded users' phones. */
    private static void seed(State st) {
        for (String key : new String[]{"discover_news", "discover_exhibitions"}) {
            for (JsonObject item : list(st, key)) {
                int on = item.get("id").getAsInt();
                for (JsonObject c : objects(item.getAsJsonArray("comments"))) {
                    Comment comment = new Comment();
                    comment.on = on;
                    comment.user = st.byPhone(str(c, "phone"));
                    comment.text = str(c, "comment");
                    comment.time = str(c, "add_time");
                    comment.revert = str(c, "revert");
                    comment.id = nextCommentId(st);
                    (key.equals("discover_news") ? st.newsComments : st.exhComments).add(comment);
                }
                if (item.has("likes")) {
                    for (JsonElement phone : item.getAsJsonArray("likes")) marks(st, "news:" + on).add(st.byPhone(phone.getAsString()).id);
                }
            }
        }
        for (JsonObject w : list(st, "discover_wantbuy")) {
            WantBuy b = new WantBuy();
            b.id = st.wantBuys.size() + 1;
            b.user = st.byPhone(str(w, "phone"));
            b.name = str(w, "name");
            b.artist_name = str(w, "artist_name");
            b.detail = str(w, "detail");
            b.gid = "";
            b.time = str(w, "update_time");
            st.wantBuys.add(b);
        }
    }

    // ---- helpers ----

    private static Map<String, Object> comment(List<Comment> to, ShopServer.Req req, int on) {
        State.User u = req.user();
        if (u == null) return ShopServer.notLoggedIn();
        if (req.get("comment").isEmpty()) return ShopServer.fail("请输入评论内容");
        Comment c = new Comment();
        c.id = nextCommentId(req.server.state);
        c.on = on;
        c.user = u;
        c.text = req.get("comment");
        c.time = now();
        to.add(c);
        return ShopServer.reply(1, "评论成功", null);
    }

    /** Deletes one's own comment. */
    private static Map<String, Object> uncomment(List<Comment> from, ShopServer.Req req) {
        State.User u = req.user();
        if (u == null) return ShopServer.notLoggedIn();
        Comment c = find(from, req.getInt("id", 0));
        if (c == null || c.user != u) return ShopServer.fail("只能删除自己的评论");
        from.remove(c);
        return ShopServer.reply(1, "删除成功", null);
    }

    /** Comment ids are unique over news and exhibition comments. */
    private static int nextCommentId(State st) {
        int id = 1;
        for (Comment c : st.newsComments) id = Math.max(id, c.id + 1);
        for (Comment c : st.exhComments) id = Math.max(id, c.id + 1);
        return id;
    }

    private static Comment find(List<Comment> in, int id) {
        for (Comment c : in) if (c.id == id) return c;
        return null;
    }

    private static List<Comment> newestFirst(List<Comment> in, int on) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : in) if (c.on == on) out.add(0, c);
        return out;
    }

    /** Likes or unlikes: {flag 1 liked / 2 unliked, msg, info = how many like it}. */
    private static Map<String, Object> toggle(State st, String key, State.User u) {
        Set<Integer> who = marks(st, key);
        boolean liked = !who.remove(u.id);
        if (liked) who.add(u.id);
        return map("flag", liked ? 1 : 2, "msg", liked ? "点赞成功" : "已取消点赞", "info", String.valueOf(who.size()));
    }

    private static Set<Integer> marks(State st, String key) {
        return st.discoverMarks.computeIfAbsent(key, k -> new HashSet<>());
    }

    private static boolean marked(State st, String key, State.User u) {
        return u != null && marks(st, key).contains(u.id);
    }

    /** The ids a direction filter covers: each id given, and a whole category's sub-directions. */
    private static Set<Integer> directions(State st, String filter) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : filter.split(",")) {
            if (id.trim().isEmpty()) continue;
            ids.add(Integer.parseInt(id.trim()));
            JsonObject category = byId(st, "discover_directions", id.trim());
            if (category != null) for (JsonObject sub : objects(category.getAsJsonArray("sub"))) ids.add(sub.get("id").getAsInt());
        }
        return ids;
    }

    private static List<String> directionNames(State st, JsonObject artist) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : artist.getAsJsonArray("directions")) {
            for (JsonObject c : list(st, "discover_directions")) {
                if (c.get("id").getAsInt() == id.getAsInt()) names.add(str(c, "name"));
                for (JsonObject sub : objects(c.getAsJsonArray("sub"))) {
                    if (sub.get("id").getAsInt() == id.getAsInt()) names.add(str(c, "name") + "·" + str(sub, "name"));
                }
            }
        }
        return names;
    }

    /** ss_order: default (as listed), pageview_desc (人气), goods_desc (作品数), add_time_desc (最新入驻), name_asc (姓名). */
    private static Comparator<JsonObject> artistOrder(String order) {
        switch (order) {
            case "pageview_desc":
                return Comparator.comparingInt((JsonObject a) -> a.get("pageview").getAsInt()).reversed();
            case "goods_desc":
                return Comparator.comparingInt((JsonObject a) -> a.getAsJsonArray("works").size()).reversed();
            case "add_time_desc":
                return Comparator.comparing((JsonObject a) -> str(a, "add_time")).reversed();
            case "name_asc":
                return Comparator.comparing((JsonObject a) -> str(a, "letter") + str(a, "name"));
            default:
                return Comparator.comparingInt((JsonObject a) -> a.get("id").getAsInt());
        }
    }

    private static JsonObject work(State st, String id) {
        for (JsonObject a : list(st, "discover_artists")) {
            for (JsonObject w : objects(a.getAsJsonArray("works"))) if (str(w, "id").equals(id)) return w;
        }
        return null;
    }

    private static boolean discounted(JsonObject work) {
        return Double.parseDouble(str(work, "discount_price")) > 0;
    }

    /** Tickets held for an exhibition: all orders not cancelled. */
    private static int enrolled(State st, JsonObject exh) {
        int n = 0;
        for (ExhOrder o : st.exhOrders) if (o.exh == exh && !o.status.equals("3")) n += o.num;
        return n;
    }

    private static List<Object> recommend(State st, ShopServer.Req req, JsonObject exh) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement id : exh.getAsJsonArray("recommend")) {
            JsonObject r = byId(st, "discover_exhibitions", id.getAsString());
            rows.add(map("recom_pic", req.url(str(r, "cover")), "name", str(r, "name"), "id", str(r, "id")));
        }
        return rows;
    }

    private static ExhOrder order(State st, ShopServer.Req req, State.User u) {
        for (ExhOrder o : st.exhOrders) if (String.valueOf(o.id).equals(req.get("order_id")) && o.user == u) return o;
        return null;
    }

    private static WantBuy wantBuy(State st, ShopServer.Req req, State.User u) {
        for (WantBuy w : st.wantBuys) if (String.valueOf(w.id).equals(req.get("id")) && w.user == u) return w;
        return null;
    }

    private static WantBuy edit(WantBuy w, ShopServer.Req req) {
        w.name = req.get("name");
        w.artist_name = req.get("artist_name");
        w.detail = req.get("detail");
        w.gid = req.get("gid");
        w.time = now();
        return w;
    }

    private static String avatar(ShopServer.Req req, State.User u) {
        return u.avatar.isEmpty() ? "" : req.url(u.avatar);
    }

    private static String pageUrl(ShopServer.Req req, String kind, JsonObject o) {
        return pageUrl(req, kind, str(o, "id"));
    }

    private static String pageUrl(ShopServer.Req req, String kind, Object id) {
        return req.url("/app229.php/Find/page?kind=" + kind + "&id=" + id);
    }

    private static String html(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String money(double yuan) {
        return String.format("%.2f", yuan);
    }

    private static String str0(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static <T> List<T> page(List<T> all, int p) {
        int from = Math.max(0, (p - 1) * PAGE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static int pages(int count) {
        return Math.max(1, (count + PAGE - 1) / PAGE);
    }

    private static List<JsonObject> list(State st, String key) {
        return objects(st.data.getAsJsonArray(key));
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject byId(State st, String key, String id) {
        for (JsonObject o : list(st, key)) if (str(o, "id").equals(id)) return o;
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
