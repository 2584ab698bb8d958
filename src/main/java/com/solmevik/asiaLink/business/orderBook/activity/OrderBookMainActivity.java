/*
 * Shows today's order book as four status tabs, each an OrderBookStatusFragment given the same
 * order list and the view-type index chosen in the spinner. Orders are first read from RealmHelper
 * and then kept current by socket "data" messages. A "spread" message updates stored spread data,
 * and an "order" message is merged by order number into a running list, written to the store,
 * re-read and pushed to every tab. After each order push, product records for the orders' symbol
 * codes are read from the store or fetched over HTTP. Their spread and exchange codes are copied
 * onto the orders and each order's decimal price value is recomputed before a second push. The
 * socket listener is attached in onResume or on a SocketDataEventBean, and it is detached in
 * onPause and onDestroy.
 */
package com.solmevik.asiaLink.business.orderBook.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppManager;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.common.bean.SocketEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.orderBook.fragment.OrderBookStatusFragment;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.ui.NoScrollViewPager;
import com.solmevik.asiaLink.frame.activity.AppActivity;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderBookMainActivity extends AppActivity {

    protected static final String LOG_TAG = "OrderBookMainActivity";

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    @Bind(R.id.viewTypeSpinner)
    Spinner viewTypeSpinner;

    private List<String> titleList = new ArrayList<>();
    /**
     * Index i holds the page for tab i, and doOrderMess casts every entry to
     * OrderBookStatusFragment.
     */
    private List<AppFragment> fragments;//viewpager的内容list
    private ContentAdapter contentAdapter;
    /**
     * Orders as last read from the store; refreshBySpread and refreshSpread change these same
     * objects in place before they are pushed to the tabs.
     */
    private List<OrderBookBean> itemList = new ArrayList<>();
    private ArrayAdapter<String> viewTypeAdapter;

    private RealmHelper mRealmHelper;
    private Socket mSocket;
    /**
     * Grows across messages for the activity's whole life and is never cleared; it is only touched
     * on the socket callback thread, and the UI thread gets copies.
     */
    private List<OrderBookBean> socketItemList = new ArrayList<OrderBookBean>();//socket订单数据
    private List<ProductBean> products = new ArrayList<>();
    /**
     * The spinner position, which stays 0 until a selection arrives.
     */
    private int viewType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_book_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.order_book_today);

        // initTabs must run before any doOrderMess call, because doOrderMess iterates fragments,
        // which initTabs creates.
        initCurrencySpinner();
        initTabs();

        mRealmHelper = new RealmHelper(this);
        itemList = mRealmHelper.queryOrderData();
        // The stored orders reach the tabs only after this 1000 ms delay, run on the main thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doOrderMess();
            }
        }, 1000);
        initSocket();
    }

    /**
     * Fills the spinner from R.array.order_view_type; each selection stores its position in
     * viewType and re-pushes the current orders to every tab at once.
     */
    private void initCurrencySpinner() {
        String[] currencyStringArray = getResources().getStringArray(R.array.order_view_type);
        viewTypeAdapter = new ArrayAdapter<String>(this, R.layout.currency_spinner_item);
        for (String item : currencyStringArray) {
            viewTypeAdapter.add(item);
        }
        viewTypeAdapter.setDropDownViewResource(R.layout.currency_spinner_dropdown_item);
        viewTypeSpinner.setAdapter(viewTypeAdapter);
        viewTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewType = position;
                doOrderMess();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds four pages, with fragment index i (0 to 3) matching the titles all, pending,
     * completed and cancelled. setupWithViewPager rebuilds the tabs from ContentAdapter's page
     * titles. With four pages, an offscreen limit of 4 keeps every page's fragment instead of
     * destroying it off screen.
     */
    private void initTabs() {
        fragments = new ArrayList<AppFragment>();
        titleList = Arrays.asList(getString(R.string.order_book_all), getString(R.string.order_book_pending),
                getString(R.string.order_book_completed), getString(R.string.order_book_cancelled));
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = tabs.newTab();
            tabs.addTab(tab.setText(titleList.get(i)));
            fragments.add(OrderBookStatusFragment.newInstance(i));
        }
        contentAdapter = new ContentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(contentAdapter);
        tabs.setupWithViewPager(viewPager);
        viewPager.setNoScroll(true);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Uses the app-wide socket from AppContext. If the socket exists but is not connected, a
     * SocketEventBean is posted on the EventBus. If it is null, every later emit and listener call
     * is skipped.
     */
    private void initSocket() {
        mSocket = (AppContext.getInstance()).getSocket();
        if (null != mSocket && !mSocket.connected()) {
            EventBus.getDefault().post(new SocketEventBean());
        }
    }

    /**
     * Re-requests the spread and order streams and re-attaches the listener each time the activity
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        doEmitEvent("onResume");
    }

    /**
     * Only the listener is removed here, so order messages that arrive while paused are not
     * merged.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mSocket != null) {
            mSocket.off("data", onData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketActionEvent(SocketDataEventBean event) {
        if (AppManager.getAppManager().currentActivity().getClass().equals(OrderBookMainActivity.class)) {
            doEmitEvent("socketActionEvent");
        }
    }

    /**
     * Calling off before on keeps exactly one onData registration, however many times this runs; s
     * only labels the log entry.
     */
    private void doEmitEvent(String s) {
        if (mSocket != null) {
            mSocket.emit("data", "spread,order");
            mSocket.off("data", onData);
            mSocket.on("data", onData);
            SocketIOUtils.writeLogMess(LOG_TAG + "-" + s + "-emit", "spread,order");
        }
    }

    private Emitter.Listener onData = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The first argument is parsed as a JSON object whose "name" selects the branch and
            // whose "data" array holds the payload.
            String retData = args[0].toString();
            try {
                JSONObject object = new JSONObject(retData);
                final String name = object.getString("name");
                if ("spread".equals(name)) {
                    final JSONArray dataArray = object.getJSONArray("data");
                    // The spread update runs on the UI thread, and the tabs are not refreshed in
                    // this branch.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateSpreadData(dataArray);
                        }
                    });
                } else if ("order".equals(name)) {
                    // Each element is turned into an OrderBookBean and replaces the entry with the
                    // same order number, or is appended if there is none. For example, list [A1,
                    // B1] plus message [B2, C1] gives [A1, B2, C1].
                    JSONArray dataArray = object.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject singleObject = dataArray.getJSONObject(i);
                        OrderBookBean orderBook = SocketHandle.PackageOrderData(singleObject, OrderBookMainActivity.this);
                        boolean isExist = false;
                        for (int j = 0; j < socketItemList.size(); j++) {
                            if (socketItemList.get(j).getOrderNo().equals(orderBook.getOrderNo())) {
                                isExist = true;
                                socketItemList.set(j, orderBook);
                                break;
                            }
                        }
                        if (!isExist) {
                            socketItemList.add(orderBook);
                        }
                    }
                    // The copy gives the UI runnable a fixed list while later messages keep
                    // changing socketItemList on this thread.
                    final List<OrderBookBean> orderSnapshot = new ArrayList<OrderBookBean>(socketItemList);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateOrderData(orderSnapshot);
                            // Re-reading means the tabs show everything in the store, not just the
                            // orders that came from the socket.
                            itemList = mRealmHelper.queryOrderData();
                            doOrderMess();
                            getProOtherMess();
                        }
                    });
                }
            } catch (Exception ex) {
                // Any parse or packaging error drops the rest of the message, but elements merged
                // before the failure stay in socketItemList.
                if (null != ex.getMessage())
                    TLog.e(LOG_TAG, ex.getMessage());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSocket != null) {
            mSocket.off("data", onData);
        }
        // The store is closed last, after the bus and the socket can no longer deliver callbacks
        // that use it.
        mRealmHelper.close();
    }

    /**
     * For each order, looks up the stored spread data by the order's spread, converts price2 with
     * it, and stores the result from getDecimalValue with argument 1. An exception stops the loop
     * and leaves later orders unchanged.
     */
    private void refreshSpread() {
        try {
            if (null != itemList && !itemList.isEmpty()) {
                for (OrderBookBean item : itemList) {
                    String spreadValue = SocketHandle.getSpreadValueBySpread(mRealmHelper.querySpreadData(item.getSpread()), item.getPrice2());
                    item.setPrice2DecimalValue(SocketHandle.getDecimalValue(spreadValue, 1));
                }
            }
        } catch (Exception ex) {
            if (null != ex.getMessage())
                TLog.e(LOG_TAG, ex.getMessage());
        }
    }

    /**
     * Collects the distinct symbol codes in order: codes X, Y, X give codeLists [X, Y] and "X,Y"
     * after the trailing comma is cut. If the store returns no products, or a count other than the
     * number of distinct codes, the products are fetched over HTTP. An empty itemList does
     * nothing.
     */
    private void getProOtherMess() {
        String symbolCodes = "";
        List<String> codeLists = new ArrayList<String>();
        try {
            for (OrderBookBean item : itemList) {
                if (!codeLists.contains(item.getSymbolCode())) {
                    codeLists.add(item.getSymbolCode());
                    symbolCodes += item.getSymbolCode() + ",";
                }
            }
            if (!StringUtils.getIsEmpty(symbolCodes)) {
                symbolCodes = symbolCodes.substring(0, symbolCodes.length() - 1);
                products = mRealmHelper.queryProBySymbol(symbolCodes);
                if (null == products || products.isEmpty() || products.size() != codeLists.size()) {
                    client = AppHttpRequest.searchProByCode(otherCallback, this, symbolCodes, "");
                } else {
                    refreshBySpread();
                }
            }
        } catch (Exception ex) {
            if (null != ex.getMessage())
                TLog.e(LOG_TAG, ex.getMessage());
        }
    }

    /**
     * Ignores replies once the activity is finishing. On ret "1" it replaces products, saves them
     * to the store and applies them; otherwise it only logs the error.
     */
    protected OnResultListener otherCallback = new OnResultListener<ProductVo>() {
        @Override
        public void onSuccess(ProductVo result) {
            super.onSuccess(result);
            if (isFinishing()) {
                return;
            }
            if ("1".equals(result.getRet())) {
                products = result.getData();
                mRealmHelper.addProsInfo(products);
                refreshBySpread();
            } else {
                TLog.e(LOG_TAG, result.getErrorCode() + "," + result.getErrorMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            if (isFinishing()) {
                return;
            }
            TLog.e(LOG_TAG, error);
        }
    };

    /**
     * Copies each matching product's non-empty spread and exchange code onto the order; if two
     * products share a code, the later one wins. It then recomputes prices and pushes the list to
     * the tabs.
     */
    private void refreshBySpread() {
        for (OrderBookBean item : itemList) {
            for (ProductBean product : products) {
                if (item.getSymbolCode().equals(product.getSymbolCode())) {
                    if (null != product.getSpread() && !product.getSpread().isEmpty()) {
                        item.setSpread(product.getSpread());
                    }
                    if (null != product.getExchangeCode() && !product.getExchangeCode().isEmpty()) {
                        item.setExchange(product.getExchangeCode());
                    }
                }
            }
        }
        refreshSpread();
        doOrderMess();
    }

    /**
     * A null list becomes empty, so every fragment always receives a list, along with the current
     * viewType.
     */
    private void doOrderMess() {
        if (null == itemList) {
            itemList = new ArrayList<OrderBookBean>();
        }
        for (int i = 0; i < fragments.size(); i++) {
            ((OrderBookStatusFragment) fragments.get(i)).setOrderData(itemList, viewType);
        }
    }

    /**
     * Pages and titles come straight from fragments and titleList, so the count is four.
     */
    private class ContentAdapter extends FragmentPagerAdapter {
        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
