package com.solvaro.taoyibao.V2FromMall.bean;

/**
 * Only the data type of ApiService.myBussiness (/api1.php/user/mybusiness); no present caller reads a
 * member, so no field is declared.
 */
public class MyBussinessModel {
}
