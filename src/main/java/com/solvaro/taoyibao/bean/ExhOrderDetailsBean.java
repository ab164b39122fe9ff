/*
 * Holds the reply for one exhibition order's detail: a flag and an ExhOrderDetail with order
 * number, event and buyer contact text, pricing fields and a list of RecommendExh entries. The
 * prices come as three separate strings (old total, coupon amount, total), and nothing here checks
 * or computes how they relate. Only RecommendExh implements Serializable; the outer bean and
 * ExhOrderDetail do not. Java serialization of a whole detail therefore throws
 * NotSerializableException, while a single RecommendExh can be written on its own because all its
 * fields are Strings.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class ExhOrderDetailsBean {
    private String flag;
    private ExhOrderDetail response;

    public String getFlag() {
        return flag;
    }

    public ExhOrderDetail getResponse() {
        return response;
    }

    public static class ExhOrderDetail {
        private String order_status;
        private String order_sn;
        private String add_time;
        private String picture;
        private String name;
        private String address;
        private String date;
        private String time;
        private String ticket_price;
        private String enrol_name;
        private String mobile;
        /**
         * The three amounts are independent strings. For instance, an old total of 100, a coupon
         * of 20 and a total of 80 are each stored as given, and no getter derives one from the
         * others.
         */
        private String old_total_price;
        private String coupon_price;
        private String total_price;
        private String num;
        private String title;
        private String email;
        private String identity;
        private List<RecommendExh> recommend;

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getPicture() {
            return picture;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getTicket_price() {
            return ticket_price;
        }

        public String getEnrol_name() {
            return enrol_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOld_total_price() {
            return old_total_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getNum() {
            return num;
        }

        public String getTitle() {
            return title;
        }

        public String getEmail() {
            return email;
        }

        public String getIdentity() {
            return identity;
        }

        public List<RecommendExh> getRecommend() {
            return recommend;
        }

        /**
         * No serialVersionUID is declared, so the JVM computes one from this class's shape, and
         * any field change makes earlier serialized instances unreadable.
         */
        public static class RecommendExh implements Serializable {
            private String recom_pic;
            private String name;
            private String address;
            private String date;
            private String time;
            private String id;

            public String getRecom_pic() {
                return recom_pic;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getDate() {
                return date;
            }

            public String getTime() {
                return time;
            }

            public String getId() {
                return id;
            }
        }
    }
}
