/*
 * Wraps a reply carrying a flag, a message and a list of ResponseBean entries, each with a
 * picture, name, description and link string.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ExpertList {
    private String flag;
    private List<ResponseBean> response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The getters hand back the stored strings as they are; a null field stays null, since nothing
     * here gives it a default.
     */
    public static class ResponseBean {
        private String picture;
        private String name;
        private String description;
        private String link;

        public String getPicture() {
            return picture;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getLink() {
            return link;
        }
    }
}
