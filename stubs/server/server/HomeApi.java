/* The replacement server (see ShopServer): the home page's blocks other than the works — banners and
 * their coupon campaign, notices, categories, and the discover area's artists and articles (subjects,
 * exhibitions, news) — and the V2 home page. The works' lists are in CatalogueApi. */
package server;

import static server.CatalogueApi.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class HomeApi {
    static void register(ShopServer s) {
        State st = s.state;
        // banner_type "0" opens the web page at url, "1" the flash sale
        s.old("/index/adList", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : objects(st, "banners")) {
                out.add(map("picture", req.url(str(b, "picture")), "banner_type", str(b, "type"), "title", str(b, "title"),
                        "url", str(b, "url"), "is_share", b.has("is_share") ? b.get("is_share").getAsInt() : 0,
                        "share_title", str(b, "share_title"), "share_pic", b.has("share_pic") ? req.url(str(b, "share_pic")) : "",
                        "content", str(b, "content"), "is_statistics", b.has("is_statistics") ? str(b, "is_statistics") : "0",
                        "statistics", str(b, "statistics")));
            }
            return ShopServer.ok(out);
        });
        // a coupon campaign's coupon (data.json "coupon_campaigns"), once per user: flag "1" taken, "0" not, "401" not logged in
        s.old("/member/getCoupon", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            JsonObject campaign = null;
            for (JsonObject c : objects(st, "coupon_campaigns")) if (str(c, "id").equals(req.get("cid"))) campaign = c;
            if (campaign == null) return ShopServer.reply(0, "优惠券不存在", null);
            for (State.Coupon c : st.coupons(u)) {
                if (c.title.equals(str(campaign, "title"))) return ShopServer.reply(0, "您已领取过该优惠券", null);
            }
            State.Coupon c = new State.Coupon();
            c.id = st.newPersonalId();
            c.title = str(campaign, "title");
            c.cost = str(campaign, "cost");
            c.worth = str(campaign, "worth");
            c.start_time = LocalDate.now().toString();
            c.end_time = LocalDate.now().plusDays(campaign.get("days").getAsLong()).toString();
            st.coupons(u).add(c);
            return ShopServer.reply(1, "领取成功", null);
        });

        // ---- notices: newest first ----
        s.old("/index/noticeIndex", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject n : CatalogueApi.first(objects(st, "notices"), 3)) out.add(map("title", str(n, "title"), "id", str(n, "id")));
            return ShopServer.ok(out);
        });
        s.old("/index/noticeList", req -> {
            List<JsonObject> all = objects(st, "notices");
            int size = req.getInt("size", 10), p = req.getInt("p", 1);
            List<Object> content = new ArrayList<>();
            for (int i = (p - 1) * size; i >= 0 && i < Math.min(all.size(), p * size); i++) {
                content.add(map("title", str(all.get(i), "title"), "date", str(all.get(i), "date"), "id", str(all.get(i), "id")));
            }
            return ShopServer.ok(map("page", "" + Math.max(1, (all.size() + size - 1) / size), "content", content));
        });
        s.old("/index/noticeInfo", req -> {
            for (JsonObject n : objects(st, "notices")) {
                if (str(n, "id").equals(req.get("id"))) return ShopServer.ok(map("content", str(n, "content")));
            }
            return ShopServer.fail("公告不存在");
        });

        // ---- categories, artists, articles ----
        // the categories open the mall (type 1); type_links are the tiles for the artists (3) and the enquiry works (4)
        s.old("/index/typeLists", req -> {
            List<Object> content = new ArrayList<>();
            for (JsonObject c : objects(st, "categories")) {
                content.add(map("image", req.url(str(c, "img")), "title", str(c, "name"), "type", 1, "id", str(c, "id")));
            }
            for (JsonObject l : objects(st, "type_links")) {
                content.add(map("image", req.url(str(l, "image")), "title", str(l, "title"), "type", l.get("type").getAsInt(), "id", ""));
            }
            return ShopServer.ok(map("title", "艺术分类", "more", "全部分类", "content", content));
        });
        s.old("/index/artistLists", req -> {
            List<Object> content = new ArrayList<>();
            for (JsonObject a : objects(st, "discover_artists")) {
                content.add(map("image", req.url(str(a, "picture")), "title", directions(st, a), "name", str(a, "name"),
                        "description", str(a, "description"), "id", a.get("id").getAsInt()));
            }
            return ShopServer.ok(map("content", content));
        });
        // the discover area's subjects, exhibitions and news (DiscoverApi), as the home page shows them
        s.old("/index/articleLists", req -> {
            State.User u = req.user();
            List<Object> subjects = new ArrayList<>(), exhibitions = new ArrayList<>(), news = new ArrayList<>();
            for (JsonObject t : objects(st, "discover_subjects")) {
                subjects.add(map("image", req.url(str(t, "cover")), "count", "" + t.getAsJsonArray("works").size(),
                        "detail_link", page(req, "subject", t), "title", str(t, "title"), "describe", str(t, "describe"),
                        "share", req.url(str(t, "cover"))));
            }
            for (JsonObject e : objects(st, "discover_exhibitions")) {
                double fee = Double.MAX_VALUE;
                for (JsonElement ticket : e.getAsJsonArray("tickets")) fee = Math.min(fee, ticket.getAsJsonObject().get("price").getAsDouble());
                int comments = 0;
                for (DiscoverApi.Comment c : st.exhComments) if (c.on == e.get("id").getAsInt()) comments++;
                exhibitions.add(map("image", req.url(str(e, "cover")), "title", str(e, "name"), "address", str(e, "address"),
                        "type", fee == Double.MAX_VALUE ? "免费" : "¥" + CatalogueApi.money(fee) + "起", "date", str(e, "date"),
                        "comment", "" + comments, "page_view", str(e, "pageview"), "is_collect", marked(st, "exh:" + str(e, "id"), u) ? 1 : 0,
                        "id", str(e, "id")));
            }
            for (JsonObject n : objects(st, "discover_news")) {
                List<String> pics = new ArrayList<>();
                for (JsonElement p : n.getAsJsonArray("pics")) pics.add(req.url(p.getAsString()));
                int comments = 0;
                for (DiscoverApi.Comment c : st.newsComments) if (c.on == n.get("id").getAsInt()) comments++;
                String key = "news:" + str(n, "id");
                news.add(map("pic_new", pics, "title", str(n, "title"), "describe", str(n, "describe"), "add_time", str(n, "add_time"),
                        "comment_num", "" + comments, "pageview", str(n, "pageview"), "hitnum", "" + st.discoverMarks.getOrDefault(key, Set.of()).size(),
                        "hit_status", marked(st, key, u) ? 1 : 0, "id", str(n, "id"), "detail_link", page(req, "news", n), "share", pics.get(0)));
            }
            return ShopServer.ok(map("subject", map("title", "艺术专题", "more", "更多", "content", subjects),
                    "art_exhibition", map("title", "艺术展", "more", "更多", "content", exhibitions),
                    "news", map("title", "最新资讯", "more", "更多", "content", news)));
        });

        // ---- V2 home ----
        s.v2("/index/banners", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject b : objects(st, "banners")) {
                out.add(map("id", b.get("id").getAsInt(), "title", str(b, "title"), "img_url", req.url(str(b, "picture")),
                        "redirect_url", str(b, "url"), "sort", out.size(), "status", 1));
            }
            return ShopServer.v2ok(out);
        });
        s.v2("/index/index", req -> {
            List<Object> artists = new ArrayList<>();
            for (JsonObject a : objects(st, "discover_artists")) {
                artists.add(map("id", str(a, "id"), "name", str(a, "name"), "picture", req.url(str(a, "picture")),
                        "slogan", str(a, "description"), "type_name", directions(st, a)));
            }
            return ShopServer.v2ok(map("category", CatalogueApi.categories(st, req),
                    "recommend_goods", CatalogueApi.map(CatalogueApi.first(CatalogueApi.listed(st, g -> g.has("recommend")), CatalogueApi.PAGE), g -> CatalogueApi.v2Goods(st, req, g)),
                    "new_goods", CatalogueApi.map(CatalogueApi.first(CatalogueApi.listed(st, g -> g.has("new")), CatalogueApi.PAGE), g -> CatalogueApi.v2Goods(st, req, g)),
                    "artists", artists));
        });
    }

    /** The names of an artist's directions (data.json "discover_directions"): "山水 花鸟". */
    static String directions(State st, JsonObject artist) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : artist.getAsJsonArray("directions")) {
            for (JsonObject d : objects(st, "discover_directions")) {
                for (JsonElement sub : d.getAsJsonArray("sub")) {
                    if (sub.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) names.add(str(sub.getAsJsonObject(), "name"));
                }
            }
        }
        return String.join(" ", names);
    }

    /** The user marked it (DiscoverApi's marks: "news:1" liked, "exh:1" collected). */
    static boolean marked(State st, String key, State.User u) {
        return u != null && st.discoverMarks.getOrDefault(key, Set.of()).contains(u.id);
    }

    /** The page DiscoverApi serves for a subject or a news item. */
    static String page(ShopServer.Req req, String kind, JsonObject o) {
        return req.url("/app229.php/Find/page?kind=" + kind + "&id=" + str(o, "id"));
    }

    static List<JsonObject> objects(State st, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** A field as text, "" when absent. */
    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
