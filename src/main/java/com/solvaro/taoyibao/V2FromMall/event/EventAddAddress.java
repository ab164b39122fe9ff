/*
 * Empty type with no fields or methods; an instance carries nothing beyond its class.
 */
package com.solvaro.taoyibao.V2FromMall.event;

public class EventAddAddress {
}
