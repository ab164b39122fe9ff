package com.solvaro.taoyibao.V2FromMall.bean;

/**
 * Plain public fields for one address; is_default is held as an int rather than a boolean.
 */
public class AddressModel {
    public String id;
    public String name;
    public String phone;
    public String region;
    public int is_default;
    public String address;
}
