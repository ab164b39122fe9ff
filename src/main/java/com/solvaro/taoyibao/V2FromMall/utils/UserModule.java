/*
 * Declares an empty public class with no fields or methods.
 */
package com.solvaro.taoyibao.V2FromMall.utils;

public class UserModule {
}
