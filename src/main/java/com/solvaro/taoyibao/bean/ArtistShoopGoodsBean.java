/*
 * Holds goods for one artist: flag and msg at the top, and a response with a count and a master
 * list of items carrying picture, name, price fields, sale flags and id. count is an int
 * defaulting to 0 and is separate from the list size, so the two can disagree.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ArtistShoopGoodsBean {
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
        private int count;
        private List<MasterBean> master;

        public int getCount() {
            return count;
        }

        public List<MasterBean> getMaster() {
            return master;
        }

        public static class MasterBean {
            private String picture;
            private String name;
            /**
             * is_discount and is_sell are Strings while is_activity is an int, so the first two
             * are compared as text and the last as a number; a missing is_activity reads as 0.
             */
            private String is_discount;
            /**
             * price and discount_price are both text; working out a saving, such as "100" minus
             * "80" giving 20, needs both parsed first.
             */
            private String discount_price;
            private String price;
            private String is_sell;
            private String id;
            private int is_activity;

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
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

            public String getIs_sell() {
                return is_sell;
            }

            public String getId() {
                return id;
            }

            public int getIs_activity() {
                return is_activity;
            }
        }
    }
}
