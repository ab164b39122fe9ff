/*
 * Holds a flag and a list of picked artworks, each with ids for the work and artist, names, the
 * artist's head picture, two picture fields and counters for views and collections. Every value,
 * counts included, is a string, so numeric use needs parsing.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class AllJingXuanBean {
    private String flag;
    private List<AllJingXuan> response;

    public String getFlag() {
        return flag;
    }

    public List<AllJingXuan> getResponse() {
        return response;
    }

    public static class AllJingXuan {
        private String head_pic;
        private String artist_name;
        private String name;
        /**
         * Integer.parseInt on a null or empty count throws, so check before converting.
         */
        private String pageview;
        private String collections;
        private String picture;
        private String artist_id;
        private String pictures;
        private String id;

        public String getHead_pic() {
            return head_pic;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public String getName() {
            return name;
        }

        public String getPageview() {
            return pageview;
        }

        public String getCollections() {
            return collections;
        }

        public String getPicture() {
            return picture;
        }

        public String getArtist_id() {
            return artist_id;
        }

        public String getPictures() {
            return pictures;
        }

        public String getId() {
            return id;
        }
    }
}
