/*
 * Shows the signed-in user's order history for a date window, lets the user narrow it by voucher
 * category and re-sort it, and opens a detail screen for a tapped row. Choosing a date or a
 * category calls refreshData. Its callback writes the server response into the local store through
 * mRealmHelper, reads the same window back, filters it into itemList by viewType and passes it to
 * doDataAndUI to sort and display. getProOtherMess then fills in spread and exchange codes from
 * cached or fetched products, and refreshSpread recomputes each row's derived price, saves hisList
 * again and redraws. Socket "spread" pushes rerun refreshSpread until onDestroy removes the
 * listener and closes the store helper.
 */
package com.solmevik.asiaLink.business.orderBook.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.db.bean.OrderBookHisBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.orderBook.adapter.OrderBookHisAdapter;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookHisVO;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookSo;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.BeanPropertiesUtil;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.util.ToastUtil;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.common.widget.ui.WrapContentLinearLayoutManager;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 订单记录
 *
 */
public class OrderBookHisActivity extends AppActivity {
    /**
     * Tag used for every Log and TLog call in the screen, including the messages of swallowed
     * exceptions.
     */
    protected static final String LOG_TAG = "OrderBookHisActivity";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.viewTypeSpinner)
    Spinner viewTypeSpinner;
    @Bind(R.id.beginTime)
    TextView beginTime;
    @Bind(R.id.endTime)
    TextView endTime;
    @Bind(R.id.sortSymbolImg)
    ImageView sortSymbolImg;
    @Bind(R.id.sortQuantityImg)
    ImageView sortQuantityImg;
    @Bind(R.id.sortPriceImg)
    ImageView sortPriceImg;
    @Bind(R.id.sortStatusImg)
    ImageView sortStatusImg;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;

    private ArrayAdapter<String> viewTypeAdapter;
    private MarioResourceHelper helper;
    /**
     * Rows currently shown, in display order, and the list the adapter and the row click handler
     * index into. onSuccess may replace it with the store's list itself, so it is not always the
     * same object; doDataAndUI hands the current reference to the adapter each time.
     */
    private List<OrderBookHisBean> itemList = new ArrayList<>();
    /**
     * Every record the store returned for the current window, before category filtering. itemList
     * holds the same bean objects, so spread and price changes made through itemList are also in
     * hisList when refreshSpread saves it.
     */
    private List<OrderBookHisBean> hisList = new ArrayList<>();//查询区间的全部记录
    private OrderBookHisAdapter adapter;
    private TimePickerView endTimePicker, beginTimePicker;
    /**
     * Query sent by refreshData; it holds the window as yyyy-MM-dd strings, and the pickers update
     * both ends together so the query always matches the two labels.
     */
    private OrderBookSo bookSo = new OrderBookSo();
    /**
     * Active sort key: 1 sorts by full trade date and time, 2 by price, 3 by quantity, 4 by the
     * time-of-day part of the trade date only.
     */
    private int sort;
    /**
     * Either "asc" or "desc"; doSortEvent sets "desc" whenever the key changes, and only
     * reselecting the same key flips it.
     */
    private String order;
    private Socket mSocket;
    private RealmHelper mRealmHelper;
    /**
     * Product records for the symbols in itemList, taken from the store or from searchProByCode;
     * refreshBySpread copies fields from them onto matching rows.
     */
    private List<ProductBean> products = new ArrayList<>();
    /**
     * Widest allowed window in days, counting both ends. It stays 7 unless the login user's
     * order-history-days value parses as an integer in initMess.
     */
    private int maxDayNo = 7;//最大日期间隔

    /**
     * Spinner position used as the category filter in onSuccess: 0 keeps every row, 1 keeps rows
     * whose voucher type is neither cash nor security, 2 keeps only cash or security rows.
     */
    private int viewType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_book_list);
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.order_book_his);

        // Created before initMess because both server callbacks and the socket listener read and
        // write through it; onDestroy closes it.
        mRealmHelper = new RealmHelper(this);

        helper = MarioResourceHelper.getInstance(this);
        // Runs only after ButterKnife has bound the views, since every step inside touches the
        // bound widgets.
        initMess();
    }


    private void initMess() {
        // Each link in the chain is checked for null or empty before parsing. A value that fails
        // to parse is logged and the default is kept, so the window below is always computed from
        // some integer.
        if (AppContext.getInstance().getLoginUser() != null &&
                AppContext.getInstance().getLoginUser().getOrderHistoryDays() != null &&
                !AppContext.getInstance().getLoginUser().getOrderHistoryDays().isEmpty()) {
            try {
                maxDayNo = Integer.parseInt(AppContext.getInstance().getLoginUser().getOrderHistoryDays());
            } catch (Exception e) {
                if (e.getMessage() != null) {
                    TLog.e(LOG_TAG, e.getMessage());
                }
            }
        }

        // Must run before initTimeEvent, because the initial window and both picker limits are
        // computed from maxDayNo.
        setDefaultSort();
        initTimeEvent();
        // Tapping the error or empty layout reissues the same query with the current bookSo.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        adapter = new OrderBookHisAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter starts bound to the empty list; rows appear only once onSuccess fills
        // itemList and doDataAndUI rebinds it.
        adapter.setmItems(itemList);
        adapter.setOnItemClickListener(new OrderBookHisAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                try {
                    // The position is looked up in itemList, so the row opened is the one at that
                    // index in the current sort order. The bean is copied into the type the detail
                    // screen expects, and "isHis" tells that screen the row came from history. A
                    // failed copy is only logged, and nothing opens.
                    OrderBookBean bookBean = new OrderBookBean();
                    BeanPropertiesUtil.copyProperties(itemList.get(position), bookBean);
                    Intent intent = new Intent(OrderBookHisActivity.this, OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detailBean", bookBean);
                    bundle.putBoolean("isHis", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        TLog.e(LOG_TAG, e.getMessage());
                    }
                }
            }
        });

        // No other path in onCreate calls refreshData. The first query comes from the spinner
        // reporting its initial selection, which Android delivers once the listener is attached.
        initCurrencySpinner();
        initSocket();
    }

    //类型选择
    private void initCurrencySpinner() {
        // Entries are added in array order, so array index 0, 1 and 2 become the viewType values
        // that onSuccess filters on.
        String[] orderArray = getResources().getStringArray(R.array.order_view_type);
        viewTypeAdapter = new ArrayAdapter<>(this, R.layout.currency_spinner_item);
        for (String item : orderArray) {
            viewTypeAdapter.add(item);
        }
        viewTypeAdapter.setDropDownViewResource(R.layout.currency_spinner_dropdown_item);
        viewTypeSpinner.setAdapter(viewTypeAdapter);
        viewTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A category change re-queries the server instead of refiltering hisList, so each
                // switch costs a full round trip and a store rewrite.
                viewType = position;
                refreshData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 日期
     */
    private void initTimeEvent() {
        // The start date is today shifted by -(maxDayNo - 1). With the default 7 that is an offset
        // of -6, so counting today the window covers 7 dates. Both ends are stored as yyyy-MM-dd,
        // and the labels show them converted by DataHandle.getDateByFormat.
        String from = DateUtil.dateToDateString(DateUtil.getInternalDateByDay(new Date(), -(maxDayNo - 1)), "yyyy-MM-dd");
        String to = DateUtil.dateToDateString(new Date(), "yyyy-MM-dd");
        beginTime.setText(DataHandle.getDateByFormat(from, "yyyy-MM-dd"));
        endTime.setText(DataHandle.getDateByFormat(to, "yyyy-MM-dd"));
        bookSo.setOrderDateFrom(from);
        bookSo.setOrderDateTo(to);

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        // Calendar months are zero-based, so month 0 here is January. endDate is now, which stops
        // both pickers from offering any day after today.
        Calendar startDate2 = Calendar.getInstance();
        startDate2.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // Only the begin date comes from the picker; the end date is read back from the endTime
        // label and converted to yyyy-MM-dd. The pick is rejected if the end date falls before it,
        // or if the end date falls more than maxDayNo - 1 days after it. For example, with
        // maxDayNo 7, picking day D allows an end of D+6 at most.
        beginTimePicker = new TimePickerView.Builder(OrderBookHisActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //起始时间日期大于终止时间
                String end = DataHandle.getDateToFormat(endTime.getText().toString().trim(), "yyyy-MM-dd");
                Date endDate = DateUtil.getDate(end, "yyyy-MM-dd");
                String selectTime = DateUtil.dateToDateString(date, "yyyy-MM-dd");
                if (endDate.before(date)) {
                    ToastUtil.showToast(OrderBookHisActivity.this, R.string.order_book_his_time_tip);
                } else if (endDate.after(DateUtil.getInternalDateByDay(date, maxDayNo - 1))) {
                    String msg = String.format(getString(R.string.order_book_his_max_time_tip),
                            String.valueOf(maxDayNo));
                    ToastUtil.showToast(OrderBookHisActivity.this, msg);
                } else {
                    beginTime.setText(DataHandle.getDateByFormat(selectTime, "yyyy-MM-dd"));
                    beginTime.setError(null);
                    bookSo.setOrderDateFrom(selectTime);
                    // The end date is written again from the label so that bookSo matches both
                    // labels before the new query.
                    bookSo.setOrderDateTo(end);
                    refreshData();
                }
            }
        })
                .setSubmitText(getString(R.string.bn_confirm))
                .setCancelText(getString(R.string.cancel))
                .setSubmitColor(helper.getColorByAttr(R.attr.custom_attr_common_color))//确定按钮文字颜色
                .setCancelColor(helper.getColorByAttr(R.attr.custom_attr_common_color))//取消按钮文字颜色
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isDialog(true)//是否显示为对话框样式
                .setOutSideCancelable(true)
                .setDividerColor(Color.BLACK)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate2, endDate)
                .build();

        // Mirror of the begin picker: the begin date is read back from the beginTime label, and
        // the picked end date must fall no earlier than that date and no later than begin plus
        // maxDayNo - 1 days.
        endTimePicker = new TimePickerView.Builder(OrderBookHisActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String begin = DataHandle.getDateToFormat(beginTime.getText().toString().trim(), "yyyy-MM-dd");
                Date beginDate = DateUtil.getDate(begin, "yyyy-MM-dd");
                String selectTime = DateUtil.dateToDateString(date, "yyyy-MM-dd");
                if (date.before(beginDate)) {
                    ToastUtil.showToast(OrderBookHisActivity.this, R.string.order_book_his_time_tip);
                } else if (date.after(DateUtil.getInternalDateByDay(beginDate, maxDayNo - 1))) {
                    String msg = String.format(getString(R.string.order_book_his_max_time_tip),
                            String.valueOf(maxDayNo));
                    ToastUtil.showToast(OrderBookHisActivity.this, msg);
                } else {
                    endTime.setText(DataHandle.getDateByFormat(selectTime, "yyyy-MM-dd"));
                    endTime.setError(null);
                    bookSo.setOrderDateTo(selectTime);
                    // The begin date is written again from the label so that bookSo is consistent
                    // before the new query.
                    bookSo.setOrderDateFrom(begin);
                    refreshData();
                }


            }
        })
                .setSubmitText(getString(R.string.bn_confirm))
                .setCancelText(getString(R.string.cancel))
                .setSubmitColor(helper.getColorByAttr(R.attr.custom_attr_common_color))//确定按钮文字颜色
                .setCancelColor(helper.getColorByAttr(R.attr.custom_attr_common_color))//取消按钮文字颜色
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .isDialog(true)//是否显示为对话框样式
                .setOutSideCancelable(true)
                .setDividerColor(Color.BLACK)
                .setContentSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate2, endDate)
                .build();

        beginTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the day currently shown. The label is parsed with the app's
                // time format, falling back to yyyy-MM-dd when none is set. An empty label leaves
                // the picker on the date it was built with.
                if (beginTime.getText() != null && !beginTime.getText().toString().isEmpty()) {
                    String timeFormat = AppContext.getInstance().getTimeFormat();
                    if (StringUtils.getIsEmpty(timeFormat)) {
                        timeFormat = "yyyy-MM-dd";
                    }
                    beginTimePicker.setDate(DateUtil.getCalendar(beginTime.getText().toString().trim(), timeFormat));
                }
                beginTimePicker.show();
            }
        });

        //endTime时间显示
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same preselection as the begin label, applied to the end label before its picker
                // opens.
                if (endTime.getText() != null && !endTime.getText().toString().isEmpty()) {
                    String timeFormat = AppContext.getInstance().getTimeFormat();
                    if (StringUtils.getIsEmpty(timeFormat)) {
                        timeFormat = "yyyy-MM-dd";
                    }
                    endTimePicker.setDate(DateUtil.getCalendar(endTime.getText().toString().trim(), timeFormat));
                }
                endTimePicker.show();
            }
        });
    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData() {
        // Every call sends a new request with the current bookSo and stores the handle in the
        // inherited client field. The results arrive in callback.
        client = AppHttpRequest.getOrderBookHistoryList(callback, this, bookSo);
        Log.i(LOG_TAG, "开始调用......" + bookSo.getOrderDateFrom() + "," + bookSo.getOrderDateTo());
    }

    private void initSocket() {
        // With no shared socket, live spread updates are skipped and the spread-based price
        // changes only after a server reload.
        mSocket = AppContext.getInstance().getSocket();
        if (mSocket != null) {
            //订阅
            mSocket.emit("data", "spread");

            //监听
            mSocket.on("data", onData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSocket != null) {
            // The listener is removed before the store helper is closed, so a push arriving later
            // does not reach mRealmHelper after close.
            mSocket.off("data", onData);
        }
        mRealmHelper.close();
    }


    //===========================实时更新spread相关=======================================
    private Emitter.Listener onData = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String data = args[0].toString();
            try {
                JSONObject jsonObject = new JSONObject(data);
                if ("spread".equals(jsonObject.getString("name"))) {
                    final JSONArray spreadArray = jsonObject.getJSONArray("data");
                    // update the UI
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateSpreadData(spreadArray);
                            refreshSpread();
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
    //================================================================

    //=================获取产品信息包含spread==============================
    /**
     * 获取其他信息
     */
    private void getProOtherMess() {
        //1、获取数据中的产品code，拼接
        List<String> proList = new ArrayList<>();
        // Builds a comma-separated list of distinct symbol codes from itemList. For example, rows
        // with symbols A, B, A give proList [A, B] and symbolCodes "A,B," before the trailing
        // comma is cut. An empty itemList leaves symbolCodes empty, and nothing further happens.
        try {
            String symbolCodes = "";
            for (OrderBookHisBean bean : itemList) {
                //跳过重复的
                if (!proList.contains(bean.getSymbolCode())) {
                    proList.add(bean.getSymbolCode());
                    symbolCodes += bean.getSymbolCode() + ",";
                }
            }
            if (!StringUtils.getIsEmpty(symbolCodes)) {
                //去掉最后一个
                symbolCodes = symbolCodes.substring(0, symbolCodes.length() - 1);
                //先根据symbol取缓存中查，批量查，少的再网络请求
                products = mRealmHelper.queryProBySymbol(symbolCodes);
                // The store is trusted only when it returns one product per distinct symbol. For
                // example, two codes queried with one product found triggers a network search for
                // both. Otherwise the cached products are applied straight away.
                if (products == null || products.isEmpty() || proList.size() != products.size()) {
                    client = AppHttpRequest.searchProByCode(otherCallback, OrderBookHisActivity.this, symbolCodes, "");
                    Log.i(LOG_TAG, "spread 调用......");
                } else {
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
     * 调用成功执行之后更新部分
     */
    private void refreshBySpread() {
        //将获取的其他产品信息更新到页面显示的数据中
        for (OrderBookHisBean bean : itemList) {
            // Every row is compared with every product by symbol code. Only non-empty spread and
            // exchange values are copied, so a blank field in a product never clears what a row
            // already has.
            for (ProductBean pb : products) {
                if (bean.getSymbolCode().equals(pb.getSymbolCode())) {
                    if (pb.getSpread() != null && !pb.getSpread().isEmpty()) {
                        bean.setSpread(pb.getSpread());
                    }
                    if (pb.getExchangeCode() != null && !pb.getExchangeCode().isEmpty()) {
                        bean.setExchange(pb.getExchangeCode());
                    }
                }
            }
        }

        refreshSpread();
    }


    /**
     * 更新spread算price
     */
    private void refreshSpread() {
        // runOnUiThread runs at once when already on the main thread, which is the case for the
        // callback and socket paths. Each row's price2 is converted through the spread data looked
        // up by the row's spread code into price2DecimalValue. hisList, which shares these beans,
        // is saved back for the current window, and the list is re-sorted and redrawn. An empty
        // itemList skips all of this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (itemList != null && !itemList.isEmpty()) {
                        for (OrderBookHisBean bean : itemList) {
                            bean.setPrice2DecimalValue(SocketHandle.getDecimalValue(SocketHandle.getSpreadValueBySpread(mRealmHelper.querySpreadData(bean.getSpread()),
                                    bean.getPrice2()), 1));
                        }
                        //刷新本地缓存
                        mRealmHelper.updateOrderHisData(hisList, bookSo.getOrderDateFrom(), bookSo.getOrderDateTo());
                        //刷新数据和页面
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

    //==================================================================
    //=============排序、筛选，刷新列表相关===================================
    @OnClick({R.id.sortSymbolBn, R.id.sortQuantityBn, R.id.sortPriceBn, R.id.sortStatusBn})
    public void onViewClicked(View view) {
        // Maps each header button to a sort key. The symbol button uses key 1, which doDataAndUI
        // sorts by trade date, and the status button uses key 4, which sorts by time of day.
        switch (view.getId()) {
            case R.id.sortSymbolBn:
                //证券
                doSortEvent(1);
                break;
            case R.id.sortQuantityBn:
                //数量
                doSortEvent(3);
                break;
            case R.id.sortPriceBn:
                //成交均价
                doSortEvent(2);
                break;
            case R.id.sortStatusBn:
                //订单状态
                doSortEvent(4);
                break;
        }
    }


    /**
     * Tapping the active column flips the direction; tapping another column makes it active in
     * descending order. For example, from key 1 "desc", tapping price gives key 2 "desc", and
     * tapping price again gives "asc". The active column shows px1 for ascending or px2 for
     * descending, the others show the neutral px icon, and the list is re-sorted in place.
     */
    private void doSortEvent(int iSort) {
        Log.i(LOG_TAG, "开始排序...");
        //默认降序
        if (iSort == sort) {
            if ("desc".equals(order)) {
                order = "asc";
            } else {
                order = "desc";
            }
        } else {
            sort = iSort;
            order = "desc";
        }

        if (1 == sort) {
            if ("asc".equals(order)) {
                //升序
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                //降序
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortQuantityImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (2 == sort) {
            if ("asc".equals(order)) {
                //升序
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                //降序
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortQuantityImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (3 == sort) {
            if ("asc".equals(order)) {
                //升序
                sortQuantityImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                //降序
                sortQuantityImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else {
            if ("asc".equals(order)) {
                //升序
                sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                //降序
                sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortQuantityImg.setImageResource(R.mipmap.pc_zqxq_px);
        }
        //排序数据，刷新显示
        doDataAndUI();
    }

    //===================================================================

    /**
     * 默认排序
     */
    private void setDefaultSort() {
        // Starts on key 1 descending but shows every icon as neutral. Because key 1 is already
        // active, the first tap on the symbol button flips it to ascending rather than showing
        // descending.
        sort = 1;
        order = "desc";
        sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortQuantityImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
    }

    /**
     * 排序 & 加载数据
     */
    private void doDataAndUI() {
        //默认 Trade Date降序
        switch (sort) {
            // Trade dates are compared as values in the "yyyy-MM-dd HH:mm:ss" form, where string
            // order matches time order, so this sorts by full date and time.
            case 1:
                //Trade Date
                if ("asc".equals(order)) {
                    Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                        @Override
                        public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                            return o1.getTradeDate().compareTo(o2.getTradeDate());
                        }
                    });
                } else {
                    Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                        @Override
                        public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                            return o2.getTradeDate().compareTo(o1.getTradeDate());
                        }
                    });
                }
                break;
            case 2:
                //成交均价
                if ("asc".equals(order)) {
                    Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                        @Override
                        public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                            // Price and quantity are converted with DataFormatHandle.doEmptyValue
                            // before Double.compare, so empty values still take part in the
                            // numeric order.
                            return Double.compare(DataFormatHandle.doEmptyValue(o1.getPrice()), DataFormatHandle.doEmptyValue(o2.getPrice()));
                        }
                    });
                } else {
                    Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                        @Override
                        public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                            return Double.compare(DataFormatHandle.doEmptyValue(o2.getPrice()), DataFormatHandle.doEmptyValue(o1.getPrice()));
                        }
                    });
                }
                break;
            case 3:
                //quantity
                if ("asc".equals(order)) {
                    Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                        @Override
                        public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                            return Double.compare(DataFormatHandle.doEmptyValue(o1.getQuantity()), DataFormatHandle.doEmptyValue(o2.getQuantity()));
                        }
                    });
                } else {
                    Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                        @Override
                        public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                            return Double.compare(DataFormatHandle.doEmptyValue(o2.getQuantity()), DataFormatHandle.doEmptyValue(o1.getQuantity()));
                        }
                    });
                }
                break;
            case 4:
                //Trade time
                if ("asc".equals(order)) {
                    // Only the "HH:mm:ss" part is compared, so rows from different days are
                    // ordered by time of day alone. For example, 09:00 on the second day sorts
                    // before 10:00 on the first day when ascending.
                    Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                        @Override
                        public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                            return DateUtil.getDateStr(o1.getTradeDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss")
                                    .compareTo(DateUtil.getDateStr(o2.getTradeDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                        }
                    });
                } else {
                    Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                        @Override
                        public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                            return DateUtil.getDateStr(o2.getTradeDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss")
                                    .compareTo(DateUtil.getDateStr(o1.getTradeDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"));
                        }
                    });
                }
                break;
            default:
                //Trade Date
                Collections.sort(itemList, new Comparator<OrderBookHisBean>() {
                    @Override
                    public int compare(OrderBookHisBean o1, OrderBookHisBean o2) {
                        return o2.getTradeDate().compareTo(o1.getTradeDate());
                    }
                });
                break;
        }
        //刷新数据
        adapter.setmItems(itemList);

        // An empty result shows the NODATA layout, with the message onSuccess set when the filter
        // left nothing. Otherwise the layout is hidden.
        if (itemList == null || itemList.isEmpty()) {
            //没数据显示
            errorLayout.setErrorType(AppEmptyLayout.NODATA);
        } else {
            errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        }
        Log.i(LOG_TAG, "页面显示");
    }

    /**
     * 获取服务器返回信息
     */
    protected OnResultListener<OrderBookHisVO> callback = new OnResultListener<OrderBookHisVO>() {
        @Override
        public void onStart() {
            // Clears any earlier error or empty state before the blocking wait dialog appears;
            // onFinish hides the dialog again.
            if (errorLayout.getVisibility() == View.VISIBLE) {
                errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
            }
            showWaitDialog(R.string.load_loading, false);
        }

        @Override
        public void onSuccess(OrderBookHisVO response) {
            super.onSuccess(response);
            // Skips all work once the screen is finishing, so no views or store are touched after
            // the user has left.
            if (isFinishing()) {
                return;
            }
            Log.i(LOG_TAG, "成功返回......");
            // Only a ret of "1" counts as success. The response is written into the store for the
            // window and then read back, so the list shown is what the store holds for those
            // dates, not the raw response.
            if ("1".equals(response.getRet())) {
                //同样的查询条件，刷新本地存储数据
                mRealmHelper.updateOrderHisData(response.getData(),
                        bookSo.getOrderDateFrom(), bookSo.getOrderDateTo());
                //再次查本地存储数据，根据选择状态筛选
                List<OrderBookHisBean> localList =
                        mRealmHelper.queryOrderHisData(bookSo.getOrderDateFrom(), bookSo.getOrderDateTo());
                hisList = localList;
                itemList.clear();
                if (localList != null && !localList.isEmpty()) {
                    // The category filters copy matching beans into itemList. With position 0,
                    // itemList becomes the store's list itself, so from then on itemList and
                    // hisList are one list and re-sorting one also reorders the other.
                    if (1 == viewType) {
                        //股票
                        for (OrderBookHisBean bean : localList) {
                            if (!bean.getVoucherType().equalsIgnoreCase("cash") &&
                                    !bean.getVoucherType().equalsIgnoreCase("security")) {
                                itemList.add(bean);
                            }
                        }
                    } else if (2 == viewType) {
                        //现金券
                        for (OrderBookHisBean bean : localList) {
                            if (bean.getVoucherType().equalsIgnoreCase("cash") ||
                                    bean.getVoucherType().equalsIgnoreCase("security")) {
                                itemList.add(bean);
                            }
                        }
                    } else {
                        itemList = localList;
                    }
                }

                // Sets only the text of the empty state; doDataAndUI decides whether that state is
                // shown.
                if(itemList.isEmpty()){
                    errorLayout.setNoDataContent(getString(R.string.order_book_his_no_data_tip));
                }
                //展示到页面
                doDataAndUI();
                //调用spread接口获取其他信息
                getProOtherMess();
            } else {
                // Any ret other than "1" is shown as a network error, and itemList is left
                // unchanged.
                errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
            }
        }


        @Override
        public void onFailure(String error) {
            if (isFinishing()) {
                return;
            }
            Log.i(LOG_TAG, "返回失败......" + error);
            // A failed request shows the network error layout, and tapping it calls refreshData
            // again.
            errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
        }

        @Override
        public void onFinish() {
            // Hides the wait dialog opened in onStart unless the screen is already finishing.
            if (isFinishing()) {
                return;
            }
            hideWaitDialog();
        }
    };


    /**
     * 获取服务器返回信息
     */
    protected OnResultListener<ProductVo> otherCallback = new OnResultListener<ProductVo>() {
        // Has no onStart, so the product search runs without a wait dialog while the list is
        // already visible.
        @Override
        public void onSuccess(ProductVo response) {
            super.onSuccess(response);
            if (isFinishing()) {
                return;
            }
            // Successful products replace the products field, are saved to the store so the next
            // getProOtherMess can use the cache, and are then applied to the rows. Any other ret
            // is only logged.
            if ("1".equals(response.getRet())) {
                Log.i(LOG_TAG, "spread 调用返回......");
                products = response.getData();
                //保存到缓存中
                mRealmHelper.addProsInfo(products);
                Log.i(LOG_TAG, "spread 缓存保存成功......");
                refreshBySpread();
            } else {
                TLog.e(LOG_TAG, response.getErrorCode() + "," + response.getErrorMsg());
            }
        }


        @Override
        public void onFailure(String error) {
            // A failed product search is only logged. The rows keep their earlier spread values
            // until a later reload or socket push.
            if (isFinishing()) {
                return;
            }
            TLog.e(LOG_TAG, error);
        }
    };


}
