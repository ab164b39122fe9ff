/*
 * Holds a reply with flag, msg and a list of ResponseBean entries, each an int id with realname
 * and account strings.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class ZhiFuBao {
    private String flag;
    private List<ResponseBean> response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * ResponseBean is Serializable and holds only an int and Strings, so a single entry can be
     * written by Java serialization without the enclosing reply, which is not Serializable.
     */
    public static class ResponseBean implements Serializable {
        private int id;
        private String realname;
        private String account;

        public int getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getAccount() {
            return account;
        }
    }
}
