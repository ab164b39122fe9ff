/*
 * Holds a reply made of a flag, a msg string and a response list. Unlike the beans that wrap an
 * object, that list holds ThemeActivity entries directly. Each ThemeActivity is a flat record of
 * strings plus one int. With no setters or constructors, any field that is not filled stays null,
 * or 0 for the int.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ThemeActivityBean {
    private String flag;
    private List<ThemeActivity> response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public List<ThemeActivity> getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ThemeActivity {
        /**
         * is_late is a string rather than a boolean, so callers compare its text to decide
         * anything from it.
         */
        private String is_late;
        private String url;
        private String title;
        private String share_title;
        private String content;
        private String share_pic;
        private String order_id;
        /**
         * types is the only primitive field here; a missing value gives 0, not null.
         */
        private int types;
        private String sid;
        private String mid;
        private String add_time;
        private String picture;

        public String getIs_late() {
            return is_late;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getContent() {
            return content;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getOrder_id() {
            return order_id;
        }

        public int getTypes() {
            return types;
        }

        public String getSid() {
            return sid;
        }

        public String getMid() {
            return mid;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPicture() {
            return picture;
        }
    }
}
