/*
 * Holds a flag, a message and a list of ResponseBean records, each with an id, detail, gid, link,
 * artist name, name and update time as strings. The class has only getters and no setters or
 * constructor, so its private fields can only be filled from outside by reflection.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class MyQiuGou {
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
     * Serializable with no declared serialVersionUID, so the runtime derives one from the class
     * shape, and adding or renaming a field makes copies serialized before the change unreadable.
     */
    public static class ResponseBean implements Serializable {
        private String id;
        private String detail;
        private String gid;
        private String link;
        private String artist_name;
        private String name;
        private String update_time;

        public String getId() {
            return id;
        }

        public String getDetail() {
            return detail;
        }

        public String getGid() {
            return gid;
        }

        public String getLink() {
            return link;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public String getName() {
            return name;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
