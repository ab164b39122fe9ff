package com.solvaro.taoyibao.aboutapp.my.activity;

/**
 * 账号安全：与帐号管理同一个界面，用户信息由 "paycode"、"username" 参数传入
 */
public class ZhangHaoSecureActivity extends ZhangHaoGuanLiActivity {
}
