/*
 * Holds a flag and a response describing one account: username, role_name with an int role_id,
 * invite_code, avatar and ticheng_total, plus two nested summaries, client and shop. ClientBean
 * and ShopBean declare the same five String fields but are separate types. Code written against
 * one cannot take the other, and a field added to one must be added to the other by hand to keep
 * them alike.
 */
package com.solvaro.taoyibao.bean;

public class BusinessBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String username;
        private String role_name;
        private String invite_code;
        private String avatar;
        private String ticheng_total;
        private ClientBean client;
        /**
         * role_id is an int that reads 0 when absent while role_name is a String, so code
         * branching on role must allow for 0 meaning missing.
         */
        private int role_id;
        private ShopBean shop;

        public String getUsername() {
            return username;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTicheng_total() {
            return ticheng_total;
        }

        public ClientBean getClient() {
            return client;
        }

        public int getRole_id() {
            return role_id;
        }

        public ShopBean getShop() {
            return shop;
        }

        /**
         * This nested ClientBean is unrelated to the top-level ClientBean class in the same
         * package; references must be qualified to pick the right one.
         */
        public static class ClientBean {
            private String date;
            /**
             * Counts and totals are Strings, e.g. order_count "3" and order_total "1200.00";
             * summing client and shop figures needs each parsed first.
             */
            private String client_count;
            private String order_count;
            private String order_total;
            private String ticheng;

            public String getDate() {
                return date;
            }

            public String getClient_count() {
                return client_count;
            }

            public String getOrder_count() {
                return order_count;
            }

            public String getOrder_total() {
                return order_total;
            }

            public String getTicheng() {
                return ticheng;
            }
        }

        public static class ShopBean {
            private String date;
            private String client_count;
            private String order_count;
            private String order_total;
            private String ticheng;

            public String getDate() {
                return date;
            }

            public String getClient_count() {
                return client_count;
            }

            public String getOrder_count() {
                return order_count;
            }

            public String getOrder_total() {
                return order_total;
            }

            public String getTicheng() {
                return ticheng;
            }
        }
    }
}
