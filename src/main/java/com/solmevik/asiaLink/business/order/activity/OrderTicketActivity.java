/*
 * Runs an order-entry screen. The user picks a product by search, by tapping a held position or
 * through the launching intent. The screen loads the product's detail over HTTP, stores it through
 * RealmHelper and rebuilds every field from the stored copy in initData. A socket listener streams
 * spread, exchange, currency, account, position and, outside per-click mode, price messages; these
 * update Realm and the derived values. Price, stop price and quantity edits recompute the step
 * sizes, maximum size and order value. Confirming checks the inputs against typeArray and
 * tifArray, writes them onto bean and passes bean to OrderTicketConfirmActivity.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppManager;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.OrderUtils;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.HisRecordsBean;
import com.solmevik.asiaLink.business.db.bean.HoldAccountBean;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.order.adapter.OrderPositionProReAdapter;
import com.solmevik.asiaLink.business.order.adapter.OrderProSearchAdapter;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.business.stock.bean.StockDetailVo;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ClearableEditText;
import com.solmevik.asiaLink.common.widget.MoneyTextWatcher;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.common.widget.ui.WrapContentLinearLayoutManager;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * bean is the one product that nearly every method reads. Search, reset, a holding tap and each
 * detail load replace it. calculateValue, getAvailableUnitData and doConfirmBuy also write values
 * onto it, so those values live only until the next replacement.
 */
