/*
 * Shows an account's asset summary rows and its list of holdings, filled first from the local
 * database cache and then kept current by socket pushes. onCreate builds the views and loads
 * cached currencies, accounts and holdings. onResume asks the shared socket for spread, currency,
 * account and position feeds and registers onData, which merges each push into running lists,
 * saves them through RealmHelper on the UI thread and triggers a redraw. doAccountMess picks the
 * account for the spinner's currency, recomputes totals from the holdings and hands them to
 * initData, which fills up to eighteen title/value rows in fieldArray order. Holdings pass through
 * spread lookup, zero-quantity filtering and the user's chosen sort in doDataAndUI before reaching
 * the adapter.
 */
package com.solmevik.asiaLink.business.me.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppManager;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.CurrencyBean;
import com.solmevik.asiaLink.business.db.bean.HoldAccountBean;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.order.adapter.AssetsPositionProReAdapter;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.api.vo.HeartbeatInfoVo;
import com.solmevik.asiaLink.common.util.DensityUtil;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.MoneyTextView;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.common.widget.ui.WrapContentLinearLayoutManager;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资产
 */
public class AssetsActivity extends AppActivity {

    /**
     * Tag for every TLog call here and the prefix of the socket log lines written by doEmitEvent,
     * e.g. "AssetsActivity-onResume-emit".
     */
    protected static final String LOG_TAG = "AssetsActivity";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;

    @Bind(R.id.error_layout)
    AppEmptyLayout mErrorLayout;
    @Bind(R.id.dataSourcesTip)
    TextView dataSourcesTip;
    @Bind(R.id.hideAmountBn)
    ImageView hideAmountBn;

    /**
     * Eighteen row containers, A to Q and then X, which initData fills in that order: the i-th key
     * of fieldArray goes to the i-th row in this list.
     */
    @Bind(R.id.tagA)
    LinearLayout tagA;
    @Bind(R.id.tagB)
    LinearLayout tagB;
    @Bind(R.id.tagC)
    LinearLayout tagC;
    @Bind(R.id.tagD)
    LinearLayout tagD;
    @Bind(R.id.tagE)
    LinearLayout tagE;
    @Bind(R.id.tagF)
    LinearLayout tagF;
    @Bind(R.id.tagG)
    LinearLayout tagG;
    @Bind(R.id.tagH)
    LinearLayout tagH;
    @Bind(R.id.tagI)
    LinearLayout tagI;
    @Bind(R.id.tagJ)
    LinearLayout tagJ;
    @Bind(R.id.tagK)
    LinearLayout tagK;
    @Bind(R.id.tagL)
    LinearLayout tagL;
    @Bind(R.id.tagM)
    LinearLayout tagM;
    @Bind(R.id.tagN)
    LinearLayout tagN;
    @Bind(R.id.tagO)
    LinearLayout tagO;
    @Bind(R.id.tagP)
    LinearLayout tagP;
    @Bind(R.id.tagQ)
    LinearLayout tagQ;
    @Bind(R.id.tagX)
    LinearLayout tagX;

    /**
     * Inner containers of the same eighteen rows; setTextViewInfo adds the bank-balance refresh
     * button into the one whose key is bankBalance.
     */
    @Bind(R.id.tagInfoA)
    LinearLayout tagInfoA;
    @Bind(R.id.tagInfoB)
    LinearLayout tagInfoB;
    @Bind(R.id.tagInfoC)
    LinearLayout tagInfoC;
    @Bind(R.id.tagInfoD)
    LinearLayout tagInfoD;
    @Bind(R.id.tagInfoE)
    LinearLayout tagInfoE;
    @Bind(R.id.tagInfoF)
    LinearLayout tagInfoF;
    @Bind(R.id.tagInfoG)
    LinearLayout tagInfoG;
    @Bind(R.id.tagInfoH)
    LinearLayout tagInfoH;
    @Bind(R.id.tagInfoI)
    LinearLayout tagInfoI;
    @Bind(R.id.tagInfoJ)
    LinearLayout tagInfoJ;
    @Bind(R.id.tagInfoK)
    LinearLayout tagInfoK;
    @Bind(R.id.tagInfoL)
    LinearLayout tagInfoL;
    @Bind(R.id.tagInfoM)
    LinearLayout tagInfoM;
    @Bind(R.id.tagInfoN)
    LinearLayout tagInfoN;
    @Bind(R.id.tagInfoO)
    LinearLayout tagInfoO;
    @Bind(R.id.tagInfoP)
    LinearLayout tagInfoP;
    @Bind(R.id.tagInfoQ)
    LinearLayout tagInfoQ;
    @Bind(R.id.tagInfoX)
    LinearLayout tagInfoX;

    /**
     * Title views of the rows, set from string resources according to each row's field key.
     */
    @Bind(R.id.tagTitleA)
    TextView tagTitleA;
    @Bind(R.id.tagTitleB)
    TextView tagTitleB;
    @Bind(R.id.tagTitleC)
    TextView tagTitleC;
    @Bind(R.id.tagTitleD)
    TextView tagTitleD;
    @Bind(R.id.tagTitleE)
    TextView tagTitleE;
    @Bind(R.id.tagTitleF)
    TextView tagTitleF;
    @Bind(R.id.tagTitleG)
    TextView tagTitleG;
    @Bind(R.id.tagTitleH)
    TextView tagTitleH;
    @Bind(R.id.tagTitleI)
    TextView tagTitleI;
    @Bind(R.id.tagTitleJ)
    TextView tagTitleJ;
    @Bind(R.id.tagTitleK)
    TextView tagTitleK;
    @Bind(R.id.tagTitleL)
    TextView tagTitleL;
    @Bind(R.id.tagTitleM)
    TextView tagTitleM;
    @Bind(R.id.tagTitleN)
    TextView tagTitleN;
    @Bind(R.id.tagTitleO)
    TextView tagTitleO;
    @Bind(R.id.tagTitleP)
    TextView tagTitleP;
    @Bind(R.id.tagTitleQ)
    TextView tagTitleQ;
    @Bind(R.id.tagTitleX)
    TextView tagTitleX;

    /**
     * Value views of the rows; setTextViewInfo writes formatted amounts or P/L into them, and
     * initMoney switches all eighteen between hidden and shown together.
     */
    @Bind(R.id.tagValueA)
    MoneyTextView tagValueA;
    @Bind(R.id.tagValueB)
    MoneyTextView tagValueB;
    @Bind(R.id.tagValueC)
    MoneyTextView tagValueC;
    @Bind(R.id.tagValueD)
    MoneyTextView tagValueD;
    @Bind(R.id.tagValueE)
    MoneyTextView tagValueE;
    @Bind(R.id.tagValueF)
    MoneyTextView tagValueF;
    @Bind(R.id.tagValueG)
    MoneyTextView tagValueG;
    @Bind(R.id.tagValueH)
    MoneyTextView tagValueH;
    @Bind(R.id.tagValueI)
    MoneyTextView tagValueI;
    @Bind(R.id.tagValueJ)
    MoneyTextView tagValueJ;
    @Bind(R.id.tagValueK)
    MoneyTextView tagValueK;
    @Bind(R.id.tagValueL)
    MoneyTextView tagValueL;
    @Bind(R.id.tagValueM)
    MoneyTextView tagValueM;
    @Bind(R.id.tagValueN)
    MoneyTextView tagValueN;
    @Bind(R.id.tagValueO)
    MoneyTextView tagValueO;
    @Bind(R.id.tagValueP)
    MoneyTextView tagValueP;
    @Bind(R.id.tagValueQ)
    MoneyTextView tagValueQ;
    @Bind(R.id.tagValueX)
    MoneyTextView tagValueX;

