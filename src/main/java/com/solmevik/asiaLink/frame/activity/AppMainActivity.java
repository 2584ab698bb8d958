package com.solmevik.asiaLink.frame.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solmevik.asiaLink.AppContext;

/**
 * 首页框架基类(底部导航 + Fragment)
 */
public class AppMainActivity extends AppCompatActivity {
	// 是否在前台，不在前台时不提示错误信息
	public boolean isFront;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 首页也按用户的语言代码设置界面语言(设置中切换语言后重启首页)
		AppActivity.switchLanguage(getResources(), AppContext.getInstance().getLangCode());
		super.onCreate(savedInstanceState);
	}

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
