/*
 * Holds a reply listing goods under a flag and message. The ResponseBean carries a mobile_title
 * string and GoodsBean entries, each naming a product, price, artist, label, give status, receiver
 * name and mobile, a disable_radio value and a goods id.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class GiveBean {
    private String flag;
    private ResponseBean response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        private String mobile_title;
        private List<GoodsBean> goods;

        public String getMobile_title() {
            return mobile_title;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public static class GoodsBean {
            private String product_name;
            private String price;
            private String artist_name;
            private String label_title;
            private String give_status;
            private String receiver_name;
            private String receiver_mobile;
            /**
             * Kept as text, so any check on it is a string comparison. Calling equals on this
             * field while it is null throws NullPointerException, while passing the null field as
             * the argument just returns false.
             */
            private String disable_radio;
            private String goods_id;

            public String getProduct_name() {
                return product_name;
            }

            public String getPrice() {
                return price;
            }

            public String getArtist_name() {
                return artist_name;
            }

            public String getLabel_title() {
                return label_title;
            }

            public String getGive_status() {
                return give_status;
            }

            public String getReceiver_name() {
                return receiver_name;
            }

            public String getReceiver_mobile() {
                return receiver_mobile;
            }

            public String getDisable_radio() {
                return disable_radio;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }
}
