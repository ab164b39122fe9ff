/* The replacement server (see ShopServer): one work of the catalogue, seeded from data.json "goods" into
 * State.goods. One id per work; every list, the detail, the cart and the orders use the same record. */
package server;

import java.util.ArrayList;
import java.util.List;

public class Goods {
    /** A flash sale of the work: its price while it runs, from start_time to end_time (Unix seconds). */
    public static class Rush {
        public double price;
        public long start_time;
        public long end_time;
        /** seed only: seconds from the server's start to the sale's start, and its length */
        long starts_in;
        long lasts;
    }

    /** A service plan of a type-4 work, as the app's NewGoodDetailBean.Service reads it. */
    public static class Service {
        public String id;
        public String month;
        public String mguarantee;
        public String lrate;
        public String hrate;
        public String descr;
    }

    public int id;
    public String name;
    /** the artist's id (data.json "discover_artists") */
    public int artist_id;
    /** the id of its second-level category (data.json "categories" children) */
    public int cat;
    /** 1, 2 常规作品; 3 灵活收藏作品; 4 重点推荐作品 (with service plans) */
    public int type;
    /** the marked price */
    public double price;
    /** the discounted price; 0 = no discount */
    public double discount;
    /** works left; 0 = sold */
    public int stock = 1;
    public String size;
    public String material;
    /** "/img/goods-<id>.png" */
    public String picture;
    /** "recommend" (为您推荐), "new" (新品), "selected" (作品精选) */
    public List<String> tags = new ArrayList<>();
    /** its premium area (精品珍宝): "jia" 佳宝, "zhi" 至宝, "gui" 瑰宝, "zhen" 珍宝; null = none */
    public String area;
    /** price on enquiry only (询价作品): listed only in the enquiry lists */
    public boolean enquiry;
    public Rush rush;
    public List<Service> service = new ArrayList<>();
    public int pageview;

    /** Sets the flash sale's times, which the seed gives from the server's start. */
    Goods init(long now) {
        if (rush != null && rush.start_time == 0) {
            rush.start_time = now + rush.starts_in;
            rush.end_time = rush.start_time + rush.lasts;
        }
        return this;
    }

    public boolean sold() {
        return stock <= 0;
    }

    public boolean has(String tag) {
        return tags.contains(tag);
    }

    /** Its flash sale is on at this time (Unix seconds). */
    public boolean rushOn(long now) {
        return rush != null && rush.start_time <= now && now < rush.end_time;
    }

    /** What it sells for now: the flash-sale price while the sale runs, else the discount, else the price. */
    public double salePrice(long now) {
        if (rushOn(now)) return rush.price;
        return shownPrice();
    }

    /** The price the old mall's rows show (is_discount): the discount, else the price, flash sale or not. */
    public double shownPrice() {
        return discount > 0 ? discount : price;
    }

    public static Goods find(State state, int id) {
        for (Goods g : state.goods) if (g.id == id) return g;
        return null;
    }
}
