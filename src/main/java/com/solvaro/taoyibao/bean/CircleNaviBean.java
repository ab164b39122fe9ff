/*
 * Holds a flag and a list of entries, each pairing an int type with a title string.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class CircleNaviBean {
    private String flag;
    private List<CircleNavi> response;

    public String getFlag() {
        return flag;
    }

    public List<CircleNavi> getResponse() {
        return response;
    }

    public static class CircleNavi {
        /**
         * type reads 0 when the key is absent, so 0 cannot be told apart from a missing value.
         */
        private int type;
        private String title;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
