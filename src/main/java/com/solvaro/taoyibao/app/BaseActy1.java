package com.solvaro.taoyibao.app;

/**
 * 艺术家介绍页（全屏视频）用的基类，与 BaseActy 相同：加载中对话框。
 */
public class BaseActy1 extends BaseActy {
}
