/*
 * Mutable holder for one CategoryTypeModel reference, null until a sender assigns it.
 */
package com.solvaro.taoyibao.V2FromMall.event;

import com.solvaro.taoyibao.V2FromMall.bean.CategoryTypeModel;

public class EventCategoryType {
    public CategoryTypeModel mCategoryTypeModel;
}
