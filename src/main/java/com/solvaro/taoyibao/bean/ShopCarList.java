/*
 * Maps a cart list reply. Each row holds a selection state, discount and normal price, picture,
 * advert and type texts, artist and size, an int order type, and three ids. The selection is the
 * only value with a setter, so a screen can change it in memory. No method here sends it back or
 * changes anything else.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ShopCarList {
    private String flag;
    private List<ResponseBean> response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        /**
         * An int selection state that starts from the reply. The setter changes only this local
         * copy, so a later reload overwrites it with the server's value.
         */
        private int is_selected;
        private String discount_price;
        private String price;
        private String picture;
        private String is_discount;
        private String ad_txt;
        private String type_description;
        private String name;
        private String artist;
        private String size;
        /**
         * An int, so a missing key reads as 0.
         */
        private int order_types;
        /**
         * gid, activity_id and id are separate strings with no link between them here; a caller
         * sending one to the server must pick the right field.
         */
        private String gid;
        private String activity_id;
        private String id;

        public int getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getPrice() {
            return price;
        }

        public String getPicture() {
            return picture;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public String getAd_txt() {
            return ad_txt;
        }

        public String getType_description() {
            return type_description;
        }

        public String getName() {
            return name;
        }

        public String getArtist() {
            return artist;
        }

        public String getSize() {
            return size;
        }

        public int getOrder_types() {
            return order_types;
        }

        public String getGid() {
            return gid;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getId() {
            return id;
        }
    }
}
