/*
 * Placeholder screen that shows only an empty layout with the fixed message "not yet developed,
 * stay tuned". ButterKnife fills mErrorLayout in onViewCreated and clears it again in
 * onDestroyView.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

/**
 * 未开发的界面
 */
public class AppUndevelopedFragment extends Fragment {

	/**
	 * Not private, because the ButterKnife binder assigns this field directly.
	 */
	@Bind(R.id.error_layout)
	protected AppEmptyLayout mErrorLayout;
	
	private View view;

	public static AppUndevelopedFragment newInstance() {
		return new AppUndevelopedFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.app_undeveloped, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The layout must be bound before mErrorLayout is used on the next line.
		ButterKnife.bind(this, view);
		mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
		mErrorLayout.setErrorMessage("尚未开发，敬请期待！");
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets mErrorLayout back to null, so the fragment stops holding a view that has
		// been destroyed.
		ButterKnife.unbind(this);
	}
}
