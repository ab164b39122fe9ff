/*
 * Holds one PriceModel reference in a public field, null until assigned.
 */
package com.solvaro.taoyibao.V2FromMall.event;

import com.solvaro.taoyibao.V2FromMall.bean.PriceModel;

public class EventPrice {


    public PriceModel mPriceModel;
}
