/*
 * Holds a list of banner entries with no flag or msg wrapper, each describing a banner's type,
 * title, url, picture, content, and its share and statistics settings.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class Banner {
    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String banner_type;
        private String title;
        private String url;
        /**
         * is_share is an int while is_statistics is a String, so the two switches are read
         * differently: one as a number that is 0 when absent, the other as text that is null when
         * absent.
         */
        private int is_share;
        /**
         * share_title and share_pic stay null when absent; nothing here ties them to is_share.
         */
        private String share_title;
        private String share_pic;
        private String content;
        private String is_statistics;
        private String statistics;
        private String picture;

        public String getBanner_type() {
            return banner_type;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getIs_share() {
            return is_share;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getContent() {
            return content;
        }

        public String getIs_statistics() {
            return is_statistics;
        }

        public String getStatistics() {
            return statistics;
        }

        public String getPicture() {
            return picture;
        }
    }
}
