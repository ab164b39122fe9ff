/* The replacement server (see ShopServer): the gallery (黄浪) — works a collector placed with it and the
 * income they earn, and the pending buy-back items. Seeded from data.json "gallery" (its "orders", the
 * gallery user's own orders, are in OrderApi's order collection); days in the seeds are days before the
 * server started (ends_in_days: days after). */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GalleryApi {
    static class Data {
        List<Holding> holdings;
        List<BuyBack> buyback;
    }

    /** A collector's order whose works the gallery holds: each work pays its week amount every 7 days
     * and its quarter amount every 91 days from the order's day. */
    static class Holding {
        String owner;
        String order_id;
        String order_sn;
        int day;
        List<Work> goods;
    }

    /** status: 0, or 1 退款中, 2 退货中, 3 已退款, 4 已退货 */
    static class Work {
        String gid;
        String goods_name;
        String artist_name;
        String size;
        double price;
        double week;
        double quarter;
        double year;
        String status = "0";
    }

    /** status (back_buy_status): 0 可退货, 1 退货中, 2 已退货, 3 已拒绝; past its end 0 and 3 read 4 已过期. */
    static class BuyBack {
        String owner;
        String order_id;
        String order_sn;
        String gid;
        String name;
        String artist_name;
        String size;
        double price;
        int status;
        int ends_in_days;
        long end;

        String status() {
            return (status == 0 || status == 3) && end < System.currentTimeMillis() / 1000 ? "4" : String.valueOf(status);
        }
    }

    static void register(ShopServer s) {
        Data d = s.state.gallery = ShopServer.GSON.fromJson(s.state.data.get("gallery"), Data.class);
        for (BuyBack b : d.buyback) b.end = System.currentTimeMillis() / 1000 + b.ends_in_days * 86400L;

        s.old("/gallery/gallery_list", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<Holding> hs = holdings(d, u, "");
            List<Map<String, Object>> rows = new ArrayList<>();
            double price = 0, total = 0, week = 0, quarter = 0, year = 0;
            int works = 0;
            for (Holding h : hs) {
                double profit = 0;
                for (Income in : incomes(h)) {
                    profit += in.income;
                    if (in.type.equals("1")) week += in.income;
                    else quarter += in.income;
                    if (in.day < 365) year += in.income;
                }
                total += profit;
                List<Map<String, Object>> goods = new ArrayList<>();
                for (Work w : h.goods) {
                    works++;
                    price += w.price;
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("thumb", req.url("/img/work" + w.gid + ".png"));
                    g.put("goods_name", w.goods_name);
                    g.put("size", w.size);
                    g.put("price", BusinessApi.money(w.price));
                    g.put("artist_name", w.artist_name);
                    g.put("week", BusinessApi.money(w.week));
                    g.put("quarter", BusinessApi.money(w.quarter));
                    g.put("year", BusinessApi.money(w.year));
                    g.put("status", w.status);
                    goods.add(g);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_sn", h.order_sn);
                m.put("add_time", BusinessApi.date(h.day));
                m.put("total_profit", BusinessApi.money(profit));
                m.put("goods", goods);
                m.put("order_id", h.order_id);
                rows.add(m);
            }
            Map<String, Object> m = BusinessApi.page(req, rows, 15, "list");
            m.put("avatar", u.avatar);
            m.put("username", u.nickname);
            m.put("goods_sum", String.valueOf(works));
            m.put("goods_total_price", BusinessApi.money(price));
            m.put("profit_total", BusinessApi.money(total));
            m.put("profit_week", BusinessApi.money(week));
            m.put("profit_quarter", BusinessApi.money(quarter));
            m.put("profit_year", BusinessApi.money(year));
            return ShopServer.ok(m);
        });
        // the income records of one order, or of all the user's orders when none is named; newest first
        s.old("/gallery/gallery_info", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<Income> ins = new ArrayList<>();
            for (Holding h : holdings(d, u, req.get("order_id"))) ins.addAll(incomes(h));
            ins.sort(Comparator.comparingInt(in -> in.day));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Income in : ins) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("type", in.type);
                m.put("add_time", BusinessApi.date(in.day));
                m.put("income", BusinessApi.money(in.income));
                rows.add(m);
            }
            return ShopServer.ok(BusinessApi.page(req, rows, 15, "list"));
        });

        // ---- pending buy-back items ----
        s.old("/order/handle_order", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (BuyBack b : d.buyback) {
                if (!b.owner.equals(u.phone)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("back_buy_status", b.status());
                m.put("picture", req.url("/img/work" + b.gid + ".png"));
                m.put("name", b.name);
                m.put("artist_name", b.artist_name);
                m.put("size", b.size);
                m.put("price", BusinessApi.money(b.price));
                m.put("order_sn", b.order_sn);
                m.put("back_buy_end_time", String.valueOf(b.end));
                m.put("order_id", b.order_id);
                m.put("gid", b.gid);
                rows.add(m);
            }
            return ShopServer.ok(BusinessApi.page(req, rows, 10, "content"));
        });
        // status 1: ask the gallery to buy the work back; 2: withdraw the request
        s.old("/order/handle_order_submit", req -> {
            State.User u = req.user();
            if (u == null) return ShopServer.notLoggedIn();
            for (BuyBack b : d.buyback) {
                if (!b.owner.equals(u.phone) || !b.order_id.equals(req.get("order_id")) || !b.gid.equals(req.get("goods_id"))) continue;
                String now = b.status();
                if (req.get("status").equals("1") && (now.equals("0") || now.equals("3"))) {
                    b.status = 1;
                    return ShopServer.reply(1, "已申请退货", null);
                }
                if (req.get("status").equals("2") && now.equals("1")) {
                    b.status = 0;
                    return ShopServer.reply(1, "已取消申请", null);
                }
            }
            return ShopServer.fail("该商品不能办理此操作");
        });
    }

    /** For the mine tab: how many buy-back items wait for the user (可退货, 退货中, 已拒绝). */
    static String pendingCount(State state, State.User u) {
        int n = 0;
        for (BuyBack b : state.gallery.buyback) {
            if (b.owner.equals(u.phone) && java.util.List.of("0", "1", "3").contains(b.status())) n++;
        }
        return String.valueOf(n);
    }

    static List<Holding> holdings(Data d, State.User u, String orderId) {
        return BusinessApi.newestFirst(d.holdings, h -> h.owner.equals(u.phone)
                && (orderId.isEmpty() || h.order_id.equals(orderId)), h -> h.day);
    }

    /** An income record: type 1 weekly, 2 quarterly. */
    static class Income {
        String type;
        int day;
        double income;

        Income(String type, int day, double income) {
            this.type = type;
            this.day = day;
            this.income = income;
        }
    }

    static List<Income> incomes(Holding h) {
        double week = 0, quarter = 0;
        for (Work w : h.goods) {
            week += w.week;
            quarter += w.quarter;
        }
        List<Income> ins = new ArrayList<>();
        for (int k = 1; 7 * k <= h.day; k++) ins.add(new Income("1", h.day - 7 * k, week));
        for (int k = 1; 91 * k <= h.day; k++) ins.add(new Income("2", h.day - 91 * k, quarter));
        return ins;
    }
}
