/*
 * Paged list of BrowseModel groups; page is a String here, unlike the int page in
 * AddressManageModel.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class BrowseListModel {
    public String page;
    public int sum;
    public List<BrowseModel> content;
}
