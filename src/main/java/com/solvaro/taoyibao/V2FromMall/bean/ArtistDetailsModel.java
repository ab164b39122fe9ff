/*
 * Artist detail fields; Serializable, so an instance can go through Java serialization, with sex
 * as an int and all other fields as Strings.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.io.Serializable;

public class ArtistDetailsModel implements Serializable {
    public String id;
    public String name;
    public String picture;
    public String detail;
    public String roots;
    public String description;
    public int sex;
    public String city;
}
