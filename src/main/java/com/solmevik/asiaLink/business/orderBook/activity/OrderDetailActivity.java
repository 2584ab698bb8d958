/*
 * Shows the details of one order passed in through the launching intent and lets the user cancel
 * or change it, or refresh it from the server. initData renders the detailBean field into the
 * bound views. That bean is replaced from three sources: the HTTP detail callback, matching
 * "order" pushes on the shared socket, and spread pushes, which recompute the price2 decimal count
 * through doSpreadValue before re-rendering. Cancel and change both run doOrderEvent, then
 * gotoTrade (optional trade password), then doOrderData, whose result lands in confirmCallback.
 * The type field and the staged input strings carry state between these steps.
 */
package com.solmevik.asiaLink.business.orderBook.activity;

import android.os.Bundle;
import android.view.View;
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
import com.solmevik.asiaLink.business.common.OrderUtils;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookDetailVO;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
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

/**
 * @desc ：委托明细
 */

public class OrderDetailActivity extends AppActivity {

    protected static final String ACTIVITY_TAG = "OrderDetailActivity";

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;

    @Bind(R.id.symbolName)
    TextView symbolName;

    @Bind(R.id.orderNo)
    TextView orderNo;

    @Bind(R.id.side)
    TextView side;

    @Bind(R.id.status)
    TextView status;

    /**
     * Row for the order type; hidden for cash and security voucher orders, together with the stop
     * price and validity rows.
     */
    @Bind(R.id.typeMess)
    LinearLayout typeMess;

    @Bind(R.id.tradeDate)
    TextView tradeDate;

    @Bind(R.id.typeView)
    TextView typeView;

    @Bind(R.id.stopPriceMess)
    LinearLayout stopPriceMess;

    @Bind(R.id.stopPrice)
    TextView stopPrice;

    @Bind(R.id.price)
    TextView price;

    @Bind(R.id.price2)
    TextView price2;

    @Bind(R.id.quantity)
    TextView quantity;

    @Bind(R.id.fillQty)
    TextView fillQty;

    @Bind(R.id.tifMess)
    LinearLayout tifMess;

    @Bind(R.id.tifView)
    TextView tifView;

    @Bind(R.id.openCloseMess)
    LinearLayout openCloseMess;

    @Bind(R.id.openClose)
    TextView openClose;

    @Bind(R.id.principalMess)
    LinearLayout principalMess;

    @Bind(R.id.principal)
    TextView principal;

    @Bind(R.id.ahftMess)
    LinearLayout ahftMess;

    @Bind(R.id.ahft)
    TextView ahft;

    @Bind(R.id.bcanMess)
    LinearLayout bcanMess;

    @Bind(R.id.bcanView)
    TextView bcanView;
    @Bind(R.id.remark)
    TextView remark;
    @Bind(R.id.changeBn)
    LinearLayout changeBn;
    //取消
    @Bind(R.id.cancelBn)
    LinearLayout cancelBn;
    //刷新
    @Bind(R.id.refreshBn)
    LinearLayout refreshBn;
    @Bind(R.id.readjustBn)
    LinearLayout readjustBn;


    /**
     * True for historical orders, which hide the readjust button and never attach to the socket.
     */
    private boolean isHis;

    private OrderUtils orderUtils;
    /**
     * The order being shown; every render, request and socket match reads it, and it is replaced
     * wholesale on each refresh.
     */
    private OrderBookBean detailBean;

    /**
     * Pending action chosen in doOrderEvent; doOrderData sends a cancel when it is 0 and a change
     * for any other value.
     */
    private int type;
    /**
     * Validated change inputs, staged here because a password dialog may sit between validation
     * and the request.
     */
    private String priceStr, priceStopStr, quantityStr, gtdDateStr;

    //realm db
    private RealmHelper mRealmHelper;
    //点差值
    private String spreadMess;

