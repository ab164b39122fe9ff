package com.solvaro.taoyibao.bean;

import java.util.List;

/**
 * Lists store goods under a flag. Each ResponseBean mixes int fields (gid, is_enquiry, enquiring)
 * with String ones (is_activity, name, picture, price).
 */
public class GoodsStore {
    private String flag;
    private List<ResponseBean> response;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int gid;
        /**
         * is_activity is text while is_enquiry is an int, so the two flags are tested differently:
         * equals for one, a numeric comparison for the other. The ints read 0 when unset.
         */
        private String is_activity;
        private int is_enquiry;
        private int enquiring;
        private String name;
        private String picture;
        private String price;

        public int getGid() {
            return gid;
        }

        public String getIs_activity() {
            return is_activity;
        }

        public int getIs_enquiry() {
            return is_enquiry;
        }

        public int getEnquiring() {
            return enquiring;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getPrice() {
            return price;
        }
    }
}
