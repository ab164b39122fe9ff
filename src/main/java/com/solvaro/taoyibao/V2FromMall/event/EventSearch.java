/*
 * Carries one search string in a public field, null until assigned.
 */
package com.solvaro.taoyibao.V2FromMall.event;

/**
 * 搜索
 */
public class EventSearch {

    public String searchText;
}
