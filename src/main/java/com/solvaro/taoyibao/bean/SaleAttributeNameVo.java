package com.solvaro.taoyibao.bean;

import java.util.List;

/**
 * One group of the old mall filter (FilterUtils → FilterPopupWindow): its title, the ConditionBean field
 * it fills (price, cats, subs, size, years or scene) and the options to pick from.
 */
public class SaleAttributeNameVo {
    private String name;
    private String key;
    private List<String> values;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public List<String> getValues() {
        return values;
    }
}
