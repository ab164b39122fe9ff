/*
 * Holds one paged enquiry-list reply: a flag string, plus a Response that carries a page number
 * and a list of Enqiury items. Each item describes one goods entry with pictures, artist and goods
 * names, size, id and an enquiring count. Nothing in these classes assigns a field, so every value
 * stays at its default (null, or 0 for the ints) until something outside writes the private
 * fields.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class EnqiuryBean {
    private String flag;
    private Response response;

    public String getFlag() {
        return flag;
    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private int page;
        private List<Enqiury> enquiry;

        public int getPage() {
            return page;
        }

        /**
         * Returns the stored list itself, not a copy, so a change made by one caller is seen by
         * every other holder of this Response.
         */
        public List<Enqiury> getEnquiry() {
            return enquiry;
        }

        public static class Enqiury {
            private String picture;
            private String head_picture;
            private String artist_name;
            private String goods_name;
            private String size;
            private String goods_id;
            private int enquiring;

            public String getPicture() {
                return picture;
            }

            public String getHead_picture() {
                return head_picture;
            }

            public String getArtist_name() {
                return artist_name;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSize() {
                return size;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public int getEnquiring() {
                return enquiring;
            }
        }
    }
}
