/*
 * Hosts the main screen: a bottom navigation bar of three or four tabs, each backed by a fragment
 * shown in the R.id.layFrame container. onCreate reads the logged-in user's market quote list.
 * When that list is non-empty, a market tab is put first, and both the incoming tab index and the
 * fragment list shift by one so bar positions and list indices stay aligned. onTabSelected sends a
 * user who is not logged in to the login screen for any tab after the first; otherwise it hides
 * every fragment but the chosen one. The activity also reconnects the socket on EventBus events
 * and restyles the bar's tab views by reflection.
 */
package com.solmevik.asiaLink;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.LangEventBean;
import com.solmevik.asiaLink.business.common.bean.SocketEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.favorites.fragment.FavFragment;
import com.solmevik.asiaLink.business.market.fragment.MarketFragment;
import com.solmevik.asiaLink.business.me.fragment.MeFragment;
import com.solmevik.asiaLink.business.order.fragment.OrderFragment;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.util.DensityUtil;
import com.solmevik.asiaLink.common.util.DialogHelp;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.widget.AppDoubleClickExit;
import com.solmevik.asiaLink.frame.activity.AppMainActivity;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页框架
 *
 */
public class IndexActivity extends AppMainActivity implements BottomNavigationBar.OnTabSelectedListener {

    /**
     * Assigned in onCreate before getFragments runs, because restoring fragments by tag goes
     * through it.
     */
    private FragmentManager fm;

