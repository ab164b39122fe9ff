/*
 * Serializable bundle of filter state: a flag that starts false, a chosen category type and price,
 * the price and category option lists, and boxed min and max price inputs that stay null until
 * assigned.
 */
package com.solvaro.taoyibao.V2FromMall.event;

import com.solvaro.taoyibao.V2FromMall.bean.CategoryModel;
import com.solvaro.taoyibao.V2FromMall.bean.CategoryTypeModel;
import com.solvaro.taoyibao.V2FromMall.bean.PriceModel;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选
 */
public class EventFilter implements Serializable {

    public boolean isSelectSecondType = false;

    public CategoryTypeModel mCategoryTypeModel;

    public PriceModel mPriceModel;


    public List<PriceModel> priceData;
    public List<CategoryModel> categoryData;
    public Long inputMinPrice;
    public Long inputMaxPrice;
}
