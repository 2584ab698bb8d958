/*
 * Shows an asset summary for the logged-in account: up to eighteen label/value rows whose contents
 * are picked by a per-client-class field list, plus a currency spinner that switches between the
 * base-currency view and a single currency. Cached currency, account and position data are read
 * from Realm on creation, then live updates arrive on the shared socket's "data" event, are merged
 * into working lists, written back to Realm on the UI thread and re-read. Each update ends in
 * doAccountMess, which picks the account for the chosen currency and derives totals, then
 * initData, which fills the rows through setTextViewInfo. The EventBus registration spans onCreate
 * to onDestroy, while the socket listener is attached by doEmitEvent and detached on pause, hide
 * and destroy.
 */
package com.solmevik.asiaLink.business.me.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.solmevik.asiaLink.business.db.bean.CurrencyBean;
import com.solmevik.asiaLink.business.db.bean.HoldAccountBean;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.api.vo.HeartbeatInfoVo;
import com.solmevik.asiaLink.common.util.DensityUtil;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import de.hdodenhof.circleimageview.CircleImageView;
import com.solmevik.asiaLink.common.widget.MoneyTextView;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on onCreateView binding the views before initMess, because every init step writes to the
 * bound widgets.
 */
public class MeFragment extends AppFragment{
	protected static final String LOG_TAG = "MeFragment";
	@Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
	@Bind(R.id.photoMess)
	CircleImageView photoMess;
	@Bind(R.id.loginBn)
	ImageView loginBn;
	@Bind(R.id.havedLogin)
	LinearLayout havedLogin;
	@Bind(R.id.hideAmountBn)
	ImageView hideAmountBn;
	@Bind(R.id.currencySpinner)
	Spinner currencySpinner;
	@Bind(R.id.dataSourcesTip)
	TextView dataSourcesTip;

	@Bind(R.id.tagA)
	LinearLayout tagA;
	@Bind(R.id.tagTitleA)
	TextView tagTitleA;
	@Bind(R.id.tagValueA)
	MoneyTextView tagValueA;
	
	@Bind(R.id.tagB)
	LinearLayout tagB;
	@Bind(R.id.tagTitleB)
	TextView tagTitleB;
	@Bind(R.id.tagValueB)
	MoneyTextView tagValueB;
	
	@Bind(R.id.tagC)
	LinearLayout tagC;
	@Bind(R.id.tagTitleC)
	TextView tagTitleC;
	@Bind(R.id.tagValueC)
	MoneyTextView tagValueC;
	
	@Bind(R.id.tagD)
	RelativeLayout tagD;
	@Bind(R.id.tagTitleD)
	TextView tagTitleD;
	@Bind(R.id.tagValueD)
	MoneyTextView tagValueD;
	
	@Bind(R.id.tagE)
	RelativeLayout tagE;
	@Bind(R.id.tagTitleE)
	TextView tagTitleE;
	@Bind(R.id.tagValueE)
	MoneyTextView tagValueE;

	@Bind(R.id.tagF)
	RelativeLayout tagF;
	@Bind(R.id.tagTitleF)
	TextView tagTitleF;
	@Bind(R.id.tagValueF)
	MoneyTextView tagValueF;

	@Bind(R.id.tagG)
	RelativeLayout tagG;
	@Bind(R.id.tagTitleG)
	TextView tagTitleG;
	@Bind(R.id.tagValueG)
	MoneyTextView tagValueG;

	@Bind(R.id.tagH)
	RelativeLayout tagH;
	@Bind(R.id.tagTitleH)
	TextView tagTitleH;
	@Bind(R.id.tagValueH)
	MoneyTextView tagValueH;

	@Bind(R.id.tagI)
	RelativeLayout tagI;
	@Bind(R.id.tagTitleI)
	TextView tagTitleI;
	@Bind(R.id.tagValueI)
	MoneyTextView tagValueI;

	@Bind(R.id.tagJ)
	RelativeLayout tagJ;
	@Bind(R.id.tagTitleJ)
	TextView tagTitleJ;
	@Bind(R.id.tagValueJ)
	MoneyTextView tagValueJ;

	@Bind(R.id.tagK)
	RelativeLayout tagK;
	@Bind(R.id.tagTitleK)
	TextView tagTitleK;
	@Bind(R.id.tagValueK)
	MoneyTextView tagValueK;

	@Bind(R.id.tagL)
	RelativeLayout tagL;
	@Bind(R.id.tagTitleL)
	TextView tagTitleL;
	@Bind(R.id.tagValueL)
	MoneyTextView tagValueL;

	@Bind(R.id.tagM)
	RelativeLayout tagM;
	@Bind(R.id.tagTitleM)
	TextView tagTitleM;
	@Bind(R.id.tagValueM)
	MoneyTextView tagValueM;

	@Bind(R.id.tagN)
	RelativeLayout tagN;
	@Bind(R.id.tagTitleN)
	TextView tagTitleN;
	@Bind(R.id.tagValueN)
	MoneyTextView tagValueN;

