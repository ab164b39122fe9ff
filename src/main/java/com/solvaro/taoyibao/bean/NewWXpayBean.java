/*
 * Holds a flag, a message and a ResponseBean of payment fields, all strings: appid, partnerid,
 * prepayid, noncestr, timestamp, package, sign and recharge_no.
 */
package com.solvaro.taoyibao.bean;

import com.google.gson.annotations.SerializedName;

public class NewWXpayBean {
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

    public static class ResponseBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a reserved word in Java and cannot name a field, so the field is called
         * packageX and this Gson annotation binds it to the JSON key "package". Without the
         * annotation, Gson would match the key "packageX" instead.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;
        private String recharge_no;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }

        public String getRecharge_no() {
            return recharge_no;
        }
    }
}
