/*
 * Generic wrapper around a single List of T named info.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class InfoListMode<T> {
    public List<T> info;
}
