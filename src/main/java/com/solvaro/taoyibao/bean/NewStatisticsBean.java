/*
 * Holds a flag and a ResponseBean with four nested groups, salesman, standard_store,
 * cooperation_shop and shop_in_shop, each a separate class. All four declare the same fields: an
 * int id plus count, order and order_total_price as strings. They share no supertype or interface,
 * so code that treats the groups alike must repeat its logic for each class or copy values into a
 * common shape. A field added to one group has to be added to the other three by hand to keep them
 * matching.
 */
package com.solvaro.taoyibao.bean;

public class NewStatisticsBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Each group getter returns null on its own when that group was never set, so a caller
     * combining all four must check every one.
     */
    public static class ResponseBean {
        private SalesmanBean salesman;
        private Standard_storeBean standard_store;
        private Cooperation_shopBean cooperation_shop;
        private Shop_in_shopBean shop_in_shop;

        public SalesmanBean getSalesman() {
            return salesman;
        }

        public Standard_storeBean getStandard_store() {
            return standard_store;
        }

        public Cooperation_shopBean getCooperation_shop() {
            return cooperation_shop;
        }

        public Shop_in_shopBean getShop_in_shop() {
            return shop_in_shop;
        }

        public static class SalesmanBean {
            /**
             * id reads 0 when unset. The other three fields are strings; for example, adding the
             * order_total_price "100.5" of several groups requires parsing each value to a number
             * first.
             */
            private int id;
            private String count;
            private String order;
            private String order_total_price;

            public int getId() {
                return id;
            }

            public String getCount() {
                return count;
            }

            public String getOrder() {
                return order;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }
        }

        public static class Standard_storeBean {
            private int id;
            private String count;
            private String order;
            private String order_total_price;

            public int getId() {
                return id;
            }

            public String getCount() {
                return count;
            }

            public String getOrder() {
                return order;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }
        }

        public static class Cooperation_shopBean {
            private int id;
            private String count;
            private String order;
            private String order_total_price;

            public int getId() {
                return id;
            }

            public String getCount() {
                return count;
            }

            public String getOrder() {
                return order;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }
        }

        public static class Shop_in_shopBean {
            private int id;
            private String count;
            private String order;
            private String order_total_price;

            public int getId() {
                return id;
            }

            public String getCount() {
                return count;
            }

            public String getOrder() {
                return order;
            }

            public String getOrder_total_price() {
                return order_total_price;
            }
        }
    }
}
