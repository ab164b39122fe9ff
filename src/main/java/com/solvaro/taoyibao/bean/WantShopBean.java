package com.solvaro.taoyibao.bean;

import java.util.List;

public class WantShopBean {
    private String flag;
    private List<Response> response;

    public String getFlag() {
        return flag;
    }

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {
        private String id;
        private String name;
        private String artist_name;
        private String detail;
        private String update_time;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public String getDetail() {
            return detail;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