	@Bind(R.id.tagO)
	RelativeLayout tagO;
	@Bind(R.id.tagTitleO)
	TextView tagTitleO;
	@Bind(R.id.tagValueO)
	MoneyTextView tagValueO;

	@Bind(R.id.tagP)
	RelativeLayout tagP;
	@Bind(R.id.tagTitleP)
	TextView tagTitleP;
	@Bind(R.id.tagValueP)
	MoneyTextView tagValueP;

	@Bind(R.id.tagQ)
	RelativeLayout tagQ;
	@Bind(R.id.tagTitleQ)
	TextView tagTitleQ;
	@Bind(R.id.tagValueQ)
	MoneyTextView tagValueQ;

	@Bind(R.id.tagX)
	RelativeLayout tagX;
	@Bind(R.id.tagTitleX)
	TextView tagTitleX;
	@Bind(R.id.tagValueX)
	MoneyTextView tagValueX;
	
	private View view;
	
	private ArrayAdapter<String> currencyAdapter;

    /**
     * True while spinner position 0 is selected; doAccountMess then uses accountList's first entry
     * and converts non-base positions into the base currency.
     */
    private boolean isBaseCurrency = true;// 是否是基准货币
	// 币种集合
	private List<CurrencyBean> currencyList = new ArrayList<>();
	// 帐户资产集合
	private List<HoldAccountBean> accountList = new ArrayList<>();
	/**
	 * Working copy that accumulates account updates across socket messages; accountList itself is
	 * always replaced by a fresh Realm query after each merge.
	 */
	private List<HoldAccountBean> accountListTemp = new ArrayList<>();
	// 产品持仓列表
	private List<HoldProductBean> holdProductList = new ArrayList<>();
	/**
	 * Working copy of positions merged by symbol code across socket messages, snapshotted before
	 * each Realm write.
	 */
	private List<HoldProductBean> holdProductListTemp = new ArrayList<>();
	// 资产信息
	private HoldAccountBean accountBean = new HoldAccountBean();
	// 当前选择币种
	private String currentCurrency;
	// 基准货币
	private String baseCurrency;
	private RealmHelper mRealmHelper;// 数据连接辅助增删改查工具类
	
	private Socket mSocket;// socket
	
	/**
	 * Ordered field keys that decide which row shows which value; index i fills the i-th entry of
	 * the row array in initData.
	 */
	private String[] fieldArray;
	/**
	 * Raw JSON text of the ACCOUNT_BALANCE_DISPLAY preference; an empty value makes onResume and
	 * onHiddenChanged fetch the setting info from the server.
	 */
	private String accountBalanceDisplay;
	private String clientClass;
	/**
	 * Mirrors the last onHiddenChanged value so socket subscriptions are made only while this tab
	 * is visible.
	 */
	private boolean tabHidden;// 隐藏页面
	/**
	 * Read from the SUPPORT_PER_CLICK preference; when true the data-source tip is always shown.
	 */
	private boolean isPerClick;//新行情数据源提醒
	public static MeFragment newInstance() {
		MeFragment fragment = new MeFragment();
		return fragment;
	}

