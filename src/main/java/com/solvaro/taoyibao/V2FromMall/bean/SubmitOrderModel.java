/*
 * Holds an order_id plus one nested AvailableGoodsInfoModel.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class SubmitOrderModel {

    public AvailableGoodsInfoModel available_goods_info;
    public String order_id;

    /**
     * Static nested class, so it can be created without an outer SubmitOrderModel instance.
     */
    public static class AvailableGoodsInfoModel {

        public String goods_id;
        public String box_id;
    }
}
