/*
 * Holds a flag and one page of goods: ResponseBean carries an int page number and that page's list
 * of ContentBean entries. Each entry has name, artist, size, view count, a discount flag and both
 * a regular and a discount price, all as strings.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class AllTxpBean {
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
         * An unfilled int reads 0, while the string fields read null.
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
            private String picture;
            private String name;
            private String artist_name;
            private String size;
            private String pageview;
            /**
             * is_discount is a string; which price applies depends on its value, which this class
             * leaves uninterpreted.
             */
            private String is_discount;
            private String discount_price;
            private String price;
            private String id;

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

            public String getPageview() {
                return pageview;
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

            public String getId() {
                return id;
            }
        }
    }
}
