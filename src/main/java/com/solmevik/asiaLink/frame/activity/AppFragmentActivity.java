/*
 * Hosts one fragment chosen by the "BUNDLE_KEY_PAGE" int extra. The extra is mapped through
 * AppFragmentPage, and the whole intent extras bundle becomes the fragment's arguments.
 */
package com.solmevik.asiaLink.frame.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solmevik.asiaLink.frame.bean.AppFragmentPage;

/**
 * 显示一个 Fragment 页面的二级页(extra "BUNDLE_KEY_PAGE" = AppFragmentPage 的值)
 */
public class AppFragmentActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment manager restores the fragment itself, so adding it again
		// would make a duplicate.
		if (savedInstanceState == null) {
			// A missing extra gives 0, which maps to UNDEVELOPED.
			AppFragmentPage page = AppFragmentPage.getPageByValue(getIntent().getIntExtra("BUNDLE_KEY_PAGE", 0));
			if (page == null) {
				// An unmapped value closes the screen at once.
				finish();
				return;
			}
			Fragment fragment = Fragment.instantiate(this, page.getClz().getName(), getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
