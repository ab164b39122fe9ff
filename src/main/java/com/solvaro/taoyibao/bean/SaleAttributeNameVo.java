package com.solvaro.taoyibao.bean;

/**
 * Filled by FilterUtils and shown by FilterPopupWindow; no present caller reads a member, so no field
 * is declared.
 */
public class SaleAttributeNameVo {
}
