/*
 * Shows the user's favourite products as pages of categories above a sortable price list, and
 * keeps the rows current from an HTTP quote lookup and socket pushes. Categories and product rows
 * are read from a local Realm store through RealmHelper. Selecting a page loads that category's
 * rows and requests quotes for their comma-joined symbols; the callback writes the quotes back,
 * then re-reads and re-sorts the rows. A shared socket is subscribed by emitting "data" and
 * attaching a listener whenever the fragment is shown, and the listener is detached on pause, hide
 * or destroy. Per-click mode, a stored preference, gets no price pushes and refreshes through
 * pull-to-refresh and resume instead; EventBus events rebuild the categories or reset the sort.
 */
package com.solmevik.asiaLink.business.favorites.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppManager;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.FavEventBean;
import com.solmevik.asiaLink.business.common.bean.RefreshEventBean;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.favorites.FavMenuPopWindow;
import com.solmevik.asiaLink.business.favorites.activity.FavEditActivity;
import com.solmevik.asiaLink.business.favorites.activity.FavTypeEditActivity;
import com.solmevik.asiaLink.business.favorites.adapter.FavProductListAdapter;
import com.solmevik.asiaLink.business.favorites.adapter.FavProductViewPagerAdapter;
import com.solmevik.asiaLink.business.favorites.bean.FavOrderEventBean;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ZoomOutPageTransformer;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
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
 * 自选Fragment
 */
public class FavFragment extends AppFragment implements ViewPager.OnPageChangeListener {
    protected static final String TAG = "FavFragment";

    public static FavFragment newInstance() {
        return new FavFragment();
    }

    private View view;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;

    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;
    @Bind(R.id.hadMess)
    LinearLayout hadMess;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    /** 基金自选列表 */
    private FavProductListAdapter fundListAdapter;
    /**产品代码列表*/
    private List<FavBean> itemList = new ArrayList<>();
    /**类别列表*/
    private List<FavTypeBean> typeList = new ArrayList<>();
    /**需要再次触发请求的编号*/
    private int bz = 0;
    /**产品类别*/
    private String typeId;

    /**
     * Realm access helper, created in onCreateView and closed in onDestroy; every category,
     * product and spread read or write goes through it.
     */
    private RealmHelper mRealmHelper;

    @Bind(R.id.dataSourcesTip)
    TextView dataSourcesTip;
    @Bind(R.id.dataDelayTip)
    TextView dataDelayTip;

    @Bind(R.id.priceTitle)
    TextView priceTitle;
    @Bind(R.id.proName)
    TextView proName;
    @Bind(R.id.sortNameImg)
    ImageView sortNameImg;

    @Bind(R.id.sortPriceImg)
    ImageView sortPriceImg;

    @Bind(R.id.sortRateImg)
    ImageView sortRateImg;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Copy of DataHandle.isLastOrPre() taken in onCreateView; only when it is true, and per-click
     * mode is off, are "price" pushes requested and visible rows repainted after scrolling.
     */
    private boolean isLastOrPreMode = false;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Shared socket from AppContext; it can be null, so every use is guarded.
     */
    private Socket mSocket;
    /**
     * Last RecyclerView scroll state; 0 means idle, and price pushes repaint rows only while it is
     * 0.
     */
    private int scrollState = 0;
    /**
     * Per-click mode from the SUPPORT_PER_CLICK preference (default false): quotes come only from
     * HTTP requests, never from price pushes.
     */
    private boolean isPerClick = false;

