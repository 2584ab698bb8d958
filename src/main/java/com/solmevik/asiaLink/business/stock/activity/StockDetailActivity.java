/*
 * Shows the quote detail for one product, identified by the symbol and exchange codes in the
 * launching intent. The quote is loaded over HTTP, stored through the Realm helper, read back into
 * detailBean and drawn into the bound views by initData. The shared Socket.IO socket keeps the
 * screen live. "exchange" messages are merged into exchangeArray to refresh the market status.
 * "price" messages for this symbol are merged into the bean and redrawn on the UI thread, but only
 * when neither per-click mode nor close mode is on. Spread rules, cached or fetched, set the
 * decimal places before another redraw. A WebView shows a chart when entitlement allows, and the
 * favourite state is returned to the caller on exit.
 */
package com.solmevik.asiaLink.business.stock.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppManager;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.ProductCollectUtils;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.FavEventBean;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.HisRecordsBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.stock.bean.StockDetailVo;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class StockDetailActivity extends AppActivity {
    /**
     * Tag shared by the TLog, Log and socket log entries written here.
     */
    protected static final String ACTIVITY_TAG = "StockDetailActivity";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.stock_time)
    TextView stockTime;
    @Bind(R.id.stockName)
    TextView stockName;
    @Bind(R.id.symbolCodeView)
    TextView symbolCodeView;
    @Bind(R.id.currency)
    TextView currency;
    @Bind(R.id.exchangeCodeView)
    TextView exchangeCodeView;
    @Bind(R.id.lastPrice)
    TextView lastPrice;
    @Bind(R.id.changePrice)
    TextView changePrice;
    @Bind(R.id.pctChange)
    TextView pctChange;
    @Bind(R.id.openPrice)
    TextView openPrice;
    @Bind(R.id.highPrice)
    TextView highPrice;
    @Bind(R.id.lowPrice)
    TextView lowPrice;
    @Bind(R.id.preClosePrice)
    TextView preClosePrice;
    @Bind(R.id.bid)
    TextView bid;
    @Bind(R.id.ask)
    TextView ask;
    @Bind(R.id.totalVolume)
    TextView totalVolume;
    @Bind(R.id.totalTurnover)
    TextView totalTurnover;
    @Bind(R.id.lotSizeView)
    TextView lotSizeView;
    @Bind(R.id.lotSize)
    TextView lotSize;
    @Bind(R.id.exchangeCode)
    TextView exchangeCode;
    @Bind(R.id.stock_status)
    TextView stockStatus;
    @Bind(R.id.addFavImg)
    ImageView addFavImg;
    @Bind(R.id.addFavName)
    TextView addFavName;
    @Bind(R.id.expiryDate)
    TextView expiryDate;
    @Bind(R.id.series)
    TextView series;
    @Bind(R.id.callPut)
    TextView callPut;
    @Bind(R.id.strikePrice)
    TextView strikePrice;
    @Bind(R.id.dataSourcesTip)
    TextView dataSourcesTip;
    @Bind(R.id.dataDelayTip)
    TextView dataDelayTip;
    @Bind(R.id.quoteMess)
    TextView quoteMess;
    @Bind(R.id.otherMess)
    LinearLayout otherMess;
    @Bind(R.id.expiryDateMess)
    LinearLayout expiryDateMess;
    @Bind(R.id.seriesMess)
    LinearLayout seriesMess;
    @Bind(R.id.strikePriceMess)
    LinearLayout strikePriceMess;
    @Bind(R.id.callPutMess)
    LinearLayout callPutMess;
    /**
     * Hosts the chart page; doShowChart and loadChart set it to GONE when no chart may or can be
     * shown.
     */
    @Bind(R.id.webView)
    WebView mWebview;
    private MarioResourceHelper helper;
    private Drawable cancelDrawable;
    private Drawable addDrawable;
    private WebSettings mWebSettings;
    private RealmHelper mRealmHelper;
    private Socket mSocket;
    /**
     * Starts as an empty bean so the first initData in onCreate can draw placeholders before any
     * response. It is replaced by the stored copy after each successful load or price push.
     */
    private ProductBean detailBean = new ProductBean();
    /**
     * Position given by the caller, or -1 when absent. It is sent back on exit and handed to the
     * favourite toggle, and any value other than -1 turns on history saving in doDataEvent.
     */
    private int optionPosition = -1;
    private boolean isFav = false;
    /**
     * Detail request type: "" normally, "0" as the first per-click request, and "1" after the
     * btn_real button is pressed.
     */
    private String type = "";
    private String symbolCode;
    private String exchangeCodeStr;
    /**
     * Market status entries gathered from "exchange" pushes, kept unique per exchange plus
     * subMarket pair.
     */
    private JSONArray exchangeArray = new JSONArray();
    private ProductCollectUtils collectUtils = new ProductCollectUtils();
    /**
     * True from onPageStarted until onPageFinished or onReceivedError; while it is set,
     * doShowChart skips loadChart so a load in progress is not restarted.
     */
    private boolean isLoading = false;
    private boolean isCheckMarketEntitle = true;//请求K线，是否需要校验K线数据权限
    private boolean isEntitledPrice = false;//是否有K线数据权限，即请求K线权限
    private String chartUrl = "";//K线API链接
    /**
     * Defaults to true and is recomputed only outside per-click mode. While it is true, price
     * pushes are ignored and onFinish does not re-emit.
     */
    private boolean isCloseMode = true;
    /**
     * Lets onResume skip its re-emit on the first resume, because onCreate has already subscribed
     * through initSocket.
     */
    private boolean isFirst = true;
    /**
     * Set once any favourite change is applied; on exit it makes the screen post FavEventBean(2).
     */
    private boolean isOptionFav = false;
    private boolean isPerClick = false;
    /**
     * Comma-separated list of push channels requested with every "data" emit.
     */
    private String socketDataParam = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_detail);
        ButterKnife.bind(this);
        // Registration is needed for socketActionEvent to receive events and is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar back arrow repeats onBackPressed: it returns the position and favourite
        // flag, posts the favourite event if needed, and finishes.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("optionPosition", optionPosition);
                    intent.putExtra("isFocusFlag", isFav);
                    setResult(RESULT_CANCELED, intent);
                }
                if (isOptionFav) {
                    EventBus.getDefault().post(new FavEventBean(2));
                }
                finish();
            }
        });
        toolbarTitle.setText(R.string.stock_detail);
        mRealmHelper = new RealmHelper(this);
        helper = MarioResourceHelper.getInstance(this);
        cancelDrawable = helper.getDrawableByAttr(R.attr.custom_attr_stock_cancel);
        addDrawable = helper.getDrawableByAttr(R.attr.custom_attr_stock_add);
        isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK", false);
        symbolCode = getIntent().getStringExtra("symbolCode");
        exchangeCodeStr = getIntent().getStringExtra("exchangeCode");
        optionPosition = getIntent().getIntExtra("optionPosition", -1);
        // The first initData runs on the still-empty bean. initFav runs after it, so the favourite
        // icon reflects the stored state only from the next redraw.
        initData();
        initWebViewMess();
        initFav();
        // Per-click mode always asks only for "exchange" pushes with type "0". Otherwise the
        // exchange code decides: close mode asks only for "exchange", and live mode asks for
        // "exchange,price".
        if (isPerClick) {
            type = "0";
            socketDataParam = "exchange";
        } else {
            type = "";
            isCloseMode = DataHandle.isPCloseMode(exchangeCodeStr);
            if (isCloseMode)
                socketDataParam = "exchange";
            else
                socketDataParam = "exchange,price";
        }
        // The socket must be set up after socketDataParam is chosen, because doEmitEvent sends it
        // at once.
        initSocket();
        refreshData();
        initChartData();
    }

    /**
     * 收藏标识
     */
    private void initFav() {
        // The flag stays false for guests or a missing symbol; otherwise it is looked up in the
        // local favourites store.
        if (!StringUtils.getIsEmpty(symbolCode) && AppContext.getInstance().isLogin()) {
            isFav = mRealmHelper.isFavExist(symbolCode);
        }
    }

    /**
     * K线标识
     */
    private void initChartData() {
        try {
            // Both chart settings come from preferences; checking is on by default and the chart
            // URL is empty by default.
            isCheckMarketEntitle = PreferenceUtil.getBoolean("isCheckMarketEntitle", true);
            chartUrl = PreferenceUtil.getString("chartUrl", "");
            if (AppContext.getInstance().isLogin()) {
                // The trade-exchange setting is a JSON object keyed by exchange code.
                // getJSONObject throws when this exchange has no entry; the catch below then
                // leaves isEntitledPrice false.
                String tradeExchangeArea = AppContext.getInstance().getLoginUser().getTradeExchange();
                JSONObject tradeExchange = new JSONObject(tradeExchangeArea);
                JSONObject exchangeObject = tradeExchange.getJSONObject(exchangeCodeStr);
                if (exchangeObject.has("isEntitledPrice"))
                    isEntitledPrice = exchangeObject.optBoolean("isEntitledPrice", false);
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                TLog.e(ACTIVITY_TAG, e.getMessage());
        }
        // Runs even after an exception, so the chart is either loaded or hidden based on whatever
        // flags were set.
        doShowChart();
    }

    @Override
    public void refreshData() {
        // The request handle goes into the inherited client field; the result arrives in callback.
        client = AppHttpRequest.findStockDetail(callback, this, symbolCode, type, "");
        Log.i("price-test", "refreshData,type=" + type);

    }

    /**
     * 请求完成后结果
     */
    protected OnResultListener callback = new OnResultListener<StockDetailVo>() {
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading, true);
        }

        @Override
        public void onSuccess(StockDetailVo result) {
            super.onSuccess(result);
            // Each branch checks isFinishing so no dialog or view work happens after the screen
            // has started closing.
            if (!isFinishing()) {
                // A ret of "1" means success. A non-empty errorCode is still shown as a message
                // even when data was applied.
                if ("1".equals(result.getRet())) {//请求成功
                    doDataEvent(result.getData());
                    if (result.getErrorCode() != null && !result.getErrorCode().isEmpty())
                        AppApiClientHelper.doErrorMess(StockDetailActivity.this, 0, result.getErrorCode(), result.getErrorMsg(), false);
                } else {
                    // In per-click mode a failed request with type "0" or "1" is retried once with
                    // an empty type through secCallback, which never retries again. For example,
                    // type "0" failing leads to one call with type "". In any other case the error
                    // is shown.
                    if (isPerClick && !("").equals(type)) {
                        AppHttpRequest.findStockDetail(secCallback, StockDetailActivity.this, symbolCode, "", "");
                    } else
                        AppApiClientHelper.doErrorMess(StockDetailActivity.this, 0, result.getErrorCode(), result.getErrorMsg(), false);
                }
            }
        }

        @Override
        public void onFailure(String s) {
            if (!isFinishing())
                AppApiClientHelper.doErrorMess(StockDetailActivity.this, 1, "", s, false);
        }

        @Override
        public void onFinish() {
            // In live mode the price subscription is sent again after each snapshot load, so
            // pushes follow the freshly drawn data.
            if (!isFinishing()) {
                hideWaitDialog();
                if (!isPerClick && !isCloseMode && mSocket != null)
                    mSocket.emit("data", socketDataParam);
            }
        }
    };
    /**
     * Fallback for the per-click retry. It applies data only on ret "1" and shows no message for
     * other ret values, only for transport failures.
     */
    protected OnResultListener secCallback = new OnResultListener<StockDetailVo>() {
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading, true);
        }

        @Override
        public void onSuccess(StockDetailVo result) {
            super.onSuccess(result);
            if (!isFinishing() && "1".equals(result.getRet())) {//请求成功
                doDataEvent(result.getData());
                if (result.getErrorCode() != null && !result.getErrorCode().isEmpty())
                    AppApiClientHelper.doErrorMess(StockDetailActivity.this, 0, result.getErrorCode(), result.getErrorMsg(), false);
            }
        }

        @Override
        public void onFailure(String s) {
            if (!isFinishing())
                AppApiClientHelper.doErrorMess(StockDetailActivity.this, 1, "", s, false);
        }

        @Override
        public void onFinish() {
            if (!isFinishing())
                hideWaitDialog();
        }
    };
    //socket
    protected OnResultListener callbackForSocket = new OnResultListener<StockDetailVo>() {
        @Override
        public void onSuccess(StockDetailVo result) {
            super.onSuccess(result);
        }

        @Override
        public void onFailure(String s) {

        }
    };

    /**
     * 请求成功后，重新更新数据/页面
     *
     * @param detailBean
     */
    private void doDataEvent(ProductBean detailBean) {
        // The incoming bean is stored first and then read back by symbol code, so detailBean
        // always holds the stored copy. The parameter shadows the field of the same name.
        mRealmHelper.addProductInfo(detailBean);
        this.detailBean = mRealmHelper.queryProductDetail(detailBean.getSymbolCode());
        // A history record is written only when the caller passed a list position.
        if (-1 != optionPosition) {
            saveView();
        }
        // Draws at once with the current decimals; doSpreadShow may draw again after the spread
        // decimals are applied.
        initData();
        doSpreadShow();
    }

    /**
     * 保存历史记录
     */
    private void saveView() {
        // Without a symbol code no history record is built or stored.
        if (!StringUtils.getIsEmpty(detailBean.getSymbolCode())) {
            HisRecordsBean hisRecordsBean = new HisRecordsBean();
            DataHandle.updataHisData(detailBean, hisRecordsBean, true);
            mRealmHelper.addHisRecordsInfo(hisRecordsBean);
        }
    }

    public void initData() {
        if (detailBean != null) {
            // Update time and market status are only shown in per-click mode or for exchanges not
            // in close mode; otherwise both are hidden.
            if (isPerClick || !DataHandle.isPCloseMode(detailBean.getExchangeCode())) {
                // Status "10" or "12" shows the suspended text and hides the update time. Any
                // other status, including null, goes on to the market-status path.
                if (detailBean.getStatus() != null && ("10".equals(detailBean.getStatus()) || "12".equals(detailBean.getStatus()))) {
                    stockStatus.setText(R.string.pro_status_susppend); //停牌
                    stockTime.setVisibility(View.GONE);
                    stockStatus.setVisibility(View.VISIBLE);
                } else {
                    stockTime.setVisibility(View.VISIBLE);//显示更新时间
                    // The market status shows only when the SHOW_MARKET_STATUS preference (default
                    // true) is on and the user is logged in; doExchangeValue fills it in.
                    if (PreferenceUtil.getBoolean("SHOW_MARKET_STATUS", true)) {
                        if (AppContext.getInstance().isLogin()) {
                            doExchangeValue();//显示市场状态
                            stockStatus.setVisibility(View.VISIBLE);
                        } else
                            stockStatus.setVisibility(View.GONE);
                    } else {
                        stockStatus.setVisibility(View.GONE);
                    }
                }
                // The time text is set even when the view is hidden, so it is current when the
                // view is shown again.
                stockTime.setText(DataHandle.getDateFormatMess(detailBean.getPriceDate(), 1, 0));
            } else {
                stockTime.setVisibility(View.GONE);
                stockStatus.setVisibility(View.GONE);
            }
            stockName.setText(SocketHandle.getProName(detailBean.getChsname(), detailBean.getChtname(), detailBean.getShortNameEx(), detailBean.getName()));
            symbolCodeView.setText(detailBean.getSymbolCode());
            // Visibility is decided by the currency field, but the label is built from the
            // currency code.
            if (StringUtils.getIsEmpty(detailBean.getCurrency()))
                currency.setVisibility(View.GONE);
            else {
                currency.setText(SocketHandle.getCurrencyName(detailBean.getCurrencyCode(), this));
                currency.setVisibility(View.VISIBLE);
            }
            DataHandle.setExchangeUI(exchangeCodeView, detailBean.getExchangeCode());
            // Last and change prices are coloured by the percent change and use the decimals for
            // the last price.
            DataFormatHandle.setPriceUIByChange(lastPrice, detailBean.getPctChange(), detailBean.getLastPrice(), detailBean.getLastDecimalValue(), false);
            DataFormatHandle.setPriceUIByChange(changePrice, detailBean.getPctChange(), detailBean.getChangePrice(), detailBean.getLastDecimalValue(), false);
            DataFormatHandle.setAmountPLDisplay(pctChange, detailBean.getPctChange(), 2, true);
            // Open, high and low are styled against the previous close, each with its own decimal
            // count.
            DataFormatHandle.setPriceUIBySize(openPrice, detailBean.getPreClosePrice(), detailBean.getOpen(), detailBean.getOpenDecimalValue(), false);
            DataFormatHandle.setPriceUIBySize(highPrice, detailBean.getPreClosePrice(), detailBean.getHigh(), detailBean.getHighDecimalValue(), false);
            DataFormatHandle.setPriceUIBySize(lowPrice, detailBean.getPreClosePrice(), detailBean.getLow(), detailBean.getLowDecimalValue(), false);
            preClosePrice.setText(DataFormatHandle.setClosePriceValue(detailBean.getPreClosePrice(), detailBean.getCloseDecimalValue(), false));
            DataFormatHandle.setPriceUIByChange(bid, detailBean.getPctChange(), detailBean.getBid(), detailBean.getBidDecimalValue(), false);
            DataFormatHandle.setPriceUIByChange(ask, detailBean.getPctChange(), detailBean.getAsk(), detailBean.getAskDecimalValue(), false);
            // Each quote gets its size added in brackets after the formatted price already in the
            // view, so the price must be set first.
            bid.setText(bid.getText().toString() + "(" + DataFormatHandle.setQuantityValue(detailBean.getBidSize()) + ")");
            ask.setText(ask.getText().toString() + "(" + DataFormatHandle.setQuantityValue(detailBean.getAskSize()) + ")");
            // Turnover has three cases. Null, empty or this exact sentinel string goes to the
            // amount formatter as it is. "-", "null" or any zero spelling such as "0.00" is first
            // stored in the bean as "0" and then formatted. Any other value is shown as raw text.
            if (detailBean.getTurnover() == null || detailBean.getTurnover().isEmpty() || "-9007199254740991".equals(detailBean.getTurnover().trim())) {
                totalTurnover.setText(DataFormatHandle.setAmountAccountDisplay(detailBean.getTurnover(), 2, true));
            } else if ("-".equals(detailBean.getTurnover().trim()) || "null".equals(detailBean.getTurnover().trim()) || "0".equals(detailBean.getTurnover().trim())
                    || "0.0".equals(detailBean.getTurnover().trim()) || "0.00".equals(detailBean.getTurnover().trim()) || "0.000".equals(detailBean.getTurnover().trim())) {
                detailBean.setTurnover("0");
                totalTurnover.setText(DataFormatHandle.setAmountAccountDisplay(detailBean.getTurnover(), 2, true));
            } else {
                totalTurnover.setText(detailBean.getTurnover());
            }
            totalVolume.setText(DataFormatHandle.setEmptyValue(detailBean.getVolume()));
            exchangeCode.setText(detailBean.getExchangeCode());
            // The quote line shows usage/balance, or two empty-value placeholders when either part
            // is missing.
            if (!StringUtils.getIsEmpty(detailBean.getQuoteUsage()) && !StringUtils.getIsEmpty(detailBean.getQuoteBalance()))
                quoteMess.setText(String.format(getString(R.string.stock_quote), detailBean.getQuoteUsage() + "/" + detailBean.getQuoteBalance()));
            else
                quoteMess.setText(String.format(getString(R.string.stock_quote), DataFormatHandle.setEmptyValue("") + "/" + DataFormatHandle.setEmptyValue("")));
            if (isFav) {
                helper.getDrawableByAttr(R.attr.custom_attr_stock_add);
                addFavImg.setImageDrawable(cancelDrawable);
                addFavName.setText(R.string.stock_del_fav);
            } else {
                addFavImg.setImageDrawable(addDrawable);
                addFavName.setText(R.string.stock_add_fav);
            }
            // Product types "2" and "3" use the contract layout with expiry and series. Type "3"
            // also shows strike price and call/put. Both swap the lot label for contract size and
            // hide the extra and quote sections.
            if (detailBean.getOmsProductType() != null && (detailBean.getOmsProductType().equals("2") || detailBean.getOmsProductType().equals("3"))) {
                expiryDateMess.setVisibility(View.VISIBLE);
                seriesMess.setVisibility(View.VISIBLE);
                if (detailBean.getOmsProductType().equals("3")) {
                    strikePriceMess.setVisibility(View.VISIBLE);
                    callPutMess.setVisibility(View.VISIBLE);
                } else {
                    strikePriceMess.setVisibility(View.GONE);
                    callPutMess.setVisibility(View.GONE);
                }
                lotSizeView.setText(R.string.stock_contract_size);
                lotSize.setText(DataFormatHandle.tranKbitMess(detailBean.getContractSize()));
                series.setText(DataFormatHandle.setEmptyValue(detailBean.getSeries()));
                if (detailBean.getCallPut() != null && !detailBean.getCallPut().isEmpty()) {
                    // Calls are "1", "6" or "C" in any case, and puts are "2", "7" or "P". Any
                    // other non-empty code is shown through the empty-value formatter.
                    if (detailBean.getCallPut().equals("1") || detailBean.getCallPut().equals("6") || detailBean.getCallPut().equalsIgnoreCase("C")) {
                        callPut.setText(R.string.stock_call);
                    } else if (detailBean.getCallPut().equals("2") || detailBean.getCallPut().equals("7") || detailBean.getCallPut().equalsIgnoreCase("P")) {
                        callPut.setText(R.string.stock_put);
                    } else
                        callPut.setText(DataFormatHandle.setEmptyValue(detailBean.getCallPut()));
                } else {
                    callPut.setText(DataFormatHandle.setEmptyValue(detailBean.getCallPut()));
                }
                expiryDate.setText(DataHandle.getDateFormatMess(detailBean.getMaturity(), 5, 0));
                strikePrice.setText(DataFormatHandle.tranKbitMess(detailBean.getStrikePrice()));
                otherMess.setVisibility(View.GONE);
                quoteMess.setVisibility(View.GONE);
            } else {
                expiryDateMess.setVisibility(View.GONE);
                seriesMess.setVisibility(View.GONE);
                strikePriceMess.setVisibility(View.GONE);
                callPutMess.setVisibility(View.GONE);
                lotSizeView.setText(R.string.stock_lot_size);
                lotSize.setText(DataFormatHandle.tranKbitMess(detailBean.getLotSize()));
                // For other products the extra and quote sections appear only in per-click mode
                // for a logged-in user.
                if (isPerClick && AppContext.getInstance().isLogin()) {
                    otherMess.setVisibility(View.VISIBLE);
                    quoteMess.setVisibility(View.VISIBLE);
                } else {
                    otherMess.setVisibility(View.GONE);
                    quoteMess.setVisibility(View.GONE);
                }
            }
            // Per-click mode always shows the data source tip. Otherwise the tip shows only
            // outside close mode, and the delay tip follows the exchange's delay rule.
            if (isPerClick) {
                dataSourcesTip.setText(DataHandle.getSourceTip());
                dataSourcesTip.setVisibility(View.VISIBLE);
            } else {
                if (DataHandle.isPCloseMode(detailBean.getExchangeCode())) {
                    dataSourcesTip.setVisibility(View.GONE);
                } else {
                    dataSourcesTip.setText(DataHandle.getSourceTip());
                    dataSourcesTip.setVisibility(View.VISIBLE);
                }
                if (DataHandle.isShowDelayTimeByLast(detailBean.getExchangeCode())) {
                    dataDelayTip.setVisibility(View.VISIBLE);
                } else {
                    dataDelayTip.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initSocket() {
        AppContext.getInstance();
        // Uses the app-wide socket; it may be null, so every use below checks it.
        mSocket = AppContext.getSocket();
        doEmitEvent("initSocket");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume because onCreate has already subscribed. Later resumes
        // re-emit and re-attach the listener that onPause removed.
        if (!isFirst) {
            doEmitEvent("onResume");
            if (isPerClick) {//逐笔-重新读取本地数据并刷新页面
                // In per-click mode the stored copy is read again and redrawn when one exists.
                ProductBean localBean = mRealmHelper.queryProductDetail(detailBean.getSymbolCode());
                if (localBean != null) {
                    detailBean = localBean;
                    initData();
                    doSpreadShow();
                }
            }
        }
        isFirst = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching here stops pushes from reaching a paused screen; onResume attaches the
        // listener again.
        if (mSocket != null)
            mSocket.off("data", onData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketActionEvent(SocketDataEventBean event) {
        // Re-subscribes only while this activity is the current one; the event is delivered on the
        // main thread.
        if (AppManager.getAppManager().currentActivity().getClass().equals(StockDetailActivity.class))
            doEmitEvent("socketActionEvent");
    }

    private void doEmitEvent(String methodName) {
        if (mSocket != null) {
            // Sends the channel request, then removes and re-adds onData. The removal keeps
            // exactly one registration, so repeated calls from onCreate, onResume and events never
            // handle a push twice.
            mSocket.emit("data", socketDataParam);
            mSocket.off("data", onData);
            mSocket.on("data", onData);
            SocketIOUtils.writeLogMess(ACTIVITY_TAG + "-" + methodName + "-emit", "socket-status=" + mSocket.connected() + "," + socketDataParam);
        }
    }

    private Emitter.Listener onData = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Runs on the socket's thread. The first argument is JSON with a "name" saying the
            // channel and a "data" array.
            final String data = args[0].toString();
            final JSONObject object;
            try {
                object = new JSONObject(data);
                String dataType = object.getString("name");
                if ("exchange".equals(dataType)) {
                    try {
                        final JSONArray array = object.getJSONArray("data");
                        // The first non-empty push is taken whole. Later pushes are merged into a
                        // copy: an entry replaces the one with the same exchange and subMarket or
                        // is appended. For example, [HK/MAIN] plus [HK/MAIN new, US/""] gives
                        // [HK/MAIN new, US/""].
                        if (exchangeArray.length() == 0)
                            exchangeArray = array;
                        else {
                            JSONArray merged = new JSONArray(exchangeArray.toString());
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                String exchangeCode = obj.optString("exchange", "");
                                String subMarket = obj.optString("subMarket", "");
                                boolean isAdd = true;
                                for (int j = 0; j < merged.length(); j++) {
                                    JSONObject dataObject = merged.getJSONObject(j);
                                    String dataExchangeCode = dataObject.optString("exchange", "");
                                    String dataSubMarket = dataObject.optString("subMarket", "");
                                    if (exchangeCode.equals(dataExchangeCode) && subMarket.equals(dataSubMarket)) {
                                        merged.put(j, obj);
                                        isAdd = false;
                                        break;
                                    }
                                }
                                if (isAdd)
                                    merged.put(obj);
                            }
                            // The merged copy replaces the field in one assignment, so readers
                            // never see a half-merged array.
                            exchangeArray = merged;
                        }
                        // Posts to the UI thread itself, so calling it from the socket thread is
                        // allowed.
                        doExchangeValue();
                    } catch (Exception e) {
                        if (e.getMessage() != null)
                            TLog.e(ACTIVITY_TAG, e.getMessage());
                    }
                } else if ("price".equals(dataType)) {
                    // Prices are used only in live mode, and only the first entry whose "symbol"
                    // matches this screen's code.
                    if (!isPerClick && !isCloseMode) {
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String symbolCodeGet = obj.optString("symbol", "");
                            if (symbolCodeGet.equals(symbolCode)) {
                                final ProductBean priceBean = SocketHandle.PackagePriceData(obj, detailBean, StockDetailActivity.this);
                                StockDetailActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // doDataEvent writes to Realm and touches views, so it is
                                        // posted to the UI thread.
                                        doDataEvent(priceBean);
                                    }
                                });
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON, or a missing "name" or "data", ends up here and is only logged.
                TLog.i("socket", e.toString());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The listener is detached before the Realm helper is closed, so no push can reach a
        // closed store.
        if (mSocket != null)
            mSocket.off("data", onData);
        mRealmHelper.close();
        if (mWebview != null)
            mWebview.destroy();
    }

    private void doExchangeValue() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status text is computed only when the product is not suspended ("10" or "12"),
                // so the suspended label from initData stays in place.
                if (detailBean != null && (detailBean.getStatus() == null || (detailBean.getStatus() != null && !"10".equals(detailBean.getStatus()) && !"12".equals(detailBean.getStatus())))) {
                    String status = DataHandle.getExchangeStatusInfo(exchangeArray, detailBean, StockDetailActivity.this);
                    stockStatus.setText(status);
                }
                // Falls back to the index_item_1 colour for status and time when exchange data or
                // the exchange code is missing.
                if (exchangeArray == null || detailBean == null || StringUtils.getIsEmpty(detailBean.getExchangeCode())) {
                    stockStatus.setTextColor(ContextCompat.getColor(StockDetailActivity.this, R.color.index_item_1));
                    stockTime.setTextColor(ContextCompat.getColor(StockDetailActivity.this, R.color.index_item_1));
                }
            }
        });
    }


    private void doSpreadShow() {
        // Spread rules are looked up locally by the product's spread id. If none are cached they
        // are fetched once, and spreadCallback applies them.
        final String spreadData = mRealmHelper.querySpreadData(detailBean.getSpread());
        if (spreadData == null) {
            AppHttpRequest.findSpreadInfo(spreadCallback, this, detailBean.getSpread());
        } else {
            doDataBySpread(spreadData);
        }
    }

    protected OnResultListener spreadCallback = new OnResultListener<Object>() {

        @Override
        public void onSuccess(String s) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                // A missing "ret" defaults to "0" and is treated as failure, which is only logged.
                String ret = jsonObject.optString("ret", "0");
                String errorCode = jsonObject.optString("errorCode", "");
                String errorMsg = jsonObject.optString("errorMsg", "");
                if (ret.equals("1")) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    // The whole returned set is stored, then only this product's spread is read
                    // back and applied.
                    mRealmHelper.updateSpreadData(array);
                    String spreadData = mRealmHelper.querySpreadData(detailBean.getSpread());
                    doDataBySpread(spreadData);
                } else {
                    TLog.e(ACTIVITY_TAG, errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                if (e.getMessage() != null)
                    TLog.e(ACTIVITY_TAG, e.getMessage());
            }
        }

        @Override
        public void onFailure(String message) {
            TLog.e(ACTIVITY_TAG, message);
        }

    };

    private void doDataBySpread(String spreadData) {
        // Each price is passed through the spread rules, and its decimal count is taken from the
        // adjusted string. The closing initData redraws the prices with these counts.
        String lastPrice = SocketHandle.getSpreadValueBySpread(spreadData, detailBean.getLastPrice());
        String open = SocketHandle.getSpreadValueBySpread(spreadData, detailBean.getOpen());
        String high = SocketHandle.getSpreadValueBySpread(spreadData, detailBean.getHigh());
        String low = SocketHandle.getSpreadValueBySpread(spreadData, detailBean.getLow());
        String preClose = SocketHandle.getSpreadValueBySpread(spreadData, detailBean.getPreClosePrice());
        String bid = SocketHandle.getSpreadValueBySpread(spreadData, detailBean.getBid());
        String ask = SocketHandle.getSpreadValueBySpread(spreadData, detailBean.getAsk());
        detailBean.setLastDecimalValue(SocketHandle.getDecimalValue(lastPrice, 0));
        detailBean.setOpenDecimalValue(SocketHandle.getDecimalValue(open, 0));
        detailBean.setHighDecimalValue(SocketHandle.getDecimalValue(high, 0));
        detailBean.setLowDecimalValue(SocketHandle.getDecimalValue(low, 0));
        detailBean.setCloseDecimalValue(SocketHandle.getDecimalValue(preClose, 0));
        detailBean.setBidDecimalValue(SocketHandle.getDecimalValue(bid, 0));
        detailBean.setAskDecimalValue(SocketHandle.getDecimalValue(ask, 0));
        initData();

    }

    /**
     * K线
     */
    private void initWebViewMess() {
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true); // webview 设置支持 javascript 脚本
        // The chart page is always fetched fresh rather than from the HTTP cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);//启用内置缩放
        mWebSettings.setSupportZoom(true);//支持缩放-双指放大
        mWebSettings.setDisplayZoomControls(false);//不显示放大缩小按钮
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Mixed-content mode is only available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//允许https里面加载http图片等资源
        }
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is kept inside this WebView instead of opening another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // When the view was hidden, the first page start shows it together with a loading
                // dialog.
                if (mWebview.getVisibility() == View.GONE) {
                    showInitWaitDialog(getString(R.string.load_loading));
                    mWebview.setVisibility(View.VISIBLE);
                }
                isLoading = true;
                Log.i(ACTIVITY_TAG, "loadChart--onPageStarted-show");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideInitWaitDialog();
                isLoading = false;
                Log.i(ACTIVITY_TAG, "loadChart--onPageFinished-hide");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hideInitWaitDialog();
                isLoading = false;
                Log.i(ACTIVITY_TAG, "loadChart--onReceivedError-hide");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // DataHandle decides on the SSL error; the default handling runs only when it
                // returns true.
                if (DataHandle.doWebviewSsl(view, handler, error))
                    super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * K线显示
     */
    private void doShowChart() {
        try {
            // With checking on, the chart loads only for a logged-in, entitled user and no load in
            // progress; otherwise it is hidden. With checking off, any idle state loads it.
            if (isCheckMarketEntitle) {//需要校验权限
                if (AppContext.getInstance().isLogin() && isEntitledPrice && !isLoading) {
                    loadChart();
                } else {
                    mWebview.setVisibility(View.GONE);
                }
            } else {//无需校验权限
                if (!isLoading)
                    loadChart();
            }
        } catch (Exception e) {
            if (e.getMessage() != null)
                TLog.e(ACTIVITY_TAG, e.getMessage());
        }
        Log.i(ACTIVITY_TAG, "loadChart--isCheckMarketEntitle=" + isCheckMarketEntitle
                + ",isEntitledPrice=" + isEntitledPrice + ",isLoading=" + isLoading);
    }

    private void loadChart() {
        String langCode;
        String tempCode = AppContext.getInstance().getLangCode();
        // App language codes map to chart codes; any other code sends an empty lang value.
        switch (tempCode) {
            case "sc":
                langCode = "CHS";
                break;
            case "tc":
                langCode = "CHT";
                break;
            case "en":
                langCode = "ENG";
                break;
            default:
                langCode = "";
                break;
        }
        Log.i(ACTIVITY_TAG, "loadChart--chartUrl=" + chartUrl
                + ",symbolCode=" + symbolCode + ",exchangeCodeStr=" + exchangeCodeStr);
        // The chart URL, symbol and exchange must all be non-empty; otherwise the WebView is
        // hidden.
        if (chartUrl != null && !chartUrl.isEmpty() &&
                symbolCode != null && !symbolCode.isEmpty() &&
                exchangeCodeStr != null && !exchangeCodeStr.isEmpty()) {
            // For example, symbol "700", exchange "HKEX" and language "en" give chartUrl +
            // "?symbol=700&exchange=HKEX&lang=ENG".
            String url = chartUrl + "?symbol=" + symbolCode + "&exchange=" + exchangeCodeStr + "&lang=" + langCode;
            String chartType = AppContext.getInstance().getLoginUser().getChartType();
            // The chart type parameter is added only when the user has one set.
            if (chartType != null && !chartType.isEmpty())
                url = url + "&ct=" + chartType;
            mWebview.loadUrl(url);
            Log.i(ACTIVITY_TAG, "loadChart--url=" + url);
        } else {
            mWebview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The caller always gets RESULT_CANCELED; its extras carry the list position and the
        // current favourite flag.
        if (detailBean != null) {
            Intent intent = new Intent();
            intent.putExtra("optionPosition", optionPosition);
            intent.putExtra("isFocusFlag", isFav);
            setResult(RESULT_CANCELED, intent);
        }
        if (isOptionFav) {
            EventBus.getDefault().post(new FavEventBean(2));//通知收藏页数据更新
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stock_detail_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.stock_search:
                AppUIHelper.startSearchActivity(this, "stock");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick({R.id.btn_real, R.id.killBn, R.id.buyBn, R.id.sellBn, R.id.addFavBn})
    public void onClick(View view) {
        // btn_real works without login. It switches to type "1", reloads the quote and checks the
        // chart again.
        if (view.getId() == R.id.btn_real) {
            type = "1";
            refreshData();
            doShowChart();
        } else if (!AppContext.getInstance().isLogin()) {
            AppUIHelper.startLoginActivity(this, 0);
        } else if (detailBean != null && !StringUtils.getIsEmpty(detailBean.getSymbolCode())) {
            switch (view.getId()) {
                case R.id.killBn:
                    AppUIHelper.starOrderBookOpActivity(this);
                    break;
                case R.id.buyBn:
                    AppUIHelper.startStockBuyActivity(this, detailBean.getSymbolCode(), detailBean.getExchangeCode());
                    break;
                case R.id.sellBn:
                    AppUIHelper.startStockSellActivity(this, detailBean.getSymbolCode(), detailBean.getExchangeCode());
                    break;
                case R.id.addFavBn:
                    addFavEvent();
                    break;
            }
        }
    }

    private void addFavEvent() {
        FavBean favBean = DataHandle.doFavData(detailBean);
        // The current flag is passed so the toggle knows whether to add or remove.
        collectUtils.setcollect(this, favBean, optionPosition, isFav);
    }

    /**
     * 操作成功后
     *
     * @param isFav true-添加
     */
    public void doFavEvent(boolean isFav) {
        // Public entry for the outcome of a favourite change. It updates the flag and icon and
        // marks that a favourite event must be posted on exit.
        this.isFav = isFav;
        if (isFav) {
            addFavImg.setImageDrawable(cancelDrawable);
            addFavName.setText(R.string.stock_del_fav);
        } else {
            addFavImg.setImageDrawable(addDrawable);
            addFavName.setText(R.string.stock_add_fav);
        }
        isOptionFav = true;
    }
}
