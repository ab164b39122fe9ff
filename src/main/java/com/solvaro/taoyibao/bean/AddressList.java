/*
 * Holds a response of flag, message and a list of delivery addresses. All address fields are
 * strings, including is_default, and no class here has setters, so values stay null unless filled
 * reflectively.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class AddressList {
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
     * Implementing Serializable lets a whole entry go into an Intent or Bundle; any field added
     * must also be serializable.
     */
    public static class ResponseBean implements Serializable {
        private String name;
        private String phone;
        private String region;
        private String address;
        private String id;
        private String is_default;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getIs_default() {
            return is_default;
        }
    }
}
