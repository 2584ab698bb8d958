package com.solmevik.asiaLink.frame.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 首页框架基类(底部导航 + Fragment)
 */
public class AppMainActivity extends AppCompatActivity {
	// 是否在前台，不在前台时不提示错误信息
	public boolean isFront;

	@Override
	protected void onResume() {
		super.onResume();
		isFront = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isFront = false;
	}
}