	/**
	 * 数据回调
	 */
	protected OnResultListener callback = new OnResultListener<HeartbeatInfoVo>() {
		@Override
		public void onSuccess(String jsonStr) {
            // A ret other than "1" is treated as a failure and only logged; a successful reply
            // changes nothing on screen.
            try{
                JSONObject jsonObject = new JSONObject(jsonStr);
                String ret =jsonObject.optString("ret","0" );
                String errorCode= jsonObject.optString("errorCode","");
                String errorMsg = jsonObject.optString("errorMsg","");
                if (!ret.equals("1")) {
                    TLog.e(LOG_TAG,errorCode+","+errorMsg);
                }
            }catch (Exception e){
                //当前json串无法正常解析
                if(e.getMessage()!=null){
                    TLog.e(LOG_TAG,e.getMessage());
                }
            }
		}

		@Override
		public void onFailure(String message) {
			TLog.e(LOG_TAG, message);
		}
	};
	protected OnResultListener settingInfoCallback = new OnResultListener<Object>() {

        @Override
        public void onSuccess(String jsonStr) {
            try{
                JSONObject jsonObject = new JSONObject(jsonStr);
                String ret =jsonObject.optString("ret","0" );
                String errorCode= jsonObject.optString("errorCode","");
                String errorMsg = jsonObject.optString("errorMsg","");
                // On success the settings are saved first, so that initAccountBalanceDisplay,
                // which re-reads them from preferences, sees the new field list and re-renders the
                // rows.
                if (ret.equals("1")) {
                    JSONObject resultJsonObject = jsonObject.getJSONObject("data");
					DataHandle.saveSettingInfo(resultJsonObject);
					initAccountBalanceDisplay();
                }else{
                    TLog.i(LOG_TAG,errorCode+","+errorMsg);
                }
            }catch (Exception e){
                //当前json串无法正常解析
                if(e.getMessage()!=null){
                    TLog.e(LOG_TAG,e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String message) {
            TLog.e(LOG_TAG, message);
        }
    };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.me_index_a, container, false);
		ButterKnife.bind(this,view);
		toolbarTitle.setText(R.string.main_me);

		// Created before initMess, because initCacheData queries through this helper.
		mRealmHelper = new RealmHelper(getActivity());
		isPerClick = PreferenceUtil.getBoolean("SUPPORT_PER_CLICK",
				false);
		initMess();
		initSocket();
		return view;
	}
	private void initMess() {
		// The tip is shown either when the per-click flag is set or when DataHandle.isLastOrPre()
		// reports so; otherwise it is removed from the layout.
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
		if(AppContext.getInstance().isLogin()){
			havedLogin.setVisibility(View.VISIBLE);
			loginBn.setVisibility(View.GONE);
		}else{
			havedLogin.setVisibility(View.GONE);
			loginBn.setVisibility(View.VISIBLE);
		}
		// The adapter starts empty and is filled by initCurrencySpinner, which builds its entries
		// in the same order as accountList so spinner positions match list indexes.
		currencyAdapter = new ArrayAdapter<>(getActivity(),
				R.layout.currency_spinner_item);
		currencyAdapter.setDropDownViewResource(R.layout.currency_spinner_dropdown_item);
		currencySpinner.setAdapter(currencyAdapter);
		currencySpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
											   int position, long id) {
						// Position 0 always stands for the base currency, which
						// initCurrencySpinner keeps first; other positions read the currency from
						// accountList at the same index.
						if (position==0) {
							isBaseCurrency = true;
							currentCurrency = baseCurrency;
						} else {
							isBaseCurrency = false;
							if (accountList != null && accountList.get(position) != null) {
								HoldAccountBean bean = accountList.get(position);
								currentCurrency = bean.getCurrency();
							}
						}

						// Selecting a spinner entry recomputes and redraws the rows; setSelection
						// calls in initCurrencySpinner can reach this path as well.
						doAccountMess();
					}
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		// Order matters: cached data must be loaded before the spinner is filled, and the field
		// list must exist before initData can draw anything.
		isHideAmount();
		initCacheData();
		// 币种
		initCurrencySpinner();
		initAccountBalanceDisplay();
	}

	/**
	 * Reads the field list for the user's client class and then redraws; called on creation and
	 * again after the server settings arrive.
	 */
	private void initAccountBalanceDisplay(){
		// An empty preference makes the JSONArray constructor throw, which is logged, and the
		// defaults below take over.
		accountBalanceDisplay = PreferenceUtil.getString("ACCOUNT_BALANCE_DISPLAY", "");
		if(AppContext.getInstance().getLoginUser().getClientClass()!=null&&!AppContext.getInstance().getLoginUser().getClientClass().isEmpty()){
			clientClass = AppContext.getInstance().getLoginUser().getClientClass();
		}else{
			// A missing or empty client class is treated as "S".
			clientClass = "S";
		}
		try {
			JSONArray jsonArray = new JSONArray(accountBalanceDisplay);
			// The first entry whose clientClass matches and whose displayfields is not null wins;
			// fieldArray keeps its previous value when no entry matches.
			for (int i=0;i<jsonArray.length();i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				String currentClientClass = obj.optString("clientClass", "");
				if (currentClientClass.equals(clientClass)) {
					if(!obj.isNull("displayfields")){
						String field=obj.optString("displayfields", "");
						fieldArray = field.split(",");
						break;
					}
				}
			}
		}catch (Exception e) {
			if(e.getMessage()!=null){
				TLog.e(LOG_TAG,e.getMessage());
			}
		}
		if(fieldArray==null||fieldArray.length==0){
			if("S".equalsIgnoreCase(clientClass)){
				String defaultField ="totalAsset,marketValue,stockPL,cashBalance,tradeLimit,bodTradeLimit,bodCashBalance,acceptValue";
				fieldArray = defaultField.split(",");
			}else{
				String defaultField ="equity,futureUnrealizedPL,futurePL,cashBalance,tradeLimit,bodTradeLimit,bodCashBalance,initialMargin,maintenanceMargin,marginCall";
				fieldArray = defaultField.split(",");
			}
		}
		initData();
	}

	/**
	 * 初始化缓存数据
	 */
	private void initCacheData() {
		// Cached lists from Realm seed the screen before any socket data arrives; currentCurrency
		// only falls back to the base currency when nothing is selected yet.
		currencyList = mRealmHelper.queryCurrencyData();
		accountList = mRealmHelper.queryAccountData();
		holdProductList = mRealmHelper.queryHoldData();
		baseCurrency = mRealmHelper.queryBaseCurrencyInfo();
		if(currentCurrency==null||"".equals(currentCurrency)){
			currentCurrency = baseCurrency;
		}
	}
	
