/*
 * Holds a flag over a ResponseBean with an int page and a list of ContentBean rows. Each row is an
 * order summary made of strings plus a goods list.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ywOrderBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * page is an int, so an unfilled value reads 0.
         */
        private int page;
        private List<ContentBean> content;

        public int getPage() {
            return page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String order_sn;
            private String username;
            private String status;
            /**
             * goods_total_price and ticheng_total_price are separate strings; nothing here derives
             * one from the other, and both need parsing for arithmetic.
             */
            private String goods_total_price;
            /**
             * date is kept as text, so ordering rows by time needs parsing first.
             */
            private String date;
            private String ticheng_total_price;
            private List<GoodsBean> goods;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getUsername() {
                return username;
            }

            public String getStatus() {
                return status;
            }

            public String getGoods_total_price() {
                return goods_total_price;
            }

            public String getDate() {
                return date;
            }

            public String getTicheng_total_price() {
                return ticheng_total_price;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
            }
        }
    }
}