    /**
     * Fragments in tab order, so index i matches bar item i; after recreation, entries may be
     * swapped for the instances the FragmentManager restored.
     */
    private List<Fragment> fragments;
    private RealmHelper mRealmHelper;
    /**
     * Written to the bundle under PRV_SELINDEX and read back in getFragments when the activity is
     * recreated.
     */
    private int selindex = 0;
    /**
     * Starting tab, taken from the launching intent and shifted by one when the market tab exists,
     * so it indexes both bar items and fragments.
     */
    private int currentPosition = 0;
    /**
     * The fragment now on screen; setFragmentEvent hides it before showing another and skips work
     * when the same one is chosen again.
     */
    private Fragment currentFragment;
    protected static final String ACTIVITY_TAG = "IndexActivity";
    private static final String PRV_SELINDEX = "PREV_SELINDEX";
    private BottomNavigationBar bottomNavigationBar;
    private AppDoubleClickExit mDoubleClickExit;
    private String marketQuote;
    /**
     * Tags by tab index when the market tab is present; the order must follow the order
     * getFragments builds its list, since the same tag is used to add a fragment and to find it
     * again after recreation.
     */
    private static final String[] FRAGMENT_TAG = {"marketFragment", "favFragment", "tradeFragment", "orderFragment"};
    /**
     * Tags used when the quote list is null or empty, so index 0 is the favourites fragment.
     */
    private static final String[] FRAGMENT_TAG_NO_MARKET = {"favFragment", "tradeFragment", "orderFragment"};

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored so getFragments can read it back from the bundle it receives on recreation.
        outState.putInt(PRV_SELINDEX, selindex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_index);
        // Registered here and unregistered in onDestroy, so the subscriber methods below only
        // receive events while the activity exists.
        EventBus.getDefault().register(this);
        mRealmHelper = new RealmHelper(this);
        // Callers count tabs without the market tab, except that 0 means the first item either
        // way; for example, with a non-empty quote list, an extra of 2 becomes 3, the
        // R.string.main_me item.
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        // Without a logged-in user or quote list, marketQuote stays null and no market tab or
        // fragment is created.
        if (AppContext.getInstance().getLoginUser() != null && AppContext.getInstance().getLoginUser().getMarketQuoteList() != null) {
            marketQuote = AppContext.getInstance().getLoginUser().getMarketQuoteList();
        }
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        MarioResourceHelper rh = MarioResourceHelper.getInstance(this);
        if (marketQuote != null && !marketQuote.isEmpty()) {
            BottomNavigationItem bottomNavigationItem = new BottomNavigationItem(rh.getDrawableByAttr(R.attr.custom_attr_bottom_market_active), R.string.main_market)
                    .setActiveColor(rh.getColorByAttr(R.attr.custom_attr_common_color))
                    .setInactiveIcon(rh.getDrawableByAttr(R.attr.custom_attr_bottom_market));
            bottomNavigationBar.addItem(bottomNavigationItem);
            // Positions above zero move past the prepended market item, while zero keeps the first
            // item, which is now the market tab.
            if (currentPosition > 0) {
                currentPosition++;
            } else if (currentPosition == 0) {
                currentPosition = 0;
            }
        } else {
            if (currentPosition > 0) {
                currentPosition = currentPosition;
            }
        }
        // Items are added in the same order getFragments adds fragments, so a bar position and a
        // list index name the same tab.
        bottomNavigationBar.addItem(new BottomNavigationItem(rh.getDrawableByAttr(R.attr.custom_attr_bottom_fav_active), R.string.main_fav)
                .setActiveColor(rh.getColorByAttr(R.attr.custom_attr_common_color))
                .setInactiveIcon(rh.getDrawableByAttr(R.attr.custom_attr_bottom_fav)))
                .addItem(new BottomNavigationItem(rh.getDrawableByAttr(R.attr.custom_attr_bottom_trade_active), R.string.main_trade)
                .setActiveColor(rh.getColorByAttr(R.attr.custom_attr_common_color))
                .setInactiveIcon(rh.getDrawableByAttr(R.attr.custom_attr_bottom_trade)))
                .addItem(new BottomNavigationItem(rh.getDrawableByAttr(R.attr.custom_attr_bottom_me_active), R.string.main_me)
                        .setActiveColor(rh.getColorByAttr(R.attr.custom_attr_common_color))
                        .setInactiveIcon(rh.getDrawableByAttr(R.attr.custom_attr_bottom_me)))
                .setFirstSelectedPosition(currentPosition)
                .initialise();
        // Must be set before getFragments, which looks up restored fragments through it.
        fm = getSupportFragmentManager();
        fragments = getFragments(savedInstanceState);
        // Attached once the fragment list exists, because every callback indexes into fragments.
        bottomNavigationBar.setTabSelectedListener(this);
        // Styles the tabs with viewHeight 6, iconSize 26 and textSize 13.
        setBottomNavigationItem(bottomNavigationBar, 6, 26, 13);
        mDoubleClickExit = new AppDoubleClickExit(this);
        // Shows the starting tab through the same login check as a tap; for a logged-out user and
        // a position above zero, it opens login instead.
        onTabSelected(currentPosition);
        // Calls the subscriber directly once, so the socket is checked at startup without waiting
        // for a posted event.
        startSocketEvent(new SocketEventBean());
        // Below API 19, a dialog is shown whose button finishes the activity.
        if (Build.VERSION.SDK_INT < 19) {
            DialogHelp.getMessageDialog(this, getString(R.string.low_version_tip), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).create().show();
        }
    }

    /**
     * Builds fresh fragments in tab order; after recreation, it replaces each one with any
     * fragment the FragmentManager already holds under the matching tag, so the list points at the
     * instances attached to layFrame.
     */
    private List<Fragment> getFragments(Bundle savedInstanceState) {
        List<Fragment> fs = new ArrayList<>();
        if (marketQuote != null && !marketQuote.isEmpty()) {
            fs.add(MarketFragment.newInstance());
        }
        fs.add(FavFragment.newInstance());
        fs.add(OrderFragment.newInstance());
        fs.add(MeFragment.newInstance());
        if (savedInstanceState != null) {
            selindex = savedInstanceState.getInt(PRV_SELINDEX, selindex);
            // restore the already added fragments by their tags; tabs never shown have none
            String[] tags = marketQuote != null && !marketQuote.isEmpty() ? FRAGMENT_TAG : FRAGMENT_TAG_NO_MARKET;
            // fs holds as many entries as the chosen tag array, four or three, so tags[i] stays in
            // range.
            for (int i = 0; i < fs.size(); i++) {
                Fragment added = fm.findFragmentByTag(tags[i]);
                if (added != null) {
                    fs.set(i, added);
                }
            }
        }
        return fs;
    }

    /**
     * Any tab after the first needs a login: the login screen is started with this position and
     * request code 1, which onActivityResult handles, and no fragment is switched.
     */
    @Override
    public void onTabSelected(int position) {
        if (position > 0 && !AppContext.getInstance().isLogin()) {
            AppUIHelper.startLoginActivity(this, position, 1);
        } else {
            setFragmentEvent(position);
        }
    }

    /**
     * Runs one transaction per fragment: the chosen one is added with its tag on first use or else
     * shown, the previous one is hidden, and all others are hidden. A position at or beyond the
     * list size does nothing. For example, with four tabs, choosing 2 after 0 hides fragments 0, 1
     * and 3 and shows or adds fragment 2.
     */
    private void setFragmentEvent(int position) {
        if (fragments != null && position < fragments.size()) {
            for (int index = 0; index < fragments.size(); index++) {
                Fragment fragment = fragments.get(index);
                FragmentTransaction ft = fm.beginTransaction();
                if (position == index) {
                    // When the chosen fragment is already current, its transaction stays empty
                    // while the other tabs are still hidden.
                    if (fragment != currentFragment) {
                        if (currentFragment != null) {
                            ft.hide(currentFragment);
                        }
                        currentFragment = fragment;
                        if (!fragment.isAdded()) {
                            // Picks the tag array by the same marketQuote test as getFragments, so
                            // the tag stored here is the one found after recreation.
                            if (marketQuote != null && !marketQuote.isEmpty()) {
                                ft.add(R.id.layFrame, fragment, FRAGMENT_TAG[position]).show(fragment);
                            } else {
                                ft.add(R.id.layFrame, fragment, FRAGMENT_TAG_NO_MARKET[position]).show(fragment);
                            }
                        } else {
                            ft.show(fragment);
                        }
                    }
                } else {
                    ft.hide(fragment);
                }
                // Each fragment's transaction is committed separately inside the loop.
                ft.commit();
            }
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    /**
     * Same login gate as onTabSelected; for a logged-in user, a reselected tab's fragment is asked
     * to reload, which needs every fragment in the list to be an AppFragment.
     */
    @Override
    public void onTabReselected(int position) {
        if (position > 0 && !AppContext.getInstance().isLogin()) {
            AppUIHelper.startLoginActivity(this, position, 1);
        } else {
            ((AppFragment) fragments.get(position)).refreshData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to AppDoubleClickExit, whose return value decides whether the key is
        // consumed.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reconnects only when a user is logged in and a socket object exists but is not connected;
     * the old connection is stopped before a new one starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startSocketEvent(SocketEventBean msgEvent) {
        if (AppContext.getInstance().isLogin()&& AppContext.getSocket() != null && !AppContext.getSocket().connected()) {
            SocketIOUtils.stopSocketIO();
            SocketIOUtils.startSocketIO();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void langEvent(LangEventBean langEvent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; the Realm helper created there is closed here
        // too.
        EventBus.getDefault().unregister(this);
        mRealmHelper.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the one the tab handlers pass to startLoginActivity; on return, the
        // bar is reset to its first item and the styling is applied again after initialise, as in
        // onCreate.
        if (1 == requestCode) {
            bottomNavigationBar.setFirstSelectedPosition(0).initialise();
            setBottomNavigationItem(bottomNavigationBar, 6, 26, 13);
        }
    }

    /**
     * 设置底部导航栏样式
     *
     * @param bottomNavigationBar
     * @param viewHeight
     * @param iconSize
     * @param textSize
     */
    private void setBottomNavigationItem(final BottomNavigationBar bottomNavigationBar, final int viewHeight, final int iconSize, final int textSize) {
        // Searches the fields declared on the bar's own class for mTabContainer and resizes every
        // tab view inside it: a 56 dp container with 12 dp side padding, a title at textSize dp,
        // and an iconSize dp square icon anchored bottom-centre. If reading the field throws
        // IllegalAccessException, the trace is printed and the tabs keep their default look.
        Class bottomNavigationClass = bottomNavigationBar.getClass();
        Field[] bottomNavigationField = bottomNavigationClass.getDeclaredFields();
        for (int i = 0; i < bottomNavigationField.length; i++) {
            Field field = bottomNavigationField[i];
            field.setAccessible(true);
            String fieldName = field.getName();
            if (fieldName.equals("mTabContainer")) {
                try {
                    // Each child is one tab view, which must contain the container, title and icon
                    // ids looked up below.
                    LinearLayout mTabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int j = 0; j < mTabContainer.getChildCount(); j++) {
                        View view = mTabContainer.getChildAt(j);
                        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                DensityUtil.dip2px(this,
                                        56));
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fixed_bottom_navigation_container);
                        frameLayout.setLayoutParams(fp);
                        frameLayout.setPadding(DensityUtil.dip2px(this, 12),
                                DensityUtil.dip2px(this, 0),
                                DensityUtil.dip2px(this, 12),
                                DensityUtil.dip2px(this, 0));

                        TextView smallLabel = (TextView) view.findViewById(R.id.fixed_bottom_navigation_title);
                        smallLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        smallLabel.setIncludeFontPadding(false);
                        // With textSize 13 and viewHeight 6, this gives 20 - 13 - 3 = 4 dp;
                        // integer division drops half of an odd viewHeight.
                        smallLabel.setPadding(0, 0, 0,
                                DensityUtil.dip2px(this,
                                        20 - textSize - viewHeight / 2));

                        final ImageView icon = (ImageView) view.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams iconlp = new FrameLayout.LayoutParams(
                                DensityUtil.dip2px(this, iconSize),
                                DensityUtil.dip2px(this, iconSize));
                        // setMargins takes pixels, so with viewHeight 6 the icon sits 3 px above
                        // the bottom.
                        iconlp.setMargins(0, 0, 0, (int) (viewHeight / 2));
                        iconlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        icon.setLayoutParams(iconlp);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
