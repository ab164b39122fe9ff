/*
 * Holds one page of customer records: a flag and message, and a Response with an int page and a
 * users list of MineCustomersItem entries. Each item gives a real name, a username, the
 * registration time, three totals and a user id, all as strings with getters only.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class MineCustomersListBean {
    private String flag;
    private Response response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public Response getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class Response {
        private int page;
        private List<MineCustomersItem> users;

        public int getPage() {
            return page;
        }

        public List<MineCustomersItem> getUsers() {
            return users;
        }

        public static class MineCustomersItem {
            private String realname;
            private String username;
            private String reg_time;
            /**
             * total_account, total_order and total_com are text. A caller summing them across
             * users must parse each one, and a single null or non-numeric entry makes
             * Integer.parseInt or Double.parseDouble throw.
             */
            private String total_account;
            private String total_order;
            private String total_com;
            private String user_id;

            public String getRealname() {
                return realname;
            }

            public String getUsername() {
                return username;
            }

            public String getReg_time() {
                return reg_time;
            }

            public String getTotal_account() {
                return total_account;
            }

            public String getTotal_order() {
                return total_order;
            }

            public String getTotal_com() {
                return total_com;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
