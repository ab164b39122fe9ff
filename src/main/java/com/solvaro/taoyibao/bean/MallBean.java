package com.solvaro.taoyibao.bean;

import java.util.List;

public class MallBean {
    private String flag;
    private Response response;

    public String getFlag() {
        return flag;
    }

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private List<Mall> list;
        private int page;

        public List<Mall> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public static class Mall {
        }
    }
}
