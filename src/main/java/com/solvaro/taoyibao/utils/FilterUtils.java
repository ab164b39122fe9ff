/*
 * Returns a new, empty, modifiable list on each call, so callers may add to it freely.
 */
package com.solvaro.taoyibao.utils;

import com.solvaro.taoyibao.bean.SaleAttributeNameVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧商城筛选弹窗的数据源
 */
public class FilterUtils {

    /**
     * 没有预置的筛选项，返回空列表
     */
    public static List<SaleAttributeNameVo> getFilterListData() {
        return new ArrayList<>();
    }
}
