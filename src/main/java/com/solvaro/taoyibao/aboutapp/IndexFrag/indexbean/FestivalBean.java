/*
 * Read-only holder for a festival rush-buy response: a flag, plus a Response with a page number
 * and a list of Festival items. It has only getters and the shown code never assigns a field, so
 * every value comes from whatever fills the private fields.
 */
package com.solvaro.taoyibao.aboutapp.IndexFrag.indexbean;

import java.util.List;

public class FestivalBean {
    private String flag;
    private Response response;

    public String getFlag() {
        return flag;
    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private List<Festival> rushBuy;
        /**
         * The only numeric field; it stays 0 until filled.
         */
        private int page;

        public List<Festival> getRushBuy() {
            return rushBuy;
        }

        public int getPage() {
            return page;
        }

        public static class Festival {
            private String picture;
            private String goods_name;
            private String artist_name;
            private String rush_price;
            private String old_price;
            /**
             * Every Festival field, prices and is_sell included, is a String, so callers compare
             * and parse them as text; an unfilled field reads as null.
             */
            private String is_sell;
            private String start_time;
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

            public String getStart_time() {
                return start_time;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
