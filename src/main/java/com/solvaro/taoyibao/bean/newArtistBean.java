/*
 * Models a reply three levels deep: flag and msg, then a ResponseBean with a status and a
 * ContentBean. The ContentBean holds an allpage string and a list of ArtistBean entries. Reaching
 * an entry means calling getResponse().getContent().getArtist(), and any link in that chain can be
 * null when its part was not filled.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class newArtistBean {
    private String flag;
    private ResponseBean response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        private String status;
        private ContentBean content;

        public String getStatus() {
            return status;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {
            /**
             * allpage is a string, so it must be parsed before being compared with a page count.
             */
            private String allpage;
            private List<ArtistBean> artist;

            public String getAllpage() {
                return allpage;
            }

            public List<ArtistBean> getArtist() {
                return artist;
            }

            public static class ArtistBean {
                private String picture;
                private String name;
                private String artist_sign;
                private String description;
                /**
                 * direction is a list of strings per entry, so one entry can carry several values
                 * or none.
                 */
                private List<String> direction;
                private String id;

                public String getPicture() {
                    return picture;
                }

                public String getName() {
                    return name;
                }

                public String getArtist_sign() {
                    return artist_sign;
                }

                public String getDescription() {
                    return description;
                }

                public List<String> getDirection() {
                    return direction;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
