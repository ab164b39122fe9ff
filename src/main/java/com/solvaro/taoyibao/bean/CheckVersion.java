/*
 * Holds a flag and a response with android_apk, version, is_update and description.
 */
package com.solvaro.taoyibao.bean;

public class CheckVersion {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String android_apk;
        private String version;
        /**
         * is_update reads 0 when absent, so a missing key looks the same as an explicit 0; version
         * is text, and as plain strings "1.10" sorts below "1.9", so comparing versions needs
         * parsing.
         */
        private int is_update;
        private String description;

        public String getAndroid_apk() {
            return android_apk;
        }

        public String getVersion() {
            return version;
        }

        public int getIs_update() {
            return is_update;
        }

        public String getDescription() {
            return description;
        }
    }
}
