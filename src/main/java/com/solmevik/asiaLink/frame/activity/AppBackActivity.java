package com.solmevik.asiaLink.frame.activity;

/**
 * 带返回的二级页面基类
 */
public class AppBackActivity extends AppActivity {
}
