/*
 * Shows the launch screen, then routes the user after roughly three seconds. Logged-in users go to
 * IndexActivity and this activity finishes; anyone else is handed to
 * SocketIOUtils.noLoginGotoActivity. A one-second Handler delay starts a two-second CountDownTimer
 * whose ticks update the count label, and tapping that label skips the wait. Both the skip and
 * onDestroy remove the pending runnable and cancel the timer, so gotoEvent does not fire again
 * after either.
 */
package com.solmevik.asiaLink;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.frame.activity.AppActivity;

/**
 * 启动画面
 */
public class LaunchActivity extends AppActivity {
	@Bind(R.id.count)
	TextView count;
	@Bind(R.id.versionInfo)
	TextView versionInfo;
	@Bind(R.id.versionCode)
	TextView versionCode;
	private CountDownTimer mCountdownTimer = null;
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 显示界面布局
		setContentView(R.layout.launch);
		// Must follow setContentView, because the fields are looked up in the inflated layout and
		// stay null until this call.
		ButterKnife.bind(this);
		// shown as the guide of the first start only, as AppStart does
		AppContext.setFristStart(false);
		versionInfo.setVisibility(View.GONE);
		versionCode.setVisibility(View.GONE);
		mHandler.postDelayed(attemptLockout, 1000);
	}

	Runnable attemptLockout = new Runnable() {
		@Override
		public void run() {
			// Trace: the first tick sees about 2001 ms left, giving 2 - 1 = 1; the next sees about
			// 1001 ms, giving 0; onFinish then navigates.
			mCountdownTimer = new CountDownTimer(2001L, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					int count = (int) (millisUntilFinished / 1000) - 1;
					// Skips late ticks under 1000 ms, which would compute -1.
					if (count >= 0) {
						String text = getString(R.string.launch_tip);
						String formatter = String.format(text, String.valueOf(count));
						LaunchActivity.this.count.setText(formatter);
					}
				}

				@Override
				public void onFinish() {
					gotoEvent();
				}
			}.start();
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(attemptLockout);
		if (mCountdownTimer != null) {
			mCountdownTimer.cancel();
		}
	}

	/**
	 * Cancels both pending steps before navigating; otherwise onFinish would call gotoEvent a
	 * second time.
	 */
	@OnClick(R.id.count)
	public void onClick() {
		mHandler.removeCallbacks(attemptLockout);
		if (mCountdownTimer != null) {
			mCountdownTimer.cancel();
		}
		gotoEvent();
	}

	private void gotoEvent() {
		if (AppContext.getInstance().isLogin()) {
			Intent intent = new Intent();
			intent.setClass(this, IndexActivity.class);
			startActivity(intent);
			finish();
		} else {
			SocketIOUtils.noLoginGotoActivity(this);
		}
	}
}
