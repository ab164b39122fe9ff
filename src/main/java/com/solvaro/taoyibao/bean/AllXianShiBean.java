package com.solvaro.taoyibao.bean;

import java.util.List;

public class AllXianShiBean {
    private String flag;
    private List<Bean> response;

    public String getFlag() {
        return flag;
    }

    public List<Bean> getResponse() {
        return response;
    }

    public static class Bean {
        private String start_date;
        private List<GoodBean> goodsList;
        private String end_time;

        public String getStart_date() {
            return start_date;
        }

        public List<GoodBean> getGoodsList() {
            return goodsList;
        }

        public String getEnd_time() {
            return end_time;
        }

        public static class GoodBean {
        }
    }
}
