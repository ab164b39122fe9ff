/*
 * Stores the CommodityModel given to its constructor in a public field, which readers and senders
 * may read or reassign directly.
 */
package com.solvaro.taoyibao.V2FromMall.event;

import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;

public class EventDeleteMyCommodity {

    public EventDeleteMyCommodity(CommodityModel commodityModel) {
        this.mCommodityModel = commodityModel;
    }

    public CommodityModel mCommodityModel;
}
