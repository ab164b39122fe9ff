/*
 * Represents a reply holding a flag and one ResponseBean, which groups a titled list of
 * ContentBean entries with a more string. Each entry has image, title and id strings and an int
 * type.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class TypeListsBean {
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
        private String title;
        private String more;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getMore() {
            return more;
        }

        public static class ContentBean {
            private String image;
            private String title;
            /**
             * type is an int while id is a string, so an unfilled type reads 0 but an unfilled id
             * reads null.
             */
            private int type;
            private String id;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getId() {
                return id;
            }
        }
    }
}
