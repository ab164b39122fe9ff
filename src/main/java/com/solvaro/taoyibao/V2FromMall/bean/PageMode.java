/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class PageMode {
}
