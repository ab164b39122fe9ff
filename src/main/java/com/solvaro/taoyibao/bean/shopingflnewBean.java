/*
 * Models a two-level tree. The response list holds ResponseBean nodes with name and id, and each
 * node owns a son list of SonBean leaves with the same two fields.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class shopingflnewBean {
    private String flag;
    private List<ResponseBean> response;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String name;
        private String id;
        /**
         * SonBean has no son list of its own, so the tree stops at two levels. A node without
         * children may give null here, so check before iterating.
         */
        private List<SonBean> son;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public static class SonBean {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
