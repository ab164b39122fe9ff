/*
 * Holds a paged list of artist entries: a top-level flag string and a response carrying an int
 * page and a list of content entries. Each entry has picture, name, description, direction,
 * pictures and id as Strings. The class has no setters or constructor, so its fields get values
 * only by reflection. Until then every String and the list are null and page is 0.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class Artist {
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
        /**
         * Null when no content was bound, so callers must check before iterating; a missing list
         * and an empty one are different cases here.
         */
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
            private String description;
            private String direction;
            private String pictures;
            private String id;

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getDirection() {
                return direction;
            }

            public String getPictures() {
                return pictures;
            }

            public String getId() {
                return id;
            }
        }
    }
}