public class OrderTicketActivity extends AppActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;

    private RealmHelper mRealmHelper;

    @Bind(R.id.stock_status)
    TextView stockStatus;
    @Bind(R.id.quoteMess)
    TextView quoteMess;
    @Bind(R.id.stock_time)
    TextView stockTime;
    @Bind(R.id.lastPrice)
    TextView lastPrice;
    @Bind(R.id.changePrice)
    TextView changePrice;
    @Bind(R.id.pctChange)
    TextView pctChange;
    @Bind(R.id.symbolCodeView)
    TextView symbolCodeView;
    @Bind(R.id.exchangeCodeView)
    TextView exchangeCodeView;
    @Bind(R.id.investAmount)
    ClearableEditText investAmount;
    @Bind(R.id.unitHalf)
    Button unitHalf;
    @Bind(R.id.unitFour)
    Button unitFour;
    @Bind(R.id.unitAll)
    Button unitAll;
    @Bind(R.id.investPrice)
    ClearableEditText investPrice;
    @Bind(R.id.reducePrice)
    TextView reducePrice;
    @Bind(R.id.addPrice)
    TextView addPrice;
    @Bind(R.id.spinner1)
    Spinner spinner1;
    @Bind(R.id.spinner2)
    Spinner spinner2;
    @Bind(R.id.gtdDateView)
    TextView gtdDateView;
    @Bind(R.id.investStopPrice)
    ClearableEditText investStopPrice;
    @Bind(R.id.reduceStopPrice)
    TextView reduceStopPrice;
    @Bind(R.id.addStopPrice)
    TextView addStopPrice;
    @Bind(R.id.openPrice)
    TextView openPrice;
    @Bind(R.id.highPrice)
    TextView highPrice;
    @Bind(R.id.lowPrice)
    TextView lowPrice;
    @Bind(R.id.totalTurnover)
    TextView totalTurnover;
    @Bind(R.id.preClosePrice)
    TextView preClosePrice;
    @Bind(R.id.stopMessLimit)
    LinearLayout stopMessLimit;
    @Bind(R.id.totalVolume)
    TextView totalVolume;
    @Bind(R.id.orderT)
    CheckBox orderT;
    @Bind(R.id.spinner3)
    Spinner spinner3;
    @Bind(R.id.spinnerMess3)
    LinearLayout spinnerMess3;
    @Bind(R.id.spinner4)
    Spinner spinner4;
    @Bind(R.id.spinnerMess4)
    LinearLayout spinnerMess4;
    @Bind(R.id.orderAmount)
    TextView orderAmount;
    @Bind(R.id.maxSize)
    TextView maxSize;
    @Bind(R.id.confirmBuyBn)
    Button confirmBuyBn;
    @Bind(R.id.buyMaxMess)
    LinearLayout buyMaxMess;
    @Bind(R.id.futrueMess)
    LinearLayout futrueMess;
    @Bind(R.id.dataSourcesTip)
    TextView dataSourcesTip;

    @Bind(R.id.dataDelayTip)
    TextView dataDelayTip;
    @Bind(R.id.holdMess)
    LinearLayout holdMess;
    @Bind(R.id.sellMaxMess)
    LinearLayout sellMaxMess;
    @Bind(R.id.orderAmountMess)
    LinearLayout orderAmountMess;

    @Bind(R.id.marketMess)
    LinearLayout marketMess;
    @Bind(R.id.otherMess)
    LinearLayout otherMess;
    @Bind(R.id.bcanView)
    LinearLayout bcanView;
    @Bind(R.id.spinner5)
    Spinner spinner5;
    @Bind(R.id.holdRecyclerview)
    RecyclerView holdRecyclerview;
    @Bind(R.id.buySellCheckView)
    LinearLayout buySellCheckView;
    @Bind(R.id.buySellCheckBn)
    CheckBox buySellCheckBn;
    @Bind(R.id.reducePriceBn)
    FrameLayout reducePriceBn;
    @Bind(R.id.addPriceBn)
    FrameLayout addPriceBn;
    @Bind(R.id.reduceStopPriceBn)
    FrameLayout reduceStopPriceBn;
    @Bind(R.id.addStopPriceBn)
    FrameLayout addStopPriceBn;
    @Bind(R.id.reduceNumBn)
    FrameLayout reduceNumBn;
    @Bind(R.id.addNumBn)
    FrameLayout addNumBn;
    @Bind(R.id.reduceNum)
    TextView reduceNum;
    @Bind(R.id.addNum)
    TextView addNum;
    @Bind(R.id.unitMess)
    LinearLayout unitMess;
    @Bind(R.id.holdingUnit)
    TextView holdingUnit;
    @Bind(R.id.searchView)
    ClearableEditText mSearchView;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.sortSymbolImg)
    ImageView sortSymbolImg;
    @Bind(R.id.sortMarketImg)
    ImageView sortMarketImg;
    @Bind(R.id.sortHoldImg)
    ImageView sortHoldImg;
    @Bind(R.id.sortProfitImg)
    ImageView sortProfitImg;

    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;

    /**
     * Starts as an empty ProductBean so that initData and the watchers can call its getters before
     * any product is chosen. An empty symbol code here means no product is selected.
     */
    private ProductBean bean = new ProductBean();
    private OrderUtils orderUtils;
    /**
     * Kept apart from bean: refreshData requests detail by this code, the price stream matches
     * rows against it, and getAvailableUnitData matches holdings by it. exchangeCodeStr is checked
     * again before a streamed price is applied; doDataEvent sets it from each loaded product, since
     * the Enter path knows only the code.
     */
    private String symbolCode;
    private String exchangeCodeStr;
    /**
     * Passed to findStockDetail. getDelayData sets "0" in per-click mode and "" otherwise, and the
     * real-time button sets "1". A non-empty value lets a failed reply retry once with "" through
     * secCallback.
     */
    private String type = "";
    /**
     * Exchange status rows merged from the socket, one per exchange and subMarket pair.
     * doExchangeValue reads them to build the status line.
     */
    private JSONArray exchangeArray = new JSONArray();
    protected OrderProSearchAdapter mAdapter;
    private ArrayAdapter<String> adapter1;
    private ArrayAdapter<String> adapter2;
    private ArrayAdapter<String> adapter3;
    private ArrayAdapter<String> adapter4;
    private ArrayAdapter<String> adapter5;

    /**
     * True for a buy and false for a sell. It comes from the intent, then follows buySellCheckBn.
     * It selects the maximum-size row, the button style, the holdings block and which base
     * setUnitMess uses.
     */
    private boolean isBuy = true;
    private List<HoldProductBean> holdProductList = new ArrayList<HoldProductBean>();
    /**
     * Position rows merged across socket messages. Each merge is written to Realm and
     * holdProductList is read back from there, so holdProductList always reflects the stored data,
     * not this working copy.
     */
    private List<HoldProductBean> holdProductListTemp = new ArrayList<HoldProductBean>();

    /**
     * Account rows merged across socket messages, keyed by currency, with at most one row without
     * a currency kept at index 0.
     */
    private List<HoldAccountBean> accountListTemp = new ArrayList<HoldAccountBean>();
    /**
     * Parsed from bean's lot size in initData. It is 0 when the lot size is missing or does not
     * parse. At 0 the unit buttons do nothing, no maximum size is computed and doConfirmBuy skips
     * the lot check.
     */
    private int lotSize = 0;
    /**
     * Raw order-type codes for the product's exchange, in the same order as spinner1's labels, so
     * a spinner1 position indexes straight into this array. tifArray does the same for spinner2.
     * Every type or tif check in this class depends on that order.
     */
    private JSONArray typeArray;
    private JSONArray tifArray;
    /**
     * Set from the exchange entry's isAShare flag in doLimitMess. It decides whether the BCAN
     * spinner is filled and whether doConfirmBuy sends a BCAN.
     */
    private boolean isAShare = false;

    /**
     * Products for the held symbols, from Realm or from refreshCallback. refreshBySpread copies
     * their spread ids onto the holdings.
     */
    private List<ProductBean> products = new ArrayList<ProductBean>();
    /**
     * Price steps around the current price as [down, up]. amountChange reads index 0 to step down
     * and index 1 to step up. stopSpreadArray holds the same pair for the stop price.
     */
    private String[] spreadArray = new String[]{"1", "1"};
    private String[] stopSpreadArray = new String[]{"1", "1"};

    private TimePickerView gtdDatePicker;

    /**
     * Read once in onCreate from the SUPPORT_PER_CLICK preference. When true, the socket request
     * leaves out price, detail loads pass type "0", and the previous-close display mode is
     * ignored.
     */
    private boolean isPerClick = false;
    /**
     * Skips the first onResume, because onCreate has already emitted the socket request through
     * initSocket.
     */
    private boolean isFirst = true;
    /**
     * From the intent. Any value other than -1 makes every detail load also save a history record
     * through saveView.
     */
    private int optionPosition = -1;
    protected static final String ACTIVITY_TAG = "OrderTicketActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_ticket);
        // Views must be bound before any code below touches them. EventBus registration is what
        // lets socketActionEvent re-emit the socket request later.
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
        toolbarTitle.setText(R.string.order_ticket);

        // helper and common_color are set before initMess, because the GTD date picker built there
        // colours its buttons with common_color.
        mRealmHelper = new RealmHelper(this);
        helper = MarioResourceHelper.getInstance(this);
        common_color = helper.getColorByAttr(R.attr.custom_attr_common_color);
        // socketDataParam must be chosen before initMess and initSocket. initSocket emits it at
        // once, and the detail callback emits it again. Per-click mode leaves price out of the
        // list.
        isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK", false);
        if (isPerClick) {
            socketDataParam = "spread,exchange,currency,account,position";
        } else {
            socketDataParam = "spread,exchange,currency,account,position,price";
        }

        initMess();
        initSocket();
    }

    private MarioResourceHelper helper;
    private int common_color;

    /**
     * Reads the launch extras and wires every input, spinner and button. It then loads the product
     * detail, but only when a symbol code was passed, and builds the holdings list last.
     */
    private void initMess() {
        buySellCheckView.setVisibility(View.VISIBLE);
        orderUtils = new OrderUtils(this);

        // symbolCode may be null or empty. In that case no detail is requested and the ticket
        // opens with no product.
        symbolCode = getIntent().getStringExtra("symbolCode");
        exchangeCodeStr = getIntent().getStringExtra("exchangeCode");
        optionPosition = getIntent().getIntExtra("optionPosition", -1);
        isBuy = getIntent().getBooleanExtra("isBuy", true);

        // Price fields start as unsigned decimal input. initData adds the signed flag for futures
        // and options, so their prices can be typed below zero.
        int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        investPrice.setInputType(inputType);
        investStopPrice.setInputType(inputType);

        // This MoneyTextWatcher is registered ahead of the watcher that recomputes steps and
        // value, so it handles each price change first.
        MoneyTextWatcher watcher = new MoneyTextWatcher(investPrice).setDigits(8);
        investPrice.addTextChangedListener(watcher);

        MoneyTextWatcher watcher2 = new MoneyTextWatcher(investStopPrice).setDigits(8);
        investStopPrice.addTextChangedListener(watcher2);

        adapter1 = new ArrayAdapter<String>(this, R.layout.stock_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter1);
        // Auction and market types take no price: the price box is cleared and disabled. Any other
        // type enables the box and, if it is empty, prefills it. Only stopLimit shows the stop
        // price row; switching away clears the stop price so the hidden field holds no old value.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // typeArray can still be null before doLimitMess has parsed an exchange; in
                    // that case the price box stays editable and the stop row is hidden.
                    if (typeArray != null && ("auction".equals(typeArray.get(position))
                            || "market".equals(typeArray.get(position)))) {
                        setEditStatus(false);
                    } else {
                        setEditStatus(true);
                    }

                    if (typeArray != null
                            && ("stopLimit".equals(typeArray.get(position)))) {
                        stopMessLimit.setVisibility(View.VISIBLE);
                    } else {
                        stopMessLimit.setVisibility(View.GONE);
                        investStopPrice.setText("");
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null)
                        TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adapter2 = new ArrayAdapter<String>(this, R.layout.stock_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter2);
        // Shows the GTD date field only when the selected time-in-force code is gtd. The date
        // keeps its text while hidden, but doConfirmBuy ignores it unless gtd is selected.
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (tifArray != null && "gtd".equals(tifArray.get(position))) {
                        gtdDateView.setVisibility(View.VISIBLE);
                    } else {
                        gtdDateView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null)
                        TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The open/close, principal and BCAN spinners are filled by doLimitMess on each product
        // change. doConfirmBuy reads their positions only while they are visible and not empty.
        adapter3 = new ArrayAdapter<String>(this, R.layout.stock_spinner_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(adapter3);

        adapter4 = new ArrayAdapter<String>(this, R.layout.stock_spinner_item);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner4.setAdapter(adapter4);

        adapter5 = new ArrayAdapter<String>(this, R.layout.stock_spinner_item);
        adapter5.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner5.setAdapter(adapter5);

        investPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doInvestPriceSpread();
                calculateValue();
            }
        });

        investStopPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doInvestStopPriceSpread();
            }
        });

        investAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateValue();
            }
        });

        // Defaults the GTD field to the current date. The picker below allows dates from now up to
        // endDate.
        gtdDateView.setText(DataHandle.getDateByFormat(DateUtil.getCurDate(), "yyyy-MM-dd"));

        Calendar startDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 0, 1);

        gtdDatePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String timeValue = DateUtil.dateToDateString(date, "yyyy-MM-dd");
                gtdDateView.setText(DataHandle.getDateByFormat(timeValue, "yyyy-MM-dd"));
            }
        }).setSubmitText(getString(R.string.bn_confirm))//确定按钮文字
                .setCancelText(getString(R.string.cancel))
                .setSubmitColor(common_color)//确定按钮文字颜色
                .setCancelColor(common_color)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isDialog(false)//是否显示为对话框样式
                .setOutSideCancelable(true)
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setContentSize(20)
                .setDate(startDate)//设置选中时间
                .setRangDate(startDate, endDate)//起始终止年
                .build();

        gtdDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the picker on the date already shown. The text is parsed with the app's
                // time format, or yyyy-MM-dd when none is set, so reopening does not jump back to
                // the current date.
                if (gtdDateView.getText() != null && !gtdDateView.getText().toString().isEmpty()) {
                    String DateFormat = AppContext.getInstance().getTimeFormat();
                    if (StringUtils.getIsEmpty(DateFormat)) {
                        DateFormat = "yyyy-MM-dd";
                    }
                    gtdDatePicker.setDate(DateUtil.getCalendar(gtdDateView.getText().toString().trim(), DateFormat));
                }
                gtdDatePicker.show();
            }
        });

        // The initial checked state is set before the listener is attached, so it does not fire
        // tradeSwitchEvent before any product data exists.
        if (isBuy) {
            buySellCheckBn.setChecked(true);
        } else {
            buySellCheckBn.setChecked(false);
        }

        // Every buy/sell switch re-runs tradeSwitchEvent. The quantity is not recomputed here, so
        // an amount typed for one side is kept when switching.
        buySellCheckBn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isBuy = true;
                } else {
                    isBuy = false;
                }

                tradeSwitchEvent();
            }
        });

        // setDefaultSort sets sort and order before anything sorts the holdings. initSearch
        // attaches textWatcher before initData writes the product name into the search box.
        // initPosition runs last, creating holdAdapter and loading the stored holdings.
        setDefaultSort();
        initSearch();
        initData();
        if (!StringUtils.getIsEmpty(symbolCode))
            getDelayData();

        initPosition();
    }

    /**
     * Records the product in history only when bean has a symbol code. It is called from
     * doDataEvent when the screen was opened with an optionPosition.
     */
    private void saveView() {
        if (!StringUtils.getIsEmpty(bean.getSymbolCode())) {
            HisRecordsBean hisBean = new HisRecordsBean();
            DataHandle.updataHisData(bean, hisBean, true);
            mRealmHelper.addHisRecordsInfo(hisBean);
        }
    }

    private String spreadMess;

    /**
     * Fills spreadArray for the current price and shows it on the minus and plus labels. An empty
     * price gives blanks when no product is chosen and "0" otherwise; a "0" step makes
     * amountChange do nothing. spreadMess is read from Realm only when it is not cached, and
     * doSpreadValue refreshes it on each product load.
     */
    private void doInvestPriceSpread() {
        if (TextUtils.isEmpty(investPrice.getText().toString())) {
            if (TextUtils.isEmpty(symbolCode)) {
                spreadArray[0] = "";
                spreadArray[1] = "";
            } else {
                spreadArray[0] = "0";
                spreadArray[1] = "0";
            }
        } else {
            if (spreadMess == null || spreadMess.isEmpty()) {
                spreadMess = mRealmHelper.querySpreadData(bean.getSpread());
            }
            spreadArray = SocketHandle.getSpreadValueToInput(spreadMess, investPrice.getText().toString());
        }
        reducePrice.setText(spreadArray[0]);
        addPrice.setText(spreadArray[1]);
    }

    /**
     * Same as doInvestPriceSpread for the stop price. It shares the cached spreadMess, so the stop
     * price uses the same spread table as the limit price.
     */
    private void doInvestStopPriceSpread() {
        if (TextUtils.isEmpty(investStopPrice.getText().toString())) {
            if (TextUtils.isEmpty(symbolCode)) {
                stopSpreadArray[0] = "";
                stopSpreadArray[1] = "";
            } else {
                stopSpreadArray[0] = "0";
                stopSpreadArray[1] = "0";
            }
        } else {
            if (spreadMess == null || spreadMess.isEmpty()) {
                spreadMess = mRealmHelper.querySpreadData(bean.getSpread());
            }
            stopSpreadArray = SocketHandle.getSpreadValueToInput(spreadMess, investStopPrice.getText().toString());
        }

        reduceStopPrice.setText(stopSpreadArray[0]);
        addStopPrice.setText(stopSpreadArray[1]);
    }

    /**
     * Matches the layout to isBuy and the product kind. With no product type, both maximum rows
     * are hidden. Futures and options also hide the order amount row. Other products show the buy
     * maximum or the sell maximum. A sell shows the holdings block only when there is at least one
     * holding.
     */
    private void tradeSwitchEvent() {
        if (bean.getOmsProductType() == null || bean.getOmsProductType().isEmpty()) {
            buyMaxMess.setVisibility(View.GONE);
            sellMaxMess.setVisibility(View.GONE);
        } else if (DataHandle.isFutureOrOption(bean.getOmsProductType())) {
            buyMaxMess.setVisibility(View.GONE);
            sellMaxMess.setVisibility(View.GONE);
            orderAmountMess.setVisibility(View.GONE);
        } else {
            if (isBuy) {
                buyMaxMess.setVisibility(View.VISIBLE);
                sellMaxMess.setVisibility(View.GONE);
            } else {
                buyMaxMess.setVisibility(View.GONE);
                sellMaxMess.setVisibility(View.VISIBLE);
            }
            orderAmountMess.setVisibility(View.VISIBLE);
        }

        if (isBuy) {
            confirmBuyBn.setText(R.string.order_buy);
            confirmBuyBn.setBackgroundResource(R.drawable.btn_order_buy_new);
            holdMess.setVisibility(View.GONE);
        } else {
            confirmBuyBn.setText(R.string.order_selling);
            confirmBuyBn.setBackgroundResource(R.drawable.btn_order_sell_new);

            if (holdProductList != null && !holdProductList.isEmpty()) {
                holdMess.setVisibility(View.VISIBLE);
            } else {
                holdMess.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Enables or disables the price box and its step buttons together. Disabling also clears the
     * price, which makes calculateValue show no maximum size and no order value.
     */
    private void setEditStatus(boolean isEdit) {
        investPrice.setEnabled(isEdit);
        investPrice.setFocusable(isEdit);
        investPrice.setFocusableInTouchMode(isEdit);
        reducePriceBn.setEnabled(isEdit);
        addPriceBn.setEnabled(isEdit);
        if (isEdit) {
            if (StringUtils.getIsEmpty(investPrice.getText().toString())) {
                // Outside per-click mode, previous-close mode shows no last price, so the previous
                // close is used as the prefill instead.
                if (!isPerClick && DataHandle.isPCloseMode(bean.getExchangeCode())) {
                    investPrice.setText(DataFormatHandle.rmKbitValue(bean.getPreClosePrice()));
                } else {
                    investPrice.setText(DataFormatHandle.rmKbitValue(bean.getLastPrice()));
                }
            }
        } else {
            investPrice.setText("");
        }
    }

    private String socketDataParam = "";

    /**
     * Chooses type for a normal detail load, "0" in per-click mode and "" otherwise, then loads.
     * getRealDataEvent sets "1" instead.
     */
    private void getDelayData() {
        if (isPerClick) {
            type = "0";
        } else {
            type = "";
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        client = AppHttpRequest.findStockDetail(callback, this, symbolCode, type, "");
        Log.i("price-test", "OrderTicketActivity,type=" + type);
    }

    /**
     * Handles the detail load for the chosen product. When ret is "1", the product is stored and
     * reloaded; an error code that comes with the data is still shown. For any other ret, a
     * per-click load with a non-empty type is retried once with "" through secCallback; otherwise
     * the error is shown.
     */
    protected OnResultListener callback = new OnResultListener<StockDetailVo>() {
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading, true);
        }

        @Override
        public void onSuccess(StockDetailVo vo) {
            super.onSuccess(vo);
            if (!isFinishing()) {
                if ("1".equals(vo.getRet())) {
                    doDataEvent(vo.getData());
                    if (vo.getErrorCode() != null && !vo.getErrorCode().isEmpty()) {
                        AppApiClientHelper.doErrorMess(OrderTicketActivity.this, 0, vo.getErrorCode(), vo.getErrorMsg(), false);
                    }
                } else {
                    if (isPerClick && !"".equals(type)) {
                        AppHttpRequest.findStockDetail(secCallback, OrderTicketActivity.this, symbolCode, "", "");
                    } else {
                        AppApiClientHelper.doErrorMess(OrderTicketActivity.this, 0, vo.getErrorCode(), vo.getErrorMsg(), false);
                    }
                }
            }
        }

        @Override
        public void onFailure(String strMsg) {
            if (!isFinishing()) {
                AppApiClientHelper.doErrorMess(OrderTicketActivity.this, 1, "", strMsg, false);
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                hideWaitDialog();
                initData();
                if (!isPerClick && mSocket != null) {
                    mSocket.emit("data", socketDataParam);
                }
            }
        }
    };

    /**
     * Fallback detail load with type "". It never retries, shows nothing when ret is not "1", and
     * does not emit to the socket.
     */
    protected OnResultListener secCallback = new OnResultListener<StockDetailVo>() {
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading, true);
        }

        @Override
        public void onSuccess(StockDetailVo vo) {
            super.onSuccess(vo);
            if (!isFinishing()) {
                if ("1".equals(vo.getRet())) {
                    doDataEvent(vo.getData());
                    if (vo.getErrorCode() != null && !vo.getErrorCode().isEmpty()) {
                        AppApiClientHelper.doErrorMess(OrderTicketActivity.this, 0, vo.getErrorCode(), vo.getErrorMsg(), false);
                    }
                }
            }
        }

        @Override
        public void onFailure(String strMsg) {
            if (!isFinishing()) {
                AppApiClientHelper.doErrorMess(OrderTicketActivity.this, 1, "", strMsg, false);
            }
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                hideWaitDialog();
                initData();
            }
        }
    };

    /**
     * Stores the incoming product, then replaces bean with the copy read back by symbol code, so
     * the screen always shows the stored version. When opened with an optionPosition, the view is
     * also saved to history.
     */
    private void doDataEvent(ProductBean mBean) {
        mRealmHelper.addProductInfo(mBean);
        bean = mRealmHelper.queryProductDetail(mBean.getSymbolCode());
        exchangeCodeStr = bean.getExchangeCode();
        if (-1 != optionPosition) {
            saveView();
        }
    }

    private OrderPositionProReAdapter holdAdapter;

    private void initPosition() {
        holdAdapter = new OrderPositionProReAdapter(this);
        holdRecyclerview.setAdapter(holdAdapter);
        holdRecyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        holdRecyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        holdRecyclerview.setNestedScrollingEnabled(false);
        holdAdapter.setList(holdProductList);
        // Tapping a holding makes it the product and clears both prices so initData can prefill
        // them. The quantity is set to the holding's available quantity, then its detail is
        // reloaded.
        holdAdapter.setOnItemClickListener(new OrderPositionProReAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                try {
                    symbolCode = holdProductList.get(position).getSymbolCode();
                    exchangeCodeStr = holdProductList.get(position).getExchangeCode();
                    TDevice.hideSoftKeyboard(mSearchView);
                    mSearchView.clearFocus();
                    investPrice.setText("");
                    investAmount.setText(holdProductList.get(position).getAvailableQuantity());
                    investStopPrice.setText("");
                    getDelayData();
                } catch (Exception e) {
                    if (e.getMessage() != null)
                        TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

            }
        });

        // The adapter still holds the list passed to setList above. The list read from Realm
        // reaches it through doDataAndUI, which also sorts it.
        holdProductList = mRealmHelper.queryHoldData();
        doDataAndUI();
    }

    /**
     * Rebuilds the whole ticket from bean: input types, lotSize, held units, price steps, status
     * line, quote usage and product labels. It then rebuilds the spinners through doLimitMess,
     * prefills the price, sets the buy/sell layout, recomputes size and amount, and sets the
     * source tips. Loads, resets and streamed prices all call it, so it must give the same screen
     * when repeated.
     */
    public void initData() {
        if (bean != null) {
            if (DataHandle.isFutureOrOption(bean.getOmsProductType())) {
                int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
                investPrice.setInputType(inputType);
                investStopPrice.setInputType(inputType);
            } else {
                int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                investPrice.setInputType(inputType);
                investStopPrice.setInputType(inputType);
            }

            try {
                // Any parse failure, including an empty lot size when no product is chosen, leaves
                // lotSize at 0.
                lotSize = Integer.parseInt(DataFormatHandle.rmKbitValue(bean.getLotSize()));
            } catch (Exception e) {
                lotSize = 0;
                if (e.getMessage() != null)
                    TLog.e(ACTIVITY_TAG, e.getMessage());
            }

            getAvailableUnitData();
            doSpreadValue();

            // In previous-close mode without per-click, the time and status are hidden, because no
            // live quote is shown.
            if (!isPerClick && DataHandle.isPCloseMode(bean.getExchangeCode())) {
                stockTime.setVisibility(View.GONE);
                stockStatus.setVisibility(View.GONE);
            } else {
                // Status "10" or "12" shows the pro_status_susppend text and hides the time.
                // doExchangeValue skips the same two codes, so it does not overwrite that text.
                if (bean.getStatus() != null
                        && ("10".equals(bean.getStatus())
                        || "12".equals(bean.getStatus()))) {
                    stockStatus.setText(R.string.pro_status_susppend);
                    stockTime.setVisibility(View.GONE);
                    stockStatus.setVisibility(View.VISIBLE);
                } else {
                    stockTime.setVisibility(View.VISIBLE);

                    // The SHOW_MARKET_STATUS preference defaults to true. When it is off, the
                    // status text is hidden but the price time still shows.
                    boolean isShowMT = PreferenceUtil.getBoolean("SHOW_MARKET_STATUS", true);
                    if (isShowMT) {
                        doExchangeValue();
                        stockStatus.setVisibility(View.VISIBLE);
                    } else {
                        stockStatus.setVisibility(View.GONE);
                    }
                }
                stockTime.setText(DataHandle.getDateFormatMess(bean.getPriceDate(), 1, 0));
            }

            // Quote usage shows as usage/balance only when both values are present; otherwise each
            // side gets the empty placeholder from setEmptyValue.
            if (!StringUtils.getIsEmpty(bean.getQuoteUsage())
                    && !StringUtils.getIsEmpty(bean.getQuoteBalance())) {
                quoteMess.setText(String.format(getString(R.string.stock_quote), bean.getQuoteUsage() + "/" + bean.getQuoteBalance()));
            } else {
                quoteMess.setText(String.format(getString(R.string.stock_quote), DataFormatHandle.setEmptyValue("") + "/" + DataFormatHandle.setEmptyValue("")));
            }

            symbolCodeView.setText(bean.getSymbolCode());
            DataHandle.setExchangeUI(exchangeCodeView, bean.getExchangeCode());

            initPriceData();
            reduceNum.setText(bean.getLotSize());
            addNum.setText(bean.getLotSize());

            // The display name comes from getProName over the product's name fields. Writing it
            // into the search box also runs textWatcher, which keeps the product because the text
            // then matches its name.
            String proName = SocketHandle.getProName(bean.getChsname(),
                    bean.getChtname(), bean.getShortNameEx(), bean.getName());

            if (proName != null && proName.length() > 0) {
                mSearchView.setText(proName);
            } else {
                mSearchView.setText("");
            }

            // doLimitMess must run before the prefill below. The prefill reads typeArray at
            // spinner1's position to skip auction and market types.
            doLimitMess();

            try {
                // The price is prefilled only when the box is empty, so a price the user typed
                // survives streamed price updates. It uses the previous close in previous-close
                // mode and the last price otherwise.
                if (StringUtils.getIsEmpty(investPrice.getText().toString())) {
                    if (spinner1.getSelectedItemPosition() >= 0
                            && ("auction".equals(typeArray.get(spinner1.getSelectedItemPosition()))
                            || "market".equals(typeArray.get(spinner1.getSelectedItemPosition())))) {
                    } else {
                        if (!isPerClick && DataHandle.isPCloseMode(bean.getExchangeCode())) {
                            investPrice.setText(DataFormatHandle.rmKbitValue(bean.getPreClosePrice()));
                        } else {
                            investPrice.setText(DataFormatHandle.rmKbitValue(bean.getLastPrice()));
                        }
                    }
                }
            } catch (Exception e) {
                if (e.getMessage() != null)
                    TLog.e(ACTIVITY_TAG, e.getMessage());
            }

            // tradeSwitchEvent runs after doLimitMess, so it sees the product type of the new
            // bean. calculateValue runs last because it needs the prefilled price and the new
            // lotSize.
            tradeSwitchEvent();
            calculateValue();

            // Per-click mode always shows the source tip. Otherwise the tip is hidden in
            // previous-close mode, and a separate delay tip shows for exchanges that DataHandle
            // marks by last price.
            if (isPerClick) {
                dataSourcesTip.setText(DataHandle.getSourceTip());
                dataSourcesTip.setVisibility(View.VISIBLE);
            } else {
                if (DataHandle.isPCloseMode(bean.getExchangeCode())) {
                    dataSourcesTip.setVisibility(View.GONE);
                } else {
                    dataSourcesTip.setText(DataHandle.getSourceTip());
                    dataSourcesTip.setVisibility(View.VISIBLE);
                }

                if (DataHandle.isShowDelayTimeByLast(bean.getExchangeCode())) {
                    dataDelayTip.setVisibility(View.VISIBLE);
                } else {
                    dataDelayTip.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills the quote block. With no symbol code, every value is "--" in the index_item_1 colour.
     * In previous-close mode without per-click, only the previous close gets a real value.
     * Otherwise the prices use the decimal places set by doSpreadValue.
     */
    private void initPriceData() {
        if (symbolCode != null && !symbolCode.isEmpty()) {
            if (!isPerClick && DataHandle.isPCloseMode(bean.getExchangeCode())) {
                lastPrice.setText("--");
                changePrice.setText("--");
                pctChange.setText("--");
                openPrice.setText("--");
                highPrice.setText("--");
                lowPrice.setText("--");
                totalTurnover.setText("--");
                totalVolume.setText("--");
            } else {
                DataFormatHandle.setPriceUIByChange(lastPrice, bean.getPctChange(), bean.getLastPrice(), bean.getLastDecimalValue(), false);
                DataFormatHandle.setPriceUIByChange(changePrice, bean.getPctChange(), bean.getChangePrice(), bean.getLastDecimalValue(), false);
                DataFormatHandle.setAmountPLDisplay(pctChange, bean.getPctChange(), 2, true);
                DataFormatHandle.setPriceUIBySize(openPrice, bean.getPreClosePrice(), bean.getOpen(), bean.getOpenDecimalValue(), false);
                DataFormatHandle.setPriceUIBySize(highPrice, bean.getPreClosePrice(), bean.getHigh(), bean.getHighDecimalValue(), false);
                DataFormatHandle.setPriceUIBySize(lowPrice, bean.getPreClosePrice(), bean.getLow(), bean.getLowDecimalValue(), false);
                // An empty turnover, or the fixed negative value listed here, goes through
                // setAmountAccountDisplay. A dash, "null" or a zero written in any of these forms
                // is normalised to "0" first. Any other turnover is shown as received.
                if (bean.getTurnover() == null || bean.getTurnover().isEmpty()
                        || "-9007199254740991".equals(bean.getTurnover().trim())) {
                    totalTurnover.setText(DataFormatHandle.setAmountAccountDisplay(bean.getTurnover(), 2, true));
                } else if ("-".equals(bean.getTurnover().trim())
                        || "null".equals(bean.getTurnover().trim())
                        || "0".equals(bean.getTurnover().trim())
                        || "0.0".equals(bean.getTurnover().trim())
                        || "0.00".equals(bean.getTurnover().trim())
                        || "0.000".equals(bean.getTurnover().trim())) {
                    bean.setTurnover("0");
                    totalTurnover.setText(DataFormatHandle.setAmountAccountDisplay(bean.getTurnover(), 2, true));
                } else {
                    totalTurnover.setText(bean.getTurnover());
                }
                totalVolume.setText(DataFormatHandle.setEmptyValue(bean.getVolume()));
            }

            preClosePrice.setText(DataFormatHandle.setClosePriceValue(bean.getPreClosePrice(), bean.getCloseDecimalValue(), false));
        } else {
            lastPrice.setText("--");
            changePrice.setText("--");
            pctChange.setText("--");
            openPrice.setText("--");
            highPrice.setText("--");
            lowPrice.setText("--");
            totalTurnover.setText("--");
            totalVolume.setText("--");
            preClosePrice.setText("--");

            lastPrice.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));
            changePrice.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));
            pctChange.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));

            openPrice.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));
            highPrice.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));
            lowPrice.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));

            totalTurnover.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));
            totalVolume.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));

            preClosePrice.setTextColor(ContextCompat.getColor(this, R.color.index_item_1));
        }
    }

    /**
     * Sets up product search. Typing drives requestSearchData through textWatcher, Enter can
     * select a short numeric code directly, and a list tap selects a result.
     */
    private void initSearch() {
        mAdapter = new OrderProSearchAdapter(this);
        listView.setAdapter(mAdapter);
        mSearchView.setHint(R.string.market_search_stock_tip);
        mSearchView.addTextChangedListener(textWatcher);
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the Enter key. The down event is consumed with no action, and the
                // work happens on key up. A numeric keyword shorter than five characters is padded
                // to five digits, e.g. "700" becomes "00700", and loaded directly as the symbol
                // code. Anything else only hides the keyboard.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    String keyword = v.getText().toString().trim();

                    if (keyword != null && !"".equals(keyword) && StringUtils.isInteger(keyword)
                            && keyword.length() < 5) {
                        symbolCode = String.format("%05d", Long.parseLong(keyword));
                        v.setText(symbolCode);
                        // The setText above runs textWatcher again, which can start a search
                        // through requestSearchData while the box has focus. initClient is
                        // cancelled so that search does not reopen the list.
                        if (initClient != null) {
                            initClient.cancel();
                        }
                        doItemClickEvent();
                    } else {
                        TDevice.hideSoftKeyboard(v);
                    }
                    return true;
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped search row becomes bean itself, so its fields show until the detail
                // load replaces it through doDataEvent.
                bean = (ProductBean) mAdapter.getItem(position);
                symbolCode = bean.getSymbolCode();
                exchangeCodeStr = bean.getExchangeCode();
                doItemClickEvent();
            }
        });

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent arg1) {
                // Any touch on the result list hides the keyboard. Returning false lets the list
                // still handle scrolling and taps.
                if (arg1.getAction() == MotionEvent.ACTION_DOWN && v.getId() == R.id.listView) {
                    TDevice.hideSoftKeyboard(mSearchView);
                }

                return false;
            }
        });
    }

    /**
     * Closes the search results and the keyboard, then loads the selected symbol. Clearing focus
     * also stops later text changes in the box from starting searches.
     */
    private void doItemClickEvent() {
        mAdapter.clear();
        errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        listView.setVisibility(View.GONE);
        TDevice.hideSoftKeyboard(mSearchView);
        mSearchView.clearFocus();
        getDelayData();
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // initData writes the product name into this box, so a programmatic name update
            // matches the name and keeps the product. Any other text, including an empty box,
            // wipes the product and its inputs and rebuilds the ticket. Only edits made while the
            // box has focus start a search.
            String str = s.toString();

            // the product is reset unless the text still shows its name
            boolean isChanged = true;
            if (bean != null) {
                String proName = SocketHandle.getProName(bean.getChsname(),
                        bean.getChtname(), bean.getShortNameEx(), bean.getName());
                if (StringUtils.getIsEmpty(proName)
                        || (str != null && !"".equals(str)
                        && str.trim().equals(proName.trim()))) {
                    isChanged = false;
                }
            }
            if (isChanged) {
                bean = new ProductBean();
                symbolCode = "";
                exchangeCodeStr = "";
                investAmount.setText("");
                investPrice.setText("");
                stockStatus.setText("");
                initData();
            }

            if (mSearchView.hasFocus()) {
                requestSearchData(str);
            }
        }
    };

    /**
     * Only one search runs at a time: the previous request is cancelled before a new one starts.
     * An empty keyword just empties and hides the result list.
     */
    protected void requestSearchData(String keyword) {
        if (initClient != null) {
            initClient.cancel();
        }

        if (StringUtils.getIsEmpty(keyword)) {
            mAdapter.clear();
            errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
            listView.setVisibility(View.GONE);
        } else {
            initClient = AppHttpRequest.searchProList(searchCallback, this, keyword, "", "", "1", "1");
        }
    }


    /**
     * Fills the result list. An empty result shows errorLayout type 3 and hides the list; a
     * non-empty result uses type 4 with the list visible. A reply whose ret is not "1" is only
     * logged.
     */
    protected OnResultListener searchCallback = new OnResultListener<ProductVo>() {

        @Override
        public void onSuccess(ProductVo vo) {
            super.onSuccess(vo);
            if (!isFinishing()) {
                if ("1".equals(vo.getRet())) {
                    mAdapter.setData(vo.getData());
                    List<ProductBean> datas = vo.getData();
                    if (datas != null && !datas.isEmpty()) {
                        errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        errorLayout.setErrorType(AppEmptyLayout.NODATA);
                        listView.setVisibility(View.GONE);
                    }
                } else {
                    TLog.e(ACTIVITY_TAG, "Interface failed to return,ErrorCode=" + vo.getErrorCode());
                }
            }
        }

        @Override
        public void onFailure(String strMsg) {
            if (!isFinishing()) {
                TLog.e(ACTIVITY_TAG, strMsg);
            }
        }
    };

    /**
     * Routes the step buttons, real-time refresh, confirm, reset and unit buttons. The price steps
     * use spreadArray or stopSpreadArray, while the quantity steps use lotSize.
     */
    @OnClick({R.id.addNumBn, R.id.addPriceBn,
            R.id.addStopPriceBn, R.id.btn_real, R.id.confirmBuyBn,
            R.id.reduceNumBn, R.id.reducePriceBn, R.id.reduceStopPriceBn,
            R.id.resetBn, R.id.unitAll, R.id.unitFour, R.id.unitHalf
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addNumBn:
                numChange(true);
                break;
            case R.id.addPriceBn:
                amountChange(investPrice, true, false);
                break;
            case R.id.addStopPriceBn:
                amountChange(investStopPrice, true, true);
                break;
            case R.id.btn_real:
                getRealDataEvent();
                break;
            case R.id.confirmBuyBn:
                doConfirmBuy();
                break;
            case R.id.reduceNumBn:
                numChange(false);
                break;
            case R.id.reducePriceBn:
                amountChange(investPrice, false, false);
                break;
            case R.id.reduceStopPriceBn:
                amountChange(investStopPrice, false, true);
                break;
            case R.id.resetBn:
                // With an empty search box the reset is done here directly. Otherwise clearing the
                // text lets textWatcher do the same reset, since empty text never matches a
                // product name.
                if (TextUtils.isEmpty(mSearchView.getText())) {
                    bean = new ProductBean();
                    symbolCode = "";
                    exchangeCodeStr = "";
                    investAmount.setText("");
                    investPrice.setText("");
                    initData();
                } else {
                    mSearchView.setText("");
                }
                break;
            case R.id.unitAll:
                setUnitMess(0);
                break;
            case R.id.unitFour:
                setUnitMess(2);
                break;
            case R.id.unitHalf:
                setUnitMess(1);
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the current product with type "1". If it fails in per-click mode, callback retries
     * with type "".
     */
    private void getRealDataEvent() {
        if (!StringUtils.getIsEmpty(symbolCode)) {
            TDevice.hideSoftKeyboard(mSearchView);
            mSearchView.clearFocus();
            type = "1";
            refreshData();
        }
    }

    private void numChange(boolean isAdd) {
        try {
            if (bean != null && bean.getSymbolCode() != null) {
                long amount = 0;
                String amountStr = investAmount.getText().toString();
                if (!StringUtils.getIsEmpty(amountStr)) {
                    BigDecimal a = new BigDecimal(amountStr);
                    amount = a.longValue();
                }
                if (isAdd) {
                    // Snaps up to the next whole lot. Amount 250 with lotSize 100 gives 250 - 50 +
                    // 100 = 300, and an exact 300 gives 400. A decimal amount is cut to its whole
                    // part first. With lotSize 0 the modulo throws ArithmeticException; the catch
                    // logs it and the field is left as it was.
                    long newAmount = amount - amount % lotSize + lotSize;
                    investAmount.setText(String.valueOf(newAmount));
                } else {
                    long newAmount;
                    // Snaps down to the lot below: 250 becomes 250 - 50 = 200, and 300 becomes
                    // 200. Anything below one lot becomes 0.
                    if (amount >= lotSize) {
                        newAmount = amount % lotSize != 0 ? amount - amount % lotSize : amount - lotSize;
                        investAmount.setText(String.valueOf(newAmount));
                    } else {
                        investAmount.setText("0");
                    }
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                TLog.e(ACTIVITY_TAG, e.getMessage());
        }
    }

    /**
     * Steps a price field to the next or previous point on its step grid, using [down, up] from
     * the matching spread array. Nothing happens without a product or when the step is not above
     * zero.
     */
    private void amountChange(ClearableEditText clearableEditText, boolean isAdd, boolean isStop) {
        try {
            if (bean != null && bean.getSymbolCode() != null) {
                String[] array;
                if (isStop)
                    array = stopSpreadArray;
                else
                    array = spreadArray;

                String number;
                // The step is formatted through a double with up to ten decimals, so trailing
                // zeros go, e.g. "0.050" becomes "0.05".
                DecimalFormat df = new DecimalFormat("#.##########");
                if (isAdd) {
                    number = df.format(Double.parseDouble(array[1]));
                } else {
                    number = df.format(Double.parseDouble(array[0]));
                }

                if (number != null && !number.isEmpty()) {
                    if (Double.parseDouble(number) > 0) {

                        String amoutString = clearableEditText.getText().toString();
                        if (TextUtils.isEmpty(clearableEditText.getText())) {
                            amoutString = "0";
                        }

                        BigDecimal bigDecimal = new BigDecimal(amoutString);
                        BigDecimal bigDecimal2 = new BigDecimal(number);
                        BigDecimal bigDecimal3 = new BigDecimal(1);

                        // The current value is rounded to a whole number of steps away from the
                        // direction of the move, then moved one step. Price 10.23 with step 0.05 is
                        // 204.6, so plus gives 0.05 × (204 + 1) = 10.25 and minus gives
                        // 0.05 × (205 - 1) = 10.20. A value already on the grid, such as 10.20,
                        // moves to 10.25 or 10.15.
                        BigDecimal bigDecimal4 = bigDecimal.divide(bigDecimal2, 0, isAdd ? BigDecimal.ROUND_FLOOR : BigDecimal.ROUND_CEILING);

                        if (isAdd) {
                            BigDecimal bigDecimal5 = bigDecimal2.multiply(bigDecimal4.add(bigDecimal3));
                            clearableEditText.setText(bigDecimal5.toString());
                        } else {
                            // Futures and options may step below zero, matching their signed input
                            // type. Other products go to 0 once the value is below one step.
                            if (DataHandle.isFutureOrOption(bean.getOmsProductType())) {
                                BigDecimal bigDecimal5 = bigDecimal2.multiply(bigDecimal4.subtract(bigDecimal3));
                                clearableEditText.setText(bigDecimal5.toString());
                            } else if (bigDecimal.compareTo(bigDecimal2) >= 0) {
                                BigDecimal bigDecimal5 = bigDecimal2.multiply(bigDecimal4.subtract(bigDecimal3));
                                clearableEditText.setText(bigDecimal5.toString());
                            } else {
                                clearableEditText.setText("0");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                TLog.e(ACTIVITY_TAG, e.getMessage());
        }
    }

    /**
     * Fills the quantity with all, half or a quarter of a base amount, rounded down to whole lots.
     * For a buy, the base is bean's maximum size from calculateValue; for a sell, it is the
     * available units with commas removed. Nothing happens while lotSize is 0.
     */
    private void setUnitMess(int type) {
        try {
            if (lotSize > 0) {
                BigDecimal maxSize = new BigDecimal(bean.getMaxSize());
                BigDecimal lotSizeBig = new BigDecimal(lotSize);

                BigDecimal resultBig;
                if (isBuy) {
                    resultBig = new BigDecimal(bean.getMaxSize());
                } else {
                    if (!StringUtils.getIsEmpty(bean.getAvailableUnit())) {
                        resultBig = new BigDecimal(bean.getAvailableUnit().replace(",", ""));
                    } else {
                        resultBig = new BigDecimal(0);
                    }
                }

                if (type == 0) {
                    investAmount.setText(resultBig.toString());
                } else if (1 == type) {
                    // Half: base 1250 with lotSize 100 gives 1250 / 2 = 625, minus 625 mod 100 =
                    // 25, which is 600.
                    investAmount.setText(String.valueOf(resultBig
                            .divide(new BigDecimal(2), 0, BigDecimal.ROUND_HALF_UP)
                            .subtract(resultBig.divide(new BigDecimal(2), 0, BigDecimal.ROUND_HALF_UP)
                                    .divideAndRemainder(lotSizeBig)[1])));
                } else if (2 == type) {
                    // Quarter: 1250 / 4 = 312.5, rounded half-up to 313, minus 313 mod 100 = 13,
                    // which is 300.
                    investAmount.setText(String.valueOf(resultBig
                            .divide(new BigDecimal(4), 0, BigDecimal.ROUND_HALF_UP)
                            .subtract(resultBig.divide(new BigDecimal(4), 0, BigDecimal.ROUND_HALF_UP)
                                    .divideAndRemainder(lotSizeBig)[1])));
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                TLog.e(ACTIVITY_TAG, e.getMessage());
        }
    }

    /**
     * Checks the ticket and, when it passes, writes the order fields onto bean and opens the
     * confirmation screen. A parse error from any field is caught and logged, and nothing opens.
     */
    private void doConfirmBuy() {
        double quantity;
        double price;
        double stopPrice;
        String gtdDate;
        try {
            if (bean != null && !StringUtils.getIsEmpty(bean.getSymbolCode())) {
                if (!StringUtils.getIsEmpty(investAmount.getText().toString())) {
                    quantity = Double.parseDouble(investAmount.getText().toString());
                } else {
                    quantity = 0;
                }

                if (!StringUtils.getIsEmpty(investPrice.getText().toString())) {
                    price = Double.parseDouble(investPrice.getText().toString());
                } else {
                    price = 0;
                }

                // The stop price counts only while stopLimit is selected, and the GTD date only
                // while gtd is selected, so values left in hidden fields are ignored.
                if (!StringUtils.getIsEmpty(investStopPrice.getText().toString())
                        && "stopLimit".equals(typeArray.get(spinner1.getSelectedItemPosition()))) {
                    stopPrice = Double.parseDouble(investStopPrice.getText().toString());
                } else {
                    stopPrice = 0;
                }

                gtdDate = "";
                if (!StringUtils.getIsEmpty(gtdDateView.getText().toString())
                        && spinner2.getSelectedItemPosition() >= 0
                        && "gtd".equals(tifArray.get(spinner2.getSelectedItemPosition()))) {
                    gtdDate = gtdDateView.getText().toString();
                }

                // The checks run in a fixed order and stop at the first tip. First the quantity
                // must be present and a whole number of lots; 250 with lotSize 100 fails. Next
                // comes a price, unless the type is auction or market. Then a stop price for
                // stopLimit, then a date for gtd.
                if (0 == quantity) {
                    DataHandle.showTip(this, getString(R.string.order_stock_quantity_tip));
                    return;
                } else if (lotSize > 0 && quantity % (double) lotSize != 0) {
                    DataHandle.showTip(this, String.format(getString(R.string.order_stock_quantity_err_tip), String.valueOf(lotSize)));
                    return;
                }

                if (0 == price && spinner1.getSelectedItemPosition() >= 0
                        && !"auction".equals(typeArray.get(spinner1.getSelectedItemPosition()))
                        && !"market".equals(typeArray.get(spinner1.getSelectedItemPosition()))) {
                    DataHandle.showTip(this, getString(R.string.order_stock_price_tip));
                    return;
                } else if (0 == stopPrice && spinner1.getSelectedItemPosition() >= 0
                        && "stopLimit".equals(typeArray.get(spinner1.getSelectedItemPosition()))) {
                    DataHandle.showTip(this, getString(R.string.order_stock_stop_price_tip));
                    return;
                } else if (StringUtils.getIsEmpty(gtdDate) && spinner2.getSelectedItemPosition() >= 0
                        && "gtd".equals(tifArray.get(spinner2.getSelectedItemPosition()))) {
                    DataHandle.showTip(this, getString(R.string.order_stock_stop_data_tip));
                    return;
                }

                // new BigDecimal(double) keeps the double's exact value, so a whole quantity such
                // as 300 is written as "300".
                BigDecimal bigDecimal = new BigDecimal(quantity);
                bean.setInvestAmount(bigDecimal.toString());

                // Auction and market orders always send "0" as the price, whatever the price box
                // holds.
                if (spinner1.getSelectedItemPosition() >= 0
                        && ("auction".equals(typeArray.get(spinner1.getSelectedItemPosition()))
                        || "market".equals(typeArray.get(spinner1.getSelectedItemPosition())))) {
                    bean.setInvestPrice("0");
                } else {
                    bean.setInvestPrice(String.valueOf(price));
                }


                // Both the raw codes from typeArray and tifArray and the displayed labels are
                // stored. The two spinner positions must therefore still line up with those
                // arrays.
                if (spinner1.getSelectedItemPosition() >= 0)
                    bean.setPriceTypeCode(typeArray.get(spinner1.getSelectedItemPosition()).toString());
                if (spinner2.getSelectedItemPosition() >= 0)
                    bean.setValidTypeCode(tifArray.get(spinner2.getSelectedItemPosition()).toString());

                if (spinner1.getSelectedItem() != null)
                    bean.setPriceType(spinner1.getSelectedItem().toString());
                if (spinner2.getSelectedItem() != null)
                    bean.setValidType(spinner2.getSelectedItem().toString());

                // An empty gtdDate is still passed through getDateToFormat.
                bean.setGtdDate(DataHandle.getDateToFormat(gtdDate, "yyyy/MM/dd"));

                if (0 == stopPrice) {
                    bean.setInvestStopPrice("");
                } else {
                    bean.setInvestStopPrice(String.valueOf(stopPrice));
                }

                // The order side is sent as "0" for a buy and "1" for a sell.
                if (isBuy) {
                    bean.setOrderSide("0");
                } else {
                    bean.setOrderSide("1");
                }

                // The open/close, principal and option fields are set only for futures and
                // options. For other products, bean keeps whatever values those fields already
                // held.
                if (DataHandle.isFutureOrOption(bean.getOmsProductType())) {
                    if (spinner3.getVisibility() == View.VISIBLE && adapter3.getCount() > 0)
                        bean.setOpenClose(OrderUtils.getOpenCloseValue(spinner3.getSelectedItemPosition()));
                    else
                        bean.setOpenClose("");

                    if (spinner4.getVisibility() == View.VISIBLE && adapter4.getCount() > 0)
                        bean.setPrincipal(OrderUtils.getPrincipalValue(spinner4.getSelectedItemPosition()));
                    else
                        bean.setPrincipal("");

                    if (orderT.getVisibility() == View.VISIBLE && orderT.isChecked())
                        bean.setOption("true");
                    else
                        bean.setOption("false");
                }

                // A BCAN is sent only for A-share exchanges whose BCAN spinner is shown and
                // filled; otherwise it is blank.
                if (isAShare && spinner5.getVisibility() == View.VISIBLE && adapter5.getCount() > 0) {
                    bean.setBcan(spinner5.getSelectedItem().toString());
                } else {
                    bean.setBcan("");
                }

                // The whole bean, with the order fields written above, goes to the confirmation
                // screen. This screen's bean keeps those fields until it is next replaced.
                Intent it = new Intent(OrderTicketActivity.this, OrderTicketConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("productBean", bean);
                it.putExtras(bundle);
                startActivity(it);
            } else {
                DataHandle.showTip(this, getString(R.string.order_selected_pro_tip));
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                TLog.e(ACTIVITY_TAG, e.getMessage());
        }
    }

    /**
     * Rebuilds the order-type, time-in-force, open/close, principal and BCAN choices for bean's
     * exchange. The login user's trade exchange setting is a JSON object keyed by exchange code;
     * each entry holds type and tif arrays and an optional isAShare flag. Labels go into the
     * adapters, while the raw codes stay in typeArray and tifArray in the same order.
     */
    private void doLimitMess() {
        // Clearing first means a product switch never mixes choices from two exchanges. orderT and
        // isAShare are reset for the same reason.
        adapter1.clear();
        adapter2.clear();
        adapter3.clear();
        adapter4.clear();
        adapter5.clear();

        orderT.setChecked(false);
        isAShare = false;

        if (!StringUtils.getIsEmpty(bean.getExchangeCode())) {
            try {
                String str = AppContext.getInstance().getLoginUser().getTradeExchange();

                JSONObject mJSONObjectAll = new JSONObject(str);
                JSONObject mJSONObject = new JSONObject(mJSONObjectAll.get(bean.getExchangeCode()).toString());
                typeArray = new JSONArray(mJSONObject.get("type").toString());
                tifArray = new JSONArray(mJSONObject.get("tif").toString());

                if (mJSONObject.has("isAShare"))
                    isAShare = mJSONObject.getBoolean("isAShare");
                else
                    isAShare = false;

                for (int i = 0; i < typeArray.length(); i++) {
                    adapter1.add(OrderUtils.getLimitMess(this, typeArray.get(i).toString()));
                }

                for (int j = 0; j < tifArray.length(); j++) {
                    adapter2.add(OrderUtils.getLimitMess(this, tifArray.get(j).toString()));
                }
            } catch (Exception e) {
                if (e.getMessage() != null)
                    TLog.e(ACTIVITY_TAG, e.getMessage());
            }
        } else {
            // Without an exchange code, the spinners still offer limit and day, so the ticket has
            // a selection before any product is chosen.
            adapter1.add(OrderUtils.getLimitMess(this, "limit"));
            adapter2.add(OrderUtils.getLimitMess(this, "day"));
        }

        if (isAShare) {
            String bcan = AppContext.getInstance().getLoginUser().getBcan();
            if (bcan != null && !bcan.isEmpty()) {
                // The login user's BCAN setting is a comma-separated list. Each value is shown
                // through getLimitMess, and the BCAN row is hidden when the list is empty.
                String[] bcans = bcan.split(",");
                for (int i = 0; i < bcans.length; i++) {
                    adapter5.add(OrderUtils.getLimitMess(this, bcans[i]));
                }

                bcanView.setVisibility(View.VISIBLE);
            } else {
                bcanView.setVisibility(View.GONE);
            }
        } else {
            bcanView.setVisibility(View.GONE);
        }

        // Each futures option row is shown only when its login-user flag is the string "true".
        // Futures and options also hide the other market data, the quote usage and the unit
        // buttons.
        if (DataHandle.isFutureOrOption(bean.getOmsProductType())) {
            String openClose = AppContext.getInstance().getLoginUser().getAllowOpenClose();
            String principal = AppContext.getInstance().getLoginUser().getAllowPrincipal();
            String ahFt = AppContext.getInstance().getLoginUser().getAllowAHFT();

            if (openClose != null && openClose.equals("true")) {
                spinnerMess3.setVisibility(View.VISIBLE);
                adapter3.addAll(getResources().getStringArray(R.array.order_open_close_arrays));
            } else {
                spinnerMess3.setVisibility(View.GONE);
            }

            if (principal != null && principal.equals("true")) {
                spinnerMess4.setVisibility(View.VISIBLE);
                adapter4.addAll(getResources().getStringArray(R.array.order_principal_arrays));
            } else {
                spinnerMess4.setVisibility(View.GONE);
            }

            // The orderT box needs both the AHFT flag and the HKFE exchange.
            if (ahFt != null && ahFt.equals("true") && bean.getExchangeCode() != null && bean.getExchangeCode().equals("HKFE")) {
                orderT.setVisibility(View.VISIBLE);
            } else {
                orderT.setVisibility(View.GONE);
            }

            // The futures section shows when any flag is present and not "false". This is looser
            // than the "true" tests above, so a flag with another value shows the section without
            // its row.
            if ((openClose != null && !openClose.equals("false"))
                    || (principal != null && !principal.equals("false"))
                    || (ahFt != null && !ahFt.equals("false"))) {
                futrueMess.setVisibility(View.VISIBLE);
            } else {
                futrueMess.setVisibility(View.GONE);
            }

            otherMess.setVisibility(View.GONE);
            quoteMess.setVisibility(View.GONE);
            unitMess.setVisibility(View.GONE);
        } else {
            futrueMess.setVisibility(View.GONE);
            unitMess.setVisibility(View.VISIBLE);

            // For other products, the extra market data and quote usage show only in per-click
            // mode.
            if (isPerClick) {
                otherMess.setVisibility(View.VISIBLE);
                quoteMess.setVisibility(View.VISIBLE);
            } else {
                otherMess.setVisibility(View.GONE);
                quoteMess.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Takes the shared socket from AppContext and sends the first data request. mSocket stays null
     * when AppContext has no socket, and every socket call here checks for that.
     */
    private void initSocket() {
        AppContext.getInstance();
        mSocket = AppContext.getSocket();
        doEmitEvent("initSocket");
    }

    private Socket mSocket;

    /**
     * Later resumes re-attach the listener that onPause removed and request the data again. In
     * per-click mode, a chosen product is also reloaded from Realm and the screen rebuilt.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            doEmitEvent("onResume");
            if (isPerClick && !StringUtils.getIsEmpty(bean.getSymbolCode())) {
                bean = mRealmHelper.queryProductDetail(bean.getSymbolCode());
                initData();
            }
        }
    }

    /**
     * Detaches onData, so no streamed message updates this screen while it is paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mSocket != null) {
            mSocket.off("data", onData);
        }
    }

    /**
     * Delivered on the main thread. Only the top activity re-emits, so a ticket left in the back
     * stack does not attach its listener again while paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketActionEvent(SocketDataEventBean bean) {
        if (AppManager.getAppManager().currentActivity().getClass().equals(OrderTicketActivity.class)) {
            doEmitEvent("socketActionEvent");
        }
    }

    /**
     * Sends socketDataParam as a data request, attaches onData once and logs the connection state.
     * With no socket, nothing happens.
     */
    private void doEmitEvent(String actionType) {
        if (mSocket != null) {
            mSocket.emit("data", socketDataParam);
            mSocket.off("data", onData);
            mSocket.on("data", onData);
            SocketIOUtils.writeLogMess(ACTIVITY_TAG + "-" + actionType + "-emit", "socket-status=" + mSocket.connected() + "," + socketDataParam);
        }
    }

    /**
     * Handles each streamed message by its name field. Parsing happens on the calling thread,
     * while Realm writes and view updates are posted with runOnUiThread. A parse error is logged
     * and drops the rest of that message.
     */
    private Emitter.Listener onData = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            String data = args[0].toString();
            try {
                JSONObject json = new JSONObject(data);
                String name = json.getString("name");
                // Currency rows are converted, stored in Realm, and then used to recompute the
                // value shown in the order currency.
                if ("currency".equals(name)) {
                    JSONArray mJSONArray = json.getJSONArray("data");
                    final List currencyListTemp = new ArrayList<>();
                    for (int i = 0; i < mJSONArray.length(); i++) {
                        JSONObject mJSONObject = mJSONArray.getJSONObject(i);
                        currencyListTemp.add(SocketHandle.PackageCurrencyData(mJSONObject, OrderTicketActivity.this));
                    }

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateCurrencyData(currencyListTemp);
                            calculateValue();
                        }
                    });
                } else if ("account".equals(name)) {
                    if (json.has("account")) {
                        JSONArray mJSONArray = json.getJSONArray("data");
                        if (mJSONArray.length() > 0) {
                            for (int i = 0; i < mJSONArray.length(); i++) {
                                JSONObject mJSONObject = mJSONArray.getJSONObject(i);
                                HoldAccountBean bean = SocketHandle.PackageAccountData(mJSONObject);
                                if (!StringUtils.getIsEmpty(bean.getCurrency())) {
                                    // Rows with a currency are keyed by currency: a repeat
                                    // replaces the earlier row in place and a new one is appended.
                                    // orderBy records the row's position in this message, starting
                                    // at 1.
                                    bean.setOrderBy(i + 1);
                                    boolean isExist = false;
                                    for (int j = 0; j < accountListTemp.size(); j++) {
                                        if (accountListTemp.get(j).getCurrency().equals(bean.getCurrency())) {
                                            accountListTemp.set(j, bean);
                                            isExist = true;
                                            break;
                                        }
                                    }
                                    if (!isExist) {
                                        accountListTemp.add(bean);
                                    }
                                } else {
                                    // A row without a currency is kept as the single entry at
                                    // index 0 with orderBy 0. It is inserted there when the list
                                    // is empty or starts with a currency row; otherwise it
                                    // replaces the old one.
                                    bean.setOrderBy(0);
                                    if (accountListTemp.isEmpty() || !StringUtils.getIsEmpty(accountListTemp.get(0).getCurrency()))
                                        accountListTemp.add(0, bean);
                                    else
                                        accountListTemp.set(0, bean);
                                }
                            }

                            final List<HoldAccountBean> accountListCopy = new ArrayList<HoldAccountBean>(accountListTemp);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mRealmHelper.updateAccountData(accountListCopy);
                                    calculateValue();
                                }
                            });
                        }
                    }
                } else if ("spread".equals(name)) {
                    // New spread tables are stored first, so doSpreadValue reads the updated table
                    // for bean's spread id.
                    final JSONArray spreadData = json.getJSONArray("data");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateSpreadData(spreadData);
                            doSpreadValue();
                        }
                    });
                } else if ("exchange".equals(name)) {
                    // The first message is taken as it is. Later messages are merged by exchange
                    // plus subMarket: a match is replaced in place and a new pair is appended, so
                    // rows not in the message stay unchanged.
                    JSONArray mJSONArray = json.getJSONArray("data");
                    if (exchangeArray.length() == 0) {
                        exchangeArray = mJSONArray;
                    } else {
                        JSONArray merged = new JSONArray(exchangeArray.toString());
                        for (int i = 0; i < mJSONArray.length(); i++) {
                            boolean isFound = true;
                            JSONObject obj = mJSONArray.getJSONObject(i);

                            String marketIdStr = obj.optString("exchange", "");
                            String subMarketStr = obj.optString("subMarket", "");
                            for (int j = 0; j < merged.length(); j++) {
                                JSONObject objTemp = merged.getJSONObject(j);

                                String marketIdStrTemp = objTemp.optString("exchange", "");
                                String subMarketStrTemp = objTemp.optString("subMarket", "");

                                if (marketIdStr.equals(marketIdStrTemp)
                                        && subMarketStr.equals(subMarketStrTemp)) {
                                    merged.put(j, obj);
                                    isFound = false;
                                    break;
                                }
                            }

                            if (isFound)
                                merged.put(obj);
                        }
                        exchangeArray = merged;
                    }
                    doExchangeValue();
                } else if ("position".equals(name)) {
                    // Positions are merged by symbol code. A non-zero quantity replaces or adds
                    // the row; a zero or missing quantity removes an existing row and never adds
                    // one. A quantity that does not parse throws and drops the rest of the
                    // message.
                    JSONArray mJSONArray = json.getJSONArray("data");

                    for (int i = 0; i < mJSONArray.length(); i++) {
                        JSONObject mJSONObject = mJSONArray.getJSONObject(i);
                        HoldProductBean productBean = SocketHandle.PackageHoldData(mJSONObject, OrderTicketActivity.this);
                        boolean isExist = false;
                        for (int j = 0; j < holdProductListTemp.size(); j++) {
                            if (holdProductListTemp.get(j).getSymbolCode().equals(productBean.getSymbolCode())) {
                                if (productBean.getQuantity() != null && 0 != Double.parseDouble(productBean.getQuantity())) {
                                    holdProductListTemp.set(j, productBean);
                                } else {
                                    holdProductListTemp.remove(j);
                                }
                                isExist = true;
                                break;
                            }
                        }

                        if (!isExist && productBean.getQuantity() != null && 0 != Double.parseDouble(productBean.getQuantity())) {
                            holdProductListTemp.add(productBean);
                        }
                    }

                    final List<HoldProductBean> holdProductListCopy = new ArrayList<HoldProductBean>(holdProductListTemp);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Realm is updated first and holdProductList is read back from it,
                            // then sorted and shown. Spread ids for the held products are then
                            // fetched so that cost prices can be formatted.
                            mRealmHelper.updateHoldData(holdProductListCopy);
                            holdProductList = mRealmHelper.queryHoldData();
                            doDataAndUI();
                            getProSpread();
                            // Refreshes the held units for the selected product from holdProductList.
                            getAvailableUnitData();
                        }
                    });
                } else if ("price".equals(name)) {
                    // Streamed prices are ignored in per-click mode and in previous-close mode.
                    // Only the first row whose symbol equals symbolCode is used. It is packaged
                    // onto the current bean, stored and reloaded through doDataEvent, and then the
                    // screen is rebuilt.
                    if (!isPerClick && !DataHandle.isPCloseMode(bean.getExchangeCode())) {
                        JSONArray mJSONArray = json.getJSONArray("data");
                        for (int i = 0; i < mJSONArray.length(); i++) {
                            JSONObject mJSONObject = mJSONArray.getJSONObject(i);
                            String symbol = mJSONObject.optString("symbol", "");
                            if (symbol.equals(symbolCode)) {
                                if (!DataHandle.isPCloseMode(exchangeCodeStr)) {
                                    final ProductBean bean = SocketHandle.PackagePriceData(mJSONObject, OrderTicketActivity.this.bean, OrderTicketActivity.this);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            doDataEvent(bean);
                                            initData();
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }
        }
    };


    /**
     * Leaves EventBus, detaches the socket listener and closes the Realm helper. Any Realm work
     * posted after this point would run against a closed helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSocket != null) {
            mSocket.off("data", onData);
        }

        mRealmHelper.close();
        TLog.e(ACTIVITY_TAG, "onDestroy.....");
    }

    protected OnResultListener callbackForSocket = new OnResultListener<StockDetailVo>() {
        @Override
        public void onSuccess(StockDetailVo vo) {
            super.onSuccess(vo);

        }

        @Override
        public void onFailure(String strMsg) {

        }
    };

    /**
     * Recomputes the maximum buy size and the order value on the main thread. The size is the
     * currency's trading limit divided by the price, cut to whole shares and then to whole lots: a
     * limit of 100000 at price 13 gives 7692, which is 76 lots, so 7600. The size stays 0 with no
     * price, a lotSize of 0, or a limit that is missing or not above zero.
     */
    private void calculateValue() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BigDecimal maxSizeBig;
                    long maxSizeLong = 0;
                    if (!TextUtils.isEmpty(investPrice.getText())) {
                        BigDecimal tradingLimit = mRealmHelper.queryTradingLimitData(bean.getCurrencyCode());
                        if (lotSize > 0 && tradingLimit != null && tradingLimit.compareTo(new BigDecimal(0)) == 1) {
                            BigDecimal investPriceBig = new BigDecimal(investPrice.getText().toString());
                            BigDecimal lotSizeBig = new BigDecimal(String.valueOf(lotSize));
                            maxSizeBig = tradingLimit.divideToIntegralValue(investPriceBig).divideToIntegralValue(lotSizeBig).multiply(lotSizeBig);
                            maxSizeLong = maxSizeBig.longValue();
                        }
                    }

                    String amountValue = "";
                    // The order value is price × quantity, e.g. 13 × 500 = 6500. It is blank when
                    // either field is empty, and a non-numeric value throws and is logged.
                    if (!TextUtils.isEmpty(investPrice.getText()) && !TextUtils.isEmpty(investAmount.getText())) {
                        BigDecimal investPriceBig = new BigDecimal(investPrice.getText().toString());
                        BigDecimal inestAmountBig = new BigDecimal(investAmount.getText().toString());
                        amountValue = investPriceBig.multiply(inestAmountBig).toString();
                    }

                    // setUnitMess reads this size for buys, so the unit buttons use the size
                    // computed for the current price.
                    bean.setMaxSize(maxSizeLong);
                    maxSize.setText(DataFormatHandle.tranKbitMess(String.valueOf(maxSizeLong)));

                    orderAmount.setText(DataFormatHandle.setAmountValueDisplay(amountValue,
                            SocketHandle.getCurrencyName(bean.getCurrencyCode(), OrderTicketActivity.this), true));
                } catch (Exception e) {
                    if (e.getMessage() != null)
                        TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Reloads spreadMess for bean's spread id and derives the decimal places for the last, open,
     * high, low and previous-close prices from each price's step. It then redraws the quote block
     * with them. Without a product, the four step labels are blanked.
     */
    private void doSpreadValue() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (bean != null && bean.getSymbolCode() != null) {
                    spreadMess = mRealmHelper.querySpreadData(bean.getSpread());
                    String lastPriceValue = SocketHandle.getSpreadValueBySpread(spreadMess, bean.getLastPrice());
                    String openPriceValue = SocketHandle.getSpreadValueBySpread(spreadMess, bean.getOpen());
                    String higthPriceValue = SocketHandle.getSpreadValueBySpread(spreadMess, bean.getHigh());
                    String lowPriceValue = SocketHandle.getSpreadValueBySpread(spreadMess, bean.getLow());
                    String preClosePriceValue = SocketHandle.getSpreadValueBySpread(spreadMess, bean.getPreClosePrice());

                    bean.setLastDecimalValue(SocketHandle.getDecimalValue(lastPriceValue, 0));
                    bean.setOpenDecimalValue(SocketHandle.getDecimalValue(openPriceValue, 0));
                    bean.setHighDecimalValue(SocketHandle.getDecimalValue(higthPriceValue, 0));
                    bean.setLowDecimalValue(SocketHandle.getDecimalValue(lowPriceValue, 0));
                    bean.setCloseDecimalValue(SocketHandle.getDecimalValue(preClosePriceValue, 0));

                    initPriceData();
                } else {
                    reducePrice.setText("");
                    addPrice.setText("");

                    reduceStopPrice.setText("");
                    addStopPrice.setText("");
                }
            }
        });
    }

    /**
     * Sets the status text from exchangeArray for bean, unless the status code is one of the two
     * that initData shows as suspended. With no exchange data, no bean or no exchange code, the
     * status and time text turn grey.
     */
    private void doExchangeValue() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean != null && (bean.getStatus() == null || (bean.getStatus() != null && !"10".equals(bean.getStatus()) && !"12".equals(bean.getStatus())))) {
                    String exchangeStatus = DataHandle.getExchangeStatusInfo(exchangeArray, bean, OrderTicketActivity.this);
                    stockStatus.setText(exchangeStatus);
                }

                if (exchangeArray == null || bean == null || StringUtils.getIsEmpty(bean.getExchangeCode())) {
                    stockStatus.setTextColor(ContextCompat.getColor(OrderTicketActivity.this, R.color.index_item_1));
                    stockTime.setTextColor(ContextCompat.getColor(OrderTicketActivity.this, R.color.index_item_1));
                }
            }
        });
    }

    /**
     * Copies the available quantity of the held product that matches symbolCode onto bean, then
     * shows it. For a sell with an empty quantity, it also prefills the quantity with that amount.
     * Without a matching holding, bean keeps its previous available units.
     */
    private void getAvailableUnitData() {
        if (bean != null) {
            if (!StringUtils.getIsEmpty(bean.getSymbolCode())) {
                for (HoldProductBean b : holdProductList) {
                    if (b.getSymbolCode().equals(symbolCode)) {
                        bean.setAvailableUnit(b.getAvailableQuantity());
                        break;
                    }
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    holdingUnit.setText(DataFormatHandle.tranKbitMess(bean.getAvailableUnit()));
                    if (TextUtils.isEmpty(investAmount.getText())
                            && !isBuy) {
                        investAmount.setText(DataFormatHandle.rmKbitValue(bean.getAvailableUnit()));
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null)
                        TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Builds a comma list of the distinct held symbols; holdings 00700, 00005 and 00700 give
     * "00700,00005", a count of 2. Realm is used only when it returns exactly one product per
     * distinct symbol. Otherwise all of them are fetched and refreshCallback stores them.
     */
    private void getProSpread() {
        List<String> symbolCodes = new ArrayList<String>();
        try {
            String symbolC = "";
            for (HoldProductBean b : holdProductList) {
                if (!symbolCodes.contains(b.getSymbolCode())) {
                    symbolCodes.add(b.getSymbolCode());
                    symbolC += b.getSymbolCode() + ",";
                }
            }

            if (!StringUtils.getIsEmpty(symbolC)) {
                symbolC = symbolC.substring(0, symbolC.length() - 1);
                products = mRealmHelper.queryProBySymbol(symbolC);
                if (products != null && !products.isEmpty() && products.size() == symbolCodes.size()) {
                    refreshBySpread();
                } else {
                    client = AppHttpRequest.searchProByCode(refreshCallback, this, symbolC, "");
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                TLog.e(ACTIVITY_TAG, e.getMessage());
        }
    }

    /**
     * Copies each product's non-empty spread id onto the holdings with the same symbol, so cost
     * prices can be formatted with the right step.
     */
    private void refreshBySpread() {
        for (HoldProductBean b : holdProductList) {
            for (ProductBean productBean : products) {
                if (b.getSymbolCode().equals(productBean.getSymbolCode())
                        && productBean.getSpread() != null
                        && !productBean.getSpread().isEmpty()) {
                    b.setSpread(productBean.getSpread());
                }
            }
        }
        refreshSpread();
    }

    /**
     * Sets each holding's cost-price decimal places from its spread table, saves the holdings to
     * Realm and redraws the list through doDataAndUI.
     */
    private void refreshSpread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (holdProductList != null && !holdProductList.isEmpty()) {
                        for (HoldProductBean b : holdProductList) {
                            String costPriceValue = SocketHandle.getSpreadValueBySpread(mRealmHelper.querySpreadData(b.getSpread()), b.getCostPrice());
                            b.setCostPriceDecimalValue(SocketHandle.getDecimalValue(costPriceValue, 1));
                        }
                        mRealmHelper.updateHoldData(holdProductList);
                        doDataAndUI();
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null)
                        TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Stores the fetched products in Realm, so the next getProSpread can find them there, and then
     * applies their spreads.
     */
    protected OnResultListener refreshCallback = new OnResultListener<ProductVo>() {

        @Override
        public void onSuccess(ProductVo vo) {
            super.onSuccess(vo);
            if (!isFinishing()) {
                if ("1".equals(vo.getRet())) {
                    products = vo.getData();
                    //保存Product表的数据
                    mRealmHelper.addProsInfo(products);
                    refreshBySpread();
                } else {
                    TLog.e(ACTIVITY_TAG, vo.getErrorCode() + "," + vo.getErrorMsg());
                }
            }
        }

        @Override
        public void onFailure(String strMsg) {
            if (!isFinishing()) {
                TLog.e(ACTIVITY_TAG, strMsg);
            }
        }
    };

    /**
     * Active holdings sort column, 1 to 4, and its direction, "asc" or "desc"; both are set by
     * setDefaultSort and doSortEvent.
     */
    private int sort;
    private String order;

    /**
     * Tapping last, high, low or open copies that price into the price box, and tapping previous
     * close always does. All of these taps are ignored for auction and market types. In
     * previous-close mode without per-click, only the previous close is copied, since the other
     * prices show as "--". The remaining ids change the holdings sort.
     */
    @OnClick({R.id.sortSymbolBn, R.id.sortMarketBn, R.id.sortHoldBn, R.id.sortProfitBn,
            R.id.lastPrice, R.id.highInfo, R.id.closeInfo, R.id.lowInfo, R.id.openInfo})
    public void onViewClicked(View view) {
        try {
            if (view.getId() == R.id.lastPrice || view.getId() == R.id.highInfo
                    || view.getId() == R.id.closeInfo || view.getId() == R.id.lowInfo
                    || view.getId() == R.id.openInfo) {
                if (!"auction".equals(typeArray.get(spinner1.getSelectedItemPosition()))
                        && !"market".equals(typeArray.get(spinner1.getSelectedItemPosition()))) {
                    switch (view.getId()) {
                        case R.id.lastPrice:
                            if (isPerClick || !DataHandle.isPCloseMode(bean.getExchangeCode())) {
                                investPrice.setText(DataFormatHandle.rmKbitValue(bean.getLastPrice()));
                            }
                            break;
                        case R.id.highInfo:
                            if (isPerClick || !DataHandle.isPCloseMode(bean.getExchangeCode())) {
                                investPrice.setText(DataFormatHandle.rmKbitValue(bean.getHigh()));
                            }
                            break;
                        case R.id.closeInfo:
                            investPrice.setText(DataFormatHandle.rmKbitValue(bean.getPreClosePrice()));
                            break;
                        case R.id.lowInfo:
                            if (isPerClick || !DataHandle.isPCloseMode(bean.getExchangeCode())) {
                                investPrice.setText(DataFormatHandle.rmKbitValue(bean.getLow()));
                            }
                            break;
                        case R.id.openInfo:
                            if (isPerClick || !DataHandle.isPCloseMode(bean.getExchangeCode())) {
                                investPrice.setText(DataFormatHandle.rmKbitValue(bean.getOpen()));
                            }
                            break;
                    }
                }
            } else {
                switch (view.getId()) {
                    case R.id.sortSymbolBn:
                        doSortEvent(1);
                        break;
                    case R.id.sortMarketBn:
                        doSortEvent(2);
                        break;
                    case R.id.sortHoldBn:
                        doSortEvent(3);
                        break;
                    case R.id.sortProfitBn:
                        doSortEvent(4);
                        break;
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                TLog.e(ACTIVITY_TAG, e.getMessage());
        }
    }

    /**
     * Tapping the active column flips its direction, while a new column starts descending. For
     * example, symbol ascending, tapped again, becomes symbol descending.
     */
    private void doSortEvent(int symbolType) {
        if (symbolType == sort) {
            if ("desc".equals(order)) {
                order = "asc";
            } else {
                order = "desc";
            }
        } else {
            sort = symbolType;
            order = "desc";
        }

        // The active column shows pc_zqxq_px1 when ascending and pc_zqxq_px2 when descending;
        // every other column is reset to pc_zqxq_px.
        if (1 == sort) {
            if ("asc".equals(order)) {
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }

            sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (2 == sort) {
            if ("asc".equals(order)) {
                sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }

            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (3 == sort) {
            if ("asc".equals(order)) {
                sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }

            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else {
            if ("asc".equals(order)) {
                sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }

            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px);
        }

        doDataAndUI();
    }

    /**
     * Starts with symbol ascending. Nothing is sorted here; holdings are sorted when doDataAndUI
     * first runs.
     */
    private void setDefaultSort() {
        sort = 1;
        order = "asc";
        sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
        sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px);
    }

    /**
     * Sorts holdProductList in place by the active column and direction and hands it to the
     * holdings adapter. The market column orders by cost price, the hold column by quantity and
     * the profit column by unrealized P/L, with cost price and quantity passed through
     * doEmptyValue before comparing. The holdings block shows only for a sell with at least one
     * holding.
     */
    private void doDataAndUI() {
        switch (sort) {
            case 1:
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
            case 2:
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
            case 3:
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
            case 4:
                if ("asc".equals(order)) {
                    Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                        @Override
                        public int compare(HoldProductBean o1, HoldProductBean o2) {
                            return Double.compare(o1.getUnrealizedPL(), o2.getUnrealizedPL());
                        }
                    });
                } else {
                    Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
                        @Override
                        public int compare(HoldProductBean o1, HoldProductBean o2) {
                            return Double.compare(o2.getUnrealizedPL(), o1.getUnrealizedPL());
                        }
                    });
                }
                break;
        }

        holdAdapter.setList(holdProductList);
        if (holdProductList != null && !holdProductList.isEmpty() && !isBuy) {
            holdMess.setVisibility(View.VISIBLE);
        } else {
            holdMess.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, isHideInput checks the focused view against the event. When it
        // returns true, HideSoftInput is called with that view's window token. The event is always
        // passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