    //socket
    private Socket mSocket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail);
        ButterKnife.bind(this);
        //注册event
        EventBus.getDefault().register(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.order_book_detail);

        //realm db
        mRealmHelper = new RealmHelper(this);
        initMess();
    }

    /**
     * The extras must carry "detailBean" and "isHis"; the view is rendered once before any socket
     * subscription so it is filled even if no push ever arrives.
     */
    private void initMess() {
        orderUtils = new OrderUtils(this);
        Bundle bundle = getIntent().getExtras();
        detailBean = (OrderBookBean) bundle.get("detailBean");
        isHis = bundle.getBoolean("isHis");
        initData();
        if (isHis) {
            //历史成交委托没有修改
            readjustBn.setVisibility(View.GONE);
        } else {
            initSocket();
        }
    }

    @Override
    public void refreshData() {
        // Result arrives in callback, which swaps in the fetched bean and re-renders.
        client = AppHttpRequest.findOrderDetail(callback, this, detailBean.getOrderNo());
    }

    /**
     * 界面内容
     */
    public void initData() {
        // Any exception while filling views is only logged, so views set before the failing line
        // keep their new values and later ones keep their old ones.
        try {
            if (detailBean != null) {
                //名称
                symbolName.setText(DataFormatHandle.setStringEmptyValue(SocketHandle.getProName(detailBean.getChsname(),
                        detailBean.getChtname(), detailBean.getShortNameEx(), detailBean.getName())) + " " + detailBean.getSymbolCode());
                //委托ID
                orderNo.setText(DataFormatHandle.setEmptyValue(detailBean.getOrderNo()));
                // The raw side code is shown first and only replaced by a label for "0" or "1";
                // any other code stays on screen as-is.
                String side_s = detailBean.getSide();
                side.setText(DataFormatHandle.setEmptyValue(side_s));
                //状态
                String status_s = detailBean.getStatus();
                status.setText(OrderUtils.getStatusMess(status_s, this));

                //买卖变化效果处理
                if ("0".equals(side_s)) {//做多
                    side.setTextColor(ContextCompat.getColor(this, R.color.order_his_item_blue));
                    // A null or empty voucher type gives the plain buy label; an unrecognised
                    // non-empty voucher type leaves the raw side code as the text.
                    if (detailBean.getVoucherType() == null || "".equals(detailBean.getVoucherType())) {
                        side.setText(R.string.order_book_his_empty_buy);
                    } else {
                        if ("cash".equals(detailBean.getVoucherType())) {
                            side.setText(R.string.order_book_detail_cash_buy);
                        } else if ("security".equals(detailBean.getVoucherType())) {
                            side.setText(R.string.order_book_detail_stock_buy);
                        }
                    }
                } else if ("1".equals(side_s)) {//做空
                    side.setTextColor(ContextCompat.getColor(this, R.color.order_his_item_red));
                    if (detailBean.getVoucherType() == null || "".equals(detailBean.getVoucherType())) {
                        side.setText(R.string.order_book_his_empty_sell);
                    } else {
                        if ("cash".equals(detailBean.getVoucherType())) {
                            side.setText(R.string.order_book_detail_cash_sell);
                        } else if ("security".equals(detailBean.getVoucherType())) {
                            side.setText(R.string.order_book_detail_stock_sell);
                        }
                    }
                }
                //成交日期
                tradeDate.setText(DataHandle.getDateFormatMess(detailBean.getTradeDate(), 1, 0));
                //委托类型
                String limitMess = OrderUtils.getLimitMess(this, detailBean.getType());
                typeView.setText(DataFormatHandle.setEmptyValue(limitMess));
                //交易备注
                remark.setText(DataFormatHandle.setEmptyValue(detailBean.getRemark()));

                //取消按钮
                if ("1".equals(status_s) || "2".equals(status_s) || "5".equals(status_s) || "8".equals(status_s) || "100".equals(status_s)) {
                    // Cancel is offered for status codes 1, 2, 5, 8 and 100; change is offered for
                    // the narrower set 1, 2 and 100.
                    cancelBn.setVisibility(View.VISIBLE);
                } else {
                    cancelBn.setVisibility(View.GONE);
                }
                //更改按钮
                if ("1".equals(status_s) || "2".equals(status_s) || "100".equals(status_s)) {
                    changeBn.setVisibility(View.VISIBLE);
                } else {
                    changeBn.setVisibility(View.GONE);
                }

                if (detailBean.getVoucherType() != null && detailBean.getVoucherType().equals("cash")) {
                    // Cash vouchers show both prices with a fixed 2 decimals and blank out both
                    // quantities.
                    price.setText(DataFormatHandle.setPriceValue(detailBean.getPrice(), 2, true));
                    price2.setText(DataFormatHandle.setPriceValue(detailBean.getPrice2(), 2, true));
                    quantity.setText(DataFormatHandle.setEmptyValue(null));
                    fillQty.setText(DataFormatHandle.setEmptyValue(null));
                } else {
                    if (detailBean.getVoucherType() != null && detailBean.getVoucherType().equals("security")) {
                        // Security vouchers blank both prices but still show quantity and filled
                        // quantity below.
                        price.setText(DataFormatHandle.setEmptyValue(null));//卖出成交 隐藏价格
                        price2.setText(DataFormatHandle.setEmptyValue(null));//卖出成交 隐藏价格
                    } else {
                        price.setText(DataFormatHandle.setPriceValue(detailBean.getPrice()));//买入成交 显示价格
                        // price2 uses the decimal count stored on the bean, which doSpreadValue
                        // derives from the current spread table.
                        price2.setText(DataFormatHandle.setPriceValue(detailBean.getPrice2(), detailBean.getPrice2DecimalValue(), false));
                    }
                    quantity.setText(DataFormatHandle.setQuantityValue(detailBean.getQuantity()));
                    fillQty.setText(DataFormatHandle.setQuantityValue(detailBean.getFillQty()));
                }

                //是否显示止损
                if ("stopLimit".equals(detailBean.getType())) {
                    // The stop value comes from price1 and is shown only for stopLimit orders.
                    stopPrice.setText(DataFormatHandle.setPriceValue(detailBean.getPrice1()));
                    stopPriceMess.setVisibility(View.VISIBLE);
                } else {
                    stopPriceMess.setVisibility(View.GONE);
                }
                //有效期of委托
                if ("gtd".equals(detailBean.getTif())) {
                    // For good-till-date orders the validity label is followed by the expiry date
                    // in parentheses, e.g. label "(date)".
                    String dateStr = DataHandle.getDateFormatMess(detailBean.getExpirationDate(), 5, 0);
                    String tifStr = OrderUtils.getLimitMess(this, detailBean.getTif());
                    tifView.setText(DataFormatHandle.setEmptyValue(tifStr) + "(" + dateStr + ")");
                } else {
                    tifView.setText(DataFormatHandle.setEmptyValue(OrderUtils.getLimitMess(this, detailBean.getTif())));
                }
                // Runs after the type and validity rows were set, so for cash or security vouchers
                // these rows end hidden whatever the order type.
                if (detailBean.getVoucherType() != null && (detailBean.getVoucherType().equals("cash") || detailBean.getVoucherType().equals("security"))) {
                    stopPriceMess.setVisibility(View.GONE);
                    typeMess.setVisibility(View.GONE);
                    tifMess.setVisibility(View.GONE);
                }
                // The open/close, principal and ahft rows apply only to product types "2" and "3";
                // within those, each row shows only when its field is non-empty, and ahft is also
                // hidden when it equals "false" in any case.
                if (detailBean.getProductType() != null && (detailBean.getProductType().equals("2") || detailBean.getProductType().equals("3"))) {
                    //期货专用
                    if (detailBean.getOpenClose() != null && !detailBean.getOpenClose().isEmpty()) {
                        openCloseMess.setVisibility(View.VISIBLE);
                    } else {
                        openCloseMess.setVisibility(View.GONE);
                    }
                    if (detailBean.getPrincipal() != null && !detailBean.getPrincipal().isEmpty()) {
                        principalMess.setVisibility(View.VISIBLE);
                    } else {
                        principalMess.setVisibility(View.GONE);
                    }
                    if (detailBean.getAhft() != null && !detailBean.getAhft().isEmpty() && !"false".equalsIgnoreCase(detailBean.getAhft())) {
                        ahftMess.setVisibility(View.VISIBLE);
                    } else {
                        ahftMess.setVisibility(View.GONE);
                    }
                    openClose.setText(DataFormatHandle.setEmptyValue(OrderUtils.getOpenCloseMess(this, detailBean.getOpenClose())));
                    principal.setText(DataFormatHandle.setEmptyValue(OrderUtils.getPrincipalMess(this, detailBean.getPrincipal())));
                    ahft.setText(DataFormatHandle.setEmptyValue(OrderUtils.getAhftMess(this, detailBean.getAhft())));
                } else {
                    openCloseMess.setVisibility(View.GONE);
                    principalMess.setVisibility(View.GONE);
                    ahftMess.setVisibility(View.GONE);
                }
                // The bcan row is shown for any product type when the value is non-empty.
                if (detailBean.getBcan() != null && !detailBean.getBcan().isEmpty()) {
                    bcanView.setText(detailBean.getBcan());
                    bcanMess.setVisibility(View.VISIBLE);
                } else {
                    bcanMess.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e(ACTIVITY_TAG, e.getMessage());
            }
        }
    }

    //重载获取数据
    protected OnResultListener callback = new OnResultListener<OrderBookDetailVO>() {
        @Override
        public void onSuccess(OrderBookDetailVO orderDetailVO) {
            super.onSuccess(orderDetailVO);
            // Responses arriving after the activity started finishing are dropped so no views or
            // dialogs are touched.
            if (!isFinishing()) {
                if ("1".equals(orderDetailVO.getRet())) {
                    //重新赋值
                    String spreadCode = detailBean.getSpread();
                    detailBean = orderDetailVO.getData();
                    detailBean.setSpread(spreadCode);
                    initData();
                    doSpreadValue();
                } else {
                    AppApiClientHelper.doErrorMess(OrderDetailActivity.this, 0,
                            orderDetailVO.getErrorCode(), orderDetailVO.getErrorMsg(), false);
                }
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            // Transport failures go to the same error helper with mode 1 and an empty error code.
            if (!isFinishing()) {
                AppApiClientHelper.doErrorMess(OrderDetailActivity.this, 1, "", errorMsg, false);
            }
        }
    };

    /**
     * 确定取消-更改
     *
     * @param view
     */
    @OnClick({R.id.cancelBn, R.id.changeBn, R.id.refreshBn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel leaves the type field untouched, so it relies on the default 0 unless the
            // dialog path sets it through doOrderEvent.
            case R.id.cancelBn://取消
                orderUtils.openCancelDialog(detailBean);
                break;
            case R.id.changeBn://更改
                //点差值
                spreadMess = mRealmHelper.querySpreadData(detailBean.getSpread());
                orderUtils.openChangeDialog(detailBean, spreadMess);
                break;
            case R.id.refreshBn://刷新
                refreshData();
                break;
        }
    }

    /**
     * 判断是否交易密码
     *
     * @param mType       1-改单
     * @param priceStr
     * @param stopInput
     * @param quantityStr
     * @param gtdInput
     */
    public void doOrderEvent(int mType, String priceStr, String stopInput, String quantityStr, String gtdInput) {
        // Only mode 1 (change) is validated; any other mode goes straight to gotoTrade with no
        // inputs staged.
        if (1 == mType) {
            int tipRes = 0;
            try {
                //每手数量
                int tickValue = orderUtils.getLotSizeValue(detailBean);
                // tipRes is set to the tip of the field about to be parsed, so a
                // NumberFormatException shows that field's tip; e.g. quantity "abc" fails while
                // tipRes is the quantity tip.
                tipRes = R.string.order_stock_quantity_tip;
                long quantityValue = 0l;
                // Empty inputs count as 0 rather than failing, and the checks below then reject
                // them.
                if (!StringUtils.getIsEmpty(quantityStr)) {
                    quantityValue = Long.parseLong(quantityStr);
                }
                tipRes = R.string.order_stock_price_tip;
                double priceValue = 0;
                if (!StringUtils.getIsEmpty(priceStr)) {
                    priceValue = Double.parseDouble(priceStr);
                }
                tipRes = R.string.order_stock_stop_price_tip;
                String priceStopStr = "";
                double priceStopValue = 0;
                // The stop price is parsed only for stopLimit orders; for other types it stays
                // empty and 0.
                if (!StringUtils.getIsEmpty(stopInput) && "stopLimit".equals(detailBean.getType())) {
                    priceStopValue = Double.parseDouble(stopInput);
                    priceStopStr = stopInput;
                }
                // Reset before date conversion so a failure there is logged without showing any
                // tip.
                tipRes = 0;
                String gtdDateStr = "";
                if (!StringUtils.getIsEmpty(gtdInput) && "gtd".equals(detailBean.getTif())) {
                    //有效期截止日期，格式yyyy/MM/dd
                    String outputFormat = "yyyy/MM/dd";
                    gtdDateStr = DataHandle.getDateToFormat(gtdInput, outputFormat);
                }

                if (0 == quantityValue) {
                    String tradeMess = getString(R.string.order_stock_quantity_tip);
                    DataHandle.showTip(this, tradeMess);
                } else if (tickValue > 0 && quantityValue % tickValue != 0) {
                    String tradeMess = String.format(getString(R.string.order_stock_quantity_err_tip), String.valueOf(tickValue));
                    DataHandle.showTip(this, tradeMess);
                } else if (0 == priceValue && !"auction".equals(detailBean.getType())
                        && !"market".equals(detailBean.getType())) {
                    String tradeMess = getString(R.string.order_stock_price_tip);
                    DataHandle.showTip(this, tradeMess);
                } else if (0 == priceStopValue && "stopLimit".equals(detailBean.getType())) {
                    String tradeMess = getString(R.string.order_stock_stop_price_tip);
                    DataHandle.showTip(this, tradeMess);
                } else if (StringUtils.getIsEmpty(gtdDateStr) && "gtd".equals(detailBean.getTif())) {
                    String tradeMess = getString(R.string.order_stock_stop_data_tip);
                    DataHandle.showTip(this, tradeMess);
                } else {
                    // Only after every check passes are the inputs copied into fields, so a
                    // rejected attempt leaves earlier staged values unchanged.
                    type = mType;
                    this.priceStr = priceStr;
                    this.priceStopStr = priceStopStr;
                    this.quantityStr = quantityStr;
                    this.gtdDateStr = gtdDateStr;
                    gotoTrade();
                }
            } catch (Exception e) {
                // Exceptions other than number parsing failures, or failures after tipRes was
                // reset, are only logged.
                if (e instanceof NumberFormatException && tipRes != 0) {
                    DataHandle.showTip(this, getString(tipRes));
                }
                if (e.getMessage() != null) {
                    TLog.e(ACTIVITY_TAG, e.getMessage());
                }
            }
        } else {
            type = mType;
            gotoTrade();
        }
    }

    /***
     * 跳转交易单
     */
    private void gotoTrade() {
        // An empty or "false" skip flag means a trade password is needed; any other value sends
        // the request directly with an empty password.
        String isSkipTrade = AppContext.getInstance().getLoginUser().getSkipTradingPassword();
        //控制是否需要交易密码  isSkipTrade  false-需要交易密码
        if (StringUtils.getIsEmpty(isSkipTrade) || "false".equals(isSkipTrade)) {
            String word = getString(R.string.order_input_trade_pass);
            orderUtils.openPassInputDialog(word);
        } else {
            //无需交易密码
            doOrderData("", true);
        }
    }

    /**
     * 改单确认接口、取消接口
     *
     * @param passwordStr
     * @param flag
     */
    @Override
    public void doOrderData(String passwordStr, boolean flag) {
        // Nothing is sent when flag is false.
        if (flag) {
            if (type == 0) {
                //取消委托
                AppHttpRequest.doOrderBookCancel(confirmCallback, this
                        , detailBean.getOrderNo(), passwordStr);
            } else {
                //改单委托
                AppHttpRequest.doOrderBookChange(confirmCallback, this
                        , detailBean.getOrderNo(), priceStr, priceStopStr, quantityStr, gtdDateStr, passwordStr);

            }

        }
    }

    //确定接口回调
    protected OnResultListener confirmCallback = new OnResultListener<OrderBookDetailVO>() {
        @Override
        public void onSuccess(OrderBookDetailVO orderDetailVO) {
            // The request dialog is closed only when ret is "1"; errors are reported through the
            // helper with its last argument true, unlike the refresh callback.
            super.onSuccess(orderDetailVO);
            if (!isFinishing()) {
                if ("1".equals(orderDetailVO.getRet())) {
                    //关闭弹出框
                    orderUtils.cancelDialog();
                } else {
                    AppApiClientHelper.doErrorMess(OrderDetailActivity.this, 0,
                            orderDetailVO.getErrorCode(), orderDetailVO.getErrorMsg(), true);
                }
            }
        }

        @Override
        public void onFailure(String errorMsg) {
            if (!isFinishing()) {
                AppApiClientHelper.doErrorMess(OrderDetailActivity.this, 1, "", errorMsg, true);
            }
        }
    };

    /***************************************************socket****************************************************/
    private void initSocket() {
        // The activity uses the application-wide socket rather than opening its own.
        AppContext appContext = AppContext.getInstance();
        mSocket = appContext.getSocket();
        doEmitEvent("initSocket");
    }

    /**
     * socket 状态变化消息 需要重新emit
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketActionEvent(SocketDataEventBean bean) {
        // Only the activity currently on top re-emits, so a hidden instance does not resubscribe
        // when the socket state changes.
        AppManager appManager = AppManager.getAppManager();
        if (appManager.currentActivity().getClass().equals(OrderDetailActivity.class)) {
            doEmitEvent("socketActionEvent");
        }
    }

    private void doEmitEvent(String which) {
        // Asks for both spread and order pushes; removing onData before adding it keeps a single
        // listener however many times this runs after a reconnect.
        if (mSocket != null) {
            //触发点差、委托事件
            mSocket.emit("data", "spread,order");
            //添加事件
            mSocket.off("data", onData);
            mSocket.on("data", onData);
            SocketIOUtils.writeLogMess(ACTIVITY_TAG + "-" + which + "-emit", "spread,order");
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration made in onCreate and detaches onData, which is attached
        // only for non-historical orders.
        super.onDestroy();

        //注销event
        EventBus.getDefault().unregister(this);

        if (null != mSocket) {
            //移除数据事件
            mSocket.off("data", onData);
        }
    }

    private Emitter.Listener onData = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Each payload is a JSON object whose "name" picks the branch and whose "data" is an
            // array; parse errors and any other exception are only logged.
            String spreadStr = args[0].toString();
            try {
                JSONObject jsonObject = new JSONObject(spreadStr);
                String name = jsonObject.getString("name");
                if ("spread".equals(name)) {
                    //点差值
                    final JSONArray spreadArray = jsonObject.getJSONArray("data");
                    // Realm writes and view updates are posted to the UI thread, where
                    // mRealmHelper was created in onCreate.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //扫描写入数据
                            mRealmHelper.updateSpreadData(spreadArray);
                            //设置点差值
                            doSpreadValue();
                        }
                    });
                } else if ("order".equals(name)) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    //匹配当前委托
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjects = jsonArray.getJSONObject(i);
                        // Every order in the push is packaged, but only the one whose order number
                        // matches the shown order replaces detailBean.
                        final OrderBookBean orderBookBean = SocketHandle.PackageOrderData(jsonObjects, OrderDetailActivity.this);

                        if (orderBookBean.getOrderNo().equals(detailBean.getOrderNo())) {
                            //匹配数据
                            orderBookBean.setSpread(detailBean.getSpread());
                            orderBookBean.setPrice2DecimalValue(detailBean.getPrice2DecimalValue());
                            detailBean = orderBookBean;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initData();
                                    doSpreadValue();
                                }
                            });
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
     * 根据点差值获取最新值
     */
    private void doSpreadValue() {
        // Posted to the UI thread because it is also reached from socket pushes.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //点差值
                spreadMess = mRealmHelper.querySpreadData(detailBean.getSpread());
                // Picks the spread value that applies to price2 from the stored spread table,
                // takes its decimal count, stores it on the bean and renders again with it.
                String spreadValue = SocketHandle.getSpreadValueBySpread(spreadMess, detailBean.getPrice2());
                int spreadIndex = SocketHandle.getDecimalValue(spreadValue, 1);
                detailBean.setPrice2DecimalValue(spreadIndex);
                //界面刷新
                initData();
            }
        });
    }
}
