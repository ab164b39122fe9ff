/*
 * Models a reply with a flag and a ResponseBean whose only member is a list of ContentBean
 * entries, each carrying image, title, name and description strings and an int id.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class SyArtistBean {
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

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String image;
            private String title;
            private String name;
            private String description;
            /**
             * id is an int, so an absent value reads as 0 rather than null, and 0 cannot be told
             * apart from a real zero id.
             */
            private int id;

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }
        }
    }
}
