/*
 * Holds one page of AddressModel entries, with an int page and an int sum.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class AddressManageModel {
    public int page;
    public int sum;
    public List<AddressModel> content;
}
