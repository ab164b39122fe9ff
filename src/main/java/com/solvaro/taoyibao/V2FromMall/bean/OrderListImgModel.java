package com.solvaro.taoyibao.V2FromMall.bean;

/**
 * Only the data type of ApiService.orderListImgNoSe/orderListImgYesSe; no present caller reads a
 * member, so no field is declared.
 */
public class OrderListImgModel {
}
