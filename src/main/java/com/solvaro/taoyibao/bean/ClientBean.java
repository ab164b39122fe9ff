/*
 * Holds a flag and a response with an int page and a list named orders whose entries carry
 * order_sn, realname, username, add_time, total_price and order_status strings. This top-level
 * type is separate from BusinessBean.ResponseBean.ClientBean, and its list elements are of the
 * nested type Client.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ClientBean {
    private String flag;
    private Response response;

    public String getFlag() {
        return flag;
    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        /**
         * page defaults to 0 when absent, so a missing page reads the same as page 0.
         */
        private int page;
        private List<Client> orders;

        public int getPage() {
            return page;
        }

        public List<Client> getOrders() {
            return orders;
        }

        public static class Client {
            private String order_sn;
            private String realname;
            private String username;
            private String add_time;
            private String total_price;
            /**
             * order_status is a String, so status checks compare text; null means the key was
             * absent.
             */
            private String order_status;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getRealname() {
                return realname;
            }

            public String getUsername() {
                return username;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getOrder_status() {
                return order_status;
            }
        }
    }
}
