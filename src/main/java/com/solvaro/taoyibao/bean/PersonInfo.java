/*
 * Maps a member info reply whose response carries the pay code, username and a money amount that
 * may arrive under either of two keys.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;

public class PersonInfo {
    private String flag;
    private ResponseBean response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * MyWalletActivity reads the balance as money; PersonInfoBean and BannerInfoBean read balance from
     * the same /Member/Info reply.
     */
    public static class ResponseBean implements Serializable {
        private String paycode;
        private String username;
        private String money;
        /**
         * balance has no getter of its own and is read only as the fallback in getMoney.
         */
        private String balance;

        public String getPaycode() {
            return paycode;
        }

        public String getUsername() {
            return username;
        }

        public String getMoney() {
            // Only null falls back: when the reply has both keys, money wins even if it is blank.
            // When neither key is present, the method returns null.
            return money != null ? money : balance;
        }
    }
}
