/*
 * Holds a flag and one ResponseBean that groups two lists of saved accounts: Alipay entries and
 * bank entries. Each entry carries an id and an is_default value as strings. Bank entries add
 * account name, type, logo and color id. No class here has setters or constructors, so fields stay
 * null unless filled reflectively, and every getter returns null for an unfilled field.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class AccountListBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * Either list can be null when unfilled, so check before iterating.
         */
        private List<AlipayBean> alipay;
        private List<BankBean> bank;

        public List<AlipayBean> getAlipay() {
            return alipay;
        }

        public List<BankBean> getBank() {
            return bank;
        }

        public static class AlipayBean {
            private String realname;
            private String account;
            private String id;
            private String is_default;

            public String getRealname() {
                return realname;
            }

            public String getAccount() {
                return account;
            }

            public String getId() {
                return id;
            }

            public String getIs_default() {
                return is_default;
            }
        }

        public static class BankBean {
            private String account_name;
            private String account_type;
            private String account;
            private String id;
            private String logo;
            private String color_id;
            /**
             * is_default is a string, not a boolean; this class does not interpret it.
             */
            private String is_default;

            public String getAccount_name() {
                return account_name;
            }

            public String getAccount_type() {
                return account_type;
            }

            public String getAccount() {
                return account;
            }

            public String getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getColor_id() {
                return color_id;
            }

            public String getIs_default() {
                return is_default;
            }
        }
    }
}
