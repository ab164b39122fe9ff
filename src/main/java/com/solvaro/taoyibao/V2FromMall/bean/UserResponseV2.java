/*
 * Wraps a nested InfoBean holding a login token, a user id and an int is_vip value, each exposed
 * only through a getter.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class UserResponseV2 {

    public static class InfoBean {
        private String token;
        private String user_id;
        private int is_vip;

        public String getToken() {
            return token;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getIs_vip() {
            return is_vip;
        }
    }
}
