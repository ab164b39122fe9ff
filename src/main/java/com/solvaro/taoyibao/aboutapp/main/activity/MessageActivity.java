package com.solvaro.taoyibao.aboutapp.main.activity;

/**
 * 消息中心：各页面的消息图标打开它，界面与数据即 XiaoXiActivity
 */
public class MessageActivity extends XiaoXiActivity {
}
