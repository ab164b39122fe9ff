/*
 * Describes one order: its serial number, the goods it holds, coupon price, cost, status and
 * finish time. The goods rows can turn themselves into OrdergoodsBean values that the refund
 * screens take. Prices and times stay strings, and only the status is an int.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class Order {
    private String order_sn;
    /**
     * Null when the reply has no goods list; toOrdergoodsBean is called per row, so callers
     * iterate only after checking this.
     */
    private List<OrderGoods> ordergoods;
    private String coupon_price;
    /**
     * An int, so a missing status reads as 0 and cannot be told apart from a reply that sent 0.
     */
    private int order_status;
    private String finish_time;
    private String order_id;
    private String cost;

    public String getOrder_sn() {
        return order_sn;
    }

    public List<OrderGoods> getOrdergoods() {
        return ordergoods;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCost() {
        return cost;
    }

    /**
     * Serializable, so a row can be put into an Intent or Bundle as it is.
     */
    public static class OrderGoods implements Serializable {
        private String is_discount;
        private String price;
        private String old_price;
        private String status;
        private String picture;
        private String name;
        private String artist_name;
        private String size;
        private String id;

        public String getIs_discount() {
            return is_discount;
        }

        public String getPrice() {
            return price;
        }

        public String getOld_price() {
            return old_price;
        }

        public String getStatus() {
            return status;
        }

        public String getPicture() {
            return picture;
        }

        public String getName() {
            return name;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public String getSize() {
            return size;
        }

        public String getId() {
            return id;
        }

        /** As the refund screens take the goods (RefundsGoodsActivity reads "order_lists" as OrdergoodsBean). */
        public OrdergoodsBean toOrdergoodsBean() {
            // Copies id, picture, name, discount flag, both prices and status; artist_name and
            // size are dropped, and is_enquiry and rate stay null on the new bean.
            OrdergoodsBean bean = new OrdergoodsBean();
            bean.setId(id);
            bean.setPicture(picture);
            bean.setName(name);
            // is_discount must be non-null and hold an integer once spaces are trimmed, for
            // example " 1 " becomes 1. A null value throws NullPointerException, and text such as
            // "yes" throws NumberFormatException.
            bean.setIs_discount(Integer.parseInt(is_discount.trim()));
            bean.setOld_price(old_price);
            bean.setPrice(price);
            bean.setStatus(status);
            return bean;
        }
    }
}
