/*
 * Serializable pairing of a CommodityModel goods list with one ExtraModel.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.io.Serializable;
import java.util.List;

public class FillOrderModel implements Serializable {
    public List<CommodityModel> goods;
    public ExtraModel extra;
}
