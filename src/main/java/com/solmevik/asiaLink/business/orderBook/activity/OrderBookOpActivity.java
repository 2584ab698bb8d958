/*
 * Shows open orders in a sortable list, lets the user cancel one, and keeps the list current from
 * socket pushes. onCreate binds views, builds the adapter, loads orders from Realm through
 * RealmHelper and sorts them. onResume then asks the socket for "spread,order" data and registers
 * onData. Order pushes are merged into socketItemList, written to Realm, reloaded into itemList,
 * and enriched with product spread and exchange data taken from Realm or fetched over HTTP. Each
 * path that changes itemList ends in doDataAndUI, which sorts by the sort and order fields and
 * refreshes the adapter and the empty view.
 */
package com.solmevik.asiaLink.business.orderBook.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppManager;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.OrderUtils;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.common.bean.SocketEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.orderBook.adapter.OrderBookAdapter;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookDetailVO;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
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

public class OrderBookOpActivity extends AppActivity {

    protected static final String LOG_TAG = "OrderBookOpActivity";

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;
    @Bind(R.id.sortSymbolImg)
    ImageView sortSymbolImg;
    @Bind(R.id.sortPriceImg)
    ImageView sortPriceImg;
    @Bind(R.id.sortNumImg)
    ImageView sortNumImg;
    @Bind(R.id.sortStatusImg)
    ImageView sortStatusImg;
    /**
     * Orders shown by the adapter. It is replaced by each Realm query, in initMess and after order
     * pushes, and then sorted in place by doDataAndUI.
     */
    private List<OrderBookBean> itemList = new ArrayList<>();
    /**
     * Cache of the orders received over the socket during this activity's life, one entry per
     * order number. A later push for the same number replaces the earlier entry.
     */
    private List<OrderBookBean> socketItemList = new ArrayList<>();
    private OrderBookAdapter adapter;
    private RealmHelper mRealmHelper;
    private Socket mSocket;
    /**
     * Active sort column: 1 symbol, 2 price, 3 quantity, 4 trade date, each set by doSortEvent.
     * The value 5 from setDefaultSort matches none of these, so doDataAndUI falls to its
     * order-number branch.
     */
    private int sort;
    /**
     * Holds "asc" or "desc". A repeated click on the active column toggles it; a newly chosen
     * column starts at "desc".
     */
    private String order;
    /**
     * Product info for the symbols in itemList, taken from Realm or from otherCallback, and read
     * by refreshBySpread.
     */
    private List<ProductBean> products = new ArrayList<>();
    /**
     * Set by a row click and read by doOrderData for the order number to cancel. It is null until
     * a row has been clicked.
     */
    private OrderBookBean optionBook;//操作的委托
    private OrderUtils orderUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_book_op);
        // Binding has to happen before initMess and setDefaultSort use the bound views. The
        // EventBus registration that follows is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        //绑定toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderBookOpActivity.this.finish();
            }
        });
        toolbarTitle.setText(R.string.order_book_change_cancellation);

        // Created before initMess, which queries orders through it.
        mRealmHelper = new RealmHelper(this);
        initMess();
        initSocket();

    }

    /**
     * Builds the list in this order: adapter and layout manager, a row click that opens the cancel
     * dialog, the default sort, then the first load from Realm. The adapter must exist before
     * doDataAndUI, which hands it the sorted list.
     */
    private void initMess() {
        orderUtils = new OrderUtils(OrderBookOpActivity.this);
        adapter = new OrderBookAdapter(OrderBookOpActivity.this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(OrderBookOpActivity.this));
        recyclerview.addItemDecoration(new DividerItemDecoration(OrderBookOpActivity.this, 1));//设置分隔线
        adapter.setmItems(itemList);
        adapter.setOnItemClickListener(new OrderBookAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Position indexes itemList, which matches the adapter rows because doDataAndUI
                // passes itemList to setmItems each time it sorts it.
                optionBook = itemList.get(position);
                orderUtils.openCancelDialog(optionBook);
            }
        });

        setDefaultSort();
        itemList = mRealmHelper.queryOrderDataByStatus();
        doDataAndUI();
    }

    /**
     * Takes the shared socket from AppContext. If it exists but is disconnected, a SocketEventBean
     * is posted on EventBus. With a null socket, every later emit, on and off call in this class
     * is skipped.
     */
    private void initSocket() {
        mSocket = AppContext.getInstance().getSocket();
        if (mSocket != null) {
            if (!mSocket.connected()) {
                //socket异常，断开重新连
                EventBus.getDefault().post(new SocketEventBean());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests data and re-registers onData each time the activity comes to the front,
        // because onPause removes the listener.
        doEmitEvent("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mSocket != null) {
            // Stops handling pushes while paused; onResume restores the listener.
            mSocket.off("data", onData);
        }
    }

    /**
     * Delivered on the main thread. It emits only when AppManager reports this class as the
     * current activity, so an instance covered by another screen does not re-request data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketActionEvent(SocketDataEventBean dataEventBean) {
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        if (currentActivity.getClass().equals(OrderBookOpActivity.class)) {//该界面实时更新
            doEmitEvent("socketActionEvent");
        }
    }

    /**
     * Asks the server for "spread,order" data and keeps onData registered once. Calling off before
     * on stops repeated calls from onResume and socketActionEvent from stacking duplicate
     * listeners, each of which would process every message again. The from argument only labels
     * the log entry.
     */
    private void doEmitEvent(String from) {
        if (mSocket != null) {
            mSocket.emit("data", "spread,order");
            mSocket.off("data", onData);
            mSocket.on("data", onData);
            SocketIOUtils.writeLogMess(LOG_TAG + "-" + from + "-emit", "spread,order");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mSocket != null) {
            mSocket.off("data", onData);
        }
    }

    /**
     * Handles one socket "data" message: a JSON object whose "name" picks the branch and whose
     * "data" is an array. Socket.io calls listeners on its own thread, so Realm writes and view
     * updates are posted with runOnUiThread. Other names are ignored, and any parse error is
     * caught and logged only when it has a message.
     */
    private Emitter.Listener onData = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            String apiMess = args[0].toString();
            try {
                JSONObject rootObj = new JSONObject(apiMess);
                String keyType = rootObj.getString("name");
                if ("spread".equals(keyType)) {
                    final JSONArray spreadArray = rootObj.getJSONArray("data");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateSpreadData(spreadArray);
                        }
                    });
                } else if ("order".equals(keyType)) {
                    final JSONArray orderArray = rootObj.getJSONArray("data");
                    // Merges by order number. For example, a cache of [A1, B2] and a push of B2'
                    // and C3 gives [A1, B2', C3]. The inner loop stops at the first match.
                    for (int i = 0; i < orderArray.length(); i++) {
                        boolean isUpdate = false;
                        OrderBookBean orderBean = SocketHandle.PackageOrderData(orderArray.getJSONObject(i), OrderBookOpActivity.this);
                        for (int j = 0; j < socketItemList.size(); j++) {
                            OrderBookBean cacheOrder = socketItemList.get(j);
                            if (cacheOrder.getOrderNo().equals(orderBean.getOrderNo())) {
                                socketItemList.set(j, orderBean);
                                isUpdate = true;
                                break;
                            }
                        }
                        if (!isUpdate) {
                            socketItemList.add(orderBean);
                        }
                    }
                    // The copy gives the posted Runnable a fixed list, even if a later message
                    // changes socketItemList before the Runnable runs.
                    final List<OrderBookBean> socketItemSnapshot = new ArrayList<>(socketItemList);
                    //更新ui
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Writes the merged orders to Realm, then reloads itemList from
                            // queryOrderDataByStatus, so the shown list comes from the database
                            // rather than the socket cache. getProOtherMess then adds product data
                            // and sorts again.
                            mRealmHelper.updateOrderData(socketItemSnapshot);
                            itemList = mRealmHelper.queryOrderDataByStatus();
                            doDataAndUI();
                            getProOtherMess();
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
     * Sets each order's price2DecimalValue from its stored spread. querySpreadData looks up the
     * spread by the order's spread key, getSpreadValueBySpread combines it with price2, and
     * getDecimalValue with argument 1 produces the stored value. An exception on one order ends
     * the loop and is only logged, leaving the later orders unchanged.
     */
    private void refreshSpread() {
        try {
            if (itemList != null && !itemList.isEmpty()) {
                for (int i = 0; i < itemList.size(); i++) {
                    OrderBookBean orderBean = itemList.get(i);
                    orderBean.setPrice2DecimalValue(SocketHandle.getDecimalValue(SocketHandle.getSpreadValueBySpread(mRealmHelper.querySpreadData(orderBean.getSpread()), orderBean.getPrice2()), 1));
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Collects the distinct symbol codes of itemList in first-seen order and joins them with
     * commas. For example, orders on X, Y, X give "X,Y" once the trailing comma is cut. If Realm
     * returns exactly one product per distinct code, those are used directly; otherwise all the
     * symbols are fetched over HTTP and otherCallback continues. An empty itemList leaves symbols
     * empty and nothing happens.
     */
    private void getProOtherMess() {
        List<String> symbolCodes = new ArrayList<>();
        try {
            String symbols = "";
            for (OrderBookBean order : itemList) {
                if (!symbolCodes.contains(order.getSymbolCode())) {
                    symbolCodes.add(order.getSymbolCode());
                    symbols = symbols + order.getSymbolCode() + ",";
                }
            }
            if (!StringUtils.getIsEmpty(symbols)) {
                symbols = symbols.substring(0, symbols.length() - 1);
                products = mRealmHelper.queryProBySymbol(symbols);
                if (products != null && !products.isEmpty() && products.size() == symbolCodes.size()) {//产品信息已经数据库广播直接使用
                    refreshBySpread();
                } else {//需要查询
                    client = AppHttpRequest.searchProByCode(otherCallback, OrderBookOpActivity.this, symbols, "");
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * For each order, copies the spread and exchange code of each product with the same symbol,
     * skipping null or empty values so existing ones stay. It then recomputes price2DecimalValue,
     * re-sorts and redraws. If several products share a symbol, the last one with a value wins.
     */
    private void refreshBySpread() {
        for (OrderBookBean order : itemList) {
            for (ProductBean pro : products) {
                if (order.getSymbolCode().equals(pro.getSymbolCode())) {
                    if (pro.getSpread() != null && !pro.getSpread().isEmpty()) {
                        order.setSpread(pro.getSpread());
                    }
                    if (pro.getExchangeCode() != null && !pro.getExchangeCode().isEmpty()) {
                        order.setExchange(pro.getExchangeCode());
                    }
                }
            }
        }
        refreshSpread();
        doDataAndUI();
    }

    /**
     * Receives the product search started in getProOtherMess and does nothing once the activity is
     * finishing. A ret of "1" stores the products in Realm for the next lookup and applies them;
     * any other ret, or a failure, is only logged.
     */
    protected OnResultListener otherCallback = new OnResultListener<ProductVo>() {

        @Override
        public void onSuccess(ProductVo entity) {
            super.onSuccess(entity);
            if (!isFinishing()) {
                if ("1".equals(entity.getRet())) {
                    products = entity.getData();
                    mRealmHelper.addProsInfo(products);
                    refreshBySpread();
                } else {
                    TLog.e(LOG_TAG, entity.getErrorCode() + "," + entity.getErrorMsg());
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            if (!isFinishing()) {
                TLog.e(LOG_TAG, msg);
            }
        }
    };

    /**
     * Starts the cancel. When the logged-in user's skipTradingPassword is empty or "false", the
     * password dialog is opened and no request is sent here. Any other value sends the cancel at
     * once with an empty password.
     */
    public void doOrderEvent(int type, String str, String status) {
        //先判断是否需要输入密码
        String skipTradingPassword = AppContext.getInstance().getLoginUser().getSkipTradingPassword();
        if (StringUtils.getIsEmpty(skipTradingPassword) || "false".equals(skipTradingPassword)) {
            orderUtils.openPassInputDialog(getString(R.string.order_input_trade_pass));
        } else {
            doOrderData("", true);
        }
    }

    @Override
    public void doOrderData(String tradePwd, boolean isRemoveCache) {
        if (isRemoveCache) {
            AppHttpRequest.doOrderBookCancel(confirmCallback, OrderBookOpActivity.this, optionBook.getOrderNo(), tradePwd);
        }
    }

    /**
     * Handles the cancel result. A ret of "1" closes the dialog through orderUtils, and the list
     * changes only when the server's order push arrives through onData. Other ret values go to
     * doErrorMess with 0 and the error code; request failures go with 1 and an empty code.
     */
    protected OnResultListener confirmCallback = new OnResultListener<OrderBookDetailVO>() {

        @Override
        public void onStart() {

        }


        @Override
        public void onSuccess(OrderBookDetailVO entity) {
            super.onSuccess(entity);
            if (!isFinishing()) {
                if ("1".equals(entity.getRet())) {
                    orderUtils.cancelDialog();
                } else {
                    AppApiClientHelper.doErrorMess(OrderBookOpActivity.this, 0, entity.getErrorCode(), entity.getErrorMsg(), true);
                }
            }
        }

        @Override
        public void onFailure(String msg) {
            if (!isFinishing()) {
                AppApiClientHelper.doErrorMess(OrderBookOpActivity.this, 1, "", msg, true);
            }
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Maps the four header buttons to sort columns 1 to 4 for doSortEvent.
     */
    @OnClick({R.id.sortSymbolBn, R.id.sortPriceBn, R.id.sortNumBn, R.id.sortStatusBn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sortSymbolBn:
                doSortEvent(1);
                break;
            case R.id.sortPriceBn:
                doSortEvent(2);
                break;
            case R.id.sortNumBn:
                doSortEvent(3);
                break;
            case R.id.sortStatusBn:
                doSortEvent(4);
                break;
        }
    }

    /**
     * Clicking the active column flips between "desc" and "asc"; any other column becomes active,
     * starting at "desc". For example, price clicked from the default gives sort 2 desc, a second
     * click gives asc, and then symbol gives sort 1 desc. The active column's icon shows the
     * direction, the other three get the neutral icon, and the list is re-sorted.
     */
    private void doSortEvent(int doSort) {
        if (doSort == this.sort) {
            if ("desc".equals(order)) {
                order = "asc";
            } else {
                order = "desc";
            }
        } else {
            this.sort = doSort;
            order = "desc";
        }

        if (1 == this.sort) {
            if ("asc".equals(order)) {
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortNumImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (2 == this.sort) {
            if ("asc".equals(order)) {
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortNumImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (3 == this.sort) {
            if ("asc".equals(order)) {
                sortNumImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortNumImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else {
            if ("asc".equals(order)) {
                sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortNumImg.setImageResource(R.mipmap.pc_zqxq_px);
        }
        doDataAndUI();
    }

    /**
     * Sort 5 matches no column case, so doDataAndUI uses its order-number sort, and all four icons
     * show the neutral state.
     */
    private void setDefaultSort() {
        this.sort = 5;
        this.order = "desc";

        sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortNumImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
    }

    /**
     * Sorts itemList in place by the active column and direction, then gives it to the adapter and
     * updates the empty view. Descending comparators swap their arguments. Price and quantity pass
     * through DataFormatHandle.doEmptyValue and are compared as doubles; symbol, trade date and
     * order number use their own compareTo.
     */
    private void doDataAndUI() {
        switch (this.sort) {
            case 1:
                if ("asc".equals(order)) {
                    Collections.sort(itemList, new Comparator<OrderBookBean>() {
                        @Override
                        public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                            return o1.getSymbolCode().compareTo(newOrder.getSymbolCode());
                        }
                    });
                } else {//desc
                    Collections.sort(itemList, new Comparator<OrderBookBean>() {
                        @Override
                        public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                            return newOrder.getSymbolCode().compareTo(o1.getSymbolCode());
                        }
                    });
                }
                break;
            case 2:
                if ("asc".equals(order)) {
                    Collections.sort(itemList, new Comparator<OrderBookBean>() {
                        @Override
                        public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                            return Double.compare(DataFormatHandle.doEmptyValue(o1.getPrice()), DataFormatHandle.doEmptyValue(newOrder.getPrice()));
                        }
                    });
                } else {//desc
                    Collections.sort(itemList, new Comparator<OrderBookBean>() {
                        @Override
                        public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                            return Double.compare(DataFormatHandle.doEmptyValue(newOrder.getPrice()), DataFormatHandle.doEmptyValue(o1.getPrice()));
                        }
                    });
                }
                break;
            case 3:
                if ("asc".equals(order)) {
                    Collections.sort(itemList, new Comparator<OrderBookBean>() {
                        @Override
                        public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                            return Double.compare(DataFormatHandle.doEmptyValue(o1.getQuantity()), DataFormatHandle.doEmptyValue(newOrder.getQuantity()));
                        }
                    });
                } else {//desc
                    Collections.sort(itemList, new Comparator<OrderBookBean>() {
                        @Override
                        public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                            return Double.compare(DataFormatHandle.doEmptyValue(newOrder.getQuantity()), DataFormatHandle.doEmptyValue(o1.getQuantity()));
                        }
                    });
                }
                break;
            // Column 4, the status button, orders by trade date.
            case 4:
                if ("asc".equals(order)) {
                    Collections.sort(itemList, new Comparator<OrderBookBean>() {
                        @Override
                        public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                            return (o1.getTradeDate()).compareTo(newOrder.getTradeDate());
                        }
                    });
                } else {//desc
                    Collections.sort(itemList, new Comparator<OrderBookBean>() {
                        @Override
                        public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                            return (newOrder.getTradeDate()).compareTo(o1.getTradeDate());
                        }
                    });
                }
                break;
            default://order no:desc
                Collections.sort(itemList, new Comparator<OrderBookBean>() {
                    @Override
                    public int compare(OrderBookBean o1, OrderBookBean newOrder) {
                        return (newOrder.getOrderNo()).compareTo(o1.getOrderNo());
                    }
                });
                break;
        }
        adapter.setmItems(itemList);
        setShowMess();
    }

    /**
     * A null or empty list shows the no-data state of errorLayout; otherwise the layout is hidden
     * so the list can show.
     */
    private void setShowMess() {
        if (itemList == null || itemList.isEmpty()) {
            errorLayout.setErrorType(AppEmptyLayout.NODATA);// no data
        } else {
            errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);// hide layout
        }
    }

}
