/*
 * Holds a flag and a list of time-limited sale groups, each with a start date, an end time and its
 * goods. Each good has a picture, names, a rush price, an old price, an is_sell flag and a goods
 * id, all strings.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class AllXianShiBean {
    private String flag;
    private List<Bean> response;

    public String getFlag() {
        return flag;
    }

    public List<Bean> getResponse() {
        return response;
    }

    public static class Bean {
        private String start_date;
        /**
         * Null when unfilled, so a group may have no goods list to iterate.
         */
        private List<GoodBean> goodsList;
        /**
         * start_date and end_time stay plain strings; nothing here parses or compares them.
         */
        private String end_time;

        public String getStart_date() {
            return start_date;
        }

        public List<GoodBean> getGoodsList() {
            return goodsList;
        }

        public String getEnd_time() {
            return end_time;
        }

        public static class GoodBean {
            private String picture;
            private String goods_name;
            private String artist_name;
            private String rush_price;
            private String old_price;
            private String is_sell;
            private String goods_id;

            public String getPicture() {
                return picture;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getArtist_name() {
                return artist_name;
            }

            public String getRush_price() {
                return rush_price;
            }

            public String getOld_price() {
                return old_price;
            }

            public String getIs_sell() {
                return is_sell;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
