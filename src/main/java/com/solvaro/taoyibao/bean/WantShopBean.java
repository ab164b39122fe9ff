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

        public String getId() {
            return id;
        }
    }
}
