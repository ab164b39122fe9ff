package com.solvaro.taoyibao.V2FromMall.event;

/**
 * 购物车改变
 */

public class EventCartChange {
}
