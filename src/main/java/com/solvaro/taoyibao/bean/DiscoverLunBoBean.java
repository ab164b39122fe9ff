/*
 * Holds only a nested DiscoverLunBo type with one picture string; the outer class declares no
 * members of its own.
 */
package com.solvaro.taoyibao.bean;

public class DiscoverLunBoBean {

    public static class DiscoverLunBo {
        private String picture;

        public String getPicture() {
            return picture;
        }
    }
}
