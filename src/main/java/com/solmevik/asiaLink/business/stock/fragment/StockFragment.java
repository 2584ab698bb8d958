/*
 * Shows one market's stock indices and a sortable list of its stocks, loaded from a local Realm
 * store selected by the "marketType" argument. onCreate maps that type to an exchange code and
 * registers with EventBus. onCreateView binds views, builds both adapters, applies the default
 * sort (rate, descending) and calls initData. Pull-to-refresh only posts a RefreshMarketEventBean.
 * A later MarketEventBean for this market, or one with no type, reloads the data, and a
 * RefreshMarketFinishEventBean stops the spinner. Before sorting, each stock's decimal value is
 * taken from a locally stored spread table, and the tables are fetched from the server when any
 * one is missing.
 */
package com.solmevik.asiaLink.business.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.common.bean.RefreshMarketEventBean;
import com.solmevik.asiaLink.business.common.bean.RefreshMarketFinishEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.MarketItemBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.market.bean.MarketEventBean;
import com.solmevik.asiaLink.business.stock.adapter.StockHotAdapter;
import com.solmevik.asiaLink.business.stock.adapter.StockIndexAdapter;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnRefreshListener so the swipe layout can call onRefresh directly.
 */
public class StockFragment extends AppFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected static final String TAG = "StockFragment";

    @Bind(R.id.indexView)
    RecyclerView indexView;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;
    @Bind(R.id.baseMess)
    LinearLayout baseMess;
    @Bind(R.id.sortNameImg)
    ImageView sortNameImg;
    @Bind(R.id.sortPriceImg)
    ImageView sortPriceImg;
    @Bind(R.id.sortRateImg)
    ImageView sortRateImg;
    @Bind(R.id.sortTitleMess)
    LinearLayout sortTitleMess;
    @Bind(R.id.dataDelayTip)
    TextView dataDelayTip;
    @Bind(R.id.dataSourcesTip)
    TextView dataSourcesTip;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.refreshTimeView)
    TextView refreshTimeView;
    /**
     * Shows at most the first three indices in a horizontal strip.
     */
    private StockIndexAdapter indexAdapter;
    /**
     * Backs the stock list, and its list is replaced on every sortAndUpdate.
     */
    private StockHotAdapter adapter;
    private String marketType;
    private RealmHelper mRealmHelper;
    /**
     * Market data from the last initData call. The sort handlers and the spread callback all read
     * and reorder its symbol list in place.
     */
    private MarketItemBean bean;
    /**
     * Either "asc" or "desc".
     */
    private String order;
    /**
     * Active sort column: 1 name, 2 last price, 3 percent change.
     */
    private int sort;
    /**
     * Comma-joined spread ids of every listed symbol, built by doSpreadShow for the server
     * request.
     */
    private String spread;
    /**
     * Stays "" when there are no arguments or the market type is unrecognised.
     */
    private String exchangeCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // destroyed. This is why initDataEvent checks the swipe layout for null.
        EventBus.getDefault().register(this);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            marketType = mBundle.getString("marketType", "");
            // The match ignores case, so "cn" also gives "SHSE,SZSE". A missing key yields "",
            // which matches no branch.
            if (marketType.equalsIgnoreCase("HK")) {
                exchangeCode = "SEHK";
            } else if (marketType.equalsIgnoreCase("CN")) {
                exchangeCode = "SHSE,SZSE";
            } else if (marketType.equalsIgnoreCase("US")) {
                exchangeCode = "US";
            } else if (marketType.equalsIgnoreCase("HKFE")) {
                exchangeCode = "HKFE";
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.stock_fragment, container, false);
        ButterKnife.bind(this, layoutView);
        // Created once per fragment instance and kept across view recreation. onDestroy closes it.
        if (mRealmHelper == null) {
            mRealmHelper = new RealmHelper(getActivity());
        }
        // Must run after ButterKnife.bind, because initMess uses the bound views.
        initMess();
        return layoutView;
    }

    private void initMess() {
        MarioResourceHelper menuHelper = MarioResourceHelper.getInstance(getActivity());
        mSwipeRefreshLayout.setColorSchemeColors(menuHelper.getColorByAttr(R.attr.custom_attr_common_color));
        mSwipeRefreshLayout.setOnRefreshListener(this);

        if (DataHandle.isShowDelayTime()) {
            dataDelayTip.setVisibility(View.VISIBLE);
        } else {
            dataDelayTip.setVisibility(View.GONE);
        }

        // The data-source tip is shown only when DataHandle.isPCloseMode returns false for this
        // fragment's exchange code.
        if (!DataHandle.isPCloseMode(exchangeCode)) {
            dataSourcesTip.setText(DataHandle.getSourceTip());
            dataSourcesTip.setVisibility(View.VISIBLE);
        } else {
            dataSourcesTip.setVisibility(View.GONE);
        }

        indexAdapter = new StockIndexAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the indices out side by side.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        indexView.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        indexView.setLayoutManager(linearLayoutManager);
        indexView.setAdapter(indexAdapter);
        adapter = new StockHotAdapter(getActivity());
        listview.setAdapter(adapter);
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's position indexes the adapter's current list, which is the sorted
                // symbol list, so the tapped stock's codes open its detail screen.
                ProductBean bean = (ProductBean) adapter.getItem(position);
                AppUIHelper.startStockActivitySimple(getActivity(), bean.getSymbolCode(), bean.getExchangeCode());
            }
        });
        // Sort state must be set before initData, because initData calls sortAndUpdate, which
        // switches on sort and order.
        setDefaultSort();
        initData();
    }

    @Override
    public void initData() {
        // Re-queries the store on every call and replaces bean, so earlier in-place sorting is
        // lost and the list is sorted again below.
        bean = mRealmHelper.queryMarketByType(marketType);
        if (bean != null) {
            baseMess.setVisibility(View.VISIBLE);
            if (bean.getSymbolList() != null && !bean.getSymbolList().isEmpty()) {
                // The list is sorted and shown at once. doSpreadShow may then sort it again after
                // filling in decimal values.
                sortAndUpdate();
                doSpreadShow();
                errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
            } else {
                errorLayout.setErrorType(AppEmptyLayout.NODATA);
            }
            if (bean.getIndexList() != null && !bean.getIndexList().isEmpty()) {
                // Caps the strip at three. For example, five indices show items 0 to 2, and two
                // indices show both.
                if (bean.getIndexList().size() > 2) {
                    indexAdapter.setData(bean.getIndexList().subList(0, 3));
                } else {
                    indexAdapter.setData(bean.getIndexList());
                }
                indexView.setVisibility(View.VISIBLE);
            } else {
                indexView.setVisibility(View.GONE);
            }

            // The sort header is shown if either list has entries, even when only indices exist.
            if ((bean.getIndexList() != null && !bean.getIndexList().isEmpty()) || (bean.getSymbolList() != null && !bean.getSymbolList().isEmpty())) {
                sortTitleMess.setVisibility(View.VISIBLE);
            } else {
                sortTitleMess.setVisibility(View.GONE);
            }
        } else {
            errorLayout.setErrorType(AppEmptyLayout.NODATA);
            baseMess.setVisibility(View.GONE);
        }
        // The refresh time is updated on every load, including the no-data cases.
        refreshTimeView.setText(getString(R.string.refresh_time) + " " + DataHandle.getDateFormatMess(DateUtil.getCurDateTime(), 1, 0));
    }

    /**
     * Builds the spread id list and sets each symbol's decimal value from its local spread table.
     * If even one table is missing, it requests all ids, not just the missing ones, from the
     * server and leaves the rest to spreadCallback. Otherwise it re-sorts immediately. Inside the
     * loop body the loop variable shadows the field bean, while the list being iterated is the
     * field's.
     */
    private void doSpreadShow() {
        spread = "";
        boolean isFull = true;
        for (ProductBean bean : bean.getSymbolList()) {
            // Ids are appended with a trailing comma and not de-duplicated. For example, spreads
            // A, B, A give "A,B,A,".
            spread += bean.getSpread() + ",";
            String spreadJson = mRealmHelper.querySpreadData(bean.getSpread());
            if (spreadJson == null) {
                // spread table missing locally: fetch it from the server
                isFull = false;
            } else {
                String value = SocketHandle.getSpreadValueBySpread(spreadJson, bean.getLastPrice());
                bean.setLastDecimalValue(SocketHandle.getDecimalValue(value, 0));
                continue;
            }
        }

        if (!isFull) {
            // Removes the final comma, giving "A,B,A". The list is non-empty because initData only
            // calls this when symbols exist.
            spread = spread.substring(0, spread.length() - 1);
            AppHttpRequest.findSpreadInfo(spreadCallback, getActivity(), spread);
        } else {
            sortAndUpdate();
        }
    }

    /**
     * Handles the spread lookup. A "ret" of "1" means success. A missing "ret" defaults to "0", so
     * it is logged as an error together with errorCode and errorMsg.
     */
    protected OnResultListener spreadCallback = new OnResultListener<Object>() {
        @Override
        public void onSuccess(String t) {
            try {
                JSONObject jsonObject = new JSONObject(t);
                String ret = jsonObject.optString("ret", "0");
                String errorCode = jsonObject.optString("errorCode", "");
                String errorMsg = jsonObject.optString("errorMsg", "");
                if (ret.equals("1")) {
                    JSONArray nodesArr = jsonObject.getJSONArray("data");
                    // Stores the fetched tables first so that the querySpreadData calls below can
                    // read them.
                    mRealmHelper.updateSpreadData(nodesArr);
                    // Uses the field bean as it is when the response arrives. If initData ran in
                    // between, the values are applied to the newer list.
                    for (ProductBean bean : bean.getSymbolList()) {
                        String value = SocketHandle.getSpreadValueBySpread(mRealmHelper.querySpreadData(bean.getSpread()), bean.getLastPrice());
                        bean.setLastDecimalValue(SocketHandle.getDecimalValue(value, 0));
                    }
                    sortAndUpdate();
                } else {
                    TLog.e(TAG, errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                // Any exception is only logged, such as unparsable JSON or a missing "data" array.
                // In that case the list keeps its earlier order and values.
                if (e.getMessage() != null) {
                    TLog.e(TAG, e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String t) {
            TLog.e(TAG, t);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initDataEvent(MarketEventBean mMarketEventBean) {
        if (mSwipeRefreshLayout == null) {
            return;
        }
        // Stops the spinner for any market event, even one for another market.
        mSwipeRefreshLayout.setRefreshing(false);
        // A null or empty market type counts as a reload for all markets. Otherwise only this
        // fragment's market reloads, with case ignored.
        if (mMarketEventBean.getMarketType() != null && !mMarketEventBean.getMarketType().isEmpty()) {
            if (mMarketEventBean.getMarketType().equalsIgnoreCase(marketType)) {
                initData();
            }
        } else {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mRealmHelper.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Handlers that run after this must not touch views unless
        // they check first.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.sortNameBn, R.id.sortPriceBn, R.id.sortRateBn})
    public void onViewClicked(View view) {
        // Sort taps are ignored when the list is empty, so the icons and order change only when
        // there is something to sort.
        if (bean.getSymbolList() != null && !bean.getSymbolList().isEmpty()) {
            switch (view.getId()) {
                case R.id.sortNameBn:
                    doSortEvent(1);
                    break;
                case R.id.sortPriceBn:
                    doSortEvent(2);
                    break;
                case R.id.sortRateBn:
                    doSortEvent(3);
                    break;
                default:
                    break;
            }
        }
    }

    private void setDefaultSort() {
        // The default is percent change, descending. The rate icon gets the same image doSortEvent
        // uses for an active descending column.
        sort = 3;
        order = "desc";
        sortNameImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortRateImg.setImageResource(R.mipmap.pc_zqxq_px2);
    }

    /**
     * Tapping the active column flips its order. Tapping another column makes it active in
     * descending order. For example, from sort=3 desc, tap 3 gives asc, then tap 1 gives sort=1
     * desc. The active column's icon shows its order, and the other two are reset.
     */
    private void doSortEvent(int tap) {
        if (tap == sort) {
            if ("desc".equals(order)) {
                order = "asc";
            } else {
                order = "desc";
            }
        } else {
            sort = tap;
            order = "desc";
        }
        if (1 == sort) {
            if ("asc".equals(order)) {
                sortNameImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortNameImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortRateImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (2 == sort) {
            if ("asc".equals(order)) {
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortNameImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortRateImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else {
            if ("asc".equals(order)) {
                sortRateImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortRateImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortNameImg.setImageResource(R.mipmap.pc_zqxq_px);
        }
        sortAndUpdate();
    }

    /**
     * Sorts the symbol list in place for the current column and order, then hands the list to the
     * adapter. Collections.sort is stable, so ties keep their earlier relative order. Name order
     * uses String.compareTo on the symbol code, which is case-sensitive. Price and rate pass
     * through DataFormatHandle.doEmptyValue before Double.compare.
     */
    private void sortAndUpdate() {
        switch (sort) {
            case 1:
                if ("asc".equals(order)) {
                    Collections.sort(bean.getSymbolList(), new Comparator<ProductBean>() {
                        @Override
                        public int compare(ProductBean c1, ProductBean c2) {
                            return c1.getSymbolCode().compareTo(c2.getSymbolCode());
                        }
                    });
                } else {
                    Collections.sort(bean.getSymbolList(), new Comparator<ProductBean>() {
                        @Override
                        public int compare(ProductBean c1, ProductBean c2) {
                            return c2.getSymbolCode().compareTo(c1.getSymbolCode());
                        }
                    });
                }
                break;
            case 2:
                if ("asc".equals(order)) {
                    Collections.sort(bean.getSymbolList(), new Comparator<ProductBean>() {
                        @Override
                        public int compare(ProductBean c1, ProductBean c2) {
                            return Double.compare(DataFormatHandle.doEmptyValue(c1.getLastPrice()), DataFormatHandle.doEmptyValue(c2.getLastPrice()));
                        }
                    });
                } else {
                    Collections.sort(bean.getSymbolList(), new Comparator<ProductBean>() {
                        @Override
                        public int compare(ProductBean c1, ProductBean c2) {
                            return Double.compare(DataFormatHandle.doEmptyValue(c2.getLastPrice()), DataFormatHandle.doEmptyValue(c1.getLastPrice()));
                        }
                    });
                }
                break;
            case 3:
                if ("asc".equals(order)) {
                    Collections.sort(bean.getSymbolList(), new Comparator<ProductBean>() {
                        @Override
                        public int compare(ProductBean c1, ProductBean c2) {
                            return Double.compare(DataFormatHandle.doEmptyValue(c1.getPctChange()), DataFormatHandle.doEmptyValue(c2.getPctChange()));
                        }
                    });
                } else {
                    Collections.sort(bean.getSymbolList(), new Comparator<ProductBean>() {
                        @Override
                        public int compare(ProductBean c1, ProductBean c2) {
                            return Double.compare(DataFormatHandle.doEmptyValue(c2.getPctChange()), DataFormatHandle.doEmptyValue(c1.getPctChange()));
                        }
                    });
                }
                break;
            default:
                // sort is only ever set to 1, 2 or 3. An unmatched value would just pass the list
                // on unsorted.
                break;
        }
        adapter.setList(bean.getSymbolList());
    }

    @Override
    public void onRefresh() {
        // Only posts a request. The reload comes back through initDataEvent, and the spinner stops
        // there or in finishRefreshEvent.
        EventBus.getDefault().post(new RefreshMarketEventBean());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishRefreshEvent(RefreshMarketFinishEventBean mMarketEventBean) {
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
