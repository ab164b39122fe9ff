/*
 * One banner with title, img_url and redirect_url as Strings, and id, sort, status, add_time and
 * update_time as ints.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class BannerModel {
    public int id;
    public String title;
    public String img_url;
    public String redirect_url;
    public int sort;
    public int status;
    public int add_time;
    public int update_time;
}
