/*
 * Wraps a flag around one ResponseBean of six string fields. Unlike several sibling beans, it has
 * no msg field.
 */
package com.solvaro.taoyibao.bean;

public class newBankbean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String mobile;
        /**
         * balance is held as text, so any arithmetic on it needs parsing. id is likewise a string
         * rather than a number, so it compares by text.
         */
        private String balance;
        private String account;
        private String type;
        private String name;
        private String id;

        public String getMobile() {
            return mobile;
        }

        public String getBalance() {
            return balance;
        }

        public String getAccount() {
            return account;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
