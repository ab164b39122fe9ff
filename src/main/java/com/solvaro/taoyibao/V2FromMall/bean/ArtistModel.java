/*
 * Short artist record whose fields are all Strings: id, name, picture, slogan and type_name.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class ArtistModel {
    public String id;
    public String name;//艺术家（厂家）
    public String picture;
    public String slogan;

    public String type_name;
}
