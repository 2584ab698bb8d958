/*
 * Shows a confirmation screen for one buy or sell order taken from a ProductBean in the launching
 * Intent, fetches its fees, and submits the order. initMess fills the summary rows, builds the
 * OrderTradeBean with setTradeData and starts the fee request. feeCallback fills the fee rows and
 * totalCostDecimal, then its onFinish combines that with orderAmountDecimal into the total amount.
 * Pressing confirm disables the button and either opens the password dialog through OrderUtils or
 * calls doOrderData directly. doOrderData rebuilds the trade bean, attaches the Base64-encoded
 * password and submits it; callback then opens the finish screen or reports the error and
 * re-enables the button.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.OrderUtils;
import com.solmevik.asiaLink.business.common.SocketHandle;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.order.bean.OrderTradeBean;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookDetailVO;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.CalculateUtils;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import java.math.BigDecimal;

import org.json.JSONObject;

public class OrderTicketConfirmActivity extends AppActivity{

	protected static final String ACTIVITY_TAG = "OrderTicketConfirm";
	
	@Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
	@Bind(R.id.productNameView)
	TextView productNameView;
	@Bind(R.id.symbolCodeView)
	TextView symbolCodeView;
	@Bind(R.id.investPriceView)
	TextView investPriceView;
	@Bind(R.id.investAmountView)
	TextView investAmountView;
	@Bind(R.id.delegateTypeView)
	TextView delegateTypeView;
	@Bind(R.id.sxTimeView)
	TextView sxTimeView;
	@Bind(R.id.stopPriceView)
	TextView stopPriceView;
	@Bind(R.id.stopPriceMess)
	LinearLayout stopPriceMess;	
	@Bind(R.id.stopTimeView)
	TextView stopTimeView;
	@Bind(R.id.stopTimeMess)
	LinearLayout stopTimeMess;
	@Bind(R.id.orderTicketTypeView)
	TextView orderTicketTypeView;
	
	
	@Bind(R.id.openCloseMess)
	LinearLayout openCloseMess;
	@Bind(R.id.principalMess)
	LinearLayout principalMess;
	@Bind(R.id.optionMess)
	LinearLayout optionMess;
	@Bind(R.id.optionView)
	TextView optionView;
	@Bind(R.id.openCloseView)
	TextView openCloseView;
	@Bind(R.id.principalView)
	TextView principalView;
	
	
	@Bind(R.id.orderAmountMess)
	LinearLayout orderAmountMess;
	@Bind(R.id.orderAmount)
	TextView orderAmount;
	@Bind(R.id.totalAmountMess)
	LinearLayout totalAmountMess;
	@Bind(R.id.totalAmount)
	TextView totalAmount;
	@Bind(R.id.jiantou)
	ImageView jiantou;
	
	
	@Bind(R.id.commissionTitle)
	TextView commissionTitle;
	@Bind(R.id.commission)
	TextView commission;
	@Bind(R.id.commissionMess)
	LinearLayout commissionMess;
	
	@Bind(R.id.ccassTitle)
	TextView ccassTitle;
	@Bind(R.id.ccass)
	TextView ccass;
	@Bind(R.id.ccassMess)
	LinearLayout ccassMess;
	
	@Bind(R.id.stampTitle)
	TextView stampTitle;
	@Bind(R.id.stamp)
	TextView stamp;
	@Bind(R.id.stampMess)
	LinearLayout stampMess;
	
	@Bind(R.id.levyTitle)
	TextView levyTitle;
	@Bind(R.id.levy)
	TextView levy;
	@Bind(R.id.levyMess)
	LinearLayout levyMess;
	
	@Bind(R.id.tradefeeTitle)
	TextView tradefeeTitle;
	@Bind(R.id.tradefee)
	TextView tradefee;
	@Bind(R.id.tradefeeMess)
	LinearLayout tradefeeMess;
	
	@Bind(R.id.taxTitle)
	TextView taxTitle;
	@Bind(R.id.tax)
	TextView tax;
	@Bind(R.id.taxMess)
	LinearLayout taxMess;
			
	@Bind(R.id.charge6Title)
	TextView charge6Title;
	@Bind(R.id.charge6)
	TextView charge6;
	@Bind(R.id.charge6Mess)
	LinearLayout charge6Mess;
			
	@Bind(R.id.inlevyTitle)
	TextView inlevyTitle;
	@Bind(R.id.inlevy)
	TextView inlevy;
	@Bind(R.id.inlevyMess)
	LinearLayout inlevyMess;
			
	@Bind(R.id.transactionCostTitle)
	TextView transactionCostTitle;
	@Bind(R.id.transactionCost)
	TextView transactionCost;
	@Bind(R.id.transactionCostMess)
	LinearLayout transactionCostMess;
	
	@Bind(R.id.transactionCostDetail)
	LinearLayout transactionCostDetail;
	
	@Bind(R.id.bcanView)
	TextView bcanView;
	@Bind(R.id.bcanMess)
	LinearLayout bcanMess;
	
	@Bind(R.id.confirmBn)
	Button confirmBn;
	
	/**
	 * Order input read from the "productBean" extra; the fee callback, the toggles and
	 * setTradeData all read from it.
	 */
	private ProductBean bean;
	/**
	 * Replaced with a new instance by every setTradeData call, so the fee request and the order
	 * submission each get a bean built from the current ProductBean and login user.
	 */
	private OrderTradeBean buyBean;
	private OrderUtils orderUtils;
	private RealmHelper mRealmHelper;
	/**
	 * Price times quantity; it stays zero when either is empty, so the total then reflects fees
	 * alone.
	 */
	private BigDecimal orderAmountDecimal = new BigDecimal("0");
	/**
	 * Commission plus total fee from the fee response; stays zero if ret is not "1", and becomes
	 * null after a parsing exception, which onFinish shows as an empty total.
	 */
	private BigDecimal totalCostDecimal = new BigDecimal("0");
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_ticket_confirm);
        // Binding must precede initMess, which writes to the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The title is shown through toolbarTitle instead of the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	finish();
            }
        }); 
        toolbarTitle.setText(R.string.order_confirm_info);
        initMess();
    }
	
	private void initMess(){
		// Underlines the cost title; tapping its row, transactionCostMess, toggles the fee detail
		// in onClick.
		transactionCostTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		orderUtils = new OrderUtils(this);
		mRealmHelper = new RealmHelper(this);
		// When no bean is present, nothing below runs: the views keep their layout state and no
		// fee request is sent.
		bean = (ProductBean) getIntent().getExtras().get("productBean");
		if(bean != null){
			productNameView.setText(DataFormatHandle.setEmptyValue(SocketHandle.getProName(bean.getChsname(), bean.getChtname(),bean.getShortNameEx(),bean.getName())));
			symbolCodeView.setText(DataFormatHandle.setEmptyValue(bean.getSymbolCode()));
			// An empty price is shown as the setEmptyValue(null) placeholder instead of being
			// formatted with the currency name.
			if(StringUtils.getAmountIsEmpty(bean.getInvestPrice())){
				investPriceView.setText(DataFormatHandle.setEmptyValue(null));
			}else{
				investPriceView.setText(DataFormatHandle.setAmountValue(bean.getInvestPrice(), SocketHandle.getCurrencyName(bean.getCurrencyCode(), this) , false));
			}
			investAmountView.setText(DataFormatHandle.tranKbitMess(bean.getInvestAmount()));
			delegateTypeView.setText(bean.getPriceType());
			sxTimeView.setText(bean.getValidType());
			// Side "0" gives the buy label and button; any other non-empty side is treated as
			// sell; an empty side leaves the layout's text and background.
			if(!StringUtils.getIsEmpty(bean.getOrderSide())){
				if("0".equals(bean.getOrderSide())){
					orderTicketTypeView.setText(R.string.order_ticket_buy);
					confirmBn.setBackgroundResource(R.drawable.btn_order_buy);
				}else{
					orderTicketTypeView.setText(R.string.order_ticket_sell);
					confirmBn.setBackgroundResource(R.drawable.btn_order_sell);
				}
			}
			// The stop time row appears only for validity code "gtd", with the GTD date formatted
			// through DataHandle.getDateFormatMess.
			if("gtd".equals(bean.getValidTypeCode())){
				stopTimeView.setText(DataHandle.getDateFormatMess(bean.getGtdDate(), 5, 0));
				stopTimeMess.setVisibility(View.VISIBLE);
			}else{
				stopTimeMess.setVisibility(View.GONE);
			}
			// The stop price row appears only for price type "stopLimit".
			if("stopLimit".equals(bean.getPriceTypeCode())){
				if(StringUtils.getAmountIsEmpty(bean.getInvestStopPrice())){
					stopPriceView.setText(DataFormatHandle.setEmptyValue(null));
				}else{
					stopPriceView.setText(DataFormatHandle.setAmountValue(bean.getInvestStopPrice(), SocketHandle.getCurrencyName(bean.getCurrencyCode(),this), false));
				}
				stopPriceMess.setVisibility(View.VISIBLE);
			}else{
				stopPriceMess.setVisibility(View.GONE);
			}
			
			// For omsProductType "2" or "3", the open/close, principal and option rows are
			// candidates and the order amount and total rows are hidden; any other value, null
			// included, does the reverse.
			if(bean.getOmsProductType() != null && (bean.getOmsProductType().equals("2") || bean.getOmsProductType().equals("3"))){
				openCloseView.setText(DataFormatHandle.setEmptyValue(OrderUtils.getOpenCloseMess(this,bean.getOpenClose())));
				principalView.setText(DataFormatHandle.setEmptyValue(OrderUtils.getPrincipalMess(this,bean.getPrincipal())));
				optionView.setText(DataFormatHandle.setEmptyValue(OrderUtils.getAhftMess(this,bean.getOption())));
				String allowOpenClose = AppContext.getInstance().getLoginUser().getAllowOpenClose();
				String allowPrincipal = AppContext.getInstance().getLoginUser().getAllowPrincipal();
				String allowAHFT = AppContext.getInstance().getLoginUser().getAllowAHFT();
				// Each extra row needs the login user's flag to be exactly the string "true" and a
				// non-empty bean value; the option row also needs exchange "HKFE" and option
				// exactly "true".
				if(allowOpenClose != null && allowOpenClose.equals("true") && bean.getOpenClose() != null && !bean.getOpenClose().isEmpty()){
					openCloseMess.setVisibility(View.VISIBLE);
				}else{
					openCloseMess.setVisibility(View.GONE);
				}
				if(allowPrincipal != null && allowPrincipal.equals("true") && bean.getPrincipal() != null && !bean.getPrincipal().isEmpty()){
					principalMess.setVisibility(View.VISIBLE);
				}else{
					principalMess.setVisibility(View.GONE);
				}
				
				if(allowAHFT != null && allowAHFT.equals("true") && bean.getExchangeCode() != null && bean.getExchangeCode().equals("HKFE") && bean.getOption() != null && !bean.getOption().isEmpty() && "true".equals(bean.getOption())){
					optionMess.setVisibility(View.VISIBLE);
				}else{
					optionMess.setVisibility(View.GONE);
				}
				// Hidden here, yet feeCallback.onFinish still writes totalAmount.
				orderAmountMess.setVisibility(View.GONE);
				totalAmountMess.setVisibility(View.GONE);
			}else{
				openCloseMess.setVisibility(View.GONE);
				principalMess.setVisibility(View.GONE);
				optionMess.setVisibility(View.GONE);
				orderAmountMess.setVisibility(View.VISIBLE);
				totalAmountMess.setVisibility(View.VISIBLE);
			}
			
			if(bean.getBcan() != null && !bean.getBcan().isEmpty()){
				bcanView.setText(bean.getBcan());
				bcanMess.setVisibility(View.VISIBLE);
			}else{
				bcanMess.setVisibility(View.GONE);
			}
			
			// Both strings go through rmKbitValue before CalculateUtils.mul; e.g. price 12.5 and
			// amount 200 give an order amount of 2500.
			String pric = DataFormatHandle.rmKbitValue(bean.getInvestPrice());
			String amount = DataFormatHandle.rmKbitValue(bean.getInvestAmount());
			if(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(pric)){
				orderAmountDecimal = CalculateUtils.mul(pric, amount);
				orderAmount.setText(DataFormatHandle.setFeeValue(orderAmountDecimal.toString(), bean.getCurrency()));
			}else{
				orderAmount.setText(DataFormatHandle.setEmptyValue(null));
			}
			
			// setTradeData must run first because doTradeFee is sent with buyBean; the request
			// handle is kept in initClient.
			setTradeData();
			initClient = AppHttpRequest.doTradeFee(feeCallback, this, buyBean);
		}
	}
	
	protected OnResultListener feeCallback = new OnResultListener<Object>() {

		@Override
		public void onStart() {
			showWaitDialog(R.string.load_loading,true);
		}

		@Override
		public void onSuccess(String content) {
			try{
				JSONObject resp = new JSONObject(content);
				// ret defaults to "0", so a response without ret counts as failure: it is only
				// logged, and totalCostDecimal stays zero.
				String ret = resp.optString("ret","0");
				String errorCode = resp.optString("errorCode","");
				String errorMsg = resp.optString("errorMsg","");
				if(ret.equals("1")){
					// getJSONObject throws when "data" is missing, which sends control to the
					// catch below.
					JSONObject mainJson = resp.getJSONObject("data");
					String feeCcy = mainJson.optString("feeCcy","");
					// commNFees is a JSON string nested in data and parsed a second time; when it
					// is absent, optString yields "", new JSONObject("") throws, and the catch
					// nulls totalCostDecimal.
					JSONObject feesObj = new JSONObject(mainJson.optString("commNFees",""));
					String commissionValue1 = feesObj.optString("commision","");
					String ccassValue1 = feesObj.optString("ccass","");
					String stampValue1 = feesObj.optString("stamp","");
					String levyValue1 = feesObj.optString("levy","");
					String tradefeeValue1 = feesObj.optString("tradefee","");
					String totalFeeValue1 = feesObj.optString("totalfee","");
					String taxValue1 = feesObj.optString("tax","");
					String charge6Value1 = feesObj.optString("charge6","");
					String inlevyValue1 = feesObj.optString("inlevy","");
					
					// Each fee is converted into the product currency before display; empty values
					// pass through unchanged, so their rows end up hidden.
					String commissionValue = valueCurrencyChange(commissionValue1,feeCcy);
					String ccassValue = valueCurrencyChange(ccassValue1,feeCcy);
					String stampValue = valueCurrencyChange(stampValue1,feeCcy);
					String levyValue = valueCurrencyChange(levyValue1,feeCcy);
					String tradefeeValue = valueCurrencyChange(tradefeeValue1,feeCcy);
					String totalFeeValue = valueCurrencyChange(totalFeeValue1,feeCcy);
					String taxValue = valueCurrencyChange(taxValue1,feeCcy);
					String charge6Value = valueCurrencyChange(charge6Value1,feeCcy);
					String inlevyValue = valueCurrencyChange(inlevyValue1,feeCcy);
					// Each fee row follows one pattern: a non-empty value is shown in the bean
					// currency with a title from getFeeTitleByExchange for the exchange and a
					// fixed code; an empty value hides the row.
					if(commissionValue != null && !commissionValue.isEmpty()){
						commission.setText(DataFormatHandle.setFeeValue(commissionValue, bean.getCurrency()));
						commissionMess.setVisibility(View.VISIBLE);
						commissionTitle.setText(DataHandle.getFeeTitleByExchange(bean.getExchangeCode(), "402"));
					}else{
						commissionMess.setVisibility(View.GONE);
					}
					
					if(ccassValue != null && !ccassValue.isEmpty()){
						ccass.setText(DataFormatHandle.setFeeValue(ccassValue, bean.getCurrency()));
						ccassMess.setVisibility(View.VISIBLE);
						ccassTitle.setText(DataHandle.getFeeTitleByExchange(bean.getExchangeCode(), "100"));
					}else{
						ccassMess.setVisibility(View.GONE);
					}
					
					if(stampValue != null && !stampValue.isEmpty()){
						stamp.setText(DataFormatHandle.setFeeValue(stampValue, bean.getCurrency()));
						stampMess.setVisibility(View.VISIBLE);
						stampTitle.setText(DataHandle.getFeeTitleByExchange(bean.getExchangeCode(), "403"));
					}else{
						stampMess.setVisibility(View.GONE);
					}
					
					if(levyValue != null && !levyValue.isEmpty()){
						levy.setText(DataFormatHandle.setFeeValue(levyValue, bean.getCurrency()));
						levyMess.setVisibility(View.VISIBLE);
						levyTitle.setText(DataHandle.getFeeTitleByExchange(bean.getExchangeCode(), "404"));
					}else{
						levyMess.setVisibility(View.GONE);
					}
					
					if(tradefeeValue != null && !tradefeeValue.isEmpty()){
						tradefee.setText(DataFormatHandle.setFeeValue(tradefeeValue, bean.getCurrency()));
						tradefeeMess.setVisibility(View.VISIBLE);
						tradefeeTitle.setText(DataHandle.getFeeTitleByExchange(bean.getExchangeCode(), "421"));
					}else{
						tradefeeMess.setVisibility(View.GONE);
					}
					
					if(taxValue != null && !taxValue.isEmpty()){
						tax.setText(DataFormatHandle.setFeeValue(taxValue, bean.getCurrency()));
						taxMess.setVisibility(View.VISIBLE);
						taxTitle.setText(DataHandle.getFeeTitleByExchange(bean.getExchangeCode(), "422"));
					}else{
						taxMess.setVisibility(View.GONE);
					}
					
					if(charge6Value != null && !charge6Value.isEmpty()){
						charge6.setText(DataFormatHandle.setFeeValue(charge6Value, bean.getCurrency()));
						charge6Mess.setVisibility(View.VISIBLE);
						charge6Title.setText(DataHandle.getFeeTitleByExchange(bean.getExchangeCode(), "428"));
					}else{
						charge6Mess.setVisibility(View.GONE);
					}
					
					if(inlevyValue != null && !inlevyValue.isEmpty()){
						inlevy.setText(DataFormatHandle.setFeeValue(inlevyValue, bean.getCurrency()));
						inlevyMess.setVisibility(View.VISIBLE);
						inlevyTitle.setText(DataHandle.getFeeTitleByExchange(bean.getExchangeCode(), "423"));
					}else{
						inlevyMess.setVisibility(View.GONE);
					}
					
					// The total fee row gets no title lookup; its title is the fixed underlined
					// one.
					if(totalFeeValue != null && !totalFeeValue.isEmpty()){
						transactionCost.setText(DataFormatHandle.setFeeValue(totalFeeValue, bean.getCurrency()));
						transactionCostMess.setVisibility(View.VISIBLE);
					}else{
						transactionCostMess.setVisibility(View.GONE);
					}
					
					// Missing values count as "0"; e.g. commission 50 and totalfee 80 give
					// totalCostDecimal 130.
					String comm = "0";
					String total = "0";
					if(commissionValue != null && !commissionValue.isEmpty()){
						comm = commissionValue;
					}
					if(totalFeeValue != null && !totalFeeValue.isEmpty()){
						total = totalFeeValue;
					}
					
					totalCostDecimal = CalculateUtils.add(comm, total);
				}else{
					TLog.i(ACTIVITY_TAG, "feeCallback="+errorCode+","+errorMsg);
				}
			}catch (Exception e) {
				// Null tells onFinish that parsing failed, so it shows a placeholder instead of a
				// total.
				totalCostDecimal = null;
				if (e != null && e.getMessage() != null)
					TLog.e(ACTIVITY_TAG, "feeCallback="+e.getMessage());
			}  
		}
		
		@Override
		public void onFailure(String error) {
			// Only logs; totalCostDecimal keeps its earlier value.
			if(!isFinishing()){
				TLog.e(ACTIVITY_TAG, "feeCallback="+error);
			}
		}

		@Override
		public void onFinish() {
			// Skipped once the activity is finishing, so no views or dialogs are touched after
			// finish.
			if(!isFinishing()){
				hideWaitDialog();
				BigDecimal bigDecimal = null;
				if(totalCostDecimal == null){
					totalAmount.setText(DataFormatHandle.setEmptyValue(null));
					return;
				}
				// A buy adds the costs to the order amount; a sell subtracts them. With order
				// amount 2500 and costs 130, a buy shows 2630 and a sell 2370.
				if(bean.getOrderSide() != null && "0".equals(bean.getOrderSide())){
					bigDecimal = totalCostDecimal.add(orderAmountDecimal);
				}else{
					bigDecimal = totalCostDecimal.multiply(new BigDecimal(-1)).add(orderAmountDecimal);
				}
				totalAmount.setText(DataFormatHandle.setFeeValue(bigDecimal.toString(), bean.getCurrency()));
			}
		}
	};
	
	@OnClick({R.id.cancelBn, R.id.confirmBn, R.id.transactionCostMess})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBn:
            	// Disabled so further taps cannot send another order. It is re-enabled on an error
            	// response, a request failure, or doOrderData with result false.
            	confirmBn.setEnabled(false);
            	String skip = AppContext.getInstance().getLoginUser().getSkipTradingPassword();
            	// An empty or "false" skip flag asks for the trading password; any other value
            	// submits at once with an empty password.
            	if(StringUtils.getIsEmpty(skip) || "false".equals(skip)){
                	orderUtils.openPassInputDialog(getString(R.string.order_input_trade_pass));
            	}else{
                	doOrderData("", true);
            	}
                break;
            case R.id.cancelBn:
            	finish();
            	break;
            case R.id.transactionCostMess:
            	// Toggles the fee detail list and swaps the jiantou image between two mipmaps to
            	// match.
            	if(transactionCostDetail.getVisibility() == View.VISIBLE){
            		transactionCostDetail.setVisibility(View.GONE);
            		jiantou.setImageResource(R.mipmap.pc_wd_zk);
            	}else{
            		transactionCostDetail.setVisibility(View.VISIBLE);
            		jiantou.setImageResource(R.mipmap.pc_wd_sq);
            	}
            	
            	break;
        }
    }
	
	protected OnResultListener callback = new OnResultListener<OrderBookDetailVO>() {
		@Override
		public void onStart() {
			showWaitDialog(R.string.submit_loading);
		}

		@Override
		public void onSuccess(OrderBookDetailVO trade) {
			super.onSuccess(trade);
			if(!isFinishing()){
				// On success the finish screen is started; this activity stays open and confirmBn
				// stays disabled.
				if("1".equals(trade.getRet())){
					Intent intent = new Intent(OrderTicketConfirmActivity.this, OrderTicketFinishActivity.class);
					startActivity(intent);
				}else{
					final String infoStr = trade.getErrorMsg();
					final String code = trade.getErrorCode();
					// Rejected orders show the server's code and message through doErrorMess and
					// make the button usable again.
					AppApiClientHelper.doErrorMess(OrderTicketConfirmActivity.this, 0, code, infoStr, true);
					confirmBn.setEnabled(true);
				}
			}
		}
		
		
		@Override
		public void onFailure(String error) {
			if(!isFinishing()){
				// Transport failures pass the error text to doErrorMess with a different mode
				// argument and an empty code.
				AppApiClientHelper.doErrorMess(OrderTicketConfirmActivity.this, 1, "", error, true);
				confirmBn.setEnabled(true);
			}
		}

		@Override
		public void onFinish() {
			if(!isFinishing()){
				hideWaitDialog();
			}
		}
		
	};
	
	/**
	 * A false result sends nothing and only re-enables confirmBn; a true result builds and submits
	 * the order.
	 */
	@Override
	public void doOrderData(String pass,boolean result){
		if(result){
			try{
				// Rebuilt here so the submitted bean carries the current login code, authorization
				// and language, not those from the fee request.
				setTradeData();
				// The password's UTF-8 bytes are Base64-encoded without line breaks; e.g. "abc"
				// becomes "YWJj" and the empty password becomes "". Exceptions are only logged.
				String password = new String(Base64.encode(pass.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
				buyBean.setTradingPassword(password);
				client = AppHttpRequest.doTradeOrder(callback, this, buyBean);
			}catch(Exception e){
				TLog.e(ACTIVITY_TAG, e.getMessage());
			}
		}else{
			confirmBn.setEnabled(true);
		}
	}
	
	/**
	 * Copies the ProductBean fields into a new OrderTradeBean; an exception part way is logged and
	 * leaves a partly filled bean.
	 */
	private void setTradeData(){
		//订单类型(0-买入，1-卖出)
		try{
			buyBean = new OrderTradeBean();
			buyBean.setLoginCode(AppContext.getInstance().getLoginUser().getLoginCode());
			buyBean.setAuthorization(AppContext.getInstance().getLoginUser().getAuthorization());
			buyBean.setOrderSide(bean.getOrderSide());
			//交易品种
			buyBean.setSymbol(bean.getSymbolCode());
			//委托价格
			buyBean.setPrice(bean.getInvestPrice());
			//委托数量
			buyBean.setQuantity(bean.getInvestAmount());
			//订单有效期
			buyBean.setTif(bean.getValidTypeCode());
			//订单类型
			buyBean.setOrderType(bean.getPriceTypeCode());
			//订单到期时间
			buyBean.setDate(bean.getGtdDate());
			//止损限价订单的触发价格
			buyBean.setStopPrice(bean.getInvestStopPrice());
			buyBean.setLangCode(AppContext.getInstance().getLangCode());
			// 开平
			buyBean.setOpenClose(bean.getOpenClose());
			//本金
			buyBean.setPrincipal(bean.getPrincipal());
			buyBean.setBcan(bean.getBcan());
			// An option value of exactly "true" is sent as "T+1"; anything else, null included, is
			// sent as an empty string.
			if(bean.getOption() != null && "true".equals(bean.getOption())){
				buyBean.setOption("T+1");
			}else{
				buyBean.setOption("");
			}
		}catch(Exception e){
			TLog.e(ACTIVITY_TAG, e.getMessage());
		}
	}

	/**
	 * Returns the fee unchanged when it is null, empty or already in the product currency.
	 * Otherwise it multiplies the fee by the fee currency's stored ratio divided by the product
	 * currency's. E.g. fee 10 with ratios 1.0 and 8.0 gives "1.25".
	 */
	private String valueCurrencyChange(String orderValue, String feeCcy){
		String value = orderValue;
		Double ratio;
		if(orderValue != null && !orderValue.isEmpty()){
			if(bean.getCurrencyCode().equals(feeCcy)){
				return orderValue;
			}else{
				// ratio is base units per unit: fee currency → base → product currency
				ratio = mRealmHelper.queryCurrencyInfo(feeCcy).getRatio() / mRealmHelper.queryCurrencyInfo(bean.getCurrencyCode()).getRatio();
				// A non-numeric fee throws NumberFormatException here, which lands in
				// feeCallback's catch and nulls totalCostDecimal.
				Double orderNum = Double.parseDouble(orderValue);
				orderNum = orderNum * ratio;
				// String.valueOf(double) may give long decimals or exponent notation, and that
				// text is handed as is to setFeeValue and CalculateUtils.add.
				value = String.valueOf(orderNum);
			}
		}
		return value;
	}
}