    /**
     * Entry 0 holds the base-currency label and entry i otherwise names the currency of
     * accountList at index i, so a spinner position is also an accountList index.
     */
    @Bind(R.id.currencySpinner)
    Spinner currencySpinner;

    /**
     * Direction icons of the four holding sort columns; doSortEvent and setDefaultSort keep
     * exactly one of them showing a direction.
     */
    @Bind(R.id.sortSymbolImg)
    ImageView sortSymbolImg;
    @Bind(R.id.sortPriceImg)
    ImageView sortPriceImg;
    @Bind(R.id.sortQtyImg)
    ImageView sortQtyImg;
    @Bind(R.id.sortMarketImg)
    ImageView sortMarketImg;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    //排序
    private int sort;
    /**
     * Together with sort (1 symbol, 2 cost price, 3 quantity, 4 market value) this is "asc" or
     * "desc"; setDefaultSort sets 1 and "asc", doSortEvent changes both, and doDataAndUI reads
     * them on every redraw.
     */
    private String order;
    //是否按基础币种
    private boolean isBaseCurrency = true;
    /**
     * Base currency code, from the cache at start and replaced by whichever pushed currency entry
     * reports isBase.
     */
    private String baseCurrency;
    /**
     * Currency picked in the spinner; in base mode it mirrors baseCurrency, and while null or
     * empty doAccountMess does nothing.
     */
    private String currentCurrency;
    /**
     * Holds display names only; the currency codes behind them come from accountList by position.
     */
    private ArrayAdapter<String> currencyAdapter;
    /**
     * Ordered field keys to display, e.g. totalAsset then cashBalance; null until
     * initAccountBalanceDisplay runs, and it is not cleared between runs.
     */
    private String[] fieldArray;

    /**
     * Currency table from the database; doAccountMess refuses to compute while it is null or
     * empty.
     */
    private List<CurrencyBean> currencyList = new ArrayList<>();
    private List<HoldAccountBean> accountList = new ArrayList<>();
    /**
     * Running merge of every account push since this activity started, keyed by currency code; the
     * cached accountList never seeds it, and it is copied before being handed to the UI thread.
     */
    private List<HoldAccountBean> accountListTemp = new ArrayList<>();
    private List<HoldProductBean> holdProductList = new ArrayList<>();
    /**
     * Running merge of every position push, keyed by symbol code, copied before the UI-thread save
     * just like the account list.
     */
    private List<HoldProductBean> holdProductListTemp = new ArrayList<>();
    /**
     * Obtained by its own query call and used only for the totals in doAccountMess, apart from
     * holdProductList, which doDataAndUI filters and sorts.
     */
    private List<HoldProductBean> holdProductListCalculate = new ArrayList<>();

    /**
     * Account currently displayed; it starts as an empty bean so initData can run before any data
     * arrives, and doAccountMess swaps it for an entry of accountList and overwrites its
     * acceptValue, allBuy, allSell and totalAsset with computed strings.
     */
    private HoldAccountBean accountBean = new HoldAccountBean();

