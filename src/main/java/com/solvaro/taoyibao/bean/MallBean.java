/*
 * Holds one page of mall goods: a flag and a Response with a list of Mall items and an int page.
 * Mall has the same eight fields as GoodsList.SearchResult, but the two types are unrelated, so
 * converting between them means copying each field.
 */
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
        /**
         * When unset, page reads 0, which cannot be told apart from a real page 0.
         */
        private int page;

        public List<Mall> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public static class Mall {
            /**
             * Prices and the is_ flags are text. Double.parseDouble on price or discount_price
             * throws NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private String pic_over_11;
            private String name;
            private String is_discount;
            private String discount_price;
            private String price;
            private String is_sell;
            private String id;
            private String is_activity;

            public String getPic_over_11() {
                return pic_over_11;
            }

            public String getName() {
                return name;
            }

            public String getIs_discount() {
                return is_discount;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getPrice() {
                return price;
            }

            public String getIs_sell() {
                return is_sell;
            }

            public String getId() {
                return id;
            }

            public String getIs_activity() {
                return is_activity;
            }
        }
    }
}
