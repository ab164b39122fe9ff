/*
 * Models a gallery summary reply in three levels. A ResponseBean holds the page, the owner's
 * avatar and username, goods totals, profit totals per week, quarter and year, and a list of
 * ListBean orders; each order carries its goods as GoodsBean entries. Each getter returns the
 * stored field or list reference, so a caller walking getResponse().getList().get(i).getGoods()
 * gets live objects and must check for null at each step before the next call. All amounts and
 * periods are strings, and nothing here relates the per-period profits to profit_total.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class GalleryBean {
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
        /**
         * The page is a String here, unlike the int page in GoodsList and MallBean, so paging code
         * must parse it.
         */
        private String page;
        private String avatar;
        private String username;
        private String goods_sum;
        private String goods_total_price;
        private String profit_total;
        private String profit_week;
        private String profit_quarter;
        private String profit_year;
        private List<ListBean> list;

        public String getPage() {
            return page;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getGoods_sum() {
            return goods_sum;
        }

        public String getGoods_total_price() {
            return goods_total_price;
        }

        public String getProfit_total() {
            return profit_total;
        }

        public String getProfit_week() {
            return profit_week;
        }

        public String getProfit_quarter() {
            return profit_quarter;
        }

        public String getProfit_year() {
            return profit_year;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String order_sn;
            private String add_time;
            private String total_profit;
            /**
             * As far as this class is concerned, the goods list may be null or empty, so check
             * both before calling get(0).
             */
            private List<GoodsBean> goods;
            private String order_id;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getTotal_profit() {
                return total_profit;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public String getOrder_id() {
                return order_id;
            }

            public static class GoodsBean {
                private String thumb;
                private String goods_name;
                private String size;
                private String price;
                private String artist_name;
                private String week;
                private String quarter;
                private String year;
                private String status;

                public String getThumb() {
                    return thumb;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getSize() {
                    return size;
                }

                public String getPrice() {
                    return price;
                }

                public String getArtist_name() {
                    return artist_name;
                }

                public String getWeek() {
                    return week;
                }

                public String getQuarter() {
                    return quarter;
                }

                public String getYear() {
                    return year;
                }

                /**
                 * The accessor is spelled getstatus with a lower-case s; callers must use that
                 * exact name, since there is no getStatus.
                 */
                public String getstatus() {
                    return status;
                }
            }
        }
    }
}
