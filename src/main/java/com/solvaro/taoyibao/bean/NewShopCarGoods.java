/*
 * Holds a flag, a message and a ResponseBean with a list of GoodsBean items and two totals. Every
 * item field, price included, is a string, while total_price and total_price_normal_goods are
 * doubles, so the totals can be used directly but per-item arithmetic must parse each price first.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NewShopCarGoods {
    private String flag;
    private ResponseBean response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        private List<GoodsBean> goods;
        /**
         * As doubles, these totals read 0.0 when never set. Binary floating point can turn 0.1 +
         * 0.2 into 0.30000000000000004, so values need rounding before display.
         */
        private double total_price;
        private double total_price_normal_goods;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public double getTotal_price() {
            return total_price;
        }

        public double getTotal_price_normal_goods() {
            return total_price_normal_goods;
        }

        public static class GoodsBean {
            private String type;
            private String picture;
            private String name;
            private String artist;
            private String size;
            private String price;

            public String getType() {
                return type;
            }

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getArtist() {
                return artist;
            }

            public String getSize() {
                return size;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
