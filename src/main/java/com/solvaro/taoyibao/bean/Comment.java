/*
 * Holds a flag, a msg and a list of entries tying an order_id and gid to comment data: is_comment,
 * picture, name, add_time, content and score.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class Comment {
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

    public static class ResponseBean {
        /**
         * is_comment and score are ints defaulting to 0 when absent, so an entry with no score
         * cannot be told from one scored 0.
         */
        private int is_comment;
        private String picture;
        private String name;
        private String add_time;
        private String content;
        private int score;
        /**
         * order_id and gid are Strings and are the only identifiers an entry carries.
         */
        private String order_id;
        private String gid;

        public int getIs_comment() {
            return is_comment;
        }

        public String getPicture() {
            return picture;
        }

        public String getName() {
            return name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public int getScore() {
            return score;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGid() {
            return gid;
        }
    }
}
