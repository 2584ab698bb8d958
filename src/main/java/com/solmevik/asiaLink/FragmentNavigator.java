/*
 * Keeps one adapter fragment visible in a container and hides the others, adding each fragment the
 * first time its position is shown. Lookups go by adapter tag, so fragments the FragmentManager
 * recreated on restore are reused rather than duplicated. setDefaultPosition seeds
 * mCurrentPosition, onCreate replaces it from saved state, showFragment sets it and
 * onSaveInstanceState stores it.
 */
package com.solmevik.asiaLink;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 底部导航的Fragment切换：同一时间只显示一个，其余隐藏。
 * Fragments are found by the adapter's tag, so after a restore the ones the FragmentManager
 * recreated are reused; the current position is kept in the saved state.
 */
public class FragmentNavigator {

    /**
     * Bundle key for the current position; onSaveInstanceState writes it and onCreate reads it
     * back.
     */
    private static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    private final FragmentManager mFragmentManager;
    private final FragmentNavigatorAdapter mAdapter;
    @IdRes
    private final int mContainerViewId;

    /**
     * -1 marks that no position has been chosen yet, which is what lets setDefaultPosition fill it
     * in.
     */
    private int mCurrentPosition = -1;
    /**
     * Fallback onCreate uses when a saved Bundle lacks the position key.
     */
    private int mDefaultPosition;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, @IdRes int containerViewId) {
        this.mFragmentManager = fragmentManager;
        this.mAdapter = adapter;
        this.mContainerViewId = containerViewId;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.mDefaultPosition = defaultPosition;
        // Only an unset position takes the default, so a position already restored or shown is not
        // overwritten.
        if (mCurrentPosition == -1) {
            mCurrentPosition = defaultPosition;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // A null Bundle is a fresh start and keeps the current value; a Bundle without the key
        // yields mDefaultPosition.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(EXTRA_CURRENT_POSITION, mDefaultPosition);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_CURRENT_POSITION, mCurrentPosition);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * 显示 position 对应的Fragment，不存在时由 adapter 创建并添加，其它的隐藏
     */
    public void showFragment(int position) {
        showFragment(position, false);
    }

    private void showFragment(int position, boolean allowingStateLoss) {
        mCurrentPosition = position;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Example: with count 3, position 1 and only fragment 0 existing, 0 is hidden, 1 is added
        // and 2 is skipped.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Fragment fragment = mFragmentManager.findFragmentByTag(mAdapter.getTag(i));
            if (i == position) {
                if (fragment == null) {
                    transaction.add(mContainerViewId, mAdapter.onCreateFragment(i), mAdapter.getTag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Plain commit throws IllegalStateException once state is saved; the loss-tolerant variant
        // is reached only through resetFragments.
        if (allowingStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * 移除全部Fragment后重新显示 position 对应的Fragment
     * @param allowingStateLoss 是否允许在保存状态后提交
     */
    public void resetFragments(int position, boolean allowingStateLoss) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            Fragment fragment = mFragmentManager.findFragmentByTag(mAdapter.getTag(i));
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // 移除须立即执行，否则 findFragmentByTag 仍会找到旧的Fragment
        if (allowingStateLoss) {
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitNow();
        }
        // After the synchronous removal no tag is found, so onCreateFragment builds a new fragment
        // for position.
        showFragment(position, allowingStateLoss);
    }
}
