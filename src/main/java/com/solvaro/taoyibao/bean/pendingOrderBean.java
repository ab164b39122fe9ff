/*
 * Models a paged list reply: a flag over a ResponseBean holding a string page and a list of
 * ContentBean rows. Each row is a flat record of ten strings for one item and its back_buy state.
 * Every field is a string, so numbers and times arrive as text, and a field that was not filled
 * reads null.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class pendingOrderBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private List<ContentBean> content;
        private String page;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getPage() {
            return page;
        }

        public static class ContentBean {
            /**
             * back_buy_status and back_buy_end_time are plain strings; any check of the status, or
             * of whether the end time has passed, happens outside this class.
             */
            private String back_buy_status;
            private String picture;
            private String name;
            private String artist_name;
            private String size;
            private String price;
            private String order_sn;
            private String back_buy_end_time;
            /**
             * Each row carries both order_id and order_sn, so it can be tied back to its order by
             * either one.
             */
            private String order_id;
            private String gid;

            public String getBack_buy_status() {
                return back_buy_status;
            }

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

            public String getPrice() {
                return price;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getBack_buy_end_time() {
                return back_buy_end_time;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getGid() {
                return gid;
            }
        }
    }
}
