/*
 * Holds a flag and a NaviCommentResponse, which pairs a list of NaviComment entries with two
 * response-level strings, cir_hit_sta and cir_hit_num. Each NaviComment has an avatar, nickname,
 * comment text, hit status, hit count, add time, a del int, an id and a revert string. A comment
 * is reached by getResponse, then getComment, then an index, and any of the first two steps can
 * return null.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NaviCommentBean {
    private String flag;
    private NaviCommentResponse response;

    public String getFlag() {
        return flag;
    }

    public NaviCommentResponse getResponse() {
        return response;
    }

    public static class NaviCommentResponse {
        private List<NaviComment> comment;
        private String cir_hit_sta;
        private String cir_hit_num;

        public List<NaviComment> getComment() {
            return comment;
        }

        public String getCir_hit_sta() {
            return cir_hit_sta;
        }

        public String getCir_hit_num() {
            return cir_hit_num;
        }

        public static class NaviComment {
            private String avatar;
            private String nickname;
            private String comment;
            private String hit_status;
            private String hitnum;
            private String add_time;
            /**
             * del is the only int in a NaviComment, so it reads 0 when never set while every other
             * field reads null.
             */
            private int del;
            private String id;
            private String revert;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getComment() {
                return comment;
            }

            public String getHit_status() {
                return hit_status;
            }

            public String getHitnum() {
                return hitnum;
            }

            public String getAdd_time() {
                return add_time;
            }

            public int getDel() {
                return del;
            }

            public String getId() {
                return id;
            }

            public String getRevert() {
                return revert;
            }
        }
    }
}
