/*
 * Maps a salesman summary reply: the joiner, amount and commission, plus counts and account sums
 * for incoming and outgoing movements. Every value is a string, so totals must be parsed before
 * use. response is null when it is absent.
 */
package com.solvaro.taoyibao.bean;

public class SalesmanBean {
    private String flag;
    private Salesman response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public Salesman getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class Salesman {
        private String joiner;
        private String amount;
        private String commission;
        /**
         * The _in and _out pairs keep the count and the account sum apart; the two are separate
         * fields and must not be added together.
         */
        private String join_in;
        private String num_in;
        private String account_in;
        private String num_out;
        private String account_out;

        public String getJoiner() {
            return joiner;
        }

        public String getAmount() {
            return amount;
        }

        public String getCommission() {
            return commission;
        }

        public String getJoin_in() {
            return join_in;
        }

        public String getNum_in() {
            return num_in;
        }

        public String getAccount_in() {
            return account_in;
        }

        public String getNum_out() {
            return num_out;
        }

        public String getAccount_out() {
            return account_out;
        }
    }
}