    /**
     * Reads the two modes before anything loads, because initMess picks the column title and
     * starts the first load from them. socketDataParam names the push channels: per-click mode
     * asks for "spread" only; otherwise last-or-pre mode asks for "spread,price" and any other
     * case for "spread". initSocket runs last so its first emit already carries that value.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fav_index, container, false);
        ButterKnife.bind(this, view);

        toolbar.inflateMenu(R.menu.fav_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Search opens the search screen with an empty keyword; the more button shows the
                // popup built in initMess. Returning false leaves the menu item unconsumed.
                switch (item.getItemId()){
                    case R.id.searchBn:
                        AppUIHelper.startSearchActivity(getActivity(), "");
                        break;
                    case R.id.moreMenuBn:
                        morePopWindow.showPopupWindow(toolbar);
                        break;
                }
                return false;
            }
        });
        toolbarTitle.setText(R.string.main_fav);

        // Must exist before initMess, whose requestTypeData queries it at once.
        mRealmHelper = new RealmHelper(getActivity());

        isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK", false);
        isLastOrPreMode = DataHandle.isLastOrPre();
        initMess();

        if(isPerClick){
            initSwipeRefresh();
            socketDataParam = "spread";
        }else{
            mSwipeRefreshLayout.setEnabled(false);
            if(isLastOrPreMode){
                socketDataParam = "spread,price";
            }else{
                socketDataParam = "spread";
            }
        }
        initSocket();
        return view;
    }

    /**
     * Reload entry point from the base fragment; bz 0 makes setProductType request the product
     * list again.
     */
    @Override
    public void refreshData() {
         requestTypeData(0);
    }

