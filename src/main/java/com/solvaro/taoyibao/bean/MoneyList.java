package com.solvaro.taoyibao.bean;

import java.io.Serializable;

public class MoneyList {

    public static class ResponseBean implements Serializable {
        private String types;
        private String link;

        public String getTypes() {
            return types;
        }

        public String getLink() {
            return link;
        }
    }
}
