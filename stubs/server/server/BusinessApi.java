/* The replacement server (see ShopServer): the salesman's business — the dashboard, customers, league
 * shops and their orders, the regional statistics, the older salesman screens and the V2 business
 * centre. Seeded from data.json "business": each salesman with the salesmen and shops under them
 * (members), their customers (clients, each brought in by a member or by the salesman) and the
 * customers' orders. Dates in the seeds are days before the server started. */
package server;

import com.google.gson.reflect.TypeToken;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class BusinessApi {
    static class Salesman {
        String phone;
        int role_id;
        String role_name;
        /** kind → the id of this salesman's team of that kind (the statistics' section ids) */
        Map<String, Integer> teams;
        List<Member> members;
        List<Client> clients;
        List<Order> orders;
    }

    /** A salesman or shop under the salesman; parent: the member it works under (0: the salesman). */
    static class Member {
        int id;
        String kind;
        String name;
        String mobile;
        int day;
        int parent;
    }

    /** via: the member who brought the customer in (0: the salesman); joiner: a 加盟商. */
    static class Client {
        int id;
        String name;
        String realname = "";
        String mobile;
        int day;
        int via;
        boolean joiner;
    }

    /** status: the shop's order status (2–5 paid, 7 refunded, 14 returned). */
    static class Order {
        String sn;
        int client;
        int status;
        int day;
        double total;
        double ticheng;

        boolean refunded() {
            return status == 7 || status == 14;
        }
    }

    /** Statistics types 1–4 and shop order page types 2–4 name these kinds. */
    static final String[] KINDS = {"salesman", "standard_store", "cooperation_shop", "shop_in_shop"};
    static final String[] SHOP_ORDER_TITLES = {"", "标准店订单", "合作店订单", "店中店订单"};

    static void register(ShopServer s) {
        s.state.salesmen = ShopServer.GSON.fromJson(s.state.data.getAsJsonObject("business").get("salesmen"),
                new TypeToken<List<Salesman>>() {}.getType());

        s.old("/Member/my_business", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            Range cr = new Range(req.get("client_date_start"), req.get("client_date_end"));
            Range sr = new Range(req.get("shop_date_start"), req.get("shop_date_end"));
            State.User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("username", u.nickname);
            m.put("role_id", sm.role_id);
            m.put("role_name", sm.role_name);
            m.put("invite_code", u.invitecode);
            m.put("avatar", u.avatar);
            m.put("ticheng_total", money(sum(sm, paid(sm, o -> true), true)));
            Map<String, Object> client = panel(cr, sm.clients.stream().filter(c -> cr.has(c.day)).count(),
                    paid(sm, o -> cr.has(o.day)), sm);
            List<Member> shops = shops(sm, sr);
            Map<String, Object> shop = panel(sr, shops.size(),
                    paid(sm, o -> sr.has(o.day) && isShop(member(sm, client(sm, o.client).via))), sm);
            m.put("client", client);
            m.put("shop", shop);
            return ShopServer.ok(m);
        });
        s.old("/Member/my_business_client_list", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            Range r = new Range(req.get("date_start"), req.get("date_end"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Client c : newestFirst(sm.clients, c -> r.has(c.day), c -> c.day)) {
                rows.add(row(c.name, c.mobile, c.day, paid(sm, o -> o.client == c.id && r.has(o.day)), sm));
            }
            return ShopServer.ok(page(req, rows, 10, "content"));
        });
        s.old("/Member/my_business_shop_list", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            Range r = new Range(req.get("date_start"), req.get("date_end"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Member sh : shops(sm, r)) {
                rows.add(row(sh.name, sh.mobile, sh.day, paid(sm, o -> client(sm, o.client).via == sh.id && r.has(o.day)), sm));
            }
            return ShopServer.ok(page(req, rows, 10, "content"));
        });
        s.old("/Member/my_business_shop_order_select", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int type = 2; type <= 4; type++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", SHOP_ORDER_TITLES[type - 1]);
                m.put("count", String.valueOf(ordersOfType(sm, type).size()));
                m.put("page_type", String.valueOf(type));
                rows.add(m);
            }
            return ShopServer.ok(rows);
        });
        // type 0: all the customers' orders; 2–4: the orders through shops of that kind.
        // order_status "1" paid, "2" refunded, "" all.
        s.old("/Member/my_business_shop_order_list", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            Range r = new Range(req.get("date_start"), req.get("date_end"));
            String status = req.get("order_status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : ordersOfType(sm, req.getInt("type", 0))) {
                if (!r.has(o.day) || !status(o, status)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_sn", o.sn);
                m.put("username", client(sm, o.client).name);
                m.put("status", o.refunded() ? "已退款" : "已付款");
                m.put("goods_total_price", money(o.total));
                m.put("date", date(o.day));
                m.put("ticheng_total_price", money(o.refunded() ? 0 : o.ticheng));
                rows.add(m);
            }
            return ShopServer.ok(page(req, rows, 10, "content"));
        });
        s.old("/Member/my_business_statistic", req -> {
            Salesman sm = manager(s, req);
            if (sm == null) return noManager(req);
            Range r = new Range(req.get("date_start"), req.get("date_end"));
            Map<String, Object> m = new LinkedHashMap<>();
            for (String kind : KINDS) {
                List<Order> os = paid(sm, o -> r.has(o.day) && kind.equals(kindOf(sm, client(sm, o.client).via)));
                Map<String, Object> sec = new LinkedHashMap<>();
                sec.put("id", sm.teams.get(kind));
                sec.put("count", String.valueOf(sm.members.stream().filter(x -> x.kind.equals(kind) && r.has(x.day)).count()));
                sec.put("order", String.valueOf(os.size()));
                sec.put("order_total_price", money(sum(sm, os, false)));
                m.put(kind, sec);
            }
            return ShopServer.ok(m);
        });
        // type 1–4 with the id of that kind's team; an id of another team lists nobody
        s.old("/Member/my_business_statistic_detail", req -> {
            Salesman sm = manager(s, req);
            if (sm == null) return noManager(req);
            Range r = new Range(req.get("date_start"), req.get("date_end"));
            int type = req.getInt("type", 0);
            String kind = type >= 1 && type <= 4 ? KINDS[type - 1] : "";
            boolean team = sm.teams.containsKey(kind) && sm.teams.get(kind) == req.getInt("id", -1);
            List<Map<String, Object>> rows = new ArrayList<>();
            int[] counts = new int[2];
            double[] sums = new double[2];
            for (Member x : newestFirst(sm.members, x -> team && x.kind.equals(kind) && r.has(x.day), x -> x.day)) {
                List<Integer> under = under(sm, x.id);
                List<Client> clients = clientsVia(sm, under, r);
                List<Member> shops = new ArrayList<>();
                for (int id : under) if (id != x.id && isShop(member(sm, id))) shops.add(member(sm, id));
                double clientSales = sales(sm, clients, r);
                double shopSales = 0;
                for (Member sh : shops) shopSales += sales(sm, clientsVia(sm, List.of(sh.id), r), r);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("username", x.name);
                m.put("client_count", String.valueOf(clients.size()));
                m.put("client_sales_amount", money(clientSales));
                m.put("standard_store_count", String.valueOf(shops.size()));
                m.put("standard_sales_amount", money(shopSales));
                m.put("self_amount", money(sales(sm, clientsVia(sm, List.of(x.id), r), r)));
                m.put("date", date(x.day));
                m.put("sale_name", ancestor(sm, x, "salesman"));
                m.put("standard_sale_name", ancestor(sm, x, "standard_store"));
                rows.add(m);
                counts[0] += clients.size();
                counts[1] += shops.size();
                sums[0] += clientSales;
                sums[1] += shopSales;
            }
            Map<String, Object> total = new LinkedHashMap<>();
            total.put("client_count", String.valueOf(counts[0]));
            total.put("client_sales_amount", money(sums[0]));
            total.put("standard_store_count", String.valueOf(counts[1]));
            total.put("standard_sales_amount", money(sums[1]));
            Map<String, Object> m = page(req, rows, 10, "content");
            m.put("statistic_total", total);
            return ShopServer.ok(m);
        });

        // ---- the older salesman screens ----
        s.old("/member/businessInfo", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            Predicate<Order> when = o -> !req.get("week").equals("1") || !LocalDate.parse(date(o.day)).isBefore(monday);
            List<Order> in = paid(sm, when);
            List<Order> out = new ArrayList<>();
            for (Order o : sm.orders) if (o.refunded() && when.test(o)) out.add(o);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("joiner", sm.clients.stream().anyMatch(c -> c.joiner) ? "1" : "0");
            m.put("amount", money(sum(sm, in, false)));
            m.put("commission", money(sum(sm, in, true)));
            m.put("join_in", money(sum(sm, paid(sm, o -> when.test(o) && client(sm, o.client).joiner), false)));
            m.put("num_in", String.valueOf(in.size()));
            m.put("account_in", money(sum(sm, in, false)));
            m.put("num_out", String.valueOf(out.size()));
            m.put("account_out", money(sum(sm, out, false)));
            return ShopServer.ok(m);
        });
        s.old("/member/myClient", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            boolean joiners = req.get("is_joiner").equals("1");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Client c : newestFirst(sm.clients, c -> !joiners || c.joiner, c -> c.day)) {
                List<Order> os = paid(sm, o -> o.client == c.id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", String.valueOf(c.id));
                m.put("realname", c.realname);
                m.put("username", c.mobile);
                m.put("reg_time", date(c.day));
                m.put("total_account", money(sum(sm, os, false)));
                m.put("total_order", String.valueOf(os.size()));
                m.put("total_com", money(sum(sm, os, true)));
                rows.add(m);
            }
            return ShopServer.ok(page(req, rows, 10, "users"));
        });
        s.old("/member/clientOrder", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            int id = req.getInt("user_id", -1);
            return clientOrders(req, sm, o -> o.client == id);
        });
        s.old("/Member/clientOrderList", req -> {
            Salesman sm = salesman(s, req);
            if (sm == null) return noSalesman(req);
            return clientOrders(req, sm, o -> true);
        });

        // ---- V2: the business centre; tab 1 my business, 2 the city admin's ----
        s.v2("/user/mybusiness", req -> {
            if (req.user() == null) return ShopServer.v2reply(401, "请先登录", null);
            Salesman sm = salesman(s, req);
            if (sm == null) return ShopServer.v2reply(403, "您还不是业务员", null);
            Map<String, Object> m = new LinkedHashMap<>();
            if (req.get("tab").equals("2")) {
                if (sm.role_id != 1) return ShopServer.v2reply(403, "您还不是城市管理员", null);
                for (String kind : KINDS) m.put(kind + "_count", sm.members.stream().filter(x -> x.kind.equals(kind)).count());
            } else {
                m.put("client_count", sm.clients.size());
            }
            List<Order> os = paid(sm, o -> true);
            m.put("order_count", os.size());
            m.put("order_total", money(sum(sm, os, false)));
            m.put("ticheng", money(sum(sm, os, true)));
            return ShopServer.v2ok(m);
        });
    }

    // ---- whose business ----

    static Salesman salesman(ShopServer s, ShopServer.Req req) {
        State.User u = req.user();
        if (u == null) return null;
        for (Salesman sm : s.state.salesmen) if (sm.phone.equals(u.phone)) return sm;
        return null;
    }

    /** The statistics are the regional manager's (role_id 1). */
    static Salesman manager(ShopServer s, ShopServer.Req req) {
        Salesman sm = salesman(s, req);
        return sm != null && sm.role_id == 1 ? sm : null;
    }

    static Map<String, Object> noSalesman(ShopServer.Req req) {
        return req.user() == null ? ShopServer.notLoggedIn() : ShopServer.fail("您还不是业务员");
    }

    static Map<String, Object> noManager(ShopServer.Req req) {
        return req.user() == null ? ShopServer.notLoggedIn() : ShopServer.fail("您没有查看区域统计的权限");
    }

    /** For the mine tab: the salesman's commissions of the paid orders made in the month (yyyy-MM; "": all). */
    static String earnings(Salesman sm, String month) {
        return money(sum(sm, paid(sm, o -> date(o.day).startsWith(month)), true));
    }

    // ---- the business's people and orders ----

    static Client client(Salesman sm, int id) {
        for (Client c : sm.clients) if (c.id == id) return c;
        throw new IllegalStateException("no client " + id);
    }

    static Member member(Salesman sm, int id) {
        for (Member x : sm.members) if (x.id == id) return x;
        return null;
    }

    static String kindOf(Salesman sm, int memberId) {
        Member x = member(sm, memberId);
        return x == null ? "" : x.kind;
    }

    static boolean isShop(Member x) {
        return x != null && !x.kind.equals("salesman");
    }

    static List<Member> shops(Salesman sm, Range r) {
        return newestFirst(sm.members, x -> isShop(x) && r.has(x.day), x -> x.day);
    }

    /** The member and every member working under it. */
    static List<Integer> under(Salesman sm, int id) {
        List<Integer> ids = new ArrayList<>(List.of(id));
        for (int i = 0; i < ids.size(); i++) {
            for (Member x : sm.members) if (x.parent == ids.get(i)) ids.add(x.id);
        }
        return ids;
    }

    /** The name of the nearest member of this kind above x. */
    static String ancestor(Salesman sm, Member x, String kind) {
        for (Member p = member(sm, x.parent); p != null; p = member(sm, p.parent)) {
            if (p.kind.equals(kind)) return p.name;
        }
        return "";
    }

    static List<Client> clientsVia(Salesman sm, List<Integer> members, Range r) {
        List<Client> cs = new ArrayList<>();
        for (Client c : sm.clients) if (members.contains(c.via) && r.has(c.day)) cs.add(c);
        return cs;
    }

    static double sales(Salesman sm, List<Client> clients, Range r) {
        return sum(sm, paid(sm, o -> r.has(o.day) && clients.contains(client(sm, o.client))), false);
    }

    /** The paid (not refunded) orders that pass the test. */
    static List<Order> paid(Salesman sm, Predicate<Order> test) {
        List<Order> os = new ArrayList<>();
        for (Order o : sm.orders) if (!o.refunded() && test.test(o)) os.add(o);
        return os;
    }

    static double sum(Salesman sm, List<Order> os, boolean ticheng) {
        double t = 0;
        for (Order o : os) t += ticheng ? (o.refunded() ? 0 : o.ticheng) : o.total;
        return t;
    }

    /** Order page type 0: all the customers' orders; 2–4: the orders through shops of that kind; newest first. */
    static List<Order> ordersOfType(Salesman sm, int type) {
        return newestFirst(sm.orders, o -> type == 0
                || type >= 2 && type <= 4 && KINDS[type - 1].equals(kindOf(sm, client(sm, o.client).via)), o -> o.day);
    }

    /** order_status "1": paid, "2": refunded, anything else: all. */
    static boolean status(Order o, String status) {
        return status.equals("1") ? !o.refunded() : !status.equals("2") || o.refunded();
    }

    static Map<String, Object> panel(Range r, long count, List<Order> os, Salesman sm) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", r.text());
        m.put("client_count", String.valueOf(count));
        m.put("order_count", String.valueOf(os.size()));
        m.put("order_total", money(sum(sm, os, false)));
        m.put("ticheng", money(sum(sm, os, true)));
        return m;
    }

    static Map<String, Object> row(String name, String mobile, int day, List<Order> os, Salesman sm) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("order_count", String.valueOf(os.size()));
        m.put("order_total", money(sum(sm, os, false)));
        m.put("ticheng", money(sum(sm, os, true)));
        m.put("mobile", mobile);
        m.put("register_time", date(day));
        return m;
    }

    static Map<String, Object> clientOrders(ShopServer.Req req, Salesman sm, Predicate<Order> test) {
        String status = req.get("order_status");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : newestFirst(sm.orders, o -> test.test(o) && status(o, status), o -> o.day)) {
            Client c = client(sm, o.client);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order_sn", o.sn);
            m.put("realname", c.realname);
            m.put("username", c.mobile);
            m.put("add_time", date(o.day));
            m.put("total_price", money(o.total));
            m.put("order_status", String.valueOf(o.status));
            rows.add(m);
        }
        return ShopServer.ok(page(req, rows, 10, "orders"));
    }

    // ---- helpers ----

    static <T> List<T> newestFirst(List<T> all, Predicate<T> test, java.util.function.ToIntFunction<T> day) {
        List<T> out = new ArrayList<>();
        for (T t : all) if (test.test(t)) out.add(t);
        out.sort(Comparator.comparingInt(day));
        return out;
    }

    /** {page: the number of pages, <key>: page p (1-based) of the rows}; size from the request if it sends one. */
    static Map<String, Object> page(ShopServer.Req req, List<?> rows, int size, String key) {
        size = req.getInt("size", size);
        int p = Math.max(1, req.getInt("p", 1));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", (rows.size() + size - 1) / size);
        m.put(key, rows.subList(Math.min(rows.size(), (p - 1) * size), Math.min(rows.size(), p * size)));
        return m;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** The date a seed's "day" (days before the server started) stands for, as yyyy-MM-dd. */
    static String date(int day) {
        return LocalDate.now().minusDays(day).toString();
    }

    /** A yyyy-MM-dd range from the request; both empty: no limit. */
    record Range(String start, String end) {
        boolean has(int day) {
            String d = date(day);
            return (start.isEmpty() || d.compareTo(start) >= 0) && (end.isEmpty() || d.compareTo(end) <= 0);
        }

        String text() {
            return start.isEmpty() && end.isEmpty() ? "全部" : start + "至" + end;
        }
    }
}
