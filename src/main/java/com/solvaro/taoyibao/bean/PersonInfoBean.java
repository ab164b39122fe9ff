/*
 * Maps a member profile reply. The response holds identity, role, level, records, codes, balance
 * and contact fields, all as strings, so no numeric parsing happens here. The profile type is
 * Serializable and can be passed between screens whole. Missing keys leave their fields null.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;

public class PersonInfoBean {
    private String flag;
    private PersonInfomation response;

    public String getFlag() {
        return flag;
    }

    public PersonInfomation getResponse() {
        return response;
    }

    /**
     * Serializable so the whole profile can go into an Intent or Bundle; every field is a String,
     * so nothing else needs to be serializable.
     */
    public static class PersonInfomation implements Serializable {
        private String avatar;
        private String nickname;
        private String username;
        private String sex;
        /**
         * The monthly and total record counts are strings and must be parsed before any
         * arithmetic.
         */
        private String monthrecord;
        private String allrecord;
        private String role;
        private String level;
        private String handle_order;
        private String hld_class_name;
        private String hld_str;
        private String invitecode;
        private String joincode;
        /**
         * balance is kept as text; code that shows or compares it must parse it and handle null.
         */
        private String balance;
        /**
         * is_real is a string flag, so tests compare its text.
         */
        private String is_real;
        private String paycode;
        private String address;
        private String email;
        private String realname;
        /**
         * Kept as a raw string; nothing here maps it to a fixed set of values.
         */
        private String third_iden_type;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getMonthrecord() {
            return monthrecord;
        }

        public String getAllrecord() {
            return allrecord;
        }

        public String getRole() {
            return role;
        }

        public String getLevel() {
            return level;
        }

        public String getHandle_order() {
            return handle_order;
        }

        public String getHld_class_name() {
            return hld_class_name;
        }

        public String getHld_str() {
            return hld_str;
        }

        public String getInvitecode() {
            return invitecode;
        }

        public String getJoincode() {
            return joincode;
        }

        public String getBalance() {
            return balance;
        }

        public String getIs_real() {
            return is_real;
        }

        public String getPaycode() {
            return paycode;
        }

        public String getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public String getRealname() {
            return realname;
        }

        public String getThird_iden_type() {
            return third_iden_type;
        }
    }
}
