/*
 * Runtime-retained method annotation whose value is a request code. MPermission finds it by
 * reflection and calls the method it marks when that request is refused.
 */
package com.solvaro.taoyibao.V2FromMall.utils.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注 Activity 中的 public 无参方法：请求码为 value 的权限被拒绝时调用
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionDenied {
    int value();
}
