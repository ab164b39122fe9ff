/* The replacement server (see ShopServer): the catalogue's works (State.goods) and the endpoints that list,
 * filter and search them — the home page's lists, the premium areas, new and selected works, the flash
 * sale, the enquiry-only works, the mall (old and V2) and the search with its history. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class CatalogueApi {
    /** works per page in every list */
    static final int PAGE = 4;

    static void register(ShopServer s) {
        State st = s.state;
        long start = now();
        for (Goods g : ShopServer.GSON.fromJson(st.data.get("goods"), Goods[].class)) st.goods.add(g.init(start));

        // ---- home page lists ----
        s.old("/index/productLists", req -> {
            State.User u = req.user();
            List<Object> good = new ArrayList<>(), fresh = new ArrayList<>(), enquiry = new ArrayList<>();
            for (Goods g : first(listed(st, g -> g.area != null), PAGE)) {
                good.add(map("image", req.url(g.picture), "title", g.name, "id", "" + g.id));
            }
            for (Goods g : first(listed(st, g -> g.has("new")), 3)) {
                fresh.add(map("image", req.url(g.picture), "title", g.name, "page_view", "" + g.pageview,
                        "collection", "" + collections(st, g), "author", artist(st, g).get("name").getAsString(),
                        "price", money(g.salePrice(now())), "size", g.size, "is_collect", collected(st, u, g) ? 1 : 0, "id", "" + g.id));
            }
            for (Goods g : first(enquiryWorks(st), PAGE)) {
                enquiry.add(map("image", req.url(g.picture), "title", g.name, "size", g.size,
                        "name", artist(st, g).get("name").getAsString(), "id", "" + g.id, "enquiring", enquiring(st, u, g)));
            }
            return ShopServer.ok(map(
                    "good_product", map("title", "精品珍宝", "more", "更多", "content", good),
                    "new_product", map("title", "特邀新品", "more", "更多", "content", fresh),
                    "search_product", map("title", "站长选品", "more", "更多", "content", enquiry)));
        });
        // p in the query string
        s.old("/index/recommendGoodsPages", req -> {
            List<Goods> all = listed(st, g -> g.has("recommend"));
            int p = req.getInt("p", 1);
            return ShopServer.ok(map("title", "为您推荐", "page", pages(all), "content", map(page(all, p), g -> map(
                    "picture", req.url(g.picture), "name", g.name, "artist", artist(st, g).get("name").getAsString(),
                    "size", g.size, "price", money(g.salePrice(now())), "id", "" + g.id))));
        });

        // ---- premium areas (精品珍宝): MeritActivity's sections and JabiruActivity's pages ----
        for (String area : new String[]{"jia", "zhi", "gui", "zhen"}) {
            ShopServer.Handler h = req -> {
                List<Goods> all = listed(st, g -> area.equals(g.area));
                int p = req.getInt("p", 1);
                return ShopServer.ok(map(area + "BaoPrice", map(page(all, p), g -> map(
                        "picture", req.url(g.picture), "head_picture", req.url(artist(st, g).get("picture").getAsString()),
                        "artist", artist(st, g).get("name").getAsString(), "name", g.name, "size", g.size,
                        "is_discount", g.discount > 0 ? "1" : "0", "discount_price", money(g.discount),
                        "price", money(g.price), "id", g.id)), "page", pages(all), "allpage", pages(all)));
            };
            s.old("/index/" + area + "BaoArea", h);
            s.old("/index/" + area + "BaoArea_new", h);
        }

        // ---- new and selected works ----
        s.old("/index/newProductInfo", req -> {
            List<Goods> all = listed(st, g -> g.has("new"));
            return ShopServer.ok(map("page", pages(all), "content", map(page(all, req.getInt("p", 1)), g -> map(
                    "picture", req.url(g.picture), "name", g.name, "artist_name", artist(st, g).get("name").getAsString(),
                    "size", g.size, "pageview", "" + g.pageview, "is_discount", g.discount > 0 ? "1" : "0",
                    "discount_price", money(g.discount), "price", money(g.price), "id", "" + g.id))));
        });
        // the newest new work is shown apart ("first"), the others page in "new"
        s.old("/index/newProductList", req -> {
            List<Goods> all = listed(st, g -> g.has("new"));
            Goods top = all.isEmpty() ? null : all.remove(0);
            return ShopServer.ok(map("first", top == null ? null : map("picture", req.url(top.picture), "name", top.name,
                            "size", top.size, "artist", artist(st, top).get("name").getAsString(), "id", "" + top.id),
                    "new", map(page(all, req.getInt("p", 1)), g -> map("picture", req.url(g.picture), "name", g.name,
                            "artist", artist(st, g).get("name").getAsString(), "size", g.size, "is_discount", g.discount > 0 ? "1" : "0",
                            "discount_price", money(g.discount), "price", money(g.price), "id", "" + g.id)),
                    "page", pages(all)));
        });
        s.old("/index/worksSelectedList", req -> {
            State.User u = req.user();
            List<Goods> all = listed(st, g -> g.has("selected"));
            return ShopServer.ok(map("worksSelected", map(page(all, req.getInt("p", 1)), g -> map(
                    "picture", req.url(g.picture), "name", g.name, "artist", artist(st, g).get("name").getAsString(),
                    "is_discount", g.discount > 0 ? "1" : "0", "discount_price", money(g.discount), "price", money(g.price),
                    "pageview", "" + g.pageview, "collections", "" + collections(st, g), "is_collect", collected(st, u, g) ? 1 : 0,
                    "id", "" + g.id)), "page", pages(all)));
        });
        // pictures are paths under the host, which AllJingXuanActivity puts in front
        s.old("/index/worksSelectedInfo", req -> ShopServer.ok(map(listed(st, g -> g.has("selected")), g -> {
            JsonObject a = artist(st, g);
            String works = listed(st, w -> w.artist_id == g.artist_id).stream().map(w -> req.url(w.picture)).collect(Collectors.joining(","));
            return map("head_pic", a.get("picture").getAsString().substring(1), "artist_name", a.get("name").getAsString(),
                    "name", g.name, "pageview", "" + g.pageview, "collections", "" + collections(st, g),
                    "picture", g.picture.substring(1), "artist_id", "" + g.artist_id, "pictures", works, "id", "" + g.id);
        })));

        // ---- flash sale ----
        s.old("/index/rushBuyList", req -> {
            List<Goods> all = rushWorks(st);
            return ShopServer.ok(map("page", pages(all), "rushBuy", map(page(all, req.getInt("p", 1)), g -> map(
                    "picture", req.url(g.picture), "goods_name", g.name, "artist_name", artist(st, g).get("name").getAsString(),
                    "rush_price", money(g.rush.price), "old_price", money(g.price), "is_sell", g.sold() ? "1" : "0",
                    "start_time", "" + g.rush.start_time, "goods_id", "" + g.id))));
        });
        // by time slot: the works whose sale starts at the same time
        s.old("/Goods/rushBuyList", req -> {
            Map<Long, List<Goods>> slots = new LinkedHashMap<>();
            for (Goods g : rushWorks(st)) slots.computeIfAbsent(g.rush.start_time, k -> new ArrayList<>()).add(g);
            List<Object> out = new ArrayList<>();
            slots.forEach((startTime, works) -> out.add(map(
                    "start_date", new SimpleDateFormat("MM-dd HH:mm").format(new Date(startTime * 1000)),
                    "end_time", "" + works.get(0).rush.end_time,
                    "goodsList", map(works, g -> map("picture", req.url(g.picture), "goods_name", g.name,
                            "artist_name", artist(st, g).get("name").getAsString(), "rush_price", money(g.rush.price),
                            "old_price", money(g.price), "is_sell", g.sold() ? "1" : "0", "goods_id", "" + g.id)))));
            return ShopServer.ok(out);
        });

        // ---- enquiry-only works (询宝) ----
        s.old("/index/enquiryList", req -> {
            State.User u = req.user();
            List<Goods> all = enquiryWorks(st);
            return ShopServer.ok(map("page", pages(all), "enquiry", map(page(all, req.getInt("p", 1)), g -> map(
                    "picture", req.url(g.picture), "head_picture", req.url(artist(st, g).get("picture").getAsString()),
                    "artist_name", artist(st, g).get("name").getAsString(), "goods_name", g.name, "size", g.size,
                    "goods_id", "" + g.id, "enquiring", enquiring(st, u, g)))));
        });

        // ---- the mall ----
        s.old("/Goods/subjectLists_New", req -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : st.data.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                List<Object> sons = new ArrayList<>();
                for (JsonElement son : c.getAsJsonArray("children")) {
                    sons.add(map("id", son.getAsJsonObject().get("id").getAsString(), "name", son.getAsJsonObject().get("name").getAsString()));
                }
                out.add(map("id", c.get("id").getAsString(), "name", c.get("name").getAsString(), "son", sons));
            }
            return ShopServer.ok(out);
        });
        // the zones of the mall: the kinds of works
        s.old("/Goods/getTab", req -> ShopServer.ok(List.of(
                map("title", "全部作品", "type", "0", "img", req.url("/img/zone-0.png")),
                map("title", "重点推荐", "type", "4", "img", req.url("/img/zone-4.png")),
                map("title", "灵活收藏", "type", "3", "img", req.url("/img/zone-3.png")),
                map("title", "常规作品", "type", "1", "img", req.url("/img/zone-1.png")))));
        s.old("/Goods/mallList_New", req -> mall(st, req, mallFilter(st, req)));
        s.old("/goods/mallList", req -> mall(st, req, mallFilter(st, req)));

        // ---- search ----
        s.old("/Goods/search", req -> {
            String keyword = req.get("keyword");
            State.User u = req.user();
            if (u != null && !keyword.isEmpty()) {
                List<String> history = st.searchHistory.computeIfAbsent(u.id, k -> new ArrayList<>());
                history.remove(keyword);
                history.add(0, keyword);
            }
            return mall(st, req, mallFilter(st, req).and(g -> matches(st, g, keyword)));
        });
        s.old("/Goods/searchHistory", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            return ShopServer.ok(map(st.searchHistory.getOrDefault(u.id, List.of()), k -> map("content", k)));
        });
        s.old("/Goods/clearnHistory", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            st.searchHistory.remove(u.id);
            return ShopServer.reply(1, "清除成功", null);
        });

        // ---- V2 ----
        s.v2("/index/recommend_goods", req -> v2List(st, req, listed(st, g -> g.has("recommend"))));
        s.v2("/index/new_goods", req -> v2List(st, req, listed(st, g -> g.has("new"))));
        s.v2("/index/type_node", req -> ShopServer.v2ok(categories(st, req)));
        // filters that are left out are not applied; sale_status 1 = on sale only; views 1 = most viewed first;
        // the_price 1 = cheapest first, 2 = dearest first
        s.v2("/index/search", req -> {
            long now = now();
            String key = req.get("key_word"), type = req.get("type_id");
            Predicate<Goods> f = g -> matches(st, g, key) && (type.isEmpty() || inCategory(st, g, type))
                    && (req.get("min_price").isEmpty() || g.salePrice(now) >= req.getInt("min_price", 0))
                    && (req.get("max_price").isEmpty() || g.salePrice(now) <= req.getInt("max_price", 0))
                    && (!req.get("sale_status").equals("1") || !g.sold());
            List<Goods> all = listed(st, f);
            if (req.get("views").equals("1")) all.sort(Comparator.comparingInt((Goods g) -> -g.pageview));
            if (req.get("the_price").equals("1")) all.sort(Comparator.comparingDouble(g -> g.salePrice(now)));
            if (req.get("the_price").equals("2")) all.sort(Comparator.comparingDouble(g -> -g.salePrice(now)));
            int p = req.getInt("current_page", 1);
            return ShopServer.v2ok(map("current_page", p, "total_page", pages(all), "search_res", all.size(),
                    "goods", map(page(all, p), g -> v2Goods(st, req, g))));
        });
    }

    // ---- the old mall's filters: is_sell, sub_id, price (a preset range), price_min, price_max, type, sort ----

    static Predicate<Goods> mallFilter(State st, ShopServer.Req req) {
        String isSell = req.get("is_sell"), sub = req.get("sub_id"), type = req.get("type");
        double[] range = presetRange(req.get("price"));
        return g -> (isSell.isEmpty() || isSell.equals(g.sold() ? "1" : "0"))
                && (sub.isEmpty() || inCategory(st, g, sub))
                && (type.isEmpty() || type.equals("0") || type.equals("" + g.type) || type.equals("1") && g.type == 2)
                && (range == null || g.shownPrice() >= range[0] && g.shownPrice() < range[1])
                && (req.get("price_min").isEmpty() || g.shownPrice() >= req.getInt("price_min", 0))
                && (req.get("price_max").isEmpty() || g.shownPrice() <= req.getInt("price_max", 0));
    }

    /** The mall's preset price ranges, as their labels come: "1000以下" … "5W以上". */
    static double[] presetRange(String label) {
        switch (label) {
            case "1000以下": return new double[]{0, 1000};
            case "1000-5000": return new double[]{1000, 5000};
            case "5000-1W": return new double[]{5000, 10000};
            case "1W-5W": return new double[]{10000, 50000};
            case "5W以上": return new double[]{50000, Double.MAX_VALUE};
            default: return null;
        }
    }

    /** A page of the works that pass the filter, in the order sort asks: {list, page}. */
    static Map<String, Object> mall(State st, ShopServer.Req req, Predicate<Goods> filter) {
        long now = now();
        List<Goods> all = listed(st, filter);
        switch (req.get("sort")) {
            case "add_time_asc": all.sort(Comparator.comparingInt(g -> g.id)); break;
            case "price_asc": all.sort(Comparator.comparingDouble(Goods::shownPrice)); break;
            case "price_desc": all.sort(Comparator.comparingDouble(g -> -g.shownPrice())); break;
            case "high_rate_desc": all.sort(Comparator.comparingDouble(g -> -rate(g))); break;
            case "high_rate_asc": all.sort(Comparator.comparingDouble(CatalogueApi::rate)); break;
            default: break;
        }
        return ShopServer.ok(map("page", pages(all), "list", map(page(all, req.getInt("p", 1)), g -> map(
                "pic_over_11", req.url(g.picture), "name", g.name, "is_discount", g.discount > 0 ? "1" : "0",
                "discount_price", money(g.discount), "price", money(g.price), "is_sell", g.sold() ? "1" : "0",
                "id", "" + g.id, "is_activity", g.rushOn(now) ? "1" : "0"))));
    }

    /** The highest rate of a work's service plans (综合费率), 0 without plans. */
    static double rate(Goods g) {
        return g.service.stream().mapToDouble(p -> Double.parseDouble(p.hrate)).max().orElse(0);
    }

    // ---- V2 shapes ----

    static Map<String, Object> v2List(State st, ShopServer.Req req, List<Goods> all) {
        int p = req.getInt("current_page", 1);
        return ShopServer.v2ok(map("current_page", p, "total", all.size(), "per_page", PAGE, "last_page", pages(all),
                "data", map(page(all, p), g -> v2Goods(st, req, g))));
    }

    /** A work as V2's CommodityModel: is_sell 1 = sold, -1 = not. */
    static Map<String, Object> v2Goods(State st, ShopServer.Req req, Goods g) {
        return map("id", "" + g.id, "goods_id", "" + g.id, "name", g.name, "goods_name", g.name, "size", g.size,
                "type_name", category(st, g.cat).get("name").getAsString(), "artist_name", artist(st, g).get("name").getAsString(),
                "material", g.material, "price", g.salePrice(now()), "goods_price", money(g.salePrice(now())),
                "picture", req.url(g.picture), "thumb", req.url(g.picture), "pic_w", 600, "pic_h", 400, "is_sell", g.sold() ? 1 : -1);
    }

    /** The categories as V2's CategoryModel, with their children. */
    static List<Object> categories(State st, ShopServer.Req req) {
        List<Object> out = new ArrayList<>();
        int sort = 0;
        for (JsonElement e : st.data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("id").getAsInt();
            List<Object> children = new ArrayList<>();
            for (JsonElement son : c.getAsJsonArray("children")) {
                children.add(map("id", son.getAsJsonObject().get("id").getAsInt(), "father_id", id,
                        "name", son.getAsJsonObject().get("name").getAsString(), "sort", children.size(), "is_index", 0));
            }
            out.add(map("id", id, "father_id", 0, "name", c.get("name").getAsString(), "sort", sort++, "is_index", 1,
                    "img_url", req.url(c.get("img").getAsString()), "children", children));
        }
        return out;
    }

    // ---- the catalogue ----

    /** The listed works that pass the filter, newest first. Enquiry-only works are listed only as such. */
    static List<Goods> listed(State st, Predicate<Goods> filter) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : st.goods) if (!g.enquiry && filter.test(g)) out.add(g);
        out.sort(Comparator.comparingInt(g -> -g.id));
        return out;
    }

    static List<Goods> enquiryWorks(State st) {
        List<Goods> out = new ArrayList<>();
        for (Goods g : st.goods) if (g.enquiry) out.add(g);
        out.sort(Comparator.comparingInt(g -> -g.id));
        return out;
    }

    /** The works on flash sale whose sale has not ended, soonest first. */
    static List<Goods> rushWorks(State st) {
        long now = now();
        List<Goods> out = listed(st, g -> g.rush != null && now < g.rush.end_time);
        out.sort(Comparator.comparingLong((Goods g) -> g.rush.start_time).thenComparingInt(g -> g.id));
        return out;
    }

    /** Name, artist or category holds the keyword (blank: every work). */
    static boolean matches(State st, Goods g, String keyword) {
        if (keyword.isEmpty()) return true;
        JsonObject c = category(st, g.cat);
        return g.name.contains(keyword) || artist(st, g).get("name").getAsString().contains(keyword)
                || c.get("name").getAsString().contains(keyword) || c.get("parent").getAsString().contains(keyword);
    }

    /** The work is in the category of this id, or in one of its children. */
    static boolean inCategory(State st, Goods g, String id) {
        return id.equals("" + g.cat) || id.equals(category(st, g.cat).get("parent_id").getAsString());
    }

    /** A second-level category with its parent's name and id ("parent", "parent_id"). */
    static JsonObject category(State st, int id) {
        for (JsonElement e : st.data.getAsJsonArray("categories")) {
            for (JsonElement son : e.getAsJsonObject().getAsJsonArray("children")) {
                if (son.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject c = son.getAsJsonObject().deepCopy();
                    c.add("parent", e.getAsJsonObject().get("name"));
                    c.add("parent_id", e.getAsJsonObject().get("id"));
                    return c;
                }
            }
        }
        throw new IllegalStateException("no category " + id);
    }

    /** The work's artist (data.json "discover_artists"). */
    static JsonObject artist(State st, Goods g) {
        for (JsonElement e : st.data.getAsJsonArray("discover_artists")) {
            if (e.getAsJsonObject().get("id").getAsInt() == g.artist_id) return e.getAsJsonObject();
        }
        throw new IllegalStateException("no artist " + g.artist_id);
    }

    /** The user collected the work (State.favourites). */
    static boolean collected(State st, State.User u, Goods g) {
        return u != null && st.favourites(u).contains("" + g.id);
    }

    /** How many users collected the work. */
    static int collections(State st, Goods g) {
        int n = 0;
        for (List<String> ids : st.favourites.values()) if (ids.contains("" + g.id)) n++;
        return n;
    }

    /** 1 when the user has asked the work's price (询价中), else 0. */
    static int enquiring(State st, State.User u, Goods g) {
        return u != null && st.enquiries.getOrDefault(u.id, new HashSet<>()).contains(g.id) ? 1 : 0;
    }

    // ---- helpers ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int pages(List<?> all) {
        return Math.max(1, (all.size() + PAGE - 1) / PAGE);
    }

    static <T> List<T> page(List<T> all, int p) {
        int from = Math.max(0, (p - 1) * PAGE);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    static <T> List<T> first(List<T> all, int n) {
        return new ArrayList<>(all.subList(0, Math.min(n, all.size())));
    }

    static <T> List<Object> map(List<T> items, Function<T, Object> f) {
        List<Object> out = new ArrayList<>();
        for (T t : items) out.add(f.apply(t));
        return out;
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** An amount as the app shows it: 3800, 3999.5 */
    static String money(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }
}
