/*
 * Has the same outer layout as NewYewuStBean: a flag and a ResponseBean with a page, content rows
 * and one Statistic_totalBean. Its rows add date, sale_name and standard_sale_name and have no
 * self_amount. Every row and total field is a string, and page is an int that reads 0 when unset.
 * These types are separate from NewYewuStBean's, so methods typed on one response cannot accept
 * the other.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NewYewuStaticBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private List<ContentBean> content;
        private int page;
        private Statistic_totalBean statistic_total;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getPage() {
            return page;
        }

        public Statistic_totalBean getStatistic_total() {
            return statistic_total;
        }

        /**
         * Rows keep their figures as strings; for example, client_sales_amount "300" and
         * standard_sales_amount "200" must each be parsed before they can be added to give 500.
         */
        public static class ContentBean {
            private String username;
            private String client_count;
            private String client_sales_amount;
            private String date;
            private String sale_name;
            private String standard_sale_name;
            private String standard_store_count;
            private String standard_sales_amount;

            public String getUsername() {
                return username;
            }

            public String getClient_count() {
                return client_count;
            }

            public String getClient_sales_amount() {
                return client_sales_amount;
            }

            public String getDate() {
                return date;
            }

            public String getSale_name() {
                return sale_name;
            }

            public String getStandard_sale_name() {
                return standard_sale_name;
            }

            public String getStandard_store_count() {
                return standard_store_count;
            }

            public String getStandard_sales_amount() {
                return standard_sales_amount;
            }
        }

        /**
         * The total object has the same four count and amount fields as a row, without username,
         * date or the two sale names, and is null when never set.
         */
        public static class Statistic_totalBean {
            private String client_count;
            private String client_sales_amount;
            private String standard_store_count;
            private String standard_sales_amount;

            public String getClient_count() {
                return client_count;
            }

            public String getClient_sales_amount() {
                return client_sales_amount;
            }

            public String getStandard_store_count() {
                return standard_store_count;
            }

            public String getStandard_sales_amount() {
                return standard_sales_amount;
            }
        }
    }
}
