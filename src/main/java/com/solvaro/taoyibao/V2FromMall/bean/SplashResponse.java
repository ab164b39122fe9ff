package com.solvaro.taoyibao.V2FromMall.bean;

/**
 * Only the return type of ApiService.splashPic (/App/getScreen_andriod); no present caller reads a
 * member, so no field is declared.
 */
public class SplashResponse {
}
