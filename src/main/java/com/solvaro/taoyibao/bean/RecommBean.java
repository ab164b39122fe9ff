/*
 * Maps one page of recommended goods: an int page number, a title and the content rows. Each row
 * has a picture, name, artist, size, price and id as strings. A missing list stays null, and a
 * missing page reads as 0.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class RecommBean {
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
         * An int, so a missing page key gives 0; paging code should treat 0 as "no page" rather
         * than as a real page.
         */
        private int page;
        private List<ContentBean> content;
        private String title;

        public int getPage() {
            return page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public static class ContentBean {
            private String picture;
            private String name;
            private String artist;
            private String size;
            /**
             * Price is text and has no discount fields, unlike the other goods rows.
             */
            private String price;
            private String id;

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

            public String getId() {
                return id;
            }
        }
    }
}
