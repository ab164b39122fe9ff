/*
 * Models a paged order list: a flag over a ResponseBean with a string page and a list of
 * ContentBean orders. Each order carries its own list of OrdergoodsBean items. Data only flows out
 * through getters; nothing here computes, checks or changes a value. Only OrdergoodsBean is
 * Serializable, so a single item can be passed on by Java serialization while a whole order
 * cannot.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class newOrderBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * page is a string here, unlike the int page of newShopBean and ywOrderBean. It needs
         * parsing before any arithmetic, such as working out the next page.
         */
        private String page;
        private List<ContentBean> content;

        public String getPage() {
            return page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            /**
             * ordergoods is the nested item list and can be null when not filled, so loops over it
             * should check for null first.
             */
            private List<OrdergoodsBean> ordergoods;
            private String order_id;
            private String coupon_price;
            private String cost;
            private String order_sn;
            /**
             * order_status is a string, so branching on it compares text; no status field here is
             * an enum or is checked against a set of values.
             */
            private String order_status;
            /**
             * last_pay_time, backtime and refund_time are plain strings, so no date parsing or
             * time zone is applied here.
             */
            private String last_pay_time;
            private String backtime;
            private String refund_time;
            private String give;
            /**
             * total_price, coupon_price and cost are separate strings; no method here relates
             * them, so any amount shown is whatever the reply sent.
             */
            private String total_price;
            private String order_type_new;
            private String no_delivery;
            private String stop;
            private String deliver_goods;

            public List<OrdergoodsBean> getOrdergoods() {
                return ordergoods;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public String getCost() {
                return cost;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_status() {
                return order_status;
            }

            public String getLast_pay_time() {
                return last_pay_time;
            }

            public String getBacktime() {
                return backtime;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public String getGive() {
                return give;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getOrder_type_new() {
                return order_type_new;
            }

            public String getNo_delivery() {
                return no_delivery;
            }

            public String getStop() {
                return stop;
            }

            public String getDeliver_goods() {
                return deliver_goods;
            }

            /**
             * Holds only Strings, so Java serialization of an item needs no extra work. Any
             * non-serializable field added here would make that serialization fail at run time.
             */
            public static class OrdergoodsBean implements Serializable {
                private String status;
                private String id;
                private String picture;
                private String name;
                private String is_enquiry;
                private String rate;
                private String is_discount;
                /**
                 * old_price and price are both kept as text, so comparing them needs parsing
                 * first.
                 */
                private String old_price;
                private String price;
                private String artist_name;
                private String size;
                private String goods_status_title;
                private String give_status;

                public String getStatus() {
                    return status;
                }

                public String getId() {
                    return id;
                }

                public String getPicture() {
                    return picture;
                }

                public String getName() {
                    return name;
                }

                public String getIs_enquiry() {
                    return is_enquiry;
                }

                public String getRate() {
                    return rate;
                }

                public String getIs_discount() {
                    return is_discount;
                }

                public String getOld_price() {
                    return old_price;
                }

                public String getPrice() {
                    return price;
                }

                public String getArtist_name() {
                    return artist_name;
                }

                public String getSize() {
                    return size;
                }

                public String getGoods_status_title() {
                    return goods_status_title;
                }

                public String getGive_status() {
                    return give_status;
                }
            }
        }
    }
}
