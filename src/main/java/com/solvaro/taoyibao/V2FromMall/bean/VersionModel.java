/*
 * Version entry with text fields, an android_apk String and an int is_update.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class VersionModel {
    public int id;
    public String version;
    public String title;
    public String description;
    public String android_apk;
    public int is_update;
}