    /**
     * Created in initMessPosition, so doDataAndUI must not run before that method has built it.
     */
    private AssetsPositionProReAdapter holdAdapter;
    private WrapContentLinearLayoutManager wrapContentLinearLayoutManager;
    private RealmHelper mRealmHelper;
    /**
     * Products matched to the held symbols, from the database or the HTTP callback;
     * refreshBySpread reads their spread keys.
     */
    private List<ProductBean> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assets);
        // Binding must come before any use of the @Bind fields, all of which the steps below
        // touch.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.asset);

        // The helper must exist before initMess, whose cache load reads from it; onDestroy closes
        // it.
        mRealmHelper = new RealmHelper(this);
        // Needed for socketActionEvent to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Read before initMess because it decides whether the data-source tip is shown.
        isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK", false);

        initMess();
        // Only stores the shared socket; the feed request and the listener are set up in onResume.
        initSocket();
    }

    /**
     * SUPPORT_PER_CLICK preference; when true the data-source tip shows whatever
     * DataHandle.isLastOrPre returns.
     */
    private boolean isPerClick = false;

    /**
     * Sets up the screen in an order the later steps depend on: sort fields before
     * initMessPosition sorts holdings, hide state before values are drawn, the cache load before
     * the spinner is built from accountList and baseCurrency, and initAccountBalanceDisplay before
     * onResume reads accountBalanceDisplay.
     */
    private void initMess() {

        if (isPerClick) {
            dataSourcesTip.setText(DataHandle.getSourceTip());
            dataSourcesTip.setVisibility(View.VISIBLE);
        } else {
            //支持预查询 需要设置提示语
            if (DataHandle.isLastOrPre()) {
                dataSourcesTip.setText(DataHandle.getSourceTip());
                dataSourcesTip.setVisibility(View.VISIBLE);
            } else {
                dataSourcesTip.setVisibility(View.GONE);
            }
        }
        /**
         * 加载币种
         */
        currencyAdapter = new ArrayAdapter<String>(this, R.layout.currency_spinner_item);
        currencyAdapter.setDropDownViewResource(R.layout.currency_spinner_dropdown_item);
        currencySpinner.setAdapter(currencyAdapter);
        // Programmatic selections made in initCurrencySpinner also reach this listener, so
        // rebuilding the spinner can lead to a redraw through doAccountMess.
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 selects the aggregated base-currency view; any other position takes
                // the currency of the account at that same index, since the spinner entries were
                // added in accountList order.
                if (position == 0) {
                    isBaseCurrency = true;
                    currentCurrency = baseCurrency;
                } else {
                    isBaseCurrency = false;
                    if (accountList != null && accountList.get(position) != null) {
                        HoldAccountBean m = accountList.get(position);
                        currentCurrency = m.getCurrency();
                    }
                }
                doAccountMess();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Must precede initMessPosition, whose doDataAndUI sorts with sort and order.
        setDefaultSort();

        // Applies the stored hide state to the icon and value views before any value is written.
        initMoney();

        // Fills the lists, baseCurrency and, if still empty, currentCurrency from the database so
        // the spinner and rows have content before any push.
        initCacheData();

        /**加载币种数据*/
        initCurrencySpinner();

        /**根据币种刷新界面*/
        initAccountBalanceDisplay();
        // Runs last so the adapter starts with the cached holdings already loaded above.
        initMessPosition();
    }

    /**
     * Raw ACCOUNT_BALANCE_DISPLAY preference; onResume fetches settings when it is empty, so it
     * must be assigned in onCreate before onResume reads it.
     */
    private String accountBalanceDisplay;
    /**
     * Client class of the logged-in user, or "S" when the user has none; it selects the preference
     * entry and the default field list.
     */
    private String clientClass;

    /**
     * The preference holds a JSON array such as
     * [{"clientClass":"S","displayfields2":"totalAsset,cashBalance"}]; the first entry whose
     * clientClass equals the user's and whose displayfields2 isn't null supplies the comma-split
     * keys, giving two rows in that example. An empty or unparsable preference throws inside the
     * try, is logged, and leaves fieldArray as it was.
     */
    private void initAccountBalanceDisplay() {
        accountBalanceDisplay = PreferenceUtil.getString("ACCOUNT_BALANCE_DISPLAY", "");
        if (AppContext.getInstance().getLoginUser().getClientClass() != null && !AppContext.getInstance().getLoginUser().getClientClass().isEmpty()) {
            clientClass = AppContext.getInstance().getLoginUser().getClientClass();
        } else {
            clientClass = "S";
        }
        try {
            JSONArray jsonArray = new JSONArray(accountBalanceDisplay);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String clientClass1 = jsonObject.optString("clientClass", "");
                if (clientClass1.equals(clientClass)) {
                    if (!jsonObject.isNull("displayfields2")) {
                        fieldArray = jsonObject.optString("displayfields2", "").split(",");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e(LOG_TAG, e.getMessage());
            }
        }
        // Defaults apply only while fieldArray is still null or empty: one fixed list when the
        // class is "S", compared case-insensitively, and another for every other class. A later
        // call that finds no match keeps the earlier array instead.
        if (fieldArray == null || fieldArray.length == 0) {
            if ("S".equalsIgnoreCase(clientClass)) {
                fieldArray = "totalAsset,stockPL,cashBalance,tradeLimit,amountBuy,amountSell,acceptValue,marketValue".split(",");
            } else {
                fieldArray = "equity,futureUnrealizedPL,futurePL,cashBalance,tradeLimit,bodTradeLimit,bodCashBalance,initialMargin,maintenanceMargin,marginCall".split(",");
            }
        }
        // Redraws the rows from whatever accountBean holds right now, an empty bean on the first
        // call.
        initData();
    }


    /**
     * Restores the last saved state so the screen isn't blank until the socket answers;
     * currentCurrency only falls back to the cached base when nothing has set it yet.
     */
    private void initCacheData() {
        currencyList = mRealmHelper.queryCurrencyData();
        accountList = mRealmHelper.queryAccountData();
        holdProductList = mRealmHelper.queryHoldData();
        // A second query rather than the same list, so the totals don't see the removals and
        // reordering that doDataAndUI performs on holdProductList.
        holdProductListCalculate = mRealmHelper.queryHoldData();
        baseCurrency = mRealmHelper.queryBaseCurrencyInfo();
        if (currentCurrency == null || "".equals(currentCurrency)) {
            currentCurrency = baseCurrency;
        }
    }

    /**
     * Does nothing until fieldArray has entries. Key i goes to row i in the order A..Q then X,
     * e.g. [totalAsset, cashBalance] fills rows A and B; keys past index 17 are skipped, and rows
     * are only ever made visible here, so rows not reached keep the visibility the layout gives
     * them.
     */
    @SuppressLint("SetTextI18n")
    public void initData() {
        if (accountBean != null) {
            if (fieldArray != null && fieldArray.length > 0) {

                for (int i = 0; i < fieldArray.length; i++) {
                    if (i == 0) {
                        setTextViewInfo(tagA, tagInfoA, tagTitleA, tagValueA, fieldArray[i], i);
                    } else if (1 == i) {
                        setTextViewInfo(tagB, tagInfoB, tagTitleB, tagValueB, fieldArray[i], i);
                    } else if (2 == i) {
                        setTextViewInfo(tagC, tagInfoC, tagTitleC, tagValueC, fieldArray[i], i);
                    } else if (3 == i) {
                        setTextViewInfo(tagD, tagInfoD, tagTitleD, tagValueD, fieldArray[i], i);
                    } else if (4 == i) {
                        setTextViewInfo(tagE, tagInfoE, tagTitleE, tagValueE, fieldArray[i], i);
                    } else if (5 == i) {
                        setTextViewInfo(tagF, tagInfoF, tagTitleF, tagValueF, fieldArray[i], i);
                    } else if (6 == i) {
                        setTextViewInfo(tagG, tagInfoG, tagTitleG, tagValueG, fieldArray[i], i);
                    } else if (7 == i) {
                        setTextViewInfo(tagH, tagInfoH, tagTitleH, tagValueH, fieldArray[i], i);
                    } else if (8 == i) {
                        setTextViewInfo(tagI, tagInfoI, tagTitleI, tagValueI, fieldArray[i], i);
                    } else if (9 == i) {
                        setTextViewInfo(tagJ, tagInfoJ, tagTitleJ, tagValueJ, fieldArray[i], i);
                    } else if (10 == i) {
                        setTextViewInfo(tagK, tagInfoK, tagTitleK, tagValueK, fieldArray[i], i);
                    } else if (11 == i) {
                        setTextViewInfo(tagL, tagInfoL, tagTitleL, tagValueL, fieldArray[i], i);
                    } else if (12 == i) {
                        setTextViewInfo(tagM, tagInfoM, tagTitleM, tagValueM, fieldArray[i], i);
                    } else if (13 == i) {
                        setTextViewInfo(tagN, tagInfoN, tagTitleN, tagValueN, fieldArray[i], i);
                    } else if (14 == i) {
                        setTextViewInfo(tagO, tagInfoO, tagTitleO, tagValueO, fieldArray[i], i);
                    } else if (15 == i) {
                        setTextViewInfo(tagP, tagInfoP, tagTitleP, tagValueP, fieldArray[i], i);
                    } else if (16 == i) {
                        setTextViewInfo(tagQ, tagInfoQ, tagTitleQ, tagValueQ, fieldArray[i], i);
                    } else if (17 == i) {
                        setTextViewInfo(tagX, tagInfoX, tagTitleX, tagValueX, fieldArray[i], i);
                    }
                }
            }
        }
    }

    /**
     * Makes the row visible, then sets title and value by field key; money values go through
     * DataFormatHandle with 2 decimals. A key not listed leaves the row visible with its previous
     * title and value. The parameter names reuse row A's, but any row's views are passed in.
     */
    @SuppressLint("SetTextI18n")
    private void setTextViewInfo(ViewGroup tagA, ViewGroup tagInfoA, TextView tagTitleA, TextView tagValueA, String s, int index) {
        tagA.setVisibility(View.VISIBLE);
        if (s.equals("totalAsset")) {
            tagTitleA.setText(R.string.me_total_assets);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getTotalAsset(), 2, true));
        } else if (s.equals("marketValue")) {
            tagTitleA.setText(R.string.me_marketValue);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getMarketValue(), 2, true));
        } else if (s.equals("cashBalance")) {
            tagTitleA.setText(R.string.me_account_balance);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getCash(), 2, true));
        } else if (s.equals("tradeLimit")) {
            tagTitleA.setText(R.string.me_transaction_limit);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getTradeLimit(), 2, true));
        } else if (s.equals("bodTradeLimit")) {
            tagTitleA.setText(R.string.me_acc_init_trade_limit);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getInitTradeLimit(), 2, true));
        } else if (s.equals("bodCashBalance")) {
            tagTitleA.setText(R.string.me_acc_init_cash);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getInitCash(), 2, true));
        } else if (s.equals("acceptValue")) {
            tagTitleA.setText(R.string.me_acc_accept_value);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getAcceptValue(), 2, true));
        } else if (s.equals("initialMargin")) {
            tagTitleA.setText(R.string.me_acc_initial_margin);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getInitialMargin(), 2, true));
        } else if (s.equals("maintenanceMargin")) {
            tagTitleA.setText(R.string.me_acc_maintenance_margin);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getMaintenanceMargin(), 2, true));
        } else if (s.equals("equity")) {
            tagTitleA.setText(R.string.me_acc_equity);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getEquity(), 2, true));
        } else if (s.equals("marginCall")) {
            tagTitleA.setText(R.string.me_acc_margin_call);
            if (accountBean.getMarginCall() != null && !accountBean.getMarginCall().isEmpty() && Double.parseDouble(accountBean.getMarginCall()) > 0) {
                tagValueA.setText(DataFormatHandle.setAmountValueDisplay("0", 2, true));
            } else {
                tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getMarginCall(), 2, true));
            }
        } else if (s.equals("futureUnrealizedPL")) {
            tagTitleA.setText(R.string.me_unrealized);
            DataFormatHandle.setAssetPLDisplay(tagValueA, accountBean.getUnrealizedPL(), 2, true);
        } else if (s.equals("futurePL")) {
            tagTitleA.setText(R.string.me_profit_loss);
            // Shows realized plus unrealized when both strings are present, e.g. "10" and "-3"
            // display 7.0; with only one present that one is shown, and with neither the display
            // gets null. Realized-only reaches the inner else below, unrealized-only reaches the
            // outer else.
            if (accountBean.getRealizedPL() != null && !accountBean.getRealizedPL().isEmpty() && (accountBean.getUnrealizedPL() != null && !accountBean.getUnrealizedPL().isEmpty())) {
                DataFormatHandle.setAssetPLDisplay(tagValueA, String.valueOf(Double.parseDouble(accountBean.getRealizedPL()) + Double.parseDouble(accountBean.getUnrealizedPL())), 2, true);
            } else if ((accountBean.getRealizedPL() != null && !accountBean.getRealizedPL().isEmpty()) || (accountBean.getUnrealizedPL() == null || accountBean.getUnrealizedPL().isEmpty())) {
                if ((accountBean.getUnrealizedPL() != null && !accountBean.getUnrealizedPL().isEmpty()) || (accountBean.getRealizedPL() == null || accountBean.getRealizedPL().isEmpty())) {
                    DataFormatHandle.setAssetPLDisplay(tagValueA, null, 2, true);
                } else {
                    DataFormatHandle.setAssetPLDisplay(tagValueA, accountBean.getRealizedPL(), 2, true);
                }
            } else {
                DataFormatHandle.setAssetPLDisplay(tagValueA, accountBean.getUnrealizedPL(), 2, true);
            }
        } else if (s.equals("stockPL")) {
            tagTitleA.setText(R.string.me_profit_loss);
            // Same title as futurePL, but only the unrealized figure is shown for this key.
            DataFormatHandle.setAssetPLDisplay(tagValueA, accountBean.getUnrealizedPL(), 2, true);
        } else if (s.equals("bankBalance")) {
            tagTitleA.setText(R.string.me_bank_balance);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getBankBalance(), 2, true));
            // The button's id is the row index, so a repeat render of the same row finds the
            // button already there and adds none, although doAccountMess redraws the rows after
            // every push. Its layout params follow the container type: centred and right of the
            // title inside a RelativeLayout, a plain 50x20 dp slot with a small left margin
            // otherwise.
            try {
                Button btn = (Button) tagInfoA.findViewById(index);
                if (btn == null) {
                    btn = new Button(this);
                    btn.setId(index);
                    btn.setTextSize(DensityUtil.dip2px(this, 8f));
                    initButtonMess(btn);
                    if (tagInfoA instanceof RelativeLayout) {
                        RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 50f), DensityUtil.dip2px(this, 20f));
                        l.addRule(RelativeLayout.CENTER_IN_PARENT);
                        l.addRule(RelativeLayout.RIGHT_OF, tagTitleA.getId());
                        l.leftMargin = DensityUtil.dip2px(this, 3f);
                        btn.setLayoutParams(l);
                    } else {
                        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 50f), DensityUtil.dip2px(this, 20f));
                        l.leftMargin = DensityUtil.dip2px(this, 1f);
                        btn.setLayoutParams(l);
                    }
                    tagInfoA.addView(btn);
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    TLog.e(LOG_TAG, e.getMessage());
                }
            }

        } else if (s.equals("assets")) {
            tagTitleA.setText(R.string.me_assets);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getAssets(), 2, true));
        } else if (s.equals("amountBuy")) {
            // The buy and sell rows also set fixed text colours from resources, on top of the
            // formatted totals computed in doAccountMess.
            tagTitleA.setText(R.string.asset_amount_buy);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getAllBuy(), 2, true));
            tagValueA.setTextColor(ContextCompat.getColor(this, R.color.asset_amount_buy));
        } else if (s.equals("amountSell")) {
            tagTitleA.setText(R.string.asset_amount_sell);
            tagValueA.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getAllSell(), 2, true));
            tagValueA.setTextColor(ContextCompat.getColor(this, R.color.asset_amount_sell));
        }
    }

    /**
     * 设置银行余额刷新按钮
     */
    private void initButtonMess(Button btn) {

        // Styles the refresh button and wires its click: each tap requests the bank balance
        // through AppHttpRequest, disables the button, and this Handler re-enables it 1000 ms
        // later, so taps during that second send no second request.
        Handler btnHandler = new Handler();
        Runnable btnRunnable = new Runnable() {
            @Override
            public void run() {
                btn.setEnabled(true);
            }
        };
        btn.setTextColor(Color.WHITE);//设置按钮上字体的颜色
        btn.setTextSize(12);
        btn.setBackgroundResource(R.drawable.btn_bank_balance_update);
        btn.setText(R.string.me_bank_balance_update);
        btn.setPadding(0, 0, 0, 0);

        //Button使用中默认字符是大写的 通过setAllCaps方法可以解决以上问题
        btn.setAllCaps(false);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求银行余额，1秒内禁用按钮
                AppHttpRequest.getAccountBankBalance(bankBalanceCallback, AssetsActivity.this);
                btn.setEnabled(false);
                btnHandler.postDelayed(btnRunnable, 1000);
            }
        });
    }

    /**
     * Flips the stored is_hide_money flag, e.g. false to true, then reapplies it; the preference,
     * not a field, carries the state that initMoney reads.
     */
    @OnClick({R.id.hideAmountBn})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hideAmountBn) {
            boolean temp = PreferenceUtil.getBoolean("is_hide_money", false);
            PreferenceUtil.commitBoolean("is_hide_money", !temp);
            isHideAmount();
        }
    }

    /**
     * Redraws the summary rows from the current accountBean only; holdings and socket feeds are
     * not requested again. A tap on the empty layout also lands here.
     */
    @Override
    public void refreshData() {
        initData();
    }

    /**
     * Only re-reads the preference through initMoney; the values themselves are not recomputed.
     */
    private void isHideAmount() {
        initMoney();
    }

    /**
     * Sets the icon and the hide state of all eighteen value views from the same preference, so
     * every row agrees whether or not it is currently visible.
     */
    private void initMoney() {
        if (PreferenceUtil.getBoolean("is_hide_money", false)) {
            hideAmountBn.setImageResource(R.mipmap.account_hide);
            tagValueA.setHide(true);
            tagValueB.setHide(true);
            tagValueC.setHide(true);
            tagValueD.setHide(true);
            tagValueE.setHide(true);
            tagValueF.setHide(true);
            tagValueG.setHide(true);
            tagValueH.setHide(true);
            tagValueI.setHide(true);
            tagValueJ.setHide(true);
            tagValueK.setHide(true);
            tagValueL.setHide(true);
            tagValueM.setHide(true);
            tagValueN.setHide(true);
            tagValueO.setHide(true);
            tagValueP.setHide(true);
            tagValueQ.setHide(true);
            tagValueX.setHide(true);
        } else {
            hideAmountBn.setImageResource(R.mipmap.account_show);
            tagValueA.setHide(false);
            tagValueB.setHide(false);
            tagValueC.setHide(false);
            tagValueD.setHide(false);
            tagValueE.setHide(false);
            tagValueF.setHide(false);
            tagValueG.setHide(false);
            tagValueH.setHide(false);
            tagValueI.setHide(false);
            tagValueJ.setHide(false);
            tagValueK.setHide(false);
            tagValueL.setHide(false);
            tagValueM.setHide(false);
            tagValueN.setHide(false);
            tagValueO.setHide(false);
            tagValueP.setHide(false);
            tagValueQ.setHide(false);
            tagValueX.setHide(false);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 更新下拉框数据，socket连接获取服务器数据
    ///////////////////////////////////////////////////////////////////////////

    private Socket mSocket;

    /**
     * The socket is shared through AppContext and may be null, which every use below checks before
     * touching it.
     */
    private void initSocket() {
        mSocket = AppContext.getInstance().getSocket();
    }

    /**
     * Runs on every return to the screen: re-sends the feed request and re-registers onData, which
     * onPause removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        doEmitEvent("onResume");

        // accountBalanceDisplay was assigned by initMess in onCreate, so it is non-null here; when
        // empty, the settings fetch's callback stores the settings and redoes the row layout.
        if (accountBalanceDisplay.isEmpty()) {
            AppHttpRequest.getSettingInfo(settingInfoCallback, AppContext.context());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener while paused keeps pushes from updating this screen in the
        // background; onResume adds it back.
        if (mSocket != null) {
            mSocket.off("data", onData);
        }
    }

    /**
     * Delivered on the main thread for each SocketDataEventBean posted to the default bus; the
     * request is re-sent only when AppManager reports this activity as the current one, so an
     * instance under another screen stays quiet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketActionEvent(SocketDataEventBean event) {
        Class clazz = AppManager.getAppManager().currentActivity().getClass();
        if (clazz.equals(AssetsActivity.class)) {
            doEmitEvent("socketActionEvent");
        }
    }

    private void doEmitEvent(String type) {
        if (mSocket != null) {
            // One request names all four feeds as a comma-separated string; the answers arrive as
            // separate messages through onData.
            String data = "spread,currency,account,position";
            mSocket.emit("data", data);
            // Calling off before on keeps a single onData registration however often this runs,
            // e.g. from onResume and then socketActionEvent, so each push is handled once.
            mSocket.off("data", onData);
            mSocket.on("data", onData);
            SocketIOUtils.writeLogMess(LOG_TAG + "-" + type + "-emit", data);
        }
    }

    /**
     * Each message is a JSON object whose "name" selects the feed and whose "data" array holds its
     * records. Parsing and merging happen in the callback itself, while database writes and view
     * updates are posted with runOnUiThread, since socket callbacks may arrive off the UI thread.
     * Any parse error is logged and that message dropped.
     */
    private Emitter.Listener onData = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String jsonMess = args[0].toString();
            try {
                JSONObject jObj = new JSONObject(jsonMess);
                String type = jObj.getString("name");
                if ("currency".equals(type)) {//币种信息
                    final JSONArray array = jObj.getJSONArray("data");
                    final List<CurrencyBean> currencyListTemp = new ArrayList<CurrencyBean>();
                    for (int i = 0; i < array.length(); i++) {
                        // The entry flagged as base updates baseCurrency immediately;
                        // currentCurrency takes it only if still empty, so a currency the user
                        // already picked is kept.
                        CurrencyBean currencyBean = SocketHandle.PackageCurrencyData(array.getJSONObject(i), AssetsActivity.this);
                        currencyListTemp.add(currencyBean);
                        if (currencyBean.isBase()) {
                            baseCurrency = currencyBean.getCurrency();
                            if (currentCurrency == null || "".equals(currentCurrency)) {
                                currentCurrency = baseCurrency;
                            }
                        }
                    }
                    // The stored currency table is replaced by this push and read back, so
                    // currencyList always reflects the saved version.
                    AssetsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateCurrencyData(currencyListTemp);
                            currencyList = mRealmHelper.queryCurrencyData();
                        }
                    });
                } else if ("account".equals(type) && jObj.has("account")) {//账户信息
                    // Account pushes also need an "account" key next to the name; an empty data
                    // array changes nothing.
                    final JSONArray array = jObj.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            HoldAccountBean h = SocketHandle.PackageAccountData(array.getJSONObject(i));
                            // Accounts with a currency merge into accountListTemp by code and get
                            // orderBy i+1 from their place in this push; e.g. a push [USD, HKD]
                            // onto a temp of [HKD] replaces HKD in place and appends USD.
                            if (!StringUtils.getIsEmpty(h.getCurrency())) {
                                boolean isUpdate = false;
                                h.setOrderBy(i + 1);
                                for (int j = 0; j < accountListTemp.size(); j++) {
                                    HoldAccountBean hh = accountListTemp.get(j);
                                    //相同币种就更新相关数据，不相同币种就添加数据
                                    if (hh.getCurrency().equals(h.getCurrency())) {
                                        accountListTemp.set(j, h);
                                        isUpdate = true;
                                        break;
                                    }
                                }
                                //不存在则添加
                                if (!isUpdate) {
                                    accountListTemp.add(h);
                                }
                            } else {//空币种放在首位
                                // An account without a currency gets orderBy 0 and index 0,
                                // replacing an earlier currency-less head rather than adding a
                                // second one.
                                h.setOrderBy(0);
                                if (!accountListTemp.isEmpty() && StringUtils.getIsEmpty(accountListTemp.get(0).getCurrency())) {
                                    accountListTemp.set(0, h);
                                } else {
                                    accountListTemp.add(0, h);
                                }
                            }
                        }

                        // The copy is what the runnable saves, so later pushes that keep editing
                        // accountListTemp can't alter the list while it is being written.
                        final List<HoldAccountBean> accountSnapshot = new ArrayList<>(accountListTemp);
                        AssetsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Save, reread, rebuild the spinner and recompute, in that order:
                                // doAccountMess takes entry 0 as the base account, which relies on
                                // the sorting done in initCurrencySpinner.
                                mRealmHelper.updateAccountData(accountSnapshot);
                                accountList = mRealmHelper.queryAccountData();
                                initCurrencySpinner();
                                doAccountMess();
                            }
                        });
                    }
                } else if ("position".equals(type)) {//持仓信息
                    // Positions merge into holdProductListTemp by symbol code, replacing or
                    // appending; e.g. pushes for A and then A,B leave [A, B] with the newer A.
                    final JSONArray array = jObj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        HoldProductBean h = SocketHandle.PackageHoldData(array.getJSONObject(i), AssetsActivity.this);
                        boolean isUpdate = false;
                        for (int j = 0; j < holdProductListTemp.size(); j++) {
                            HoldProductBean hh = holdProductListTemp.get(j);
                            //相同数据就更新持仓数据，不相同数据就添加数据
                            if (hh.getSymbolCode().equals(h.getSymbolCode())) {
                                holdProductListTemp.set(j, h);
                                isUpdate = true;
                                break;
                            }
                        }
                        //不存在则添加
                        if (!isUpdate) {
                            holdProductListTemp.add(h);
                        }
                    }

                    // Copied for the same reason as the account snapshot: the socket side may keep
                    // editing holdProductListTemp.
                    final List<HoldProductBean> holdSnapshot = new ArrayList<>(holdProductListTemp);
                    AssetsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Holdings are reread twice, one list to display and one for totals;
                            // then totals, the sorted list and the spread lookup run, the last
                            // possibly finishing later in an HTTP callback.
                            mRealmHelper.updateHoldData(holdSnapshot);
                            holdProductList = mRealmHelper.queryHoldData();
                            holdProductListCalculate = mRealmHelper.queryHoldData();
                            doAccountMess();
                            doDataAndUI();

                            getProSpread();
                        }
                    });
                } else if ("spread".equals(type)) {//波动点信息
                    // Spread records go straight to the database; refreshSpread reads them back by
                    // each holding's spread key.
                    final JSONArray array = jObj.getJSONArray("data");
                    AssetsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateSpreadData(array);
                        }
                    });
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    TLog.e(LOG_TAG, e.getMessage());
                }
            }
        }
    };

    /**
     * Only logs: a response whose ret isn't "1" logs errorCode and errorMsg, and a failure logs
     * its text; the views are not changed here.
     */
    protected OnResultListener bankBalanceCallback = new OnResultListener<HeartbeatInfoVo>() {
        @Override
        public void onSuccess(String data) {
            try {
                JSONObject obj = new JSONObject(data);
                String ret = obj.optString("ret", "0");
                String errorCode = obj.optString("errorCode", "");
                String errorMsg = obj.optString("errorMsg", "");
                if (!ret.equals("1")) {
                    TLog.e(LOG_TAG, errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    TLog.e(LOG_TAG, e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String data) {
            TLog.e(LOG_TAG, data);
        }
    };

    /**
     * On ret "1" the settings are stored through DataHandle and initAccountBalanceDisplay runs
     * again, rereading ACCOUNT_BALANCE_DISPLAY and redrawing; other ret values are logged at info
     * level.
     */
    protected OnResultListener settingInfoCallback = new OnResultListener<Object>() {
        @Override
        public void onSuccess(String data) {
            try {
                JSONObject obj = new JSONObject(data);
                String ret = obj.optString("ret", "0");
                String errorCode = obj.optString("errorCode", "");
                String errorMsg = obj.optString("errorMsg", "");
                if (ret.equals("1")) {
                    JSONObject dataObj = obj.getJSONObject("data");
                    DataHandle.saveSettingInfo(dataObj);
                    initAccountBalanceDisplay();
                } else {
                    TLog.i(LOG_TAG, errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    TLog.e(LOG_TAG, e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String data) {
            TLog.e(LOG_TAG, data);
        }
    };

    /**
     * 加载币种
     */
    private void initCurrencySpinner() {
        // Sorting relative to baseCurrency happens before the entries are added, so spinner
        // positions and accountList indices line up. Entry 0 uses the base-currency format string
        // with the base name, the rest their own currency names.
        accountList = DataHandle.sortAccountList(accountList, baseCurrency);
        currencyAdapter.clear();
        for (int i = 0; i < accountList.size(); i++) {
            HoldAccountBean a = accountList.get(i);
            if (i == 0) {
                String temp = getString(R.string.me_base_currency_item);
                currencyAdapter.add(String.format(temp, SocketHandle.getCurrencyName(baseCurrency, this)));
            } else {
                currencyAdapter.add(SocketHandle.getCurrencyName(a.getCurrency(), this));
            }

            // Base mode selects 0; otherwise the entry whose currency equals currentCurrency is
            // selected, and if none matches no setSelection call is made.
            if (isBaseCurrency) {
                currencySpinner.setSelection(0);
            } else {
                if (a.getCurrency().equals(currentCurrency)) {
                    currencySpinner.setSelection(i);
                }
            }

        }
    }

    /**
     * @效果 账户信息页面
     **/
    private void doAccountMess() {
        // Needs a current currency and a non-empty currency table, otherwise returns without
        // redrawing. With accounts present it picks accountBean: the matching currency in single
        // mode, keeping the previous bean when none matches, or entry 0 of the sorted list in base
        // mode.
        if (!StringUtils.getIsEmpty(currentCurrency)) {
            if (currencyList != null && !currencyList.isEmpty()) {
                if (accountList != null && !accountList.isEmpty()) {
                    if (!isBaseCurrency) {//单币种
                        for (HoldAccountBean a : accountList) {
                            if (a.getCurrency().equals(currentCurrency)) {
                                accountBean = a;
                                break;
                            }
                        }
                    } else {
                        accountBean = accountList.get(0);
                    }
                    // Accept value and today's buy and sell amounts are summed from
                    // holdProductListCalculate, parsed by DataFormatHandle.getFormatNumber, and
                    // written back to accountBean as strings.
                    double allBuy = 0;
                    double allSell = 0;
                    double currentAcceptValue = 0;
                    for (int i = 0; i < holdProductListCalculate.size(); i++) {
                        HoldProductBean h = holdProductListCalculate.get(i);
                        // Base mode counts every holding, those in another currency multiplied by
                        // that currency's ratio from the database; e.g. acceptValue 100 at ratio
                        // 7.8 adds 780, a base-currency holding of 50 adds 50. Single mode counts
                        // only holdings in the chosen currency, unconverted.
                        if (isBaseCurrency) {//基础币种
                            if (!h.getCurrencyCode().equals(baseCurrency)) {//非基础币种，按汇率换算
                                double ratio = mRealmHelper.queryCurrencyInfo(h.getCurrencyCode()).getRatio();
                                currentAcceptValue += DataFormatHandle.getFormatNumber(h.getAcceptValue()) * ratio;
                                allBuy += DataFormatHandle.getFormatNumber(h.getTodayBuyAmount()) * ratio;
                                allSell += DataFormatHandle.getFormatNumber(h.getTodaySellAmount()) * ratio;
                            } else {//基础币种
                                currentAcceptValue += DataFormatHandle.getFormatNumber(h.getAcceptValue());
                                allBuy += DataFormatHandle.getFormatNumber(h.getTodayBuyAmount());
                                allSell += DataFormatHandle.getFormatNumber(h.getTodaySellAmount());
                            }
                        } else if (h.getCurrencyCode().equals(currentCurrency)) {//单币种
                            currentAcceptValue += DataFormatHandle.getFormatNumber(h.getAcceptValue());
                            allBuy += DataFormatHandle.getFormatNumber(h.getTodayBuyAmount());
                            allSell += DataFormatHandle.getFormatNumber(h.getTodaySellAmount());
                        }
                    }
                    accountBean.setAcceptValue(String.valueOf(currentAcceptValue));
                    accountBean.setAllBuy(String.valueOf(allBuy));
                    accountBean.setAllSell(String.valueOf(allSell));

                    double dealSummation = 0;
                    // The cash part of the total is the bank balance when BANK_BALANCE_MODE is on
                    // and a balance exists, else the cash balance, else 0; thousands separators
                    // are stripped before parsing.
                    boolean mode = PreferenceUtil.getBoolean("BANK_BALANCE_MODE", false);
                    if (mode && !StringUtils.getIsEmpty(accountBean.getBankBalance())) {//银行余额模式
                        dealSummation = Double.parseDouble(accountBean.getBankBalance().replace(",", ""));
                    } else if (!StringUtils.getIsEmpty(accountBean.getCash())) {
                        dealSummation = Double.parseDouble(accountBean.getCash().replace(",", ""));
                    }
                    // Total asset = market value + that cash part, e.g. market "1,200.50" with
                    // cash "300" gives "1500.5"; an empty market value leaves the cash part alone.
                    if (StringUtils.getIsEmpty(accountBean.getMarketValue())) {
                        accountBean.setTotalAsset(String.valueOf(dealSummation));
                    } else {
                        accountBean.setTotalAsset(String.valueOf(Double.parseDouble(accountBean.getMarketValue().replace(",", "")) + dealSummation));
                    }
                }
                // Also runs when accountList is empty, redrawing the rows from the previous
                // accountBean.
                initData();
            }
        }
    }

    /**
     * Undoes each registration made in onCreate and onResume: view bindings, the bus subscription,
     * the socket listener, and last the database helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mSocket != null) {
            mSocket.off("data", onData);
        }
        mRealmHelper.close();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 持仓信息
    ///////////////////////////////////////////////////////////////////////////
    private void initMessPosition() {
        // A tap on the empty layout redraws the summary rows through refreshData.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        // The adapter starts with the cached holdings; doDataAndUI at the end gives it the
        // filtered, sorted list. A row tap passes the holder and position to setShowPosition, and
        // a long press does nothing.
        holdAdapter = new AssetsPositionProReAdapter(AssetsActivity.this);
        recyclerview.setAdapter(holdAdapter);
        wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(AssetsActivity.this);
        recyclerview.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerview.addItemDecoration(new DividerItemDecoration(AssetsActivity.this, 1));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.getItemAnimator().setChangeDuration(300);
        recyclerview.getItemAnimator().setMoveDuration(300);
        holdAdapter.setList(holdProductList);
        holdAdapter.setOnItemClickListener(new AssetsPositionProReAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                holdAdapter.setShowPosition(holder, position);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

            }
        });

        doDataAndUI();
    }

    private void getProSpread() {
        // Joins the holding symbol codes with commas, e.g. A and B give "A,B" once the trailing
        // comma is trimmed. With a cached product for every holding (equal counts) spreads are
        // applied at once; otherwise the products are fetched and applied in callback. No holdings
        // means nothing happens.
        try {
            String symbolCode = "";
            for (HoldProductBean p : holdProductList) {
                symbolCode += p.getSymbolCode() + ",";
            }
            if (!StringUtils.getIsEmpty(symbolCode)) {
                symbolCode = symbolCode.substring(0, symbolCode.length() - 1);
                products = mRealmHelper.queryProBySymbol(symbolCode);
                if (products == null || products.isEmpty() || products.size() != holdProductList.size()) {
                    //获取产品点差
                    client = AppHttpRequest.searchProByCode(callback, AssetsActivity.this, symbolCode, "");
                } else {//本地数据处理页面
                    refreshBySpread();
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Ignored once the activity is finishing; on ret "1" the fetched products replace the
     * in-memory list, are stored, and their spreads applied to the holdings.
     */
    protected OnResultListener callback = new OnResultListener<ProductVo>() {
        @Override
        public void onSuccess(ProductVo model) {
            super.onSuccess(model);
            if (!isFinishing()) {
                if ("1".equals(model.getRet())) {
                    products = model.getData();
                    mRealmHelper.addProsInfo(products);
                    refreshBySpread();
                } else {
                    TLog.e(LOG_TAG, model.getErrorCode() + "," + model.getErrorMsg());
                }
            }
        }

        @Override
        public void onFailure(String data) {
            if (!isFinishing()) {
                TLog.e(LOG_TAG, data);
            }
        }
    };

    /**
     * Copies each product's non-empty spread key onto the holding with the same symbol code; a
     * product without a spread leaves the holding's previous key in place.
     */
    private void refreshBySpread() {
        for (HoldProductBean h : holdProductList) {
            for (ProductBean p : products) {
                if (h.getSymbolCode().equals(p.getSymbolCode())) {
                    if (p.getSpread() != null && !p.getSpread().isEmpty()) {
                        h.setSpread(p.getSpread());
                    }
                }
            }
        }
        refreshSpread();
    }

    /**
     * Posted to the UI thread since it can be reached from an HTTP callback. Each holding's spread
     * record, looked up by its key, yields decimal settings for the cost price and for the
     * previous close, both stored on the holding; the holdings are then saved and redrawn. An
     * empty list skips all of it.
     */
    private void refreshSpread() {
        AssetsActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (holdProductList != null && !holdProductList.isEmpty()) {
                        for (HoldProductBean h : holdProductList) {
                            String spreadInfo = mRealmHelper.querySpreadData(h.getSpread());
                            String actualSpread = SocketHandle.getSpreadValueBySpread(spreadInfo, h.getCostPrice());
                            String defaultSpread = SocketHandle.getSpreadValueBySpread(spreadInfo, h.getPreClose());
                            h.setCostPriceDecimalValue(SocketHandle.getDecimalValue(actualSpread, 1));
                            h.setCloseDecimalValue(SocketHandle.getDecimalValue(defaultSpread, 0));
                        }
                        mRealmHelper.updateHoldData(holdProductList);
                        doDataAndUI();
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        TLog.e(LOG_TAG, e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Maps the four column buttons to sort codes 1 to 4, the values doSortEvent and doDataAndUI
     * switch on.
     */
    @OnClick({R.id.sortSymbolBn, R.id.sortPriceBn, R.id.sortQtyBn, R.id.sortMarketBn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sortSymbolBn://排序代码
                doSortEvent(1);
                break;
            case R.id.sortPriceBn://成本价
                doSortEvent(2);
                break;
            case R.id.sortQtyBn://数量
                doSortEvent(3);
                break;
            case R.id.sortMarketBn://市值
                doSortEvent(4);
                break;
        }
    }

    /**
     * Tapping the active column flips its order; a new column starts descending. E.g. from the
     * default symbol ascending, tapping symbol gives descending, then tapping price gives price
     * descending. The active icon shows px1 for ascending and px2 for descending, the others reset
     * to px, and the list is resorted.
     */
    private void doSortEvent(int type) {
        //排序
        if (type == sort) {
            if ("desc".equals(order)) {
                order = "asc";
            } else {
                order = "desc";
            }
        } else {
            sort = type;
            order = "desc";
        }

        if (1 == sort) {//排序代码
            if ("asc".equals(order)) {
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortQtyImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);

        } else if (2 == sort) {//成本价
            if ("asc".equals(order)) {
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortQtyImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);

        } else if (3 == sort) {//数量
            if ("asc".equals(order)) {
                sortQtyImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortQtyImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);

        } else {
            // Any code other than 1 to 3 is treated as market value here, matching case 4 in
            // doDataAndUI.
            if ("asc".equals(order)) {
                sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortQtyImg.setImageResource(R.mipmap.pc_zqxq_px);
        }
        doDataAndUI();
    }

    /**
     * Symbol ascending is the starting order, with its icon set to match before the first sort
     * runs.
     */
    private void setDefaultSort() {
        sort = 1;
        order = "asc";
        sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
        sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortQtyImg.setImageResource(R.mipmap.pc_zqxq_px);
    }

    private void doDataAndUI() {
        // Holdings with a null or zero quantity are removed first, stepping the index back after
        // each removal so the element shifted into that slot is still checked. A quantity
        // Double.parseDouble can't read throws into the catch, which logs it and skips the sort
        // and adapter update.
        try {
            //移除数量为空或为0的持仓
            for (int i = 0; i < holdProductList.size(); i++) {
                HoldProductBean h = holdProductList.get(i);
                if (h.getQuantity() == null) {
                    holdProductList.remove(i);
                    i--;
                    continue;
                }
                if (0 == Double.parseDouble(h.getQuantity())) {
                    holdProductList.remove(i);
                    i--;
                    continue;
                }
            }

            //调整顺序
            switch (sort) {
                // Symbol codes compare as plain strings, so "10" comes before "9" in ascending
                // order.
                case 1://排序代码
                    if ("asc".equals(order)) {
                        Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                            @Override
                            public int compare(HoldProductBean o1, HoldProductBean o2) {
                                return o1.getSymbolCode().compareTo(o2.getSymbolCode());
                            }
                        });
                    } else {
                        Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                            @Override
                            public int compare(HoldProductBean o1, HoldProductBean o2) {
                                return o2.getSymbolCode().compareTo(o1.getSymbolCode());
                            }
                        });
                    }
                    break;
                // Cost price and quantity are strings passed through DataFormatHandle.doEmptyValue
                // before numeric comparison; descending orders just swap the two arguments.
                case 2://成本价
                    if ("asc".equals(order)) {
                        Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                            @Override
                            public int compare(HoldProductBean o1, HoldProductBean o2) {
                                return Double.compare(DataFormatHandle.doEmptyValue(o1.getCostPrice()), DataFormatHandle.doEmptyValue(o2.getCostPrice()));
                            }
                        });
                    } else {
                        Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                            @Override
                            public int compare(HoldProductBean o1, HoldProductBean o2) {
                                return Double.compare(DataFormatHandle.doEmptyValue(o2.getCostPrice()), DataFormatHandle.doEmptyValue(o1.getCostPrice()));
                            }
                        });
                    }
                    break;
                case 3://交易数量
                    if ("asc".equals(order)) {
                        Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                            @Override
                            public int compare(HoldProductBean o1, HoldProductBean o2) {
                                return Double.compare(DataFormatHandle.doEmptyValue(o1.getQuantity()), DataFormatHandle.doEmptyValue(o2.getQuantity()));
                            }
                        });
                    } else {
                        Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                            @Override
                            public int compare(HoldProductBean o1, HoldProductBean o2) {
                                return Double.compare(DataFormatHandle.doEmptyValue(o2.getQuantity()), DataFormatHandle.doEmptyValue(o1.getQuantity()));
                            }
                        });
                    }
                    break;
                // Market value is compared directly as a number, with no empty-value handling.
                case 4://市值
                    if ("asc".equals(order)) {
                        Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                            @Override
                            public int compare(HoldProductBean o1, HoldProductBean o2) {
                                return Double.compare(o1.getMarketValue(), o2.getMarketValue());
                            }
                        });
                    } else {
                        Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                            @Override
                            public int compare(HoldProductBean o1, HoldProductBean o2) {
                                return Double.compare(o2.getMarketValue(), o1.getMarketValue());
                            }
                        });
                    }
                    break;

            }
            // The adapter receives the same list object that was filtered and sorted above.
            holdAdapter.setList(holdProductList);

            // The empty layout follows the filtered list, so holdings that all have zero quantity
            // show as no data.
            setShowMess();

        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Hides the empty layout when filtered holdings exist, otherwise shows its no-data state.
     */
    private void setShowMess() {
        //判断是否有数据
        if (holdProductList != null && !holdProductList.isEmpty()) {
            mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
        }
    }
}
