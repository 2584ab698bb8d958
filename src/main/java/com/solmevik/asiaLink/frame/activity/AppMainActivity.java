package com.solmevik.asiaLink.frame.activity;

/**
 * 首页框架基类(底部导航 + Fragment)：前台标志与界面语言同 AppActivity
 */
public class AppMainActivity extends AppActivity {
}
