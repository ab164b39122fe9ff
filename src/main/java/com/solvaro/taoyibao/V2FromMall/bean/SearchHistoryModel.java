/*
 * Wraps a list of Strings under info, the same shape as InfoListMode of String.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class SearchHistoryModel {
    public List<String> info;
}
