/*
 * Holds a flag and a ResponseBean with an int page and a list of ContentBean rows of six strings
 * each, the same layout as newClicentBean.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class newShopBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int page;
        private List<ContentBean> content;

        public int getPage() {
            return page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * ContentBean is a separate nested type from the one in newClicentBean. Code that handles
         * both must be written against each type, even though the fields match.
         */
        public static class ContentBean {
            private String name;
            /**
             * The order and ticheng figures are strings, so sums and sorts across rows need
             * parsing first.
             */
            private String order_count;
            private String order_total;
            private String ticheng;
            private String mobile;
            private String register_time;

            public String getName() {
                return name;
            }

            public String getOrder_count() {
                return order_count;
            }

            public String getOrder_total() {
                return order_total;
            }

            public String getTicheng() {
                return ticheng;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRegister_time() {
                return register_time;
            }
        }
    }
}
