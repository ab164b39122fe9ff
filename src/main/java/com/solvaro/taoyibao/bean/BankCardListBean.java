/*
 * Holds a flag and a list of bank card entries, each with id, account and account_name as Strings.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class BankCardListBean {
    private String flag;
    private List<BankCard> response;

    public String getFlag() {
        return flag;
    }

    public List<BankCard> getResponse() {
        return response;
    }

    /**
     * Only this nested type implements Serializable, so a single card can go through Java
     * serialization but the outer bean cannot; adding or removing fields changes the computed
     * serial version.
     */
    public static class BankCard implements Serializable {
        private String id;
        private String account;
        private String account_name;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getAccount_name() {
            return account_name;
        }
    }
}
