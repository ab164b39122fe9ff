/*
 * Holds a response of a flag, a message and a list of account detail entries, each carrying
 * income, spend, name, remark, type and add time as strings. No class here has setters or
 * constructors, so only reflection can fill the fields; otherwise every getter returns null.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class AccountDetailBean {
    private String flag;
    private List<AccountDetail> response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public List<AccountDetail> getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class AccountDetail {
        private String income;
        private String name;
        private String remark;
        private String add_time;
        private String types;
        private String spend;

        public String getIncome() {
            return income;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getTypes() {
            return types;
        }

        public String getSpend() {
            return spend;
        }
    }
}
