/*
 * Product search screen. When the query and both filters are empty, it lists saved history records
 * from the Realm store; otherwise it shows server results for the trimmed text plus the
 * comma-joined exchange and category filter ids. Filter lists are parsed from a JSON string cached
 * in preferences, which a request made at start refreshes. The lists go to ProSearchPop, and a
 * SearchEventBean on the EventBus makes refreshEvent rebuild the filters from each item's select
 * flag. Text changes, filter events and the clear button all end in requestData or readCacheData.
 * The visibility of the history title tells the search callback whether results are still wanted.
 */
package com.solmevik.asiaLink.business.market.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.bean.FavEventBean;
import com.solmevik.asiaLink.business.common.bean.SearchEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.HisRecordsBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.market.adapter.ProSearchAdapter;
import com.solmevik.asiaLink.business.market.pop.ProSearchPop;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ClearableEditText;
import com.solmevik.asiaLink.frame.activity.AppActivity;
import com.solmevik.asiaLink.frame.bean.AppSearchItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ProSearchActivity extends AppActivity implements AdapterView.OnItemClickListener {

    protected static final String ACTIVITY_TAG = "ProSearchActivity";
    @Bind(R.id.listview)
    protected ListView mListView;
    @Bind(R.id.error_layout)
    protected AppEmptyLayout mErrorLayout;
    @Bind(R.id.historyTitle)
    TextView historyTitle;
    @Bind(R.id.historyClear)
    TextView historyClear;
    @Bind(R.id.searchView)
    ClearableEditText mSearchView;
    @Bind(R.id.cancelBn)
    ImageView cancelBn;
    @Bind(R.id.search_mess)
    LinearLayout searchMess;
    public Toolbar toolbar;
    protected ProSearchAdapter mAdapter;
    /**
     * Replaced by the result of each readCacheData query, so it mirrors the stored history rather
     * than accumulating.
     */
    private List<HisRecordsBean> hisList = new ArrayList<>();
    /**
     * Replaced on each doDataFilters parse; refreshEvent reads the isSelect flag of these items to
     * build exchangeFilter.
     */
    private List<AppSearchItem> exchangeList = new ArrayList<>();
    private List<AppSearchItem> categoryList = new ArrayList<>();
    private String productType;
    private String mSearch;
    /**
     * Comma-joined ids of selected items, empty meaning no filter; passed as is to searchProList.
     */
    private String exchangeFilter = "";
    private String categoryFilter = "";
    /**
     * Set by doFavEvent; when true, leaving the screen posts FavEventBean(2).
     */
    private boolean isOptionFav = false;
    /**
     * Read once in onCreate; when true, a row tap always opens the stock screen, skipping the
     * close-mode check.
     */
    private boolean isPerClick = false;

    private RealmHelper mRealmHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pro_search);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refreshEvent only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);

        mRealmHelper = new RealmHelper(this);
        isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK", false);
        initMess();
        setSearch();
    }

    public void initMess() {
        // Parses the cached filters first so the popup has lists before the refresh request
        // returns; initCallback stores the new value for the next parse.
        doDataFilters(); //筛选条数据初始化
        initClient = AppHttpRequest.searchDataFilters(initCallback, this);
        productType = getIntent().getStringExtra("productType");
        cancelBn.setVisibility(View.VISIBLE);
        mSearchView.setHint(R.string.market_search_stock_tip);
        mListView.setOnItemClickListener(this);
        // Hides the keyboard when a finger goes down on the list; returning false lets scrolling
        // and row clicks proceed.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (v.getId() == R.id.listview) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        mAdapter = new ProSearchAdapter(this);
        mListView.setAdapter(mAdapter);
        mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        // Starts with history shown, since the query and filters are still empty.
        readCacheData();
    }

    private void readCacheData() {
        hisList = mRealmHelper.queryHisRecordsInfo();
        setHistoryMess();
    }

    /**
     * Copies twelve fields of each HisRecordsBean into a ProductBean so the adapter holds one row
     * type for history and search results; the favourite flag is not copied.
     */
    private void setHistoryMess() {
        if (hisList != null && !hisList.isEmpty()) {
            List<ProductBean> beans = new ArrayList<>();
            for (HisRecordsBean data : hisList) {
                ProductBean bean = new ProductBean();
                bean.setSymbolName(data.getSymbolName());
                bean.setSymbolCode(data.getSymbolCode());
                bean.setShortName(data.getShortName());
                bean.setName(data.getName());
                bean.setChsname(data.getChsname());
                bean.setChtname(data.getChtname());
                bean.setShortNameEx(data.getShortNameEx());
                bean.setCurrency(data.getCurrency());
                bean.setCurrencyCode(data.getCurrencyCode());
                bean.setRiskLevel(data.getRiskLevel());
                bean.setProductType(data.getProductType());
                bean.setExchangeCode(data.getExchangeCode());
                beans.add(bean);
            }
            mAdapter.setData(beans);
            historyClear.setVisibility(View.VISIBLE);
            historyTitle.setVisibility(View.VISIBLE);
            mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter.clear();
            historyClear.setVisibility(View.GONE);
            historyTitle.setVisibility(View.GONE);
            mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
            mErrorLayout.setErrorMessage(this.getResources().getString(R.string.market_search_history_no_data));
        }
    }

    /**
     * Without a connection, only the error layout is shown and no request is sent.
     */
    protected void requestData() {
        if (!TDevice.hasInternet()) {
            mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
        } else {
            client = AppHttpRequest.searchProList(callback, this, mSearch, exchangeFilter, categoryFilter, "0", "0");
        }
    }

    private void setSearch() {
        mSearchView.setFocusable(true);
        mSearchView.setFocusableInTouchMode(true);
        mSearchView.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) mSearchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mSearchView, 0);
        mSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Trimmed, so whitespace-only text counts as empty: for example "  " with no
                // filters selected cancels any pending search and shows history again.
                mSearch = arg0.toString().trim();
                if ((mSearch != null && !mSearch.isEmpty()) || !categoryFilter.isEmpty() || !exchangeFilter.isEmpty()) {
                    search();
                } else {
                    // Cancelling first keeps a late search answer from replacing the history that
                    // is about to be shown.
                    if (client != null) {
                        client.cancel();
                    }
                    readCacheData();
                }
            }
        });
    }

    public void search() {
        if (mErrorLayout != null) {

            // Hiding the history title marks that search results are wanted; callback ignores
            // answers when the title is visible.
            historyClear.setVisibility(View.GONE);
            historyTitle.setVisibility(View.GONE);
            mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
            // Only the latest query's request stays pending; the previous one is cancelled before
            // the new one is sent.
            if (client != null) {
                client.cancel();
            }
            requestData();
        }
    }


    protected OnResultListener callback = new OnResultListener<ProductVo>() {

        @Override
        public void onSuccess(ProductVo bean) {
            super.onSuccess(bean);
            // Answers arriving after the activity began finishing leave the views untouched.
            if (!ProSearchActivity.this.isFinishing()) {
                if ("1".equals(bean.getRet())) {
                    // If the query was cleared while the request was pending, history is visible
                    // again and this answer is dropped.
                    if (historyTitle.getVisibility() == View.GONE) {
                        // An empty list shows the no-data layout and leaves the adapter's rows
                        // unchanged.
                        if (bean.getData().isEmpty()) {
                            mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
                        } else {
                            mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
                            mAdapter.setData(bean.getData());
                        }
                    }
                } else {
                    TLog.e(ACTIVITY_TAG, "Interface failed to return,ErrorCode="
                            + bean.getErrorCode());
                    mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
                }
            }
        }

        @Override
        public void onFailure(String strMsg) {
            TLog.i(ACTIVITY_TAG, strMsg);
            if (!ProSearchActivity.this.isFinishing()) {
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
            }
        }

    };

    /**
     * Receives the raw response text and parses it itself.
     */
    protected OnResultListener initCallback = new OnResultListener() {
        @Override
        public void onSuccess(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing ret defaults to "0", which is handled like a failure and only logged.
                String ret = jsonObject.optString("ret", "0");
                String errorCode = jsonObject.optString("errorCode", "");
                String errorMsg = jsonObject.optString("errorMsg", "");
                if (ret.equals("1")) {
                    String dataFilters = jsonObject.optString("data", "");
                    // The data value is stored as a string under "dataFilters"; doDataFilters
                    // parses that same key.
                    PreferenceUtil.commitString("dataFilters", dataFilters);
                } else {
                    TLog.e(ACTIVITY_TAG, errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }

        }

        @Override
        public void onFailure(String strMsg) {
            TLog.e(ACTIVITY_TAG, strMsg);
        }


        // Parses the stored filters again when invoked, so the lists reflect any value just saved
        // by onSuccess.
        public void onFinish() {
            doDataFilters();
        }
    };


    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // The row position is passed to the opened screen and comes back as optionPosition in
        // onActivityResult or as the position in doFavEvent.
        ProductBean productBean = (ProductBean) mAdapter.getItem(position);
        if (productBean != null) {
            if (isPerClick) {//传preferences true:是，false：否
                AppUIHelper.startStockActivityFromSearch(this, productBean.getSymbolCode(), productBean.getExchangeCode(), position);
            } else {
                // 如果是本地休市
                if (DataHandle.isPCloseMode(productBean.getExchangeCode())) {
                    AppUIHelper.startStockBuyActivityFromSearch(this, productBean.getSymbolCode(), productBean.getExchangeCode(), position);
                } else {
                    AppUIHelper.startStockActivityFromSearch(this, productBean.getSymbolCode(), productBean.getExchangeCode(), position);
                }
            }
        }
    }

    @OnClick({R.id.backBn, R.id.historyClear, R.id.cancelBn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.historyClear:
                // Clears the in-memory list first so setHistoryMess shows the empty state, then
                // deletes the stored records.
                hisList.clear();
                setHistoryMess();
                mRealmHelper.deleteHisRecords();
                break;
            case R.id.cancelBn:
                showSearchPop();
                break;
            case R.id.backBn:
                // Announces favourite changes made from this screen before closing, the same as
                // onBackPressed.
                if (isOptionFav) {
                    EventBus.getDefault().post(new FavEventBean(2));
                }
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data != null) {
                // -1 means no row was reported; any other value is used directly as an index into
                // the adapter's current data.
                int position = data.getIntExtra("optionPosition", -1);
                if (-1 != position) {
                    boolean isFav = data.getBooleanExtra("isFocusFlag", false);
                    List<ProductBean> beans = mAdapter.getData();
                    beans.get(position).setFav(isFav);
                    mAdapter.setData(beans);
                }
            }
        }
    }

    public void doFavEvent(boolean isFav, int position) {
        // Negative positions are ignored; a valid one updates the row's favourite flag and marks
        // isOptionFav.
        if (position >= 0) {
            List<ProductBean> beans = mAdapter.getData();
            beans.get(position).setFav(isFav);
            mAdapter.setData(beans);
            isOptionFav = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealmHelper.close();
        EventBus.getDefault().unregister(this);
    }

    private void showSearchPop() {
        // Hides the keyboard before showing the popup anchored below searchMess.
        TDevice.hideSoftKeyboard(searchMess);
        ProSearchPop pop = new ProSearchPop(this, exchangeList, categoryList);
        pop.showPopupWindow(searchMess);
    }

    private void doDataFilters() {
        // An empty or absent value leaves both lists as they were.
        String data = PreferenceUtil.getString("dataFilters", "");
        if (data != null && !data.isEmpty()) {
            try {
                Gson gson = new Gson();
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("exchangeList")) {
                    // optString returns the JSON text of the array, which Gson then parses into
                    // AppSearchItem objects; each list is replaced only when its key is present.
                    String exchange = jsonObject.optString("exchangeList", "");
                    exchangeList = gson.fromJson(exchange, new TypeToken<List<AppSearchItem>>() {
                    }.getType());
                }
                if (jsonObject.has("categoryList")) {
                    String category = jsonObject.optString("categoryList", "");
                    categoryList = gson.fromJson(category, new TypeToken<List<AppSearchItem>>() {
                    }.getType());
                }

            } catch (Exception e) {
                // On a parse error the message is logged; a list parsed before the error keeps its
                // new value.
                if (e.getMessage() != null) {
                    TLog.e(ACTIVITY_TAG, e.getMessage());
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(SearchEventBean event) {
        // Rebuilt from scratch on each event: with items "A" and "B" selected, the loop builds
        // "A,B," and the trailing comma is cut to "A,B".
        exchangeFilter = "";
        categoryFilter = "";
        for (AppSearchItem market : exchangeList) {
            if (market.isSelect()) {
                exchangeFilter += market.getId() + ",";
            }
        }

        for (AppSearchItem category : categoryList) {
            if (category.isSelect()) {
                categoryFilter += category.getId() + ",";
            }
        }
        if (exchangeFilter != null && !exchangeFilter.isEmpty()) {
            exchangeFilter = exchangeFilter.substring(0, exchangeFilter.length() - 1);
        }
        if (categoryFilter != null && !categoryFilter.isEmpty()) {
            categoryFilter = categoryFilter.substring(0, categoryFilter.length() - 1);

        }
        // Same test as afterTextChanged; any text or filter triggers a new search, and otherwise
        // history is shown.
        if ((mSearch != null && !mSearch.isEmpty()) || !categoryFilter.isEmpty() || !exchangeFilter.isEmpty()) {
            if (mErrorLayout != null) {

                historyClear.setVisibility(View.GONE);
                historyTitle.setVisibility(View.GONE);
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                if (client != null) {
                    client.cancel();
                }
                requestData();
            }
        } else {
            readCacheData();
        }


    }

    @Override
    public void onBackPressed() {
        // Back behaves like the back button in onClick, posting the favourite event first when
        // needed.
        if (isOptionFav) {
            EventBus.getDefault().post(new FavEventBean(2));
        }
        finish();
    }
}
