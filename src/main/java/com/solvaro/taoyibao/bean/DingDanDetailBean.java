/*
 * Holds a flag, a msg and one response covering order_id, order_sn, order_status and express,
 * recipient fields, four price strings, a goods list and a status list. The goods list reuses
 * newOrderBean.ResponseBean.ContentBean.OrdergoodsBean, so this type depends on that nested class.
 * StatusBean is declared here and holds one title and time pair per entry.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

/**
 * /Order/orderInfo 的返回：订单详情（收货信息、商品、金额、订单跟踪）
 */
public class DingDanDetailBean {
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
        private String order_id;
        private String order_sn;
        private String order_status;
        private String express;
        private String name;
        private String phone;
        /**
         * region and address are separate strings; a full address shown to a user needs both
         * joined by the caller.
         */
        private String region;
        private String address;
        private String remark;
        /**
         * All four amounts are text, so arithmetic on them needs parsing first, and comparing them
         * as text misorders values, e.g. "90" sorts after "100".
         */
        private String goods_price;
        private String discount_price;
        private String coupon_price;
        private String total_price;
        private List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> ordergoods;
        /**
         * status_list keeps entries in the order they were bound; nothing here sorts them by time,
         * and time is text.
         */
        private List<StatusBean> status_list;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getExpress() {
            return express;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public List<newOrderBean.ResponseBean.ContentBean.OrdergoodsBean> getOrdergoods() {
            return ordergoods;
        }

        public List<StatusBean> getStatus_list() {
            return status_list;
        }

        public static class StatusBean {
            private String title;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
