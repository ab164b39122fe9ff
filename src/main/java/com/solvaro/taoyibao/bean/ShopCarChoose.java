/*
 * Maps the totals of the selected cart items: the total price as text and the item count as an
 * int.
 */
package com.solvaro.taoyibao.bean;

public class ShopCarChoose {
    /**
     * flag is an int here, unlike the String flag of the other replies.
     */
    private int flag;
    private ResponseBean response;

    public int getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String total_price;
        private int total_count;

        public String getTotal_price() {
            return total_price;
        }

        public int getTotal_count() {
            return total_count;
        }
    }
}