	/**
	 * 数据初始化
	 */
	@Override
	public void initData() {
		// Does nothing until both an account and a field list are present.
		if(accountBean==null){
			return;
		}
		if(fieldArray==null||fieldArray.length<=0){
			return;
		}
		ViewGroup[] rows = {tagA,tagB,tagC,tagD,tagE,tagF,tagG,tagH,tagI,tagJ,tagK,tagL,tagM,tagN,tagO,tagP,tagQ,tagX};
		// Rows past the field count are hidden; for example "totalAsset,marketValue" shows rows A
		// and B and hides the other sixteen. Fields past the eighteenth match no branch below and
		// are ignored.
		for(int i=fieldArray.length;i<rows.length;i++){
			rows[i].setVisibility(View.GONE);
		}
		for(int i=0;i<fieldArray.length;i++){
			if(i==0){
				setTextViewInfo(tagA,tagTitleA,tagValueA,fieldArray[i],i);
			}else if(1==i){
				setTextViewInfo(tagB,tagTitleB,tagValueB,fieldArray[i],i);
			}else if(2==i){
				setTextViewInfo(tagC,tagTitleC,tagValueC,fieldArray[i],i);
			}else if(3==i){
				setTextViewInfo(tagD,tagTitleD,tagValueD,fieldArray[i],i);
			}else if(4==i){
				setTextViewInfo(tagE,tagTitleE,tagValueE,fieldArray[i],i);
			}else if(5==i){
				setTextViewInfo(tagF,tagTitleF,tagValueF,fieldArray[i],i);
			}else if(6==i){
				setTextViewInfo(tagG,tagTitleG,tagValueG,fieldArray[i],i);
			}else if(7==i){
				setTextViewInfo(tagH,tagTitleH,tagValueH,fieldArray[i],i);
			}else if(8==i){
				setTextViewInfo(tagI,tagTitleI,tagValueI,fieldArray[i],i);
			}else if(9==i){
				setTextViewInfo(tagJ,tagTitleJ,tagValueJ,fieldArray[i],i);
			}else if(10==i){
				setTextViewInfo(tagK,tagTitleK,tagValueK,fieldArray[i],i);
			}else if(11==i){
				setTextViewInfo(tagL,tagTitleL,tagValueL,fieldArray[i],i);
			}else if(12==i){
				setTextViewInfo(tagM,tagTitleM,tagValueM,fieldArray[i],i);
			}else if(13==i){
				setTextViewInfo(tagN,tagTitleN,tagValueN,fieldArray[i],i);
			}else if(14==i){
				setTextViewInfo(tagO,tagTitleO,tagValueO,fieldArray[i],i);
			}else if(15==i){
				setTextViewInfo(tagP,tagTitleP,tagValueP,fieldArray[i],i);
			}else if(16==i){
				setTextViewInfo(tagQ,tagTitleQ,tagValueQ,fieldArray[i],i);
			}else if(17==i){
				setTextViewInfo(tagX,tagTitleX,tagValueX,fieldArray[i],i);
			}
		}
	}