    /**
     * Sets the price column title and the source tip for the current mode, then wires the list and
     * does the first category load. morePopWindow is created here because the toolbar listener set
     * earlier relies on it.
     */
    private void initMess(){
        if(isPerClick){
            priceTitle.setText(R.string.fav_last_price);
            dataSourcesTip.setText(DataHandle.getSourceTip());
            dataSourcesTip.setVisibility(View.VISIBLE);
        }else{
            if(isLastOrPreMode){
                priceTitle.setText(R.string.fav_last_pre_closed);
                dataSourcesTip.setText(DataHandle.getSourceTip());
                dataSourcesTip.setVisibility(View.VISIBLE);
            }else{
                priceTitle.setText(R.string.fav_pre_closed);
                dataSourcesTip.setVisibility(View.GONE);
            }
        }
        morePopWindow = new FavMenuPopWindow(getActivity(), this);
        initListMess();
        requestTypeData(0);

        // When scrolling stops (state 0) in last-or-pre mode without per-click, the visible rows
        // are repainted, because price pushes that arrive during a scroll update the data but skip
        // the repaint.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                if(0 == newState && !isPerClick){
                    if(isLastOrPreMode){
                        TLog.i(TAG, "onScrollStateChanged--stop--refreshVisibleData");
                        refreshVisibleData();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The empty/error layout retries on tap by showing the loading state and reloading the
     * categories. The adapter starts with itemList, and later reassignments of itemList are handed
     * to it through setDataList in sortAndUpdate.
     */
    private void initListMess(){
        errorLayout.setNoDataContent(getString(R.string.fav_no_data));
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mState = 1;
                // 加载中
                errorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                requestTypeData(0);
            }
        });
        fundListAdapter = new FavProductListAdapter(getActivity(), itemList);
        recyclerview.setAdapter(fundListAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        // A tapped row opens the stock detail screen in per-click mode or when its exchange is not
        // in previous-close mode; otherwise it opens the buy screen. A position outside the list
        // is caught and logged.
        fundListAdapter.setOnItemClickListener(new FavProductListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                try{
                    FavBean item = itemList.get(position);
                    if(item != null){
                        if(isPerClick || !DataHandle.isPCloseMode(item.getExchangeCode())){
                            AppUIHelper.startStockActivitySimple(getActivity(), item.getSymbolCode(), item.getExchangeCode());
                        }else{
                            AppUIHelper.startStockBuyActivity(getActivity(), item.getSymbolCode(), item.getExchangeCode());
                        }
                    }
                }catch(Exception e){
                     if(null != e.getMessage()){
                         TLog.e(TAG, e.getMessage());
                     }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    /**
     * Stores the reload flag, recreates the ViewPager adapter, reads the categories from Realm and
     * shows them if the fragment is still attached. A Realm failure hides the content and shows
     * the network-error state.
     */
    private void requestTypeData(int bz){
        this.bz = bz;

        initGridViewMess();
        try{
            typeList = mRealmHelper.queryFavTypeInfo();
            if(isAdded()){
                doUiShow();
            }
        }catch (Exception e){
            if(isAdded()){
                hadMess.setVisibility(View.GONE);
                // 网络错误
                errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
            }
        }
    }

    private FavProductViewPagerAdapter viewPagerAdapter;
    /**
     * Builds a fresh category adapter with this fragment as page listener and a zoom-out page
     * transformer; the categories themselves are filled in later by setProductType. Failures are
     * only logged.
     */
    private void initGridViewMess(){

        try{
            viewPagerAdapter = new FavProductViewPagerAdapter(getActivity());
            viewPager.addOnPageChangeListener(this);
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());// 设置比例变换器
            viewPager.setAdapter(viewPagerAdapter);
        }catch(Exception e){
              if(null != e.getMessage()){
                  TLog.e(TAG, e.getMessage());
              }
        }
    }
    /**基金结果*/
    protected OnResultListener callback = new OnResultListener<ProductVo>() {
        // Handles the quote request sent by requestProData. On ret "1" the returned products are
        // written to Realm and the current category is re-read, so itemList holds the fresh
        // prices; any other ret is only logged. Nothing happens once the fragment is detached.
        @Override
        public void onSuccess(ProductVo data) {
            super.onSuccess(data);
            if(isAdded()){
                if ("1".equals(data.getRet())) {
                    mRealmHelper.updateFavInfoList(data.getData());
                    itemList = mRealmHelper.queryFavInfoByType(typeId);
                } else {
                    TLog.e(TAG, data.getErrorCode() + "," + data.getErrorMsg());
                }
            }
        }

        @Override
        public void onFailure(String strMsg) {
            if(isAdded()){
                TLog.e(TAG, strMsg);
            }
        }

        // Runs after success or failure. It recomputes decimals and re-sorts, which also hands
        // itemList to the adapter, re-subscribes the socket when the tab is shown, and stops the
        // pull-to-refresh spinner in per-click mode.
        @Override
        public void onFinish() {
            if(isAdded()){
                doSpreadShow(true);
                if(!tabHidden && null != mSocket){
                    mSocket.emit("data", socketDataParam);
                    mSocket.off("data", onData);
                    mSocket.on("data", onData);
                }
                if(isPerClick){
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }
    };

    /**排序按钮点击事件*/
    @OnClick({R.id.sortNameBn, R.id.sortPriceBn, R.id.sortRateBn
    })
    public void onViewClicked(View view) {
        // Sorting is skipped while the list is empty. The codes passed on are 1 for name, 2 for
        // price and 3 for change rate.
        if(null == itemList || itemList.isEmpty()){
            return;
        }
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
        }
    }

    /**
     * Current sort key and direction: sort 0 means unsorted, 1 symbol, 2 price, 3 change rate;
     * order is "asc", "desc" or empty.
     */
    private String order;
    private int sort;
    /**
     * Clears the sort and puts every header icon back to the neutral image, so the next
     * sortAndUpdate keeps rows in the order they were read.
     */
    private void setDefaultSort(){
        order = "";
        sort = 0;
        sortNameImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
        sortRateImg.setImageResource(R.mipmap.pc_zqxq_px);
    }

    /**排序重置事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void favOrderEvent(FavOrderEventBean event) {
        setDefaultSort();
    }

    /**
     * Tapping the active key flips its direction; tapping another key switches to it, starting at
     * descending. Example: price tapped first gives sort 2 "desc", a second tap gives "asc", then
     * name gives sort 1 "desc". The active header shows px1 for ascending or px2 for descending,
     * the other two go neutral, and the list is re-sorted.
     */
    private void doSortEvent(int bz){
        if(bz == sort){
            if("desc".equals(order)){
                order = "asc";
            }else{
                order = "desc";
            }
        }else{
            this.sort = bz;
            order = "desc";
        }
        if(1 == sort){
            if("asc".equals(order)){
                sortNameImg.setImageResource(R.mipmap.pc_zqxq_px1);
            }else{
                sortNameImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortRateImg.setImageResource(R.mipmap.pc_zqxq_px);
        }else if(2 == sort){
            if("asc".equals(order)){
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px1);
            }else{
                sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortNameImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortRateImg.setImageResource(R.mipmap.pc_zqxq_px);
        }else{
            if("asc".equals(order)){
                sortRateImg.setImageResource(R.mipmap.pc_zqxq_px1);
            }else{
                sortRateImg.setImageResource(R.mipmap.pc_zqxq_px2);
            }
            sortPriceImg.setImageResource(R.mipmap.pc_zqxq_px);
            sortNameImg.setImageResource(R.mipmap.pc_zqxq_px);
        }
        sortAndUpdate();
    }

    /**
     * Sorts itemList in place by the current key and then passes it to the adapter; with sort 0
     * the order is left untouched and only the adapter update happens.
     */
    private void sortAndUpdate(){
        switch (sort) {
            case 1:
                // Symbols are compared with String.compareTo, so the order is lexicographic: "10"
                // comes before "9".
                if("asc".equals(order)){
                    Collections.sort(itemList, new Comparator<FavBean>() {
                        @Override
                        public int compare(final FavBean entity1, final FavBean entity2) {
                             return entity1.getSymbolCode().compareTo(entity2.getSymbolCode());
                        }
                    });
                }else{
                    Collections.sort(itemList, new Comparator<FavBean>() {
                        @Override
                        public int compare(final FavBean entity1, final FavBean entity2) {
                            return entity2.getSymbolCode().compareTo(entity1.getSymbolCode());
                        }
                    });
                }
                break;
            case 2:
                // Prices come from DataFormatHandle.doFavPriceValue: the larger price comes later in
                // ascending order and earlier in descending order; equal prices keep their order.
                if("asc".equals(order)){
                    Collections.sort(itemList, new Comparator<FavBean>() {
                        @Override
                        public int compare(final FavBean entity1, final FavBean entity2) {
                            return Double.compare(DataFormatHandle.doFavPriceValue(entity1), DataFormatHandle.doFavPriceValue(entity2));
                        }
                    });
                }else{
                    Collections.sort(itemList, new Comparator<FavBean>() {
                        @Override
                        public int compare(final FavBean entity1, final FavBean entity2) {
                            return Double.compare(DataFormatHandle.doFavPriceValue(entity2), DataFormatHandle.doFavPriceValue(entity1));
                        }
                    });
                }
                break;
            case 3:
                if("asc".equals(order)){
                    Collections.sort(itemList, new Comparator<FavBean>() {
                        @Override
                        public int compare(final FavBean entity1, final FavBean entity2) {
                            String pctChange1 = entity1.getPctChange();
                            String pctChange2 = entity2.getPctChange();
                            // Outside per-click mode a row whose exchange is in previous-close
                            // mode shows "--" as change, so its rate is replaced by an empty
                            // string. It is then ranked by what doEmptyValue gives for an empty
                            // value, not by its stored change.
                            if(!isPerClick && DataHandle.isPCloseMode(entity1.getExchangeCode())){
                                pctChange1 = "";
                            }
                            if(!isPerClick && DataHandle.isPCloseMode(entity2.getExchangeCode())){
                                pctChange2 = "";
                            }
                            return Double.compare(DataFormatHandle.doEmptyValue(pctChange1), DataFormatHandle.doEmptyValue(pctChange2));
                        }
                    });
                }else{
                    Collections.sort(itemList, new Comparator<FavBean>() {
                        @Override
                        public int compare(final FavBean entity1, final FavBean entity2) {
                            String pctChange1 = entity1.getPctChange();
                            String pctChange2 = entity2.getPctChange();
                            // Same previous-close rule as the ascending comparator, with the
                            // operands swapped so larger rates come first.
                            if(!isPerClick && DataHandle.isPCloseMode(entity1.getExchangeCode())){
                                pctChange1 = "";
                            }
                            if(!isPerClick && DataHandle.isPCloseMode(entity2.getExchangeCode())){
                                pctChange2 = "";
                            }
                            return Double.compare(DataFormatHandle.doEmptyValue(pctChange2), DataFormatHandle.doEmptyValue(pctChange1));
                        }
                    });
                }
                break;
        }
        fundListAdapter.setDataList(itemList);
    }

    /**
     * Popup behind the toolbar's more button, built in initMess with this fragment.
     */
    private FavMenuPopWindow morePopWindow;
    /**
     * 点击按钮处理
     */
    public void doMenuEvent(int bz){
        // Code 0 opens the favourite editor for the category on screen and passes its id as
        // "typeId", or an empty id when there are no categories; any other code opens the category
        // editor.
        if(bz == 0){
            String currentId = "";
            if(null != typeList && !typeList.isEmpty()){
                // The pager index matches typeList because setProductType gives typeList to the
                // pager adapter.
                currentId = typeList.get(viewPager.getCurrentItem()).getId();
            }
            Intent intent = new Intent(getActivity(), FavEditActivity.class);
            intent.putExtra("typeId", currentId);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getActivity(), FavTypeEditActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy, so events keep arriving while the
     * view is rebuilt or the tab is hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实现动态菜单调用，
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    /**刷新事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEventBean event) {
        // Only refresh type 0 applies to this screen; it reloads the categories and the products.
        if(event.getType() == 0){
            requestTypeData(0);
        }
    }

    /**自选更新事件的list的更新*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void productFavEvent(FavEventBean event) {
        // Option types 0 and 2 rebuild the category adapter before the categories are re-read;
        // other types keep it. bz 0 then makes setProductType request the products again, with the
        // same error handling as requestTypeData.
        if(event.getOptionType() == 0 || 2 == event.getOptionType()){
            initGridViewMess();
        }
        bz = 0;
        try{
            typeList = mRealmHelper.queryFavTypeInfo();
            if(isAdded()){
                doUiShow();
            }
        }catch (Exception e){
            if(isAdded()){
                hadMess.setVisibility(View.GONE);
                errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
            }
        }
    }

    /**
     * With categories present, shows the content and a delay tip (always in per-click mode,
     * otherwise when DataHandle asks for it), then selects a page. With none, it forgets the
     * category, empties the list and shows the empty state.
     */
    private void doUiShow(){
        if(null != typeList && !typeList.isEmpty()){
            hadMess.setVisibility(View.VISIBLE);
            if(isPerClick){
                dataDelayTip.setVisibility(View.VISIBLE);
            }else{
                if(DataHandle.isShowDelayTime()){
                    dataDelayTip.setVisibility(View.VISIBLE);
                }else{
                    dataDelayTip.setVisibility(View.GONE);
                }
            }
            setProductType();
        }else{
            typeId = null;
            itemList.clear();
            hadMess.setVisibility(View.GONE);
            // 无数据
            errorLayout.setErrorType(AppEmptyLayout.NODATA);
            dataDelayTip.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the page really changes; setProductType sets currentPosition before moving
     * the pager, so its own page change does not load twice. A new page turns off the adapter's
     * price info, clears the sort and loads that category.
     */
    @Override
    public void onPageSelected(int position) {
        if(currentPosition != position){
            fundListAdapter.setShowPriceInfo(false);
            setDefaultSort();
            typeId = typeList.get(position).getId();
            requestProData();
        }
        currentPosition = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Index of the page whose products itemList currently holds.
     */
    private int currentPosition;
    /**
     * Called only with a non-empty typeList. It gives the categories to the pager and reselects
     * the previous category by id, falling back to page 0. Example: ids A, B, C with typeId B give
     * index 1; after B is deleted the index is 0 and typeId becomes A. bz 0 always reloads
     * products, bz 1 reloads only when the old category was not found, and bz 2, left by
     * requestProData, reloads nothing.
     */
    private void setProductType(){
        viewPagerAdapter.setDataList(typeList);
        int index = 0;
        boolean isFind = false;
        for(int i = 0; i < typeList.size(); i++){
            if(typeList.get(i).getId().equals(typeId)){
                index = i;
                isFind = true;
                break;
            }
        }
        currentPosition = index;
        viewPager.setCurrentItem(index);
        typeId = typeList.get(index).getId();
        if(bz == 0){
            requestProData();
        }else if(1 == bz && !isFind){
             requestProData();
        }
    }

    /**
     * Marks the load as done (bz 2), reads the category's products from Realm, recomputes decimals
     * and sorts, then asks the server for quotes. An empty category shows the empty state and
     * sends no request. Symbols are joined with commas and the trailing comma dropped, so rows A
     * and B give "A,B". Per-click mode passes "0" as the last argument, otherwise an empty string;
     * the reply arrives in callback.
     */
    private void requestProData(){
        bz = 2;
        try{
            itemList = mRealmHelper.queryFavInfoByType(typeId);
            if(isAdded()){
                Log.i("doSpreadShow", "doSpreadShow11");
                doSpreadShow(true);
                if(null != itemList && !itemList.isEmpty()){
                    fundListAdapter.setShowPriceInfo(true);
                    // 隐藏空布局
                    errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
                }else{
                    errorLayout.setErrorType(AppEmptyLayout.NODATA);
                    return;
                }
                String symbols = "";
                for(FavBean entity : itemList){
                    symbols = symbols + entity.getSymbolCode() + ",";
                }
                if(!StringUtils.getIsEmpty(symbols)){
                    symbols = symbols.substring(0, symbols.length()-1);
                }else{
                    return;
                }
                if(isPerClick){
                    client = AppHttpRequest.searchProByCode(callback, getActivity(), symbols, "0");
                }else{
                    client = AppHttpRequest.searchProByCode(callback, getActivity(), symbols, "");
                }
            }
        }catch (Exception e){
            if(isAdded()){
                errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
            }
        }
    }
    /**
     * Does nothing while the tab is hidden. Otherwise it re-subscribes the socket, because onPause
     * detached the listener, and in per-click mode it refetches quotes, since that mode gets no
     * price pushes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(tabHidden){
            return;
        }
        doEmitEvent("onResume");
        if(isPerClick){
            requestProData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketActionEvent(SocketDataEventBean event) {
        // Re-subscribes only when IndexActivity is the current activity and this tab is shown, so
        // a socket event while another screen is in front does not attach the listener.
        Activity activity = AppManager.getAppManager().currentActivity();
        if(activity.getClass().equals(IndexActivity.class)){
            if(tabHidden){
                return;
            }
            doEmitEvent("socketActionEvent");
        }
    }

    /**
     * Set by onHiddenChanged and true while another tab covers this fragment; price repaints,
     * resume and re-subscription all check it.
     */
    private boolean tabHidden = false;
    /**
     * Lets the first showing of the tab skip the per-click refetch, since onCreateView has already
     * started a load.
     */
    private boolean isFirstHiddenChanged = true;

    /**
     * Hiding detaches the push listener. Showing re-subscribes and, in per-click mode after the
     * first showing, refetches quotes.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.tabHidden = hidden;
        if(tabHidden){
            if(null != mSocket){
                mSocket.off("data", onData);
            }
        }else{
            doEmitEvent("onHiddenChanged");
            if(isPerClick){
                if(!isFirstHiddenChanged){
                    requestProData();
                }
            }
            isFirstHiddenChanged = false;
        }
    }

    /**
     * Emits "data" with socketDataParam to request the channels, attaches onData, then logs the
     * caller name and the connection state. Does nothing without a socket.
     */
    private void doEmitEvent(String params){
        if(null != mSocket){
            mSocket.emit("data", socketDataParam);
            mSocket.off("data", onData);
            mSocket.on("data", onData);
            SocketIOUtils.writeLogMess(TAG + "-"+ params + "-emit", "socket-status=" + mSocket.connected() + "," + socketDataParam);
        }
    }

    /**
     * Detaches the push listener while paused; onResume or onHiddenChanged attaches it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(null != mSocket){
            mSocket.off("data", onData);
        }
    }

    /**
     * Unregisters from EventBus, closes the Realm helper and detaches the listener; no Realm call
     * may follow.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mRealmHelper.close();
        if(null != mSocket){
            mSocket.off("data", onData);
        }
    }

    /**
     * Channels requested on the socket, set in onCreateView to "spread" or "spread,price" before
     * the first emit.
     */
    private String socketDataParam = "";
    /**
     * Handles a push whose first argument is JSON with a "name" and a "data" array. It runs on the
     * socket client's thread, so the row updates, spread-store writes and view work are posted to
     * the UI thread. A parse error is logged and that push is dropped.
     */
    private Emitter.Listener onData = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            String message = args[0].toString();
            try {
                JSONObject socketData = new JSONObject(message);
                String dataName =  socketData.getString("name");
                if("price".equals(dataName)){
                    // Price pushes are ignored in per-click mode. Each entry is matched by symbol
                    // to the first row in itemList, and rows in previous-close mode are skipped.
                    if(!isPerClick) {
                        final JSONArray priceList = socketData.getJSONArray("data");
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    for(int i = 0; i < priceList.length(); i++){
                                        JSONObject jsonMess = priceList.getJSONObject(i);
                                        String symbolCode = jsonMess.optString("symbol", "");
                                        for(int k = 0; k < itemList.size(); k++){
                                            FavBean item = itemList.get(k);
                                            if(symbolCode.equals(item.getSymbolCode()) && !DataHandle.isPCloseMode(item.getExchangeCode())){
                                                ProductBean bean = new ProductBean();
                                                bean = SocketHandle.PackagePriceData(jsonMess, bean, getActivity());
                                                try{
                                                    // A push dated earlier than the row's stored price date is
                                                    // dropped, so a late message cannot replace a newer quote;
                                                    // if either date fails to parse, the push is applied
                                                    // anyway.
                                                    Date refDate = DateUtil.getDate(item.getPriceDate(), "yyyy-MM-dd HH:mm:ss");
                                                    if(!DateUtil.getDate(bean.getPriceDate(), "yyyy-MM-dd HH:mm:ss").before(refDate)){
                                                        item.setLastPrice(bean.getLastPrice());
                                                        item.setPctChange(bean.getPctChange());
                                                        item.setPriceDate(bean.getPriceDate());
                                                    }
                                                }catch(Exception e){
                                                    item.setLastPrice(bean.getLastPrice());
                                                    item.setPctChange(bean.getPctChange());
                                                    item.setPriceDate(bean.getPriceDate());
                                                    if(null != e.getMessage()){
                                                        TLog.e("RH_updataProductInfo", e.getMessage());
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }catch(Exception e){
                                    if(null != e.getMessage()){
                                        TLog.e(TAG, e.getMessage());
                                    }
                                }
                            }
                        });
                        // Repaints only when the tab is shown and the list is idle; when scrolling
                        // stops, the scroll listener does the repaint.
                        if(!tabHidden && scrollState == 0){
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshVisibleData();
                                }
                            });
                        }
                    }
                }else if("spread".equals(dataName)){
                    // Spread tables are saved to Realm and the decimals recomputed on the UI
                    // thread, without re-sorting.
                    final JSONArray spreadArray = socketData.getJSONArray("data");
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRealmHelper.updateSpreadData(spreadArray);
                            doSpreadShow(false);
                        }
                    });
                }
            }catch (Exception e){
                if(null != e.getMessage()){
                    TLog.e(TAG, e.getMessage());
                }
            }
        }
    };

    /**基金结果*/
    protected OnResultListener callbackForSocket = new OnResultListener<ProductVo>() {
        // Handlers for the quote request sent by requestProDataForSocket: success is passed to the
        // base listener and failures are ignored.
        @Override
        public void onSuccess(ProductVo data) {
            super.onSuccess(data);
        }

        @Override
        public void onFailure(String strMsg) {
        }
    };

    /**
     * For each row, looks up the spread table by the row's spread key and derives the decimal
     * places of its last price and previous close from it. With needSort the list is also
     * re-sorted and handed to the adapter; without it the adapter is not updated here.
     */
    private void doSpreadShow(boolean needSort){
        for(FavBean item : itemList){
            String spread = item.getSpread();
            String spreadStr = mRealmHelper.querySpreadData(spread);
            String strCurPrice = SocketHandle.getSpreadValueBySpread(spreadStr, item.getLastPrice());
            String strPreClosePrice = SocketHandle.getSpreadValueBySpread(spreadStr, item.getPreClose());
            item.setDecimalValue(SocketHandle.getDecimalValue(strCurPrice, 0));
            item.setCloseDecimalValue(SocketHandle.getDecimalValue(strPreClosePrice, 0));
        }
        if(needSort){
            sortAndUpdate();
        }
    }

    /**
     * Writes prices straight into the visible row views instead of notifying the adapter. Skipped
     * when the tab is hidden or in per-click mode; errors are logged.
     */
    private void refreshVisibleData(){
        try{
            if(tabHidden || isPerClick){
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerview.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                for(int i = 0; i < itemList.size(); i++){
                    FavBean source = itemList.get(i);
                    // Child views are indexed from the first visible row: with first 3 and last 7,
                    // item 5 is child 2.
                    if (i >= firstItemPosition && i <= lastItemPosition) {
                        View childView = recyclerview.getChildAt(i - firstItemPosition);
                        if (null != childView) {
                            TextView lastPrice =  childView.findViewById(R.id.lastPrice);
                            TextView pctChange =  childView.findViewById(R.id.pctChange);
                            TextView labelView =  childView.findViewById(R.id.labelView);
                            // A previous-close row shows its previous close, "--" as change, and
                            // both in the index_item_1 colour, at the previous-close decimal places;
                            // other rows show the change at 2 decimals and the last price at the
                            // last-price decimal places.
                            if(DataHandle.isPCloseMode(source.getExchangeCode())){
                                DataFormatHandle.setPriceUIByChange(lastPrice, source.getPctChange(), source.getPreClose(), source.getCloseDecimalValue(), false);
                                pctChange.setText("--");
                                pctChange.setTextColor(ContextCompat.getColor(getContext(), R.color.index_item_1));
                                lastPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.index_item_1));
                            }else{
                                DataFormatHandle.setAmountPLDisplay(pctChange, source.getPctChange(), 2, true);
                                DataFormatHandle.setPriceUIByChange(lastPrice, source.getPctChange(), source.getLastPrice(), source.getDecimalValue(), false);
                            }
                            // The label appears only in last-or-pre mode: P for previous-close
                            // rows, L for the others.
                            if(DataHandle.isLastOrPre()){
                                if(DataHandle.isPCloseMode(source.getExchangeCode())){
                                    labelView.setText("P");
                                }else{
                                    labelView.setText("L");
                                }
                                labelView.setVisibility(View.VISIBLE);
                            }else{
                                labelView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }catch(Exception e){
             if(null != e.getMessage()){
                 TLog.e(TAG, e.getMessage());
             }
        }
    }

    /**
     * 初始化刷新布局的监听器
     */
    private void initSwipeRefresh() {
        // Used only in per-click mode: pull-to-refresh refetches the current category's quotes,
        // and callback.onFinish stops the spinner.
        MarioResourceHelper resourceHelper = MarioResourceHelper.getInstance(getActivity());
        mSwipeRefreshLayout.setColorSchemeColors(resourceHelper.getColorByAttr(R.attr.custom_attr_common_color));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestProData();
            }
        });
    }

    /**
     * Takes the app's shared socket and subscribes at once with socketDataParam.
     */
    private void initSocket(){
        AppContext.getInstance();
        mSocket = AppContext.getSocket();
        doEmitEvent("initSocket");
    }

    /**
     * Like requestProData but without view changes, bz or empty-state handling: it reads the
     * category's products, joins their symbols and sends the quote request to callbackForSocket.
     */
    private void requestProDataForSocket(){
        try{
            itemList = mRealmHelper.queryFavInfoByType(typeId);
            if(null != itemList && !itemList.isEmpty()){
                String symbols = "";
                for(FavBean entity : itemList){
                    symbols = symbols + entity.getSymbolCode() + ",";
                }
                if(!StringUtils.getIsEmpty(symbols)){
                    symbols = symbols.substring(0, symbols.length()-1);
                }else{
                    return;
                }
                if(isPerClick){
                    client = AppHttpRequest.searchProByCode(callbackForSocket, getActivity(), symbols, "0");
                }else{
                    client = AppHttpRequest.searchProByCode(callbackForSocket, getActivity(), symbols, "");
                }
            }
        }catch(Exception e){
            if(null != e.getMessage()){
                TLog.e(TAG, e.getMessage());
            }
        }
    }

}
