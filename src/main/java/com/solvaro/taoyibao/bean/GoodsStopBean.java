/*
 * Holds a reply with a flag, a message and a ResponseBean carrying mobile_number and mobile_title
 * strings plus GoodsBean entries. Each entry has a name, artist, price, id, a status title and a
 * disable_radio value.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class GoodsStopBean {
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
        private String mobile_number;
        private String mobile_title;
        /**
         * getGoods returns this live list. Callers must guard against null before iterating, since
         * a for-each over null throws NullPointerException.
         */
        private List<GoodsBean> goods;

        public String getMobile_number() {
            return mobile_number;
        }

        public String getMobile_title() {
            return mobile_title;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String goods_name;
            private String artist_name;
            private String price;
            private String goods_id;
            private String goods_status_title;
            /**
             * This disable_radio is text, like the one in GiveBean's goods entries; the two
             * GoodsBean classes are distinct types despite sharing a name.
             */
            private String disable_radio;

            public String getGoods_name() {
                return goods_name;
            }

            public String getArtist_name() {
                return artist_name;
            }

            public String getPrice() {
                return price;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_status_title() {
                return goods_status_title;
            }

            public String getDisable_radio() {
                return disable_radio;
            }
        }
    }
}
