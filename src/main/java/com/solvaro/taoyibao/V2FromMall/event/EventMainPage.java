/*
 * Carries one int page index, set at construction and publicly writable.
 */
package com.solvaro.taoyibao.V2FromMall.event;

public class EventMainPage {
    public EventMainPage(int currentPage) {
        this.currentPage = currentPage;
    }

    //去哪个页面
    public int currentPage;
}
