/*
 * Shows the trading tab: two grids of shortcut tiles that open buy, sell, order-book, assets and
 * EIPO screens, plus a sortable list of held positions. Positions are first read from the local
 * store through mRealmHelper, then refreshed by emitting "spread,position" on the shared socket.
 * The onData listener merges position pushes into holdProductListTemp, writes them to the store,
 * re-reads, sorts and redisplays, then fills in each holding's spread from the store or from an
 * HTTP product search and recomputes its cost-price decimal value. The listener is attached by
 * each emit and detached on pause, hide and destroy, and EventBus events trigger fresh emits.
 */
package com.solmevik.asiaLink.business.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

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
import com.solmevik.asiaLink.business.common.bean.RefreshEventBean;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.me.activity.AssetsActivity;
import com.solmevik.asiaLink.business.order.activity.EipoActivity;
import com.solmevik.asiaLink.business.order.adapter.PositionProReAdapter;
import com.solmevik.asiaLink.business.order.adapter.TradeOptionAdapter;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.common.widget.ui.WrapContentLinearLayoutManager;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderFragment extends AppFragment implements AdapterView.OnItemClickListener {

	protected static final String LOG_TAG = "OrderFragment";

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.toolbarTitle)
	TextView toolbarTitle;
	@Bind(R.id.dataSourcesTip)
	TextView dataSourcesTip;
	@Bind(R.id.error_layout)
	AppEmptyLayout mErrorLayout;
	@Bind(R.id.nestedScrollView)
	NestedScrollView nestedScrollView;
	@Bind(R.id.recyclerview)
	RecyclerView recyclerview;
	@Bind(R.id.operateModuleGrid)
	GridView operateModuleGrid;
	@Bind(R.id.otherModuleGrid)
	GridView otherModuleGrid;
	@Bind(R.id.sortSymbolImg)
	ImageView sortSymbolImg;
	
	@Bind(R.id.sortMarketImg)
	ImageView sortMarketImg;
	@Bind(R.id.sortHoldImg)
	ImageView sortHoldImg;
	@Bind(R.id.sortProfitImg)
	ImageView sortProfitImg;
	
	private View view;
	private Socket mSocket;
	private PositionProReAdapter holdAdapter;
	private WrapContentLinearLayoutManager wrapContentLinearLayoutManager;
	private ArrayList<HashMap<String, Object>> operateList= new ArrayList<HashMap<String, Object>>();
	private TradeOptionAdapter operateModuleAdapter;
	private ArrayList<HashMap<String, Object>> otherList= new ArrayList<HashMap<String, Object>>();
	private TradeOptionAdapter otherModuleAdapter;
	/**
	 * Set by onHiddenChanged; onResume and socketActionEvent read it so that no request is emitted
	 * while another tab is in front.
	 */
	private boolean tabHidden=false;
	/**
	 * The list the adapter shows; it is replaced by a fresh store read after each position push,
	 * so doDataAndUI hands it to the adapter again every time.
	 */
	private List<HoldProductBean> holdProductList= new ArrayList<HoldProductBean>();
	/**
	 * Accumulates position pushes across socket messages, keyed by symbol code, so a push that
	 * carries only some symbols keeps the others; only setPositionData changes it.
	 */
	private List<HoldProductBean> holdProductListTemp= new ArrayList<HoldProductBean>();
	/**
	 * Product info for the held symbols, filled either from the store in getProSpread or from the
	 * HTTP result in callback, and read by refreshBySpread.
	 */
	private List<ProductBean> products = new ArrayList<ProductBean>();
	/**
	 * Read from the "SUPPORT_PER_CLICK" preference; when true the data-source tip is shown
	 * regardless of DataHandle.isLastOrPre().
	 */
	private boolean isPerClick=false;
	/**
	 * Active sort column as used by doDataAndUI: 1 symbol code, 2 cost price, 3 quantity, 4
	 * unrealized P/L; order holds "asc" or "desc".
	 */
	private int sort;
	private String order;
	private RealmHelper mRealmHelper;
	/**
	 * Taken from the logged-in user and passed as the "eipoUrl" extra whenever an EIPO tile is
	 * tapped.
	 */
	private String eipoUrl;

	public static OrderFragment newInstance() {
		OrderFragment fragment = new OrderFragment();
		return fragment;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so refreshEvent and socketActionEvent are
		// delivered for the whole lifetime of the fragment, not only while its view exists.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.order_index, container, false);
		ButterKnife.bind(this, view);

		toolbarTitle.setText(R.string.main_trade);
		// The helper must exist before initMess, because initMessPosition reads the stored
		// holdings through it.
		mRealmHelper = new RealmHelper(getActivity());

		// Must be read before initMess, which decides on the data-source tip from it.
		isPerClick= PreferenceUtil.getBoolean("SUPPORT_PER_CLICK",false);
		initMess();
		initSocket();

		return view;
	}

	private void initMess() {
		//行情源
		if(isPerClick){
			dataSourcesTip.setText(DataHandle.getSourceTip());
			dataSourcesTip.setVisibility(View.VISIBLE);
		}else{
			if(DataHandle.isLastOrPre()){
				dataSourcesTip.setText(DataHandle.getSourceTip());
				dataSourcesTip.setVisibility(View.VISIBLE);
			}else{
				dataSourcesTip.setVisibility(View.GONE);
			}
		}
		// The sort must be set before initMessPosition, so the first doDataAndUI orders the stored
		// holdings by symbol code, ascending.
		setDefaultSort();
		initModuleMess();
		initMessPosition();
	}

	private void initModuleMess() {
		eipoUrl = AppContext.getInstance().getLoginUser().getEipoUrl();
		operateModuleAdapter = new TradeOptionAdapter(getActivity(),0);
		operateModuleGrid.setAdapter(operateModuleAdapter);
		operateModuleGrid.setOnItemClickListener(this);
		
		otherModuleAdapter = new TradeOptionAdapter(getActivity(),1);
		//期货账号少一列
		int otherColumn =3;
		if(DataHandle.isFutureAccount()){
			otherColumn =2;
		}
		//显示EIPO时多一列
		if(DataHandle.isShowEipo()){
			otherColumn++;
		}
		otherModuleGrid.setNumColumns(otherColumn);
		otherModuleGrid.setAdapter(otherModuleAdapter);
		otherModuleGrid.setOnItemClickListener(this);
	}

	private void initMessPosition() {
		// Tapping the empty or error layout requests fresh data over the socket rather than
		// re-reading the store.
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshData();
			}
		});
		holdAdapter = new PositionProReAdapter(getActivity());
		recyclerview.setAdapter(holdAdapter);
		wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
		recyclerview.setLayoutManager(wrapContentLinearLayoutManager);	
		recyclerview.addItemDecoration(new DividerItemDecoration(getActivity() ,1));
		// The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
		// the outer view scrolls everything.
		recyclerview.setNestedScrollingEnabled(false);
		recyclerview.getItemAnimator().setChangeDuration(300);
		recyclerview.getItemAnimator().setMoveDuration(300);
		// The adapter first receives the initial empty list; holdProductList is then reassigned
		// from the store, and doDataAndUI passes the new list on.
		holdAdapter.setList(holdProductList);
		holdAdapter.setOnItemClickListener(new PositionProReAdapter.ItemClickListener() {

			@Override
			public void onItemClick(RecyclerView.ViewHolder holder, int position) {
				holdAdapter.setShowPosition(holder, position);

			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
			}
		});

		holdProductList= mRealmHelper.queryHoldData();
		doDataAndUI();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshEvent(RefreshEventBean event){
		// Only refresh events of type 0 trigger a new socket request; other types are ignored
		// here.
		if (event.getType() == 0){
			refreshData();
		}
	}


	@Override
	public void refreshData() {
		doEmitEvent("refreshData");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tile positions depend on the account: for a normal account 0 is the order book, 1
		// history, 2 assets and 3 EIPO; a futures account has no assets tile, so EIPO moves to
		// position 2.
		if(parent.getId() == R.id.otherModuleGrid){
			switch (position) {
			case 0:
				AppUIHelper.starOrderBookActivity(getActivity());
				break;
			case 1:
				AppUIHelper.starOrderBookHisActivity(getActivity());
				break;
			case 2:
				if(!DataHandle.isFutureAccount()){
					startActivity(new Intent(getActivity(), AssetsActivity.class));
				}else{
					Intent eipoIntent = new Intent(getActivity(), EipoActivity.class);
					eipoIntent.putExtra("eipoUrl",eipoUrl);
					startActivity(eipoIntent);
				}
				break;
			case 3:
				Intent eipoIntent = new Intent(getActivity(), EipoActivity.class);
				eipoIntent.putExtra("eipoUrl",eipoUrl);
				startActivity(eipoIntent);
				break;
			default:
				break;
			}
		}else if (parent.getId() == R.id.operateModuleGrid) {
			// Positions in the operate grid: 0 buy, 1 sell, 2 the order-book screen opened through
			// starOrderBookOpActivity; buy and sell open with null arguments.
			switch (position) {
			case 0:
				AppUIHelper.startStockBuyActivity(getActivity(), null, null);
				break;
			case 1:
				AppUIHelper.startStockSellActivity(getActivity(), null, null);
				break;
			case 2:
				AppUIHelper.starOrderBookOpActivity(getActivity());
				break;
			default:
				break;
			}
		}
	}

	
	private void initSocket() {
		mSocket=AppContext.getInstance().getSocket();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A hidden tab does not emit on resume; onHiddenChanged emits once the tab is shown again.
		if (!tabHidden) {
			if(mSocket!=null){
				doEmitEvent("onResume");
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(mSocket!=null){
			// Detaching on pause stops socket pushes from reaching the list while the screen is
			// not in front; the next emit attaches the listener again.
			mSocket.off("data",onData);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Stored so that onResume and socketActionEvent know whether the tab is visible.
		tabHidden = hidden;
		if(mSocket!=null){
			if (hidden) {
				mSocket.off("data",onData);
			}else {
				doEmitEvent("onHiddenChanged");
			}
		}
		TLog.e(LOG_TAG,"onHiddenChanged....."+hidden);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void socketActionEvent(SocketDataEventBean bean){
		//判断是否是Tab嵌入的当前页
		if(!AppManager.getAppManager().currentActivity().getClass().equals(IndexActivity.class)){
			return;
		}
		if(!tabHidden){
			doEmitEvent("socketActionEvent");
		}
	}

	private void doEmitEvent(String method) {
		if(mSocket!=null){
			// Each call asks the server for both spread and position data; onData tells the two
			// replies apart by their "name" field.
			mSocket.emit("data","spread,position");
			// Removing the listener before adding it keeps exactly one registration no matter how
			// often this runs, so each message is handled once.
			mSocket.off("data", onData);
			mSocket.on("data", onData);
			SocketIOUtils.writeLogMess(LOG_TAG+"-"+method+"-emit","spread,position");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if(mSocket!=null){
			mSocket.off("data", onData);
		}
		// After close the helper is no longer used; a listener that is still attached would touch
		// it, which is why onData is removed just above.
		mRealmHelper.close();
	}

	private Emitter.Listener onData = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
        	// Socket callbacks arrive off the UI thread, so the store and view work below is
        	// posted with runOnUiThread; the message is JSON with a "name" and a "data" array.
        	final String message=args[0].toString();
			try {
				JSONObject obj = new JSONObject(message);
				String name=obj.getString("name");
				if("position".equals(name)){
					JSONArray jsonArray = obj.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						HoldProductBean pro= SocketHandle.PackageHoldData(jsonArray.getJSONObject(i),getActivity());
						setPositionData(pro);
					}
					// A copy is taken so the posted runnable writes a fixed list even if later
					// messages change holdProductListTemp before it runs.
					final List<HoldProductBean> holdSnapshot = new ArrayList<HoldProductBean>(holdProductListTemp);
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mRealmHelper.updateHoldData(holdSnapshot);
							holdProductList = mRealmHelper.queryHoldData();
							doDataAndUI();
							// The spread lookup runs after the list is redisplayed, so positions
							// first appear without their spread-based decimal value.
							getProSpread();//获取产品点差与点差值
						}
					});
				}else if("spread".equals(name)){
					JSONArray jsonArray = obj.getJSONArray("data");
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Spread rows are handed unchanged to the store on the UI thread;
							// refreshSpread later reads them through querySpreadData.
							mRealmHelper.updateSpreadData(jsonArray);
						}
					});
				}
			} catch (Exception e) {
				// Any parse or processing error drops the rest of that message; it is logged only
				// when it has a message.
				if(e.getMessage()!=null){
					TLog.e(LOG_TAG,e.getMessage());
				}
			}
        }
    };
    
    
	/**
	 * Merges one pushed position into holdProductListTemp by symbol code. For example, with A(100)
	 * held, a push of A with "0" removes A, a push of B with "50" adds B, and a push of C with a
	 * null quantity is skipped. A quantity that is not a number makes parseDouble throw, and
	 * onData's catch ends that message.
	 */
	public void setPositionData(HoldProductBean tempPro) {
		boolean isExist=false;
		for (int i = 0; i < holdProductListTemp.size(); i++) {
			if(holdProductListTemp.get(i).getSymbolCode().equals(tempPro.getSymbolCode())){
				isExist=true;
				if(tempPro.getQuantity()!=null&&0.0!=Double.parseDouble(tempPro.getQuantity())){
					holdProductListTemp.set(i, tempPro);
				}else{
					holdProductListTemp.remove(i);					
				}
				break;
			}
		}
		if(isExist==false){
			if(tempPro.getQuantity()!=null&&0.0!=Double.parseDouble(tempPro.getQuantity())){
				holdProductListTemp.add(tempPro);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

    private void  getProSpread(){
    	List<String> proIDs=new ArrayList<String>();
    	// Builds a comma-separated list of distinct symbols; holdings A, B, A give "A,B," which is
    	// trimmed to "A,B". With no holdings the string stays empty and nothing is looked up.
    	String params="";
		try {
			for (HoldProductBean pro : holdProductList) {
				if(!proIDs.contains(pro.getSymbolCode())){
					proIDs.add(pro.getSymbolCode());
					params= params+pro.getSymbolCode()+",";
				}
			}
			if(!StringUtils.getIsEmpty(params)){
				params=params.substring(0, params.length()-1);
				products=mRealmHelper.queryProBySymbol(params);
				// A server search is made when the store lacks any of the symbols, detected by a
				// count that differs from the number of distinct symbols; otherwise the stored
				// products are used directly.
				if(products == null||products.isEmpty() || products.size() !=proIDs.size()){
					client = AppHttpRequest.searchProByCode(callback, getActivity(),params, "");
				}else{
					refreshBySpread();
				}
			}
		} catch (Exception e) {
			if(e.getMessage()!=null){
				TLog.e(LOG_TAG,e.getMessage());
			}
		}
	}
    
    //------通过行情获取的产品值--------------
  	protected OnResultListener<ProductVo> callback =new OnResultListener<ProductVo>() {

  		@Override
  		public void onSuccess(ProductVo result) {
  			super.onSuccess(result);
					// Results that arrive after the fragment is detached are dropped; a ret of "1"
					// is the success case, and anything else is only logged.
					if(isAdded()){
						if("1".equals(result.getRet())){
							products = (List<ProductBean>) result.getData();
							mRealmHelper.addProsInfo(products);
							refreshBySpread();
						}else{
							TLog.e(LOG_TAG,result.getErrorCode()+","+result.getErrorMsg());
						}
					}
  		}

		@Override
		public void onFailure(String message) {
			if(isAdded()){
				TLog.e(LOG_TAG,message);
			}
		}

  	};
  	/**
  	 * Copies each matching product's non-empty spread onto every holding with that symbol code,
  	 * then recomputes the values on the UI thread.
  	 */
  	private void  refreshBySpread(){
		for (HoldProductBean pro : holdProductList) {
			for (ProductBean product : products) {
				if(pro.getSymbolCode().equals(product.getSymbolCode())){
					if(product.getSpread() != null && !product.getSpread().isEmpty()){
						pro.setSpread(product.getSpread());
					}
				}
			}
		}
		refreshSpread();
	}

	/**
	 * For each holding, the spread data stored under its spread is combined with its cost price to
	 * get a spread value, whose decimal value is stored on the holding; the whole list is then
	 * written back and redisplayed. An empty list does nothing.
	 */
	private void  refreshSpread(){
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if(holdProductList !=null && !holdProductList.isEmpty()){
						for (HoldProductBean pro : holdProductList) {
							String spreadValue= SocketHandle.getSpreadValueBySpread(mRealmHelper.querySpreadData(pro.getSpread()),pro.getCostPrice());
							pro.setCostPriceDecimalValue(SocketHandle.getDecimalValue(spreadValue,1));
						}
						mRealmHelper.updateHoldData(holdProductList);
						doDataAndUI();
					}
				} catch (Exception e) {
					if(e.getMessage()!=null){
						TLog.e(LOG_TAG,e.getMessage());
					}
				}
			}
		});
  	}

	@OnClick({R.id.sortSymbolBn, R.id.sortMarketBn, R.id.sortHoldBn, R.id.sortProfitBn})
	public void onViewClicked(View view) {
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
			default:
				break;
		}
	}

	/**
	 * Tapping the active column flips between desc and asc, while a new column always starts at
	 * desc. From the default symbol ascending, tapping symbol gives desc, tapping cost price gives
	 * sort 2 desc, and tapping cost price again gives asc. The active column shows the ascending
	 * or descending icon and the other three show the neutral one.
	 */
	private void doSortEvent(int type){
		if(type==this.sort){
			if("desc".equals(order)){
				order="asc";
			}else{
				order="desc";
			}
		}else{
			this.sort=type;
			order="desc";
		}
		if(1==this.sort){
			if("asc".equals(order)){
				 sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
			}else {
				 sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px2);
			}
			 sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
			 sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px);
			 sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px);
		}else if(2==this.sort){
			if("asc".equals(order)){
				 sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px1);
			}else {
				 sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px2);
			}
			 sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
			 sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px);
			 sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px);
		}else if(3==this.sort){
			if("asc".equals(order)){
				 sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px1);
			}else {
				 sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px2);
			}
			 sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
			 sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
			 sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px);			
		}else{
			if("asc".equals(order)){
				 sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px1);
			}else {
				 sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px2);
			}
			 sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px);
			 sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
			 sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px);			
		}
		doDataAndUI();
	}

	/**
	 * Default is symbol code ascending, with the ascending icon on the symbol column and the
	 * neutral icon on the rest.
	 */
	private void setDefaultSort(){
		this.sort=1;
		order="asc";
		sortSymbolImg.setImageResource(R.mipmap.pc_zqxq_px1);
		sortMarketImg.setImageResource(R.mipmap.pc_zqxq_px);
		sortHoldImg.setImageResource(R.mipmap.pc_zqxq_px);
		sortProfitImg.setImageResource(R.mipmap.pc_zqxq_px);
	}

	/**
	 * Sorts holdProductList in place by the current sort and order, then gives it to the adapter
	 * and updates the empty state. Cost price and quantity are strings turned into doubles by
	 * DataFormatHandle.doEmptyValue before comparing. Any exception skips the adapter update and
	 * is only logged.
	 */
	private void  doDataAndUI(){
		try {
			switch (this.sort){
				case 1:
					if("asc".equals(order)){
						Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
							@Override
							public int compare(HoldProductBean lhs, HoldProductBean rhs) {
								return lhs.getSymbolCode().compareTo(rhs.getSymbolCode());
							}
						});
					}else {
						Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
							@Override
							public int compare(HoldProductBean lhs, HoldProductBean rhs) {
								return rhs.getSymbolCode().compareTo(lhs.getSymbolCode());
							}
						});
					}
					break;
				case 2:
					if("asc".equals(order)){
						Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
							@Override
							public int compare(HoldProductBean lhs, HoldProductBean rhs) {
								return Double.compare(DataFormatHandle.doEmptyValue(lhs.getCostPrice()), DataFormatHandle.doEmptyValue(rhs.getCostPrice()));
							}
						});
					}else {
						Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
							@Override
							public int compare(HoldProductBean lhs, HoldProductBean rhs) {
								return Double.compare(DataFormatHandle.doEmptyValue(rhs.getCostPrice()), DataFormatHandle.doEmptyValue(lhs.getCostPrice()));
							}
						});
					}
					break;
				case 3:
					if("asc".equals(order)){
						Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
							@Override
							public int compare(HoldProductBean lhs, HoldProductBean rhs) {
								return Double.compare(DataFormatHandle.doEmptyValue(lhs.getQuantity()), DataFormatHandle.doEmptyValue(rhs.getQuantity()));
							}
						});
					}else {
						Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
							@Override
							public int compare(HoldProductBean lhs, HoldProductBean rhs) {
								return Double.compare(DataFormatHandle.doEmptyValue(rhs.getQuantity()), DataFormatHandle.doEmptyValue(lhs.getQuantity()));
							}
						});
					}
					break;
				case 4:
					if("asc".equals(order)){
						Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
							@Override
							public int compare(HoldProductBean lhs, HoldProductBean rhs) {
								return Double.compare(lhs.getUnrealizedPL(), rhs.getUnrealizedPL());
							}
						});
					}else {
						Collections.sort(holdProductList, new Comparator<HoldProductBean>() {
							@Override
							public int compare(HoldProductBean lhs, HoldProductBean rhs) {
								return Double.compare(rhs.getUnrealizedPL(), lhs.getUnrealizedPL());
							}
						});
					}
					break;
			}
			holdAdapter.setList(holdProductList);
			setShowMess();
		} catch (Exception e) {
			if(e.getMessage()!=null){
				TLog.e(LOG_TAG,e.getMessage());
			}
		}
	}
	/**
	 * A null or empty list shows the no-data layout, which tapping turns into a refresh through
	 * initMessPosition's click listener; otherwise the layout is hidden.
	 */
	private void setShowMess() {
		if(holdProductList==null||holdProductList.isEmpty()){
			mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
		}else{
			mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
		}

	}
}
