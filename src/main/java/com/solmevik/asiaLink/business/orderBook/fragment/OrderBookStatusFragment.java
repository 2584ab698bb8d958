/*
 * Shows one filtered, sortable list of order book entries and lets the user change or cancel an
 * order from a swipe menu. Data arrives through setOrderData, which filters by the status group
 * given to newInstance and by voucher type. doDataAndUI then sorts itemList with the comparator
 * chosen by the sort and order fields and hands it to the adapter. A swipe menu click stores the
 * tapped entry in optionBook and opens a dialog through OrderUtils. doOrderEvent checks the input
 * and saves it in fields, gotoTrade asks for the trading password when required, and doOrderData
 * sends the request, whose reply lands in confirmCallback.
 */
package com.solmevik.asiaLink.business.orderBook.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.OrderUtils;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.orderBook.activity.OrderDetailActivity;
import com.solmevik.asiaLink.business.orderBook.adapter.OrderBookAdapter;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookDetailVO;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.common.widget.ui.WrapContentLinearLayoutManager;
import com.solmevik.asiaLink.frame.fragment.AppFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderBookStatusFragment extends AppFragment {
    protected static final String LOG_TAG = "OrderBookStatusFragment";

    @Bind(R.id.recyclerview)
    SwipeMenuRecyclerView recyclerview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;//错误布局
    @Bind(R.id.sortSymbolImg)
    ImageView sortSymbolImg;
    @Bind(R.id.sortPriceImg)
    ImageView sortPriceImg;
    @Bind(R.id.sortNumImg)
    ImageView sortNumImg;
    @Bind(R.id.sortStatusImg)
    ImageView sortStatusImg;

    /**
     * Status group read from the arguments: 0 keeps all entries, and 1, 2 and 3 keep the status
     * codes listed in setOrderData.
     */
    private int orderStatusType;

    /**
     * Shared with the adapter: after each doDataAndUI the adapter holds this same list, so adapter
     * positions index straight into it. setOrderData may replace the list object, which is why
     * doDataAndUI hands it over again.
     */
    private List<OrderBookBean> itemList = new ArrayList<>();
    private OrderBookAdapter adapter;

    //排序
    private int sort;
    /**
     * sort picks the column and order holds "desc" or "asc" for it. Columns 1 to 4 are set by the
     * sort buttons, and 5 is the default, which falls through to the order number sort.
     */
    private String order;

    /**
     * Pending operation read by doOrderData: 0 sends a cancel and any other value sends a change.
     * The four strings below hold the checked change values and are set together in doOrderEvent.
     */
    private int type;// 0取消，1修改
    private String priceStr;
    private String priceStopStr;
    private String quantityStr;
    private String gtdDateStr;

    /**
     * Opened in initMess and closed in onDestroyView; used to look up spread data for the change
     * dialog.
     */
    private RealmHelper mRealmHelper;
    /**
     * Receives this fragment as well as the activity, and opens the change, cancel and password
     * dialogs.
     */
    private OrderUtils orderUtils;
    //选中的商品
    private OrderBookBean optionBook;

    /**
     * Stores the status group in the arguments under "orderStatusType", so it is restored when
     * Android recreates the fragment.
     */
    public static OrderBookStatusFragment newInstance(int type) {
        OrderBookStatusFragment instance = new OrderBookStatusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatusType", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, orderStatusType keeps its default of 0, which shows all entries.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderStatusType = bundle.getInt("orderStatusType", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_book_status, container, false);
        // Binding must come before initMess, because initMess reads the bound recyclerview and
        // sort icons.
        ButterKnife.bind(this, view);
        initMess();
        return view;
    }

    private void initMess() {
        mRealmHelper = new RealmHelper(getActivity());
        orderUtils = new OrderUtils(getActivity(), this);
        adapter = new OrderBookAdapter(getActivity());
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        //滑动菜单点击
        recyclerview.setSwipeMenuCreator(swipeMenuCreator);
        recyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerview.setLongPressDragEnabled(false);
        recyclerview.setAdapter(adapter);
        adapter.setmItems(itemList);
        adapter.setOnItemClickListener(new OrderBookAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The adapter shows itemList in its current sorted order, so position picks the
                // tapped entry. Any failure here, such as an out-of-range position, is only
                // logged.
                try {
                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("detailBean", (Serializable) itemList.get(position));
                    bundle.putBoolean("isHis", false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        TLog.e(LOG_TAG, e.getMessage());
                    }
                }
            }
        });
        //设置初始排序
        setDefaultSort();
        //展示数据的UI
        doDataAndUI();
    }

    @OnClick({R.id.sortSymbolBn, R.id.sortPriceBn, R.id.sortNumBn, R.id.sortStatusBn})
    public void onViewClicked(View view) {
        // Each button maps to a column number used by doSortEvent and doDataAndUI: symbol 1, price
        // 2, quantity 3, and the fourth button sorts by trade date.
        switch (view.getId()) {
            case R.id.sortSymbolBn:
                //设置排序
                doSortEvent(1);
                break;
            case R.id.sortPriceBn:
                //设置排序
                doSortEvent(2);
                break;
            case R.id.sortNumBn:
                //设置排序
                doSortEvent(3);
                break;
            case R.id.sortStatusBn:
                //设置排序
                doSortEvent(4);
                break;
        }
    }

    // 排序功能   1：商品   2：现价   3：数量  4：时间     order []  'desc', 'asc'
    private void doSortEvent(int i) {
        // Tapping the current column flips the order, while a new column always starts descending.
        // Example: from the default sort 5, tapping the symbol button gives sort 1 "desc", a
        // second tap gives "asc", and then tapping price gives sort 2 "desc".
        if (i == sort) {
            if ("desc".equals(order)) {
                order = "asc";
            } else {
                order = "desc";
            }
        } else {
            sort = i;
            order = "desc";
        }

        // The active column's icon shows the direction (the px1 image for ascending, px2 for
        // descending). The other three icons are reset to the neutral px image, so only one column
        // ever looks sorted.
        if (1 == sort) {
            if ("asc".equals(order)) {
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortNumImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (2 == sort) {
            if ("asc".equals(order)) {
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px1);
            } else {
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortNumImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
        } else if (3 == sort) {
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
        //展示数据的UI
        doDataAndUI();
    }

    //设置默认排序
    private void setDefaultSort() {
        // 5 matches no column in doDataAndUI, so the list falls through to seqComparator and no
        // icon is highlighted.
        sort = 5;
        order = "desc";
        sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortNumImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortStatusImg.setImageResource(R.mipmap.pc_zqxq_px);
    }

    //处理列表数据
    private void doDataAndUI() {
        try {
            // Sorts itemList in place; the two comparators for each column differ only in the
            // order of their arguments.
            switch (sort) {
                case 1://商品
                    Collections.sort(itemList, "asc".equals(order) ? symbolAscComparator : symbolDescComparator);
                    break;
                case 2://现价
                    Collections.sort(itemList, "asc".equals(order) ? priceAscComparator : priceDescComparator);
                    break;
                case 3://数量
                    Collections.sort(itemList, "asc".equals(order) ? quantityAscComparator : quantityDescComparator);
                    break;
                case 4://时间
                    Collections.sort(itemList, "asc".equals(order) ? timeAscComparator : timeDescComparator);
                    break;
                default://按订单号倒序
                    // order is ignored in this branch. Order numbers compare as strings character
                    // by character, so "9" comes before "10".
                    Collections.sort(itemList, seqComparator);
                    break;
            }

            // The adapter is created in initMess; before that, the list is sorted but not shown.
            if (adapter != null) {
                adapter.setmItems(itemList);
            }
            //设置错误展示
            setShowMess();
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e(LOG_TAG, e.getMessage());
            }
        }
    }

    //设置错误数据
    private void setShowMess() {
        // An empty list shows the no-data state of errorLayout, and any entry hides it.
        if (itemList != null && !itemList.isEmpty()) {
            errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        } else {
            errorLayout.setErrorType(AppEmptyLayout.NODATA);
        }
    }

    //设置列表数据
    public void setOrderData(List<OrderBookBean> lists, int showStatus) {
        // itemList is cleared first, so a null or empty input ends with an empty list and the
        // no-data view.
        itemList.clear();
        List<OrderBookBean> arrayList = new ArrayList<>();
        if (lists != null && !lists.isEmpty()) {
            if (0 == orderStatusType) {
                // Status group 0 keeps every entry. lists must be an ArrayList for this cast, and
                // the clone is a shallow copy, so later sorting does not reorder the caller's
                // list.
                arrayList = (List<OrderBookBean>) ((ArrayList<OrderBookBean>) lists).clone();
            } else {
                // Status codes are compared as strings, and an entry whose status is not among the
                // chosen group's codes is dropped. Example: with orderStatusType 2, status "7" is
                // kept and "4" is not.
                String[] statusArray1 = new String[]{"1", "2", "5", "8", "100", "101"};
                String[] statusArray2 = new String[]{"3", "7"};
                //0.全部, 1.待处理 2.已处理 3.成功
                for (OrderBookBean orderBook : lists) {
                    if (1 == orderStatusType && Arrays.asList(statusArray1).contains(orderBook.getStatus())) {//待处理
                        arrayList.add(orderBook);
                    } else if (2 == orderStatusType && Arrays.asList(statusArray2).contains(orderBook.getStatus())) {//已处理
                        arrayList.add(orderBook);
                    } else if (3 == orderStatusType && "4".equals(orderBook.getStatus())) {//成功
                        arrayList.add(orderBook);
                    }
                }
            }
        }

        // showStatus filters by voucher type, ignoring case: 1 drops "cash" and "security"
        // entries, 2 keeps only those, and any other value keeps everything. For values 1 and 2,
        // each entry's voucher type must be non-null.
        if (1 == showStatus) {//去掉cash、security类型
            for (OrderBookBean orderBook : arrayList) {
                if (!orderBook.getVoucherType().equalsIgnoreCase("cash") && !orderBook.getVoucherType().equalsIgnoreCase("security")) {
                    itemList.add(orderBook);
                }
            }
        } else if (2 == showStatus) {//只保留cash、security类型
            for (OrderBookBean orderBook : arrayList) {
                if (orderBook.getVoucherType().equalsIgnoreCase("cash") || orderBook.getVoucherType().equalsIgnoreCase("security")) {
                    itemList.add(orderBook);
                }
            }
        } else {
            // Here itemList becomes a different object from the one the adapter holds; doDataAndUI
            // below hands the new list over.
            itemList = arrayList;
        }

        //展示数据的UI
        doDataAndUI();
    }

    /**
     * 创建菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int itemWidth = getResources().getDimensionPixelSize(R.dimen.space_60);
            // The view type picks the buttons: 0 gives change then cancel, 2 gives only change,
            // and 1 gives only cancel. The order in which they are added sets the positions read
            // in mMenuItemClickListener, so change is position 0 when both are present.
            if (viewType == 0 || 2 == viewType) {
                SwipeMenuItem addItem = new SwipeMenuItem(getActivity())
                        .setText(getString(R.string.order_book_detail_change))
                        .setTextColor(Color.WHITE)
                        .setBackground(R.color.order_change)
                        .setWidth(itemWidth)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(addItem); // 在Item右侧添加一个菜单。
            }

            if (viewType == 0 || 1 == viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                        .setText(getString(R.string.order_book_detail_cancel))
                        .setTextColor(Color.WHITE)
                        .setBackground(R.color.order_cancel)
                        .setWidth(itemWidth)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
            }
        }
    };

    /**
     * 菜单点击监听
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition(); //RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); //菜单在RecyclerView的Item中的position。
            //选中的商品
            optionBook = itemList.get(adapterPosition);
            // The buttons shown depend on the view type, but the action depends on the entry's
            // status. Only when both actions are allowed does menuPosition decide, with 0 for
            // change and 1 for cancel. Otherwise the one allowed action runs whichever button was
            // tapped, and nothing happens if neither is allowed.
            boolean isCancel = DataHandle.isCanCancel(optionBook.getStatus());
            boolean isChange = DataHandle.isCanChange(optionBook.getStatus());
            if (isCancel && isChange) {
                if (menuPosition == 0) {//修改
                    // The change dialog needs the spread data looked up through Realm for the
                    // entry's spread.
                    String spread = mRealmHelper.querySpreadData(optionBook.getSpread());
                    orderUtils.openChangeDialog(optionBook, spread);
                } else {//取消
                    if (1 == menuPosition) {
                        orderUtils.openCancelDialog(optionBook);
                    }
                }
            } else if (isCancel && !isChange) {
                orderUtils.openCancelDialog(optionBook);
            } else if (!isCancel && isChange) {
                String spread = mRealmHelper.querySpreadData(optionBook.getSpread());
                orderUtils.openChangeDialog(optionBook, spread);
            }
        }
    };

    //处理订单修改、取消
    public void doOrderEvent(int type, String price, String priceStop, String quantity, String gtdDate) {
        //修改订单
        if (1 == type) {
            // tipRes tracks which field is being parsed, so a NumberFormatException shows the
            // matching tip. With quantity "12a", tipRes holds the quantity tip when Long.parseLong
            // throws. It is reset to 0 once parsing is done, so later failures are only logged.
            int tipRes = 0;
            try {
                int shareSize = orderUtils.getLotSizeValue(optionBook);
                tipRes = R.string.order_stock_quantity_tip;
                // An empty quantity or price stays 0 and is rejected by the checks below rather
                // than by parsing.
                long quantityValue = 0;
                if (!StringUtils.getIsEmpty(quantity)) {
                    quantityValue = Long.parseLong(quantity);
                }
                tipRes = R.string.order_stock_price_tip;
                double priceValue = 0.0;
                if (!StringUtils.getIsEmpty(price)) {
                    priceValue = Double.parseDouble(price);
                }
                tipRes = R.string.order_stock_stop_price_tip;
                double priceStopValue = 0.0;
                String stopStrEnd = "";
                // The stop price is read only for "stopLimit" orders; other types send an empty
                // stop price.
                if (!StringUtils.getIsEmpty(priceStop) && "stopLimit".equals(optionBook.getType())) {
                    priceStopValue = Double.parseDouble(priceStop);
                    stopStrEnd = priceStop;
                }
                tipRes = 0;
                String dateStrEnd = "";
                // The date is kept only for "gtd" orders and is reformatted with the pattern
                // yyyy/MM/dd; other time-in-force values send an empty date.
                if (!StringUtils.getIsEmpty(gtdDate) && "gtd".equals(optionBook.getTif())) {
                    dateStrEnd = DataHandle.getDateToFormat(gtdDate, "yyyy/MM/dd");
                }

                // Checks run in this order and only the first failure is shown. Lot size example:
                // shareSize 100 and quantity 250 gives 250 % 100 = 50, so the lot-size tip
                // appears; a shareSize of 0 or less skips that check. A zero price is accepted
                // only for "auction" and "market" orders.
                if (0L == quantityValue) {
                    DataHandle.showTip(getActivity(), getString(R.string.order_stock_quantity_tip));
                } else if (shareSize > 0 && quantityValue % shareSize != 0) {//交易数量错误
                    String errorMess = String.format(getString(R.string.order_stock_quantity_err_tip), String.valueOf(shareSize));
                    DataHandle.showTip(getActivity(), errorMess);
                } else if (0.0 == priceValue && !"auction".equals(optionBook.getType()) && !"market".equals(optionBook.getType())) {
                    DataHandle.showTip(getActivity(), getString(R.string.order_stock_price_tip));
                } else if (0.0 == priceStopValue && "stopLimit".equals(optionBook.getType())) {
                    DataHandle.showTip(getActivity(), getString(R.string.order_stock_stop_price_tip));
                } else if (StringUtils.getIsEmpty(dateStrEnd) && "gtd".equals(optionBook.getTif())) {
                    DataHandle.showTip(getActivity(), getString(R.string.order_stock_stop_data_tip));
                } else {
                    // The checked values are stored in fields because doOrderData takes no such
                    // arguments and may run later, after the password dialog.
                    this.type = type;
                    this.priceStr = price;
                    this.priceStopStr = stopStrEnd;
                    this.quantityStr = quantity;
                    this.gtdDateStr = dateStrEnd;
                    //验证交易密码
                    gotoTrade();
                }
            } catch (Exception e) {
                if (e instanceof NumberFormatException && tipRes != 0) {
                    DataHandle.showTip(getActivity(), getString(tipRes));
                }
                if (e.getMessage() != null) {
                    TLog.e(LOG_TAG, e.getMessage());
                }
            }
        } else {//取消订单
            // A cancel needs no input checks; only the type is stored before the password step.
            this.type = type;
            //验证交易密码
            gotoTrade();
        }
    }

    /**
     * 去交易操作
     */
    private void gotoTrade() {
        //未设置跳过交易密码时，先输入交易密码
        String flag = AppContext.getInstance().getLoginUser().getSkipTradingPassword();
        // A missing or "false" skip flag opens the password dialog. Any other value sends the
        // request at once, with an empty password and success set to true.
        if (StringUtils.getIsEmpty(flag) || "false".equals(flag)) {
            orderUtils.openPassInputDialog(getString(R.string.order_input_trade_pass));
        } else {
            doOrderData("", true);
        }
    }

    /**
     * 执行订单操作
     */
    @Override
    public void doOrderData(String pass, boolean success) {
        // Nothing is sent when success is false. type 0 sends a cancel for optionBook's order
        // number; any other value sends a change using the fields stored by doOrderEvent, so
        // optionBook and those fields must be set first.
        if (success) {
            if (type == 0) {//取消订单
                AppHttpRequest.doOrderBookCancel(confirmCallback, getActivity(), optionBook.getOrderNo(), pass);
            } else {//修改订单
                AppHttpRequest.doOrderBookChange(confirmCallback, getActivity(), optionBook.getOrderNo(), priceStr, priceStopStr, quantityStr, gtdDateStr, pass);
            }
        }
    }

    /**
     * 订单取消、修改后台返回
     */
    protected OnResultListener confirmCallback = new OnResultListener<OrderBookDetailVO>() {
        // isAdded skips handling when the reply arrives after the fragment has left its activity,
        // when getActivity would be null. A ret of "1" closes the OrderUtils dialog; any other
        // value passes the server's error code and message to the shared error handler.
        @Override
        public void onSuccess(OrderBookDetailVO response) {
            super.onSuccess(response);
            if (isAdded()) {
                if ("1".equals(response.getRet())) {
                    orderUtils.cancelDialog();
                } else {
                    AppApiClientHelper.doErrorMess(getActivity(), 0, response.getErrorCode(), response.getErrorMsg(), true);
                }
            }
        }

        @Override
        public void onStart() {
        }

        // Transport failures go to the same error handler with an empty error code, again only
        // while the fragment is attached.
        @Override
        public void onFailure(String errMsg) {
            if (isAdded()) {
                AppApiClientHelper.doErrorMess(getActivity(), 1, "", errMsg, true);
            }
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * The symbol and trade date comparators use String.compareTo, so they order by character
     * codes, and a null value throws, which doDataAndUI catches.
     */
    private Comparator<OrderBookBean> symbolAscComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return o1.getSymbolCode().compareTo(o2.getSymbolCode());
        }
    };

    private Comparator<OrderBookBean> symbolDescComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return o2.getSymbolCode().compareTo(o1.getSymbolCode());
        }
    };

    /**
     * Price and quantity are compared as numbers with Double.compare on the values from
     * DataFormatHandle.doEmptyValue, unlike the string comparators.
     */
    private Comparator<OrderBookBean> priceAscComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return Double.compare(DataFormatHandle.doEmptyValue(o1.getPrice()), DataFormatHandle.doEmptyValue(o2.getPrice()));
        }
    };

    private Comparator<OrderBookBean> priceDescComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return Double.compare(DataFormatHandle.doEmptyValue(o2.getPrice()), DataFormatHandle.doEmptyValue(o1.getPrice()));
        }
    };

    private Comparator<OrderBookBean> quantityAscComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return Double.compare(DataFormatHandle.doEmptyValue(o1.getQuantity()), DataFormatHandle.doEmptyValue(o2.getQuantity()));
        }
    };

    private Comparator<OrderBookBean> quantityDescComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return Double.compare(DataFormatHandle.doEmptyValue(o2.getQuantity()), DataFormatHandle.doEmptyValue(o1.getQuantity()));
        }
    };

    private Comparator<OrderBookBean> timeAscComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return o1.getTradeDate().compareTo(o2.getTradeDate());
        }
    };

    private Comparator<OrderBookBean> timeDescComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return o2.getTradeDate().compareTo(o1.getTradeDate());
        }
    };

    private Comparator<OrderBookBean> seqComparator = new Comparator<OrderBookBean>() {
        @Override
        public int compare(OrderBookBean o1, OrderBookBean o2) {
            return o2.getOrderNo().compareTo(o1.getOrderNo());
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the helper opened in initMess. Because each onCreateView opens a new one, every
        // view lifetime has its own helper.
        mRealmHelper.close();
    }

    /**
     * Sets the pending operation directly; doOrderData then uses it without going through
     * doOrderEvent's checks.
     */
    public void setType(int type) {
        this.type = type;
    }
}