	/**
	 * Makes the row visible and sets its title and formatted value for the given field key; an
	 * unknown key leaves the row visible with its previous title and value.
	 */
	private void setTextViewInfo(ViewGroup ll,TextView tagTitle,TextView tagValue,String field,int index){
		ll.setVisibility(View.VISIBLE);
		if(field.equals("totalAsset")) {
			tagTitle.setText(R.string.me_total_assets);
			// Every amount is formatted with two decimals through DataFormatHandle with the same
			// flag, so each value is a string from accountBean.
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getTotalAsset(), 2, true));
		}else if(field.equals("marketValue")){
			tagTitle.setText(R.string.me_marketValue);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getMarketValue(), 2, true));
		}else if(field.equals("cashBalance")){
			tagTitle.setText(R.string.me_account_balance);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getCash(), 2, true));
		}else if(field.equals("tradeLimit")){
			tagTitle.setText(R.string.me_transaction_limit);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getTradeLimit(), 2, true));
		}else if(field.equals("bodTradeLimit")){
			tagTitle.setText(R.string.me_acc_init_trade_limit);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getInitTradeLimit(), 2, true));
		}else if(field.equals("bodCashBalance")) {
			tagTitle.setText(R.string.me_acc_init_cash);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getInitCash(), 2, true));
		}else if(field.equals("acceptValue")){
			tagTitle.setText(R.string.me_acc_accept_value);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getAcceptValue(), 2, true));
		}else if(field.equals("initialMargin")){
			tagTitle.setText(R.string.me_acc_initial_margin);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getInitialMargin(), 2, true));
		}else if(field.equals("maintenanceMargin")){
			tagTitle.setText(R.string.me_acc_maintenance_margin);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getMaintenanceMargin(), 2, true));
		}else if(field.equals("equity")){
			tagTitle.setText(R.string.me_acc_equity);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getEquity(), 2, true));
		}else if(field.equals("marginCall")){
			tagTitle.setText(R.string.me_acc_margin_call);
			// A positive margin call is displayed as "0"; a zero or negative value such as "-200"
			// is passed through as is, and a null or empty value goes to the formatter unchanged.
			if(accountBean.getMarginCall()!=null&&!accountBean.getMarginCall().isEmpty()){
				double marginCall = Double.parseDouble(accountBean.getMarginCall());
				if(marginCall>0){
					tagValue.setText(DataFormatHandle.setAmountValueDisplay("0", 2, true));
				}
				else{
					tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getMarginCall(), 2, true));
				}
			}
			else{
				tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getMarginCall(), 2, true));
			}
		}else if(field.equals("futureUnrealizedPL")){
			tagTitle.setText(R.string.me_unrealized);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getUnrealizedPL(), 2, true));
		}else if(field.equals("futurePL")){
			tagTitle.setText(R.string.me_profit_loss);
			// Profit and loss is realized plus unrealized when both are present, for example "100"
			// and "-30" give String.valueOf(70.0), "70.0"; when only one is present that one is
			// shown, and with neither the formatter receives null.
			if((accountBean.getRealizedPL()!=null&&!accountBean.getRealizedPL().isEmpty())&&(accountBean.getUnrealizedPL()!=null&&!accountBean.getUnrealizedPL().isEmpty())){
				double realizedPL = Double.parseDouble(accountBean.getRealizedPL());
				double unrealizedPL = Double.parseDouble(accountBean.getUnrealizedPL());
				tagValue.setText(DataFormatHandle.setAmountValueDisplay(String.valueOf(realizedPL+unrealizedPL), 2, true));
			}else if((accountBean.getRealizedPL()!=null&&!accountBean.getRealizedPL().isEmpty())&&(accountBean.getUnrealizedPL()==null||accountBean.getUnrealizedPL().isEmpty())){
				tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getRealizedPL(), 2, true));
			}else if((accountBean.getRealizedPL()==null||accountBean.getRealizedPL().isEmpty())&&(accountBean.getUnrealizedPL()!=null&&!accountBean.getUnrealizedPL().isEmpty())){
				tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getUnrealizedPL(), 2, true));
			}else{
				tagValue.setText(DataFormatHandle.setAmountValueDisplay(null, 2, true));
			}
		}else if(field.equals("stockPL")){
			// The stock variant shares the profit-and-loss title but shows only the unrealized
			// value.
			tagTitle.setText(R.string.me_profit_loss);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getUnrealizedPL(), 2, true));
		}else if(field.equals("bankBalance")){
			tagTitle.setText(R.string.me_bank_balance);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getBankBalance(), 2, true));
			try{
				// The index passed in doubles as the button id, so a row that already holds a
				// button from an earlier redraw does not get a second one.
				if((Button)ll.findViewById(index)==null){
					Button button=new Button(getActivity());
					button.setId(index);
					initButtonMess(button);
					// Rows D to X are RelativeLayouts, so the button is placed right of the title
					// and centred; rows A to C are LinearLayouts and get plain 60 by 24 dp
					// parameters.
					if(ll instanceof RelativeLayout){
						RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(DensityUtil.dip2px(getContext(), 60),DensityUtil.dip2px(getContext(), 24));
						params.addRule(RelativeLayout.CENTER_IN_PARENT);
						params.addRule(RelativeLayout.RIGHT_OF,tagTitle.getId());
						int margin = DensityUtil.dip2px(getContext(), 6);
						params.leftMargin = margin;
						button.setLayoutParams(params);
					}else{
						button.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 60),DensityUtil.dip2px(getContext(), 24)));
					}
					ll.addView(button);
				}
			}catch (Exception e) {
				if(e.getMessage()!=null){
					TLog.e(LOG_TAG,e.getMessage());
				}
			}
		}else if(field.equals("assets")) {
			tagTitle.setText(R.string.me_assets);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getAssets(), 2, true));
		}else if(field.equals("amountBuy")) {
			tagTitle.setText(R.string.asset_amount_buy);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getAllBuy(), 2, true));
			// Buy and sell totals are computed in doAccountMess from the position list rather than
			// taken from the account data.
			tagValue.setTextColor(ContextCompat.getColor(getActivity(),R.color.asset_amount_buy));
		}else if(field.equals("amountSell")) {
			tagTitle.setText(R.string.asset_amount_sell);
			tagValue.setText(DataFormatHandle.setAmountValueDisplay(accountBean.getAllSell(), 2, true));
			tagValue.setTextColor(ContextCompat.getColor(getActivity(),R.color.asset_amount_sell));
		}
	}
	/**
	 * The button requests the bank balance through the shared callback, whose success path only
	 * logs failures, and is disabled for one second after each click to limit repeated requests.
	 */
	private void initButtonMess(final Button button){
		final Handler btnHandler=new Handler();
		final Runnable btnRunnable=new Runnable(){
			@Override
			public void run() {
				button.setEnabled(true);
			}
		};
		button.setTextColor(Color.WHITE);
		button.setTextSize(12);
		button.setBackgroundResource(R.drawable.btn_bank_balance_update);
		button.setText(R.string.me_bank_balance_update);
		button.setPadding(0, 0, 0, 0);
		button.setAllCaps(false);
		button.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				AppHttpRequest.getAccountBankBalance(callback, getActivity());
				button.setEnabled(false);
				// The runnable re-enables this same button after 1000 milliseconds on the handler
				// created with it.
				btnHandler.postDelayed(btnRunnable, 1000);
			}
		});
	}
	
	@Override
    public void onDestroyView() {
        super.onDestroyView();
		// 由ButterKnife生成，用户在界面注销后解除界面的绑定
		ButterKnife.unbind(this);
    }
	@OnClick({R.id.loginBn,R.id.photoMess,R.id.hideAmountBn})
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.loginBn://登录
				AppUIHelper.startLoginActivity(getActivity(),2);
				break;
			case R.id.photoMess://设置
				AppUIHelper.startSettingsActivity(getActivity());
				break;
			case R.id.hideAmountBn://隐藏
				// The flag is flipped and stored before initMoney reads it back, so the icon and
				// the masking of all eighteen values stay in step with the preference.
				boolean isHideMoney = PreferenceUtil.getBoolean("is_hide_money", false);
				PreferenceUtil.commitBoolean("is_hide_money", !isHideMoney);
				isHideAmount();
				break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in onDestroy, so events can arrive while the view is
		// destroyed and recreated within the same fragment instance.
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshEvent(RefreshEventBean event) {
		// Only events of type 0 trigger a redraw; other types are ignored here.
		if (event.getType() == 0) {
			refreshData();
		}
	}
	@Override
	public void refreshData() {
		initData();
	}
	
	/**
     * 是否需要隐藏金额
     */
    private void isHideAmount(){
    	initMoney();
    }
    private void initMoney(){
    	// All eighteen value views are masked or unmasked together, including rows that are
    	// currently hidden, so they are correct when a later field list shows them.
    	if(PreferenceUtil.getBoolean("is_hide_money", false)){
			hideAmountBn.setImageResource(R.mipmap.pc_wd_hide);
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
		}else{
			hideAmountBn.setImageResource(R.mipmap.pc_wd_show);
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
	//初始化socket连接
	private void initSocket(){
		// The socket is shared through AppContext; this fragment only adds and removes its own
		// listener on it.
		mSocket = AppContext.getInstance().getSocket();
	}
	@Override
	public void onResume() {
		super.onResume();
		// A hidden tab does not subscribe on resume; onHiddenChanged subscribes when it becomes
		// visible.
		if(!tabHidden&&mSocket!=null){
			doEmitEvent("onResume");
		}
		if(accountBalanceDisplay.isEmpty()){
			AppHttpRequest.getSettingInfo(settingInfoCallback, AppContext.context());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// The listener is removed while paused so no Realm writes or redraws happen for a paused
		// fragment; onResume re-subscribes.
		if(mSocket!=null){
			mSocket.off("data", onData);
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		tabHidden = hidden;
		// Hiding the tab stops updates and showing it subscribes again, mirroring onPause and
		// onResume.
		if(tabHidden){
			if(mSocket!=null){
				mSocket.off("data", onData);
			}
		}else{
			if(mSocket!=null){
				doEmitEvent("onHiddenChanged");
			}
			if(accountBalanceDisplay.isEmpty()){
				AppHttpRequest.getSettingInfo(settingInfoCallback, AppContext.context());
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void socketActionEvent(SocketDataEventBean event){
		// Re-subscribes only when IndexActivity is the current activity and this tab is visible.
		if(AppManager.getAppManager().currentActivity().getClass().equals(IndexActivity.class)){
			if(!tabHidden){
				doEmitEvent("socketActionEvent");
			}
		}
	}
	
	private void doEmitEvent(String eventName){
		if(mSocket!=null){
			// Requests the three data kinds, then removes the listener before adding it so
			// repeated calls leave exactly one copy of onData attached.
			mSocket.emit("data", "currency,account,position");
			mSocket.off("data",onData);
			mSocket.on("data",onData);
			SocketIOUtils.writeLogMess("MeFragment-"+eventName+"-emit", "currency,account,position");
		}
	}
	private Emitter.Listener onData = new Emitter.Listener() {
		@Override
		public void call(Object... args) {
			
			// The message is JSON whose "name" selects currency, account or position handling and
			// whose "data" holds an array of entries; other names are ignored and parse errors are
			// only logged.
			String message = args[0].toString();
			try {
				JSONObject json = new JSONObject(message);
				String name = json.getString("name");
				if ("currency".equals(name)) {//币种
					JSONArray dataJsonArray=json.getJSONArray("data");
					final List<CurrencyBean> currencyListTemp=new ArrayList<>();
					for (int i = 0; i < dataJsonArray.length(); i++) {// update通知，添加，修改币种数据
						
						JSONObject object = dataJsonArray.getJSONObject(i);
						CurrencyBean bean = SocketHandle.PackageCurrencyData(object,getActivity());
						currencyListTemp.add(bean);
						//基准币种
						if(bean.isBase()){
							baseCurrency=bean.getCurrency();
							if(currentCurrency==null||"".equals(currentCurrency)){
								currentCurrency = baseCurrency;
							}
						}
					}
					// Realm writes and the list refresh are posted to the UI thread, the same
					// thread the views are touched from.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// 更新币种信息
							mRealmHelper.updateCurrencyData(currencyListTemp);
							currencyList = mRealmHelper.queryCurrencyData();
						}
					});
				} else if ("account".equals(name)) {
					// Account messages are processed only when they carry an "account" key, and an
					// empty data array leaves everything unchanged.
					if (json.has("account")) {
						
						JSONArray dataJsonArray1=json.getJSONArray("data");
						if(dataJsonArray1.length()>0){
							for (int j = 0; j < dataJsonArray1.length(); j++) {
							
								JSONObject object1 = dataJsonArray1.getJSONObject(j);
								HoldAccountBean bean = SocketHandle.PackageAccountData(object1);
								// Entries with a currency replace the working entry of the same
								// currency or are appended, taking an order of their position plus
								// one.
								if(!StringUtils.getIsEmpty(bean.getCurrency())){//不为空，更新此币种
									bean.setOrderBy(j+1);
									boolean isCurrencyBean = false;
									for (int i = 0; i < accountListTemp.size(); i++) {
										HoldAccountBean holdAccountBean =accountListTemp.get(i);
										if (holdAccountBean.getCurrency().equals(bean.getCurrency())) {// 更新币种
											accountListTemp.set(i,bean);
											isCurrencyBean = true;
											break;
										}
									}
									if(!isCurrencyBean){
										accountListTemp.add(bean);
									}
								}else{//为空，更新全部币种
									// An entry without a currency is kept at index 0 with order 0:
									// it replaces an existing currency-less first entry or is
									// inserted in front.
									bean.setOrderBy(0);
									if(accountListTemp.isEmpty()){
										accountListTemp.add(0,bean);
									}else{
										if(StringUtils.getIsEmpty(accountListTemp.get(0).getCurrency())){//更新
											accountListTemp.set(0,bean);
										}else{
											accountListTemp.add(0,bean);
										}
									}
								}
							}
							// A copy is handed to the UI thread so later socket messages can keep
							// changing the working list while Realm writes the copy.
							final List<HoldAccountBean> accountListSnapshot = new ArrayList<>(accountListTemp);
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// 更新帐户资产信息
									mRealmHelper.updateAccountData(accountListSnapshot);
									accountList = mRealmHelper.queryAccountData();
									// The spinner is rebuilt before the recompute so currency
									// positions match the freshly queried account list.
									initCurrencySpinner();
									doAccountMess();
								}
							});
						}
	
					}
				} else if ("position".equals(name)) {
					JSONArray dataJsonArray2=json.getJSONArray("data");
					for (int i = 0; i < dataJsonArray2.length(); i++) {
						JSONObject object = dataJsonArray2.getJSONObject(i);
						HoldProductBean bean = SocketHandle.PackageHoldData(object,getActivity());
						boolean isProduct = false;
						for (int j = 0; j < holdProductListTemp.size(); j++) {
							HoldProductBean holdProductBean = holdProductListTemp.get(j);
							// Positions are matched by symbol code; a matching one is replaced,
							// otherwise appended.
							if (holdProductBean.getSymbolCode().equals(bean.getSymbolCode())) {
								holdProductListTemp.set(j,bean);
								isProduct = true;
								break;
							}
						}
						if(!isProduct){
							holdProductListTemp.add(bean);
						}
					}
					final List<HoldProductBean> holdProductListSnapshot = new ArrayList<>(holdProductListTemp);
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// 更新持仓信息
							mRealmHelper.updateHoldData(holdProductListSnapshot);
							holdProductList = mRealmHelper.queryHoldData();
							doAccountMess();
						}
					});
				} 
			} catch (Exception e) {
				//解析失败
				if(e.getMessage()!=null){
					TLog.e(LOG_TAG,e.getMessage());
				}
			}
		}
	};
	/**
	 * 初始化币种
	 */
	private void initCurrencySpinner() {
		//基准帐户放最前面
		accountList = DataHandle.sortAccountList(accountList, baseCurrency);
		currencyAdapter.clear();
		// Entry 0 is labelled with the base-currency template and the base currency name; the rest
		// show each account's currency name.
		for (int i = 0; i < accountList.size(); i++) {
			HoldAccountBean bean = accountList.get(i);
			if (i==0) {
				 String value = getString(R.string.me_base_currency_item);
				currencyAdapter
						.add(String.format(value, SocketHandle.getCurrencyName(baseCurrency,getActivity())));
			} else {
				final String currency = SocketHandle.getCurrencyName(bean.getCurrency(), getActivity());
				currencyAdapter.add(currency);
			}
			// In base mode position 0 is selected, otherwise the entry whose currency equals
			// currentCurrency is selected.
			if (isBaseCurrency) {
				currencySpinner.setSelection(0);
			} else {
				if (bean.getCurrency().equals(currentCurrency)) {
					currencySpinner.setSelection(i);
				}
			}
		}
	}
	private void doAccountMess(){
		// Stops early until a current currency and currency rates exist; with no account data it
		// only redraws with the existing accountBean.
		if(StringUtils.getIsEmpty(currentCurrency)){
			return;
		}
		if(currencyList==null||currencyList.isEmpty()){
			return;
		}
        if(accountList==null||accountList.isEmpty()){
        	initData();
        	return;
        }
        if (isBaseCurrency) {
    		// Base mode uses the first account, which initCurrencySpinner sorted into the base
    		// position; otherwise the account of the chosen currency is used, and accountBean
    		// keeps its previous value if none matches.
    		accountBean = accountList.get(0);
    	} else {
    		//资产折算
    			for (HoldAccountBean temp : accountList) {
    				if (temp.getCurrency().equals( currentCurrency)) {
    					accountBean = temp;
    					break;
    				}
    			}
    	}
        // Accepted value and today's buy and sell amounts are summed over positions: in base mode
        // every position counts, and non-base ones are multiplied by their currency ratio (a value
        // of 1000 at ratio 0.128 adds 128); otherwise only positions in the chosen currency count,
        // unconverted.
        double allSell = 0d;
    	double allBuy = 0d;
    	double acceptValue = 0d;
    	for (int i = 0; i < holdProductList.size(); i++) {
			HoldProductBean bean = holdProductList.get(i);
			if (isBaseCurrency) {
				if (!bean.getCurrencyCode().equals( baseCurrency)) {
					CurrencyBean currencyBean = mRealmHelper.queryCurrencyInfo(bean.getCurrencyCode());
					double ratio = currencyBean.getRatio();
					acceptValue = acceptValue + DataFormatHandle.getFormatNumber(bean.getAcceptValue())*ratio;
					allBuy=allBuy + DataFormatHandle.getFormatNumber(bean.getTodayBuyAmount())*ratio;
					allSell=allSell + DataFormatHandle.getFormatNumber(bean.getTodaySellAmount())*ratio;
					
				} else {
					acceptValue = acceptValue + DataFormatHandle.getFormatNumber(bean.getAcceptValue());
					allBuy=allBuy + DataFormatHandle.getFormatNumber(bean.getTodayBuyAmount());
					allSell=allSell + DataFormatHandle.getFormatNumber(bean.getTodaySellAmount());
				}
			} else {
				if (bean.getCurrencyCode().equals( currentCurrency)) {
					acceptValue = acceptValue + DataFormatHandle.getFormatNumber(bean.getAcceptValue());
					allBuy=allBuy + DataFormatHandle.getFormatNumber(bean.getTodayBuyAmount());
					allSell=allSell + DataFormatHandle.getFormatNumber(bean.getTodaySellAmount());
				} 
			}
		}
    	accountBean.setAcceptValue(String.valueOf(acceptValue));
    	accountBean.setAllBuy(String.valueOf(allBuy));
    	accountBean.setAllSell(String.valueOf(allSell));
    	double totalAssets = 0d;
    	// Total asset starts from the bank balance when BANK_BALANCE_MODE is on and a bank balance
    	// exists, otherwise from cash; thousands separators are removed before parsing.
    	if(PreferenceUtil.getBoolean("BANK_BALANCE_MODE", false )&&!StringUtils.getIsEmpty(accountBean.getBankBalance())){
			totalAssets = Double.parseDouble(accountBean.getBankBalance().replace(",",""));
		}else{
			if(!StringUtils.getIsEmpty(accountBean.getCash())){
				totalAssets = Double.parseDouble(accountBean.getCash().replace(",",""));
			}
		}
		if(StringUtils.getIsEmpty(accountBean.getMarketValue())){
			accountBean.setTotalAsset(String.valueOf(totalAssets));
		}else{
			// Market value is added when present: cash "1,000.50" and market value "2,000" give
			// 1000.5 + 2000, stored as "3000.5".
			accountBean.setTotalAsset(String.valueOf(Double.parseDouble(accountBean.getMarketValue().replace(",",""))+totalAssets));
		}
        // The derived values are written into accountBean above, so the redraw shows the new
        // totals.
        initData();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// 注销订阅的event
		EventBus.getDefault().unregister(this);
		// The listener is removed before the Realm helper is closed, so no later message can try
		// to write through it.
		if(mSocket!=null){
			mSocket.off("data", onData);
		}
		mRealmHelper.close();
	}
}
