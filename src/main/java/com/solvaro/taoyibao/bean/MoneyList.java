/*
 * Wraps a flag, a message and a list of money records; each ResponseBean carries types, link,
 * name, income, spend and add_time strings.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class MoneyList {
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
     * Only this nested type is Serializable, so a single record can go through Java serialization
     * on its own while the outer MoneyList cannot. With no serialVersionUID declared, changing its
     * fields makes older streams unreadable.
     */
    public static class ResponseBean implements Serializable {
        private String types;
        private String link;
        private String name;
        private String income;
        private String spend;
        private String add_time;

        public String getTypes() {
            return types;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
        }

        public String getIncome() {
            return income;
        }

        public String getSpend() {
            return spend;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
