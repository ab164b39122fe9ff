/* The replacement server (see ShopServer): a work's detail — its information (ordinary and rush-buy) and its
 * web pages (detail, profit, weekly trend), its comments (留言) with likes, the price enquiry of an enquiry-only
 * work, the V2 detail with its recommendations, and the service phone. Looking at a work leaves a footprint.
 * Seeds: data.json "goods_comments" (by the users' phones), "service_phone". */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.CatalogueApi.map;
import static server.CatalogueApi.money;

public class DetailApi {
    /** A comment on work gid by userId; hits: the users who liked it; revert: the shop's reply, "" while none. */
    public static class Comment {
        public int id, gid, userId;
        public String words, add_time, revert = "";
        public final Set<Integer> hits = new HashSet<>();
    }

    static void register(ShopServer s) {
        State st = s.state;
        seed(st);

        s.old("/Goods/goodsInfo", req -> info(st, req, req.get("id"), false));
        // gid: the work on flash sale (a work has at most one sale, so the sale goes by its work's id)
        s.old("/Goods/rushBuyInfo", req -> info(st, req, req.get("gid"), true));
        // the weekly trend of a type-4 work: a page under /app229.php/ (the app puts that in front); other works have none
        s.old("/Goods/trendImg", req -> {
            Goods g = goods(st, req.get("id"));
            if (g == null) return ShopServer.fail("作品不存在");
            return ShopServer.ok(map("url", g.type == 4 ? "Goods/page?kind=trend&id=" + g.id : ""));
        });
        // the web pages the detail links to: kind detail, profit (a type-4 work's plans) or trend
        s.old("/Goods/page", req -> {
            Goods g = goods(st, req.get("id"));
            if (g == null) return html("", "<p>作品不存在</p>");
            StringBuilder b = new StringBuilder();
            if (req.get("kind").equals("detail")) {
                b.append("<p>").append(CatalogueApi.artist(st, g).get("name").getAsString()).append("　").append(g.size)
                        .append("　").append(g.material).append("</p>");
            }
            for (Goods.Service p : g.service) {
                b.append("<p>").append(p.month).append("个月：保底月收益").append(p.mguarantee).append("%，年化")
                        .append(p.lrate).append("%～").append(p.hrate).append("%，每周约")
                        .append(money(Math.round(g.price * Double.parseDouble(p.hrate) / 52) / 100.0)).append("元</p>");
            }
            return html(g.name, b.toString());
        });

        // ---- comments ----
        s.old("/Goods/wordsList", req -> {
            State.User u = req.user();
            List<Object> rows = new ArrayList<>();
            for (int i = st.comments.size() - 1; i >= 0; i--) {
                Comment c = st.comments.get(i);
                if (!String.valueOf(c.gid).equals(req.get("gid"))) continue;
                State.User by = st.users.get(c.userId - 1);
                rows.add(map("id", "" + c.id, "avatar", by.avatar, "nickname", by.nickname, "add_time", c.add_time,
                        "words", c.words, "del", u != null && u.id == c.userId ? 1 : 0, "hitnum", "" + c.hits.size(),
                        "hit_status", u != null && c.hits.contains(u.id) ? 1 : 0, "revert", c.revert));
            }
            return ShopServer.ok(rows);
        });
        s.old("/goods/goodsWords", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            Goods g = goods(st, req.get("goods_id"));
            if (g == null) return ShopServer.fail("作品不存在");
            if (req.get("words").isEmpty()) return ShopServer.fail("请输入留言内容");
            Comment c = new Comment();
            c.id = st.comments.isEmpty() ? 1 : st.comments.get(st.comments.size() - 1).id + 1;
            c.gid = g.id;
            c.userId = u.id;
            c.words = req.get("words");
            c.add_time = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            st.comments.add(c);
            return ShopServer.reply(1, "留言成功", null);
        });
        // likes the comment, or takes the like back: flag 1 liked, 2 taken back; info = the likes now
        s.old("/Goods/hitWords", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            Comment c = comment(st, req.get("words_id"));
            if (c == null) return ShopServer.fail("留言不存在");
            boolean liked = !c.hits.remove(u.id);
            if (liked) c.hits.add(u.id);
            Map<String, Object> m = ShopServer.reply(liked ? 1 : 2, liked ? "点赞成功" : "取消点赞", null);
            m.put("info", "" + c.hits.size());
            return m;
        });
        // only its author deletes a comment
        s.old("/Goods/delWords", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            Comment c = comment(st, req.get("id"));
            if (c == null || c.userId != u.id) return ShopServer.fail("只能删除自己的留言");
            st.comments.remove(c);
            return ShopServer.reply(1, "删除成功", null);
        });

        // the user asks the price of an enquiry-only work: it is then 询价中 for them; flag 1 lets them call the service
        s.old("/index/isEnquiring", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            Goods g = goods(st, req.get("goods_id"));
            if (g == null || !g.enquiry) return ShopServer.fail("该作品不需询价");
            st.enquiries.computeIfAbsent(u.id, k -> new HashSet<>()).add(g.id);
            return ShopServer.reply(1, "询价成功，请联系客服", null);
        });

        // ---- V2 ----
        // is_sell 1 for sale, -1 sold; is_collect 1 collected, -1 not; an enquiry-only work has no price
        s.v2("/goods/details", req -> {
            Goods g = goods(st, req.get("goods_id"));
            if (g == null) return ShopServer.v2reply(404, "作品不存在", null);
            State.User u = req.user();
            if (u != null) st.footprint(u, "" + g.id);
            JsonObject a = CatalogueApi.artist(st, g);
            return ShopServer.v2ok(map("art_id", "" + g.artist_id, "good_picture", req.url(g.picture), "good_picture_thumb", req.url(g.picture),
                    "good_name", g.name, "art_name", a.get("name").getAsString(), "art_desc", a.get("description").getAsString(),
                    "art_picture", req.url(a.get("picture").getAsString()), "size", g.size, "goood_desc", g.material,
                    "price", g.enquiry ? null : g.salePrice(CatalogueApi.now()), "is_sell", g.sold() ? -1 : 1,
                    "is_collect", CatalogueApi.collected(st, u, g) ? 1 : -1,
                    "type_name", CatalogueApi.category(st, g.cat).get("name").getAsString(),
                    "collections", CatalogueApi.collections(st, g), "page_view", g.pageview));
        });
        s.v2("/index/recommend2u", req -> {
            Goods g = goods(st, req.get("goods_id"));
            if (g == null) return ShopServer.v2reply(404, "作品不存在", null);
            return ShopServer.v2ok(map("info", CatalogueApi.map(recommended(st, g), o -> CatalogueApi.v2Goods(st, req, o))));
        });
        s.v2("/Common/contact_us", req -> ShopServer.v2ok(map("phone", st.data.get("service_phone").getAsString())));
    }

    /** A work's detail (NewGoodDetailBean); rush: at its flash-sale price, while the sale runs. */
    private static Object info(State st, ShopServer.Req req, String id, boolean rush) {
        Goods g = goods(st, id);
        if (g == null) return ShopServer.fail("作品不存在");
        if (rush && !g.rushOn(CatalogueApi.now())) return ShopServer.fail("该作品的抢购不在进行中");
        State.User u = req.user();
        if (u != null) st.footprint(u, "" + g.id);
        JsonObject a = CatalogueApi.artist(st, g);
        boolean discount = !rush && g.discount > 0;
        // type 4: the plans' best annual rate, and as many stars (推荐指数) as half of it, at most 5
        double rate = CatalogueApi.rate(g);
        Map<String, Object> m = map("id", "" + g.id, "name", g.name, "type", "" + g.type, "size", g.size,
                "pictures", List.of(map("picture", req.url(g.picture))), "original_picture", req.url(g.picture),
                "price", money(rush ? g.rush.price : g.price), "market_price", money(g.price),
                "is_discount", discount ? "1" : "0", "discount_price", money(discount ? g.discount : 0),
                "ad_pic", req.url("/img/ad-discount.png"), "ad_txt", discount ? "限时优惠，立省¥" + money(g.price - g.discount) : "",
                "end_time", rush ? g.rush.end_time : 0, "activity_id", rush ? "" + g.id : "",
                "is_sell", g.sold() ? "1" : "0", "is_collect", CatalogueApi.collected(st, u, g) ? "yes" : "no",
                "pageview", "" + g.pageview, "collections", "" + CatalogueApi.collections(st, g),
                "appreciation", g.material == null ? "" : "材质：" + g.material,
                "artist_id", "" + g.artist_id, "artist_name", a.get("name").getAsString(),
                "artist_desc", a.get("description").getAsString(), "picture", req.url(a.get("picture").getAsString()),
                "service", g.service, "rate", money(rate), "myrecommend", "" + Math.min(5, Math.round(rate / 2)),
                "detail_link", req.url("/app229.php/Goods/page?kind=detail&id=" + g.id),
                "profit_link", g.type == 4 ? req.url("/app229.php/Goods/page?kind=profit&id=" + g.id) : null);
        long now = CatalogueApi.now();
        m.put("recommend", CatalogueApi.map(recommended(st, g), o -> map("id", "" + o.id, "name", o.name,
                "pic_over_11", req.url(o.picture), "is_enquiry", o.enquiry ? "1" : "0", "enquiring", CatalogueApi.enquiring(st, req.user(), o),
                "is_discount", o.discount > 0 ? "1" : "0", "discount_price", money(o.discount), "price", money(o.price),
                "pageview", "" + o.pageview, "is_activity", o.rushOn(now) ? "1" : "0")));
        return ShopServer.ok(m);
    }

    /** The works recommended with g: the artist's other works first, then the recommended ones; four at most. */
    private static List<Goods> recommended(State st, Goods g) {
        List<Goods> out = CatalogueApi.listed(st, o -> o.id != g.id && o.artist_id == g.artist_id);
        for (Goods o : CatalogueApi.listed(st, o -> o.id != g.id && o.artist_id != g.artist_id && o.has("recommend"))) out.add(o);
        return CatalogueApi.first(out, 4);
    }

    private static Goods goods(State st, String id) {
        return id.matches("\\d+") ? Goods.find(st, Integer.parseInt(id)) : null;
    }

    private static Comment comment(State st, String id) {
        for (Comment c : st.comments) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    private static String html(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static void seed(State st) {
        for (JsonElement e : st.data.getAsJsonArray("goods_comments")) {
            JsonObject o = e.getAsJsonObject();
            Comment c = new Comment();
            c.id = st.comments.size() + 1;
            c.gid = o.get("gid").getAsInt();
            c.userId = st.byPhone(o.get("phone").getAsString()).id;
            c.words = o.get("words").getAsString();
            c.add_time = o.get("add_time").getAsString();
            if (o.has("revert")) c.revert = o.get("revert").getAsString();
            for (JsonElement h : o.getAsJsonArray("hits")) c.hits.add(st.byPhone(h.getAsString()).id);
            st.comments.add(c);
        }
    }
}
