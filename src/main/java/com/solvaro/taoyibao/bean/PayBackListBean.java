/*
 * Maps a reply listing payment accounts. Each row has the account name, type, number, default
 * flag, id, logo and colour id, all as strings. The list is null when the reply omits it.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class PayBackListBean {
    private String flag;
    private List<ResponseBean> response;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String account_name;
        private String account_type;
        private String account;
        /**
         * The default marker is a string, so a check must compare its text rather than test a
         * boolean.
         */
        private String is_default;
        private String id;
        private String logo;
        /**
         * Kept as a string id; mapping it to a colour happens outside this class.
         */
        private String color_id;

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getAccount() {
            return account;
        }

        public String getIs_default() {
            return is_default;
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
    }
}
