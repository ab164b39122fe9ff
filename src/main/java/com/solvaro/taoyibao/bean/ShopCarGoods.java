/*
 * Maps a cart goods reply: a total price, an advert text and the goods rows. Each row keeps its
 * discount flag and both prices as strings, plus an activity id and a goods id. A missing list
 * stays null.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ShopCarGoods {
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
        /**
         * A double, unlike the String totals elsewhere, so a missing key gives 0.0 and the value
         * can be used directly in arithmetic.
         */
        private double total_price;
        private String ad_txt;
        private List<GoodsBean> goods;

        public double getTotal_price() {
            return total_price;
        }

        public String getAd_txt() {
            return ad_txt;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String picture;
            private String name;
            private String artist;
            private String size;
            private String is_discount;
            private String discount_price;
            private String price;
            /**
             * activity_id stays a string and can be null for goods that have none.
             */
            private String activity_id;
            /**
             * This row has gid and no separate id, unlike the cart list rows.
             */
            private String gid;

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

            public String getIs_discount() {
                return is_discount;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getPrice() {
                return price;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getGid() {
                return gid;
            }
        }
    }
}
