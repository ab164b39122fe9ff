/*
 * Maps a reply that nests a status code and a content object, and the content in turn holds share
 * data and the user's invite details. Every level is read only through getters, so each nested
 * object is null when its key is absent. A caller walks response, then content, then share or
 * userinfo, and must check each step for null.
 */
package com.solvaro.taoyibao.bean;

public class OrcorerulBean {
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
        /**
         * An int, so a missing status reads as 0, the same as a reply that sent 0.
         */
        private int status;
        private ContentBean content;

        public int getStatus() {
            return status;
        }

        public ContentBean getContent() {
            return content;
        }

        /**
         * Groups the two parts a caller needs together: what to share and whose invite it is.
         */
        public static class ContentBean {
            private ShareBean share;
            private UserinfoBean userinfo;

            public ShareBean getShare() {
                return share;
            }

            public UserinfoBean getUserinfo() {
                return userinfo;
            }

            /**
             * Title, url, description and image stay plain strings; nothing here checks that url
             * or img is well formed.
             */
            public static class ShareBean {
                private String title;
                private String url;
                private String desc;
                private String img;

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }

                public String getDesc() {
                    return desc;
                }

                public String getImg() {
                    return img;
                }
            }

            /**
             * Carries the invite code, display name, avatar and QR code address as strings. None
             * of them is validated here, so a null or blank value passes straight through to the
             * caller.
             */
            public static class UserinfoBean {
                private String invitecode;
                private String name;
                private String avatar;
                private String qrcode_url;

                public String getInvitecode() {
                    return invitecode;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getQrcode_url() {
                    return qrcode_url;
                }
            }
        }
    }
}
