/*
 * Builds the order dialogs used by the trading screens, along with static helpers that turn order
 * codes into display text. Each open*Dialog call inflates a layout, wires its buttons and stores
 * the result in the shared addBuilder/addDialog fields, so only the latest dialog is reachable
 * through cancelDialog. The password and PIN dialogs return the entered text through doOrderData
 * on the hosting fragment or AppActivity. The cancel and change dialogs instead call doOrderEvent
 * on the host with an event code. In the change dialog, text watchers keep the price step arrays
 * in line with the typed price, and the plus/minus buttons snap price and quantity to those steps.
 */
package com.solmevik.asiaLink.business.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.TimePickerView;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookOpActivity;
import com.solmevik.asiaLink.business.orderBook.activity.OrderDetailActivity;
import com.solmevik.asiaLink.business.orderBook.fragment.OrderBookStatusFragment;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.ClearableEditText;
import com.solmevik.asiaLink.common.widget.MoneyTextWatcher;
import com.solmevik.asiaLink.common.widget.PasswordInputView;
import com.solmevik.asiaLink.frame.activity.AppActivity;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderUtils {
	protected static final String TAG = "OrderUtils";
	/**
	 * Every open*Dialog method shares these two fields and replaces both on each call, so
	 * cancelDialog and the button listeners act on the most recently built dialog.
	 */
	private AlertDialog.Builder addBuilder;
	private AlertDialog addDialog;
	private Activity activity;
	private AppFragment fragment;

	/**
	 * Set only by openPinInputDialog and read by doLoginPinAuth and clearPinTextMess, so those
	 * need that dialog to have been opened first.
	 */
	private PasswordInputView pinCodeView;

	/**
	 * Set only by openPassInputDialog and read by doOrderData and setPassTextMess, which therefore
	 * need that dialog opened first.
	 */
	private EditText passwordText;
	/**
	 * Holds the limit price steps as decimal strings. It starts at one unit each way, is replaced
	 * by doInvestPriceSpread whenever the price text changes, and is read by amountChange.
	 */
	private String[] spreadArray = {"1", "1"};//当前输入框加减的价差值 0-减 1-加
	/**
	 * Same layout as spreadArray but for the stop price field, so the two fields step
	 * independently.
	 */
	private String[] stopSpreadArray = {"1", "1"};//当前输入框加减的价差值 0-减 1-加
	private TextView title;
	/**
	 * Theme color resolved once here and used for the date picker's submit and cancel text.
	 */
	private int common_color;
	private MarioResourceHelper helper;


	/**
	 * Activity-only host: with fragment left null, doOrderData falls back to casting the activity
	 * to AppActivity.
	 */
	public OrderUtils(Activity activity) {
		this.activity = activity;
		helper = MarioResourceHelper.getInstance(activity);
		common_color = helper.getColorByAttr(R.attr.custom_attr_common_color);
	}

	/**
	 * With a fragment host, doOrderData and the cancel/change confirm handlers route results to
	 * the fragment when its type matches.
	 */
	public OrderUtils(Activity activity, AppFragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
		helper = MarioResourceHelper.getInstance(activity);
		common_color = helper.getColorByAttr(R.attr.custom_attr_common_color);
	}

	/**  
	 * @Title: openPassInputDialog 
	 * @Description: 构造一个密码框
	 */
	public void openPassInputDialog(String text) {
		addBuilder = new AlertDialog.Builder(activity);
		final View dialogView = LayoutInflater.from(activity).inflate(R.layout.order_dialog, null);
		passwordText = dialogView.findViewById(R.id.passwordText);
		title = dialogView.findViewById(R.id.title);
		title.setText(text);
		Button cancelBn = dialogView.findViewById(R.id.cancelBn);
		Button confirmBn = dialogView.findViewById(R.id.confirmBn);
		addBuilder.setView(dialogView);
		cancelBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						TDevice.hideSoftKeyboard(v);
						addDialog.cancel();
						// Cancel still calls back, with isDoing false, passing whatever trimmed
						// text was typed.
						doOrderData(false);
					}
				});
		confirmBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Whitespace-only input counts as empty: the dialog stays open and a tip
						// asks for the trade password.
						if (!"".equals(passwordText.getText().toString().trim())) {
							TDevice.hideSoftKeyboard(v);
							addDialog.cancel();
							doOrderData(true);
						} else {
							DataHandle.showTip(activity, activity.getString(R.string.order_input_trade_pass));
						}
					}
				});
		addDialog = addBuilder.create();
		// A non-cancelable dialog ignores back-press and outside taps, so it closes only through
		// its buttons or cancelDialog.
		addDialog.setCancelable(false);
		TDevice.showSoftKeyboard(addDialog);
		addDialog.show();
	}

	/**
	 * @Title: openPinInputDialog
	 * @Description: 构造一个PIN码输入框
	 */
	public void openPinInputDialog(String initPin) {
		addBuilder = new AlertDialog.Builder(activity);
		final View dialogView = LayoutInflater.from(activity).inflate(R.layout.order_pin_dialog, null);
		pinCodeView = dialogView.findViewById(R.id.pinCodeView);
		pinCodeView.setPivInitValue(initPin);
		Button cancelBn = dialogView.findViewById(R.id.cancelBn);
		Button confirmBn = dialogView.findViewById(R.id.confirmBn);
		TextView code1 = dialogView.findViewById(R.id.code1);
		TextView code2 = dialogView.findViewById(R.id.code2);
		TextView code3 = dialogView.findViewById(R.id.code3);
		TextView code4 = dialogView.findViewById(R.id.code4);
		TextView code5 = dialogView.findViewById(R.id.code5);
		TextView code6 = dialogView.findViewById(R.id.code6);

		// Each digit 1 to 6 that appears anywhere in initPin turns the matching code label red;
		// for example "135" colors code1, code3 and code5. initPin must be non-null, since
		// contains is called on it directly.
		if (initPin.contains("1")){
			code1.setTextColor(ContextCompat.getColor(activity, R.color.red));
		}
		if (initPin.contains("2")){
			code2.setTextColor(ContextCompat.getColor(activity, R.color.red));
		}
		if (initPin.contains("3")){
			code3.setTextColor(ContextCompat.getColor(activity, R.color.red));
		}
		if (initPin.contains("4")){
			code4.setTextColor(ContextCompat.getColor(activity, R.color.red));
		}
		if (initPin.contains("5")){
			code5.setTextColor(ContextCompat.getColor(activity, R.color.red));
		}
        if (initPin.contains("6")){
            code6.setTextColor(ContextCompat.getColor(activity, R.color.red));
        }

		addBuilder.setView(dialogView);
		cancelBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						TDevice.hideSoftKeyboard(v);
						addDialog.cancel();
						// Cancel reports isDoing false through doLoginPinAuth, which always goes
						// to the activity cast as AppActivity, even when a fragment was given.
						doLoginPinAuth(false);
					}
				});
		confirmBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// As with the password dialog, blank input keeps the dialog open and shows
						// a tip asking for the PIN.
						if (!"".equals(pinCodeView.getText().toString().trim())) {
							TDevice.hideSoftKeyboard(v);
							addDialog.cancel();
							doLoginPinAuth(true);
						} else {
                            DataHandle.showTip(activity,activity.getString(R.string.login_input_pin_code));
                        }
					}
				});
		addDialog = addBuilder.create();
		addDialog.setCancelable(false);
		TDevice.showSoftKeyboard(addDialog);

		addDialog.show();
	}

	/**  
	 * @Title: openCancelDialog 
	 * @Description: 构造取消订单输入框
	 */
	public void openCancelDialog(OrderBookBean detailBean) {
		addBuilder = new AlertDialog.Builder(activity);
		final View dialogView = LayoutInflater.from(activity).inflate(R.layout.order_cancel_dialog, null);

		TextView symbolNameText = dialogView.findViewById(R.id.symbolName);
		TextView symbolCodeText = dialogView.findViewById(R.id.symbolCode);
		TextView priceText = dialogView.findViewById(R.id.price);
		TextView numText = dialogView.findViewById(R.id.quantity);
		TextView sideText = dialogView.findViewById(R.id.side);

		Button cancelBn = dialogView.findViewById(R.id.cancelBn);
		Button confirmBn = dialogView.findViewById(R.id.confirmBn);

		// The display name is picked by SocketHandle.getProName from the bean's four name fields.
		String semeName = SocketHandle.getProName(detailBean.getChsname(), detailBean.getChtname(),
				detailBean.getShortNameEx(), detailBean.getName());
		symbolNameText.setText(DataFormatHandle.setEmptyValue(semeName));
		symbolCodeText.setText(detailBean.getSymbolCode());
		priceText.setText(DataFormatHandle.setPriceValue(detailBean.getPrice()));
		numText.setText(DataFormatHandle.setQuantityValue(detailBean.getQuantity()));

		// Side code "0" shows buy and "1" shows sell; any other value leaves the side label as the
		// layout inflated it.
		if ("0".equals(detailBean.getSide())) {
			sideText.setText(R.string.order_book_buy);
		} else if ("1".equals(detailBean.getSide())) {
			sideText.setText(R.string.order_book_sell);
		}

		cancelBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						addDialog.cancel();
					}
				});
		confirmBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						addDialog.cancel();
						// Confirm sends event code 0 with empty strings, checking the activity
						// types before the fragment. OrderBookOpActivity takes a shorter argument
						// list than the other two hosts, and if no host type matches the dialog
						// just closes.
						if (activity instanceof OrderDetailActivity) {
							((OrderDetailActivity) activity).doOrderEvent( 0, "", "", "", "");
						}
						else if (activity instanceof OrderBookOpActivity) {
							((OrderBookOpActivity) activity).doOrderEvent(0, "","");
						}
						else if (fragment instanceof OrderBookStatusFragment) {
							((OrderBookStatusFragment) fragment).doOrderEvent(0, "", "", "", "");
						}
					}
				});
		addBuilder.setView(dialogView);
		addDialog = addBuilder.create();
		addDialog.show();
	}

	/**
	 * 构造修改订单输入框
	 * 
	 * @return void
	 */
	public void openChangeDialog(OrderBookBean detailBean, final String spreadMess) {
		addBuilder = new AlertDialog.Builder(activity);
		final View dialogView = LayoutInflater.from(activity).inflate(R.layout.order_change_dialog, null);
		Button cancelBn = dialogView.findViewById(R.id.cancelBn);
		Button confirmBn = dialogView.findViewById(R.id.confirmBn);
		FrameLayout reducePriceBn = dialogView.findViewById(R.id.reducePriceBn);
		FrameLayout addPriceBn = dialogView.findViewById(R.id.addPriceBn);
		FrameLayout reduceStopPriceBn = dialogView.findViewById(R.id.reduceStopPriceBn);
		FrameLayout addStopPriceBn = dialogView.findViewById(R.id.addStopPriceBn);
		FrameLayout reduceNumBn = dialogView.findViewById(R.id.reduceNumBn);
		FrameLayout addNumBn = dialogView.findViewById(R.id.addNumBn);
		LinearLayout stopLimitLayer = dialogView.findViewById(R.id.stopMessLimit);
		final TextView gtdDateView = dialogView.findViewById(R.id.gtdDateView);
		final ClearableEditText investPrice = dialogView.findViewById(R.id.investPrice);
		final ClearableEditText investStopPrice = dialogView.findViewById(R.id.investStopPrice);
		final ClearableEditText investAmount = dialogView.findViewById(R.id.investAmount);
		final TextView reducePriceText = dialogView.findViewById(R.id.reducePrice);
		final TextView addPriceText = dialogView.findViewById(R.id.addPrice);
		final TextView reduceStopPriceText = dialogView.findViewById(R.id.reduceStopPrice);
		final TextView addStopPriceText = dialogView.findViewById(R.id.addStopPrice);
		final TextView reduceNumText = dialogView.findViewById(R.id.reduceNum);
		final TextView addNumText = dialogView.findViewById(R.id.addNum);

		// Both quantity step labels show the lot size, which numChange also uses as its step; a
		// lot size that cannot be parsed shows 0.
		reduceNumText.setText(String.valueOf(getLotSizeValue(detailBean)));
		addNumText.setText(String.valueOf(getLotSizeValue(detailBean)));

		// Futures and options accept a signed price, so amountChange may step them below zero;
		// other products accept only unsigned decimals.
		if(DataHandle.isFutureOrOption(detailBean.getProductType())){
			investPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			investStopPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}else {
			investPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			investStopPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		// The MoneyTextWatcher is registered before the spread watchers below, so each price field
		// carries both watchers on every edit.
		investPrice.addTextChangedListener(new MoneyTextWatcher(investPrice).setDigits(8));
		investStopPrice.addTextChangedListener(new MoneyTextWatcher(investStopPrice).setDigits(8));


		// After each edit the limit price steps are recomputed from spreadMess and both step
		// labels updated. The setText calls later in this method also fire this watcher, so
		// spreadArray already reflects the bean's price before the user types.
		investPrice.addTextChangedListener(
				new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						doInvestPriceSpread(investPrice, false, spreadMess);
						reducePriceText.setText(spreadArray[0]);
						addPriceText.setText(spreadArray[1]);
					}
				});
		// The stop price watcher fills stopSpreadArray instead, giving the stop field its own
		// steps.
		investStopPrice.addTextChangedListener(
				new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						doInvestPriceSpread(investStopPrice, true, spreadMess);
						reduceStopPriceText.setText(stopSpreadArray[0]);
						addStopPriceText.setText(stopSpreadArray[1]);
					}
				});

		// The bean's quantity goes through rmKbitValue, the same conversion getLotSizeValue
		// applies before parsing.
		investAmount.setText(DataFormatHandle.rmKbitValue(detailBean.getQuantity()));
		// Auction and market orders have no editable price. The field is emptied, which drives
		// both price steps to "0" through the watcher, and the field and its buttons are disabled.
		if ("auction".equals(detailBean.getType()) || "market".equals(detailBean.getType())) {
			investPrice.setText("");
			investPrice.setEnabled(false);
			investPrice.setFocusable(false);
			investPrice.setFocusableInTouchMode(false);
			reducePriceBn.setEnabled(false);
			addPriceBn.setEnabled(false);
		} else {
			investPrice.setText(DataFormatHandle.rmKbitValue(detailBean.getPrice()));
			investPrice.setEnabled(true);
			investPrice.setFocusable(true);
			investPrice.setFocusableInTouchMode(true);
			reducePriceBn.setEnabled(true);
			addPriceBn.setEnabled(true);
		}
		// Only stop-limit orders show the stop price row, filled from price1. For other types the
		// row is hidden, but its field text is still sent on confirm.
		if ("stopLimit".equals(detailBean.getType())) {
			stopLimitLayer.setVisibility(View.VISIBLE);
			investStopPrice.setText(DataFormatHandle.rmKbitValue(detailBean.getPrice1()));
		} else {
			stopLimitLayer.setVisibility(View.GONE);
		}

		// Good-till-date orders get a date picker bounded from now to the fixed upper limit below;
		// for other time-in-force values the date view is hidden.
		if ("gtd".equals(detailBean.getTif())) {
			final Calendar now = Calendar.getInstance();
			final Calendar dataMax = Calendar.getInstance();
			// Calendar months are zero-based, so 1 - 1 selects the first month.
			dataMax.set(2050, 1 - 1, 1);
			final TimePickerView gtdDatePicker = new TimePickerView.Builder(activity, new TimePickerView.OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					// The picked date is formatted as yyyy-MM-dd and then rendered through
					// DataHandle.getDateByFormat for display.
					String dateValue = DateUtil.dateToDateString(date, "yyyy-MM-dd");
					gtdDateView.setText(DataHandle.getDateByFormat(dateValue, "yyyy-MM-dd"));
				}
			})
					.setSubmitText(activity.getString(R.string.bn_confirm))
					.setCancelText(activity.getString(R.string.cancel))
					.setSubmitColor(common_color)
					.setCancelColor(common_color)
					.setType(TimePickerView.Type.YEAR_MONTH_DAY)
					.isDialog(true)
					.setOutSideCancelable(true)
					.setDividerColor(Color.BLACK)
					.setContentSize(20)
					.setDate(DateUtil.getCalendar(detailBean.getExpirationDate()))
					.setRangDate(now, dataMax)
					.build();
			gtdDateView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// When the view already shows a date, the picker is re-seeded from it using
					// the app's time format, or yyyy-MM-dd when none is set, so reopening starts
					// on the last choice.
					if (gtdDateView.getText() != null && !gtdDateView.getText().toString().isEmpty()) {
						String timeFormat = AppContext.getInstance().getTimeFormat();
						if (StringUtils.getIsEmpty(timeFormat)) {
							timeFormat = "yyyy-MM-dd";
						}
						gtdDatePicker.setDate(DateUtil.getCalendar(gtdDateView.getText().toString().trim(), timeFormat));
					}
					gtdDatePicker.show();
				}
			});
			gtdDateView.setVisibility(View.VISIBLE);
			// An expiration date containing a slash passes the yyyy/MM/dd pattern; any other value
			// passes yyyy-MM-dd.
			if (-1 != detailBean.getExpirationDate().indexOf("/")) {
				gtdDateView.setText(DataHandle.getDateByFormat(detailBean.getExpirationDate(), "yyyy/MM/dd"));
			} else {
				gtdDateView.setText(DataHandle.getDateByFormat(detailBean.getExpirationDate(), "yyyy-MM-dd"));
			}
		} else {
			gtdDateView.setVisibility(View.GONE);
		}

		// The four price buttons share amountChange. The flags pick the field's step array and the
		// direction, and the product type decides whether stepping may go below zero.
		reducePriceBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						amountChange(investPrice, false, false, detailBean.getProductType());
					}
				});
		addPriceBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						amountChange(investPrice, true, false, detailBean.getProductType());
					}
				});
		reduceStopPriceBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						amountChange(investStopPrice, false, true, detailBean.getProductType());
					}
				});
		addStopPriceBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						amountChange(investStopPrice, true, true, detailBean.getProductType());
					}
				});
		// The quantity buttons step by lot size through numChange, editing investAmount in place.
		reduceNumBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						numChange(false, detailBean, investAmount);
					}
				});
		addNumBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						numChange(true, detailBean, investAmount);
					}
				});
		cancelBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						addDialog.cancel();
					}
				});
		confirmBn.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						addDialog.cancel();
						// Confirm sends event code 1 with the raw texts of price, stop price,
						// quantity and date; only OrderDetailActivity and OrderBookStatusFragment
						// hosts receive it.
						if (activity instanceof OrderDetailActivity) {
							((OrderDetailActivity) activity).doOrderEvent(1, investPrice.getText().toString(),
									investStopPrice.getText().toString(),
									investAmount.getText().toString(),
									gtdDateView.getText().toString());
						} else if (fragment instanceof OrderBookStatusFragment) {
							((OrderBookStatusFragment) fragment).doOrderEvent(1, investPrice.getText().toString(),
									investStopPrice.getText().toString(),
									investAmount.getText().toString(),
									gtdDateView.getText().toString());
						}
					}
				});

		addBuilder.setView(dialogView);
		addDialog = addBuilder.create();
		addDialog.show();
	}

	/** 
	 * @Title: doInvestPriceSpread 
	 * @Description: 投资金额加减根据价位范围;
	 * @return void
	 */
	private void doInvestPriceSpread(ClearableEditText investPrice, boolean isStopPrice, String spreadMess) {
		// An empty field sets both steps to "0", which makes amountChange ignore the buttons.
		// Otherwise SocketHandle.getSpreadValueToInput builds a new array from spreadMess and the
		// current price, replacing the field's array wholesale.
		if (StringUtils.getIsEmpty(investPrice.getText().toString())) {
			if (isStopPrice) {
				stopSpreadArray[0] = "0";
				stopSpreadArray[1] = "0";
			} else {
				spreadArray[0] = "0";
				spreadArray[1] = "0";
			}
		} else {
			if (isStopPrice) {
				stopSpreadArray = SocketHandle.getSpreadValueToInput(spreadMess, investPrice.getText().toString());
			} else {
				spreadArray = SocketHandle.getSpreadValueToInput(spreadMess, investPrice.getText().toString());
			}
		}
	}

	/**
	 * Title: getLotSizeValue
	 * Description: 获取最小手数
	 */
	public int getLotSizeValue(OrderBookBean detailBean) {
		// Returns 0 when the lot size cannot be parsed as an int, logging the exception message if
		// there is one.
		int lotSize = 0;
		try {
			lotSize = Integer.parseInt(DataFormatHandle.rmKbitValue(detailBean.getLotSize()));
		} catch (Exception e) {
			if (e.getMessage() != null) {
				TLog.e(TAG, e.getMessage());
			}
		}
		return lotSize;
	}

	/**  
	 * @Title: numChange 
	 * @Description: 构造股票的加减订单金额逻辑
	 * @return void
	 */
	private void numChange(boolean isAdd, OrderBookBean detailBean, ClearableEditText investAmount) {
		// A null bean makes the quantity buttons do nothing.
		if (detailBean != null) {
			try {
				int lotSize = getLotSizeValue(detailBean);
				long quantyty = 0;
				if (StringUtils.getIsEmpty(investAmount.getText().toString())) {
					quantyty = 0;
				} else {
					// Fractional input is truncated by longValue, so "250.7" counts as 250.
					quantyty = new BigDecimal(investAmount.getText().toString()).longValue();
				}
				if (isAdd) {
					// Adding rounds down to a lot boundary and adds one lot: with lot 100,
					// quantity 250 gives 250 - 50 + 100 = 300, and an empty field gives 100.
					investAmount.setText(String.valueOf(quantyty - quantyty%lotSize + lotSize));
				} else {
					// Subtracting drops to the lower lot boundary when off-grid, otherwise one lot
					// lower: 250 gives 200, 300 gives 200, and anything under one lot gives 0. A
					// lot size of 0 makes the modulo throw ArithmeticException, which the catch
					// logs without changing the field.
					if (quantyty >= lotSize) {
						investAmount.setText(String.valueOf(quantyty%lotSize != 0 ? quantyty - quantyty%lotSize : quantyty - lotSize));
					} else {
						investAmount.setText("0");
					}
				}
			} catch (Exception e) {
				if (e.getMessage() != null) {
					TLog.e(TAG, e.getMessage());
				}
			}
		}
	}

	/**  
	 * @Title: amountChange 
	 * @Description: 构造加减按钮的逻辑事件：根据当前的价位，开启加减按钮的逻辑
	 * @return void
	 */
	private void amountChange(ClearableEditText investAmount, boolean isAdd, boolean isStopPrice, String productType) {
		try {
			// Chooses the stop or limit step array; index 1 is the up step and index 0 the down
			// step.
			String[] tempSpreadArray = null;
			if (isStopPrice) {
				tempSpreadArray = stopSpreadArray;
			} else {
				tempSpreadArray = spreadArray;
			}
			String spreadValue = null;
			// Formatting with #.########## drops trailing zeros and keeps at most ten fraction
			// digits, so "0.050" becomes "0.05" before it becomes a BigDecimal.
			DecimalFormat decimalFormat = new DecimalFormat("#.##########");
			if (isAdd) {
				spreadValue = decimalFormat.format(Double.parseDouble(tempSpreadArray[1]));
			} else {
				spreadValue = decimalFormat.format(Double.parseDouble(tempSpreadArray[0]));
			}
			// A zero step, as set for an empty field, leaves the price untouched.
			if (spreadValue != null && !spreadValue.isEmpty() && Double.parseDouble(spreadValue) > 0) {
				BigDecimal spreadBigDecimal = null;
				BigDecimal investBigDecimal = null;
				String investPriceValue = investAmount.getText().toString();
				if (TextUtils.isEmpty(investAmount.getText())) {
					investPriceValue = "0";
				}
				investBigDecimal = new BigDecimal(investPriceValue);
				spreadBigDecimal = new BigDecimal(spreadValue);
				BigDecimal ONE = new BigDecimal(1);
				// Dividing with floor when adding and ceiling when subtracting snaps an off-grid
				// price to the neighbouring tick. With step 0.05, 10.03 up gives floor 200, then
				// 201 × 0.05 = 10.05, and 10.03 down gives ceiling 201, then 200 × 0.05 = 10.00.
				// An on-grid 10.05 moves a full tick either way.
				BigDecimal div = investBigDecimal.divide(spreadBigDecimal, 0, isAdd ? BigDecimal.ROUND_FLOOR : BigDecimal.ROUND_CEILING);
				if (isAdd) {
					investAmount.setText(div.add(ONE).multiply(spreadBigDecimal).toString());
				} else {
					// Futures and options may step below zero. Other products clamp to "0" once
					// the price is below one step; for example, 0.03 with step 0.05 gives 0.
					if(DataHandle.isFutureOrOption(productType)){
						investAmount.setText(div.subtract(ONE).multiply(spreadBigDecimal).toString());
					}else {
						if (0 <= investBigDecimal.compareTo(spreadBigDecimal)) {
							investAmount.setText(div.subtract(ONE).multiply(spreadBigDecimal).toString());
						} else {
							investAmount.setText("0");
						}
					}
				}
			}
		} catch (Exception e) {
			if (e.getMessage() != null) {
				TLog.e(TAG, e.getMessage());
			}
		}
	}

	/**  
	 * @Title: doOrderData 
	 * @Description: 将密码框输入内容回调给所在页面;
	 * @return void

	 */
	private void doOrderData(boolean isDoing) {
		// The fragment is used when set; otherwise the activity must be an AppActivity, or the
		// cast throws ClassCastException.
		if (fragment != null) {
			fragment.doOrderData(passwordText.getText().toString().trim(), isDoing);
		} else {
			((AppActivity) activity).doOrderData(passwordText.getText().toString().trim(), isDoing);
		}
	}

	private void doLoginPinAuth(boolean isDoing) {
		((AppActivity) activity).doOrderData(pinCodeView.getText().toString().trim(), isDoing);
	}

	/**  
	 * @Title: setPassTextMess 
	 * @Description: 再次输入时候重设密码输入框内容
	 * @return void
	 */
	public void setPassTextMess(String mess) {
		// Clearing the text and swapping the hint prepares the existing password field for another
		// attempt; this needs openPassInputDialog to have run.
		passwordText.setText("");
		passwordText.setHint(mess);
	}

	/**
	 * @Title: 交易PIN再次输入时候清除
	 * @Description: 再次输入时候重设密码输入框内容
	 * @return void
	 */
	public void clearPinTextMess() {
		// Needs openPinInputDialog to have run, since pinCodeView is only set there.
		pinCodeView.setText("");
	}
	
	/**  
	 * @Title: cancelDialog 
	 * @Description: 取消交易弹出框
	 * @return void
	 */
	public void cancelDialog() {
		// Does nothing before any dialog has been built; otherwise it cancels only the most
		// recently opened one.
		if (addDialog != null) {
			addDialog.cancel();
		}
	}

	/**  
	 * @Title: getStatusMess 
	 * @Description: 设置订单状态委托订单描述信息
	 * @return String
	 */
	public static String getStatusMess(String status, Context mContext) {
		// Status codes 1 to 8 map to array entries 0 to 7, codes 100 and 101 to 8 and 9, and -1 to
		// 10, so the order_book_status array needs at least eleven entries. Any other code,
		// including null, falls through to setEmptyValue(null).
		String[] mess = mContext.getResources().getStringArray(R.array.order_book_status);
		if ("1".equals(status)) {
			return mess[0];
		} else if ("2".equals(status)) {
			return mess[1];
		} else if ("3".equals(status)) {
			return mess[2];
		} else if ("4".equals(status)) {
			return mess[3];
		} else if ("5".equals(status)) {
			return mess[4];
		} else if ("6".equals(status)) {
			return mess[5];
		} else if ("7".equals(status)) {
			return mess[6];
		} else if ("8".equals(status)) {
			return mess[7];
		} else if ("100".equals(status)) {
			return mess[8];
		} else if ("101".equals(status)) {
			return mess[9];
		} else if ("-1".equals(status)) {
			return mess[10];
		} else {
			return DataFormatHandle.setEmptyValue(null);
		}
	}

	/**  
	 * @Title: getLimitMess 
	 * @Description: 设置委托订单价格类型
	 * @return String
	 */
	public static String getLimitMess(Context mContext, String limit) {
		// Order types and time-in-force codes share one lookup table. An unknown code is returned
		// unchanged, and a null code returns null since the map holds no null key.
		Map<String, String> map = new HashMap<String, String>();
		map.put("limit", mContext.getString(R.string.order_type_limit));
		map.put("market", mContext.getString(R.string.order_type_market));
		map.put("auction", mContext.getString(R.string.order_type_auction));
		map.put("auctionLimit", mContext.getString(R.string.order_type_auctionLimit));
		map.put("enhancedLimit", mContext.getString(R.string.order_type_enhancedLimit));
		map.put("specialLimit", mContext.getString(R.string.order_type_specialLimit));
		map.put("stopLimit", mContext.getString(R.string.order_type_stopLimit));
		map.put("day", mContext.getString(R.string.order_tif_day));
		map.put("fak", mContext.getString(R.string.order_tif_fak));
		map.put("fok", mContext.getString(R.string.order_tif_fok));
		map.put("gtc", mContext.getString(R.string.order_tif_gtc));
		map.put("gtd", mContext.getString(R.string.order_tif_gtd));
		if (map.containsKey(limit)) {
			return map.get(limit);
		} else {
			return limit;
		}
	}

	/**  
	 * @Title: getOpenCloseValue 
	 * @Description: 设置委托订单产品平进仓信息
	 * @return String
	 */
	public static String getOpenCloseValue(int position) {
		// Positions 0, 1 and 2 give "", "1" and "2", the codes getOpenCloseMess turns back into
		// text; any other position throws IndexOutOfBoundsException.
		List<String> valueArray = new ArrayList<String>();
		valueArray.add("");
		valueArray.add("1");
		valueArray.add("2");
		return valueArray.get(position);
	}

	/**  
	 * @Title: getOpenCloseMess 
	 * @Description: 设置委托订单产品平进仓信息
	 * @return String
	 */
	public static String getOpenCloseMess(Context mContext, String openClose) {
		// Null or empty means not specified; unrecognised codes are shown as they are.
		if (openClose == null || openClose.isEmpty()) {
			return mContext.getString(R.string.order_not_specified); 
		} else if ("1".equals(openClose)) {
			return mContext.getString(R.string.order_open_close_1);
		} else if ("2".equals(openClose)) {
			return mContext.getString(R.string.order_open_close_2);
		} else {
			return openClose;
		}
	}

	/**  
	 * @Title: getPrincipalValue 
	 * @Description: 设置订单主-子单上传信息
	 * @return String
	 */
	public static String getPrincipalValue(int position) {
		// Positions 0 to 3 give "", "11", "12" and "13", matching getPrincipalMess; positions
		// outside that range throw IndexOutOfBoundsException.
		List<String> valueArray = new ArrayList<String>();
		valueArray.add("");
		valueArray.add("11");
		valueArray.add("12");
		valueArray.add("13");
		return valueArray.get(position);
	}

	/**  
	 * @Title: getPrincipalMess 
	 * @Description: 设置订单主-子单上传信息
	 * @return String
	 */
	public static String getPrincipalMess(Context mContext, String principal) {
		// Mirrors getPrincipalValue: empty shows not specified, known codes show their label, and
		// anything else shows the raw code.
		if (principal == null || principal.isEmpty()) {
			return mContext.getString(R.string.order_not_specified); 
		} else if ("11".equals(principal)) {
			return  mContext.getString(R.string.order_principal_1);
		} else if ("12".equals(principal)) {
			return  mContext.getString(R.string.order_principal_2);
		} else if ("13".equals(principal)) {
			return  mContext.getString(R.string.order_principal_3);
		} else {
			return principal;
		}
	}

	/**
	 * Title: getAhftMess
	 * Description: 获取ahft信息
	 */
	public static String getAhftMess(Context context, String ahft) {
		// Null or empty is treated the same as "false". Only the exact lowercase strings "true"
		// and "false" are recognised, and anything else is returned as given.
		if (ahft == null || ahft.isEmpty()) {
			return context.getString(R.string.order_T_1_false);
		} else if ("true".equals(ahft)) {
			return context.getString(R.string.order_T_1_true);
		} else if ("false".equals(ahft)) {
			return context.getString(R.string.order_T_1_false);
		} else {
			return ahft;
		}
	}
	
}
