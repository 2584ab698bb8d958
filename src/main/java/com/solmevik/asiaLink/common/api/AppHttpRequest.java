/*
 * Static factory for the app's server calls. Each public method builds one AppHttpClient request
 * for a fixed endpoint path and fills its named parameters from the arguments and from the
 * AppContext singleton (language code, login code, authorization). It then posts the request with
 * the caller's OnResultListener and returns the client, so the reply reaches the caller only
 * through that listener. Passwords are Base64-encoded before they are attached. The trusted-device
 * variants add a device fingerprint, and in one case a device token, taken from
 * TrustedDeviceHandle. Methods that read getLoginUser() rely on AppContext already holding a
 * logged-in user.
 */
package com.solmevik.asiaLink.common.api;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.business.common.TrustedDeviceHandle;
import com.solmevik.asiaLink.business.common.bean.UpdataAppVO;
import com.solmevik.asiaLink.business.common.bean.VersionVO;
import com.solmevik.asiaLink.business.login.bean.LoginInfoVo;
import com.solmevik.asiaLink.business.login.bean.LoginUserBean;
import com.solmevik.asiaLink.business.login.bean.LogoutVo;
import com.solmevik.asiaLink.business.market.bean.TradeDayVo;
import com.solmevik.asiaLink.business.order.bean.OrderTradeBean;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookDetailVO;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookHisVO;
import com.solmevik.asiaLink.business.orderBook.bean.OrderBookSo;
import com.solmevik.asiaLink.business.stock.bean.MarketVo;
import com.solmevik.asiaLink.business.stock.bean.ProductVo;
import com.solmevik.asiaLink.business.stock.bean.StockDetailVo;
import com.solmevik.asiaLink.common.api.vo.BaseVo;
import com.solmevik.asiaLink.common.api.vo.CommonInfoVo;
import com.solmevik.asiaLink.common.api.vo.HeartbeatInfoVo;
import com.solmevik.asiaLink.common.util.TDevice;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so every call reads the current language and session
 * values from AppContext at the moment it runs; a change of language or login takes effect on the
 * next request without any reset.
 */
public class AppHttpRequest {

	/**
	 * Sends the product symbol under the name "spread", with no language, authorization or
	 * bodyType, unlike most calls below.
	 */
	public static AppHttpClient findSpreadInfo(OnResultListener listener, Context context, String productSymbol) {
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/marketData/spreadInfo.r")
				.param("spread", productSymbol)
				.setContext(context)
				.build();
		// The request is posted inside the factory, so the client handed back has already been
		// sent; callers keep it only as a handle and get results through the listener.
		client.post(listener);
		return client;
	}

	/********
	 * 获取应用最新版信息(升级信息)
	 * 
	 * @param listener
	 *            返回监听
	 */
	public static AppHttpClient getAppUpdateInfo(OnResultListener listener, Context context, int versionCode) {
		// Sends the installed versionCode with the current language so the server can compare it
		// against its latest release; the reply is typed as UpdataAppVO.
		AppHttpClient client = new AppHttpClient.Builder().url("common/appVersion/latestVersion.r").param("langCode", AppContext.getInstance().getLangCode()).param("versionCode", versionCode).setContext(context)
				.bodyType(UpdataAppVO.class).build();
		client.post(listener);
		return client;
	}

	/***
	 * 进入首页时，获取版本信息
	 */
	public static AppHttpClient getAppVersionInfo(OnResultListener listener, Context context) {
		// The fixed deviceType "android" tells the server which platform's version record to
		// return; no session values are sent, so this works before login.
		AppHttpClient client = new AppHttpClient.Builder().url("common/appVersion/versionInfo.r")
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("deviceType", "android")
				.setContext(context).bodyType(VersionVO.class).build();
		client.post(listener);
		return client;
	}

	/**
	 * Needs only the language code, so the screen can load settings before any user is logged in.
	 */
	public static AppHttpClient getSettingInfo(OnResultListener listener, Context context) {
		AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/settingInfo.r")
				.param("langCode", AppContext.getInstance().getLangCode())
				.setContext(context).build();
		client.post(listener);
		return client;
	}

	/********
	 * 套利登录操作
	 * @param listener 返回监听
	 * @param loginCode 套利登录帐号
	 * @param password 用户密码
	 */
	public static AppHttpClient login(OnResultListener listener, Context context, String loginCode, String password, String clientIP, String location) {
		// Encoding and building share one try, so any exception, for example a null password or
		// loginCode, makes the method return null without posting anything; callers must handle a
		// null client.
		try {
			// Password bytes are taken as UTF-8 and Base64-encoded with NO_WRAP so the value has
			// no line breaks; for example "abc" becomes "YWJj". The charset-name forms of getBytes
			// and new String declare UnsupportedEncodingException, which the try also covers.
			final String pas = new String(Base64.encode(password.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
			// loginCode is upper-cased, so "ab12" and "AB12" send the same code. deviceOS joins
			// brand, model and release as "BRAND MODEL,Android RELEASE", while deviceModel and
			// deviceTypeVersion send those two halves separately.
			AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/loginAuth.r")
					.param("loginCode", loginCode.toUpperCase())
					.param("loginPwd", pas)
					.param("langCode", AppContext.getInstance().getLangCode())
					.param("clientIP", clientIP)
					.param("location", location)
					.param("deviceOS", android.os.Build.BRAND + " " + android.os.Build.MODEL + ",Android " + android.os.Build.VERSION.RELEASE)
					.param("deviceType", "android")
					.param("deviceTypeVersion","Android " + android.os.Build.VERSION.RELEASE)
					.param("deviceModel",android.os.Build.BRAND+" "+android.os.Build.MODEL)
					.param("appID", "iTraderMobile")
					.param("appVersion", TDevice.getVersionName())
					.setContext(context)
					.bodyType(LoginInfoVo.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;

	}

	/**
	 * Same request as login, plus trusted-device credentials whenever a device token has been
	 * stored for this account; the builder is kept so that those parameters can be added before
	 * build().
	 */
	public static  AppHttpClient loginNew(OnResultListener listener, Context context, String loginCode,String password,String clientIP,String location){

		try {
			final String pas = new String(Base64.encode(password.getBytes("utf-8"),Base64.NO_WRAP), "utf-8");
			AppHttpClient.Builder builder=new AppHttpClient.Builder().url("trade/identityAuth/loginAuth.r")
					.param("loginCode",loginCode.toUpperCase())
					.param("loginPwd",pas)
					.param("langCode",AppContext.getInstance().getLangCode())
					.param("clientIP", clientIP)
					.param("location", location)
					.param("deviceOS", android.os.Build.BRAND + " " + android.os.Build.MODEL + ",Android " + android.os.Build.VERSION.RELEASE)
					.param("deviceType", "android")
					.param("deviceTypeVersion","Android " + android.os.Build.VERSION.RELEASE)
					.param("deviceModel",android.os.Build.BRAND+" "+android.os.Build.MODEL)
					.param("appID", "iTraderMobile")
					.param("appVersion", TDevice.getVersionName())
					.setContext(context)
					.bodyType(LoginInfoVo.class);

			// The token is looked up with loginCode exactly as passed, while the fingerprint below
			// is looked up with the upper-cased code; changing the casing of either key changes
			// which stored entry is found.
			String deviceToken = TrustedDeviceHandle.getAccountToken(loginCode);

			// Fingerprint and token are sent together, and only when the stored token is non-null
			// and non-empty; otherwise the request carries the same parameters as plain login.
			if (deviceToken != null &&!deviceToken.isEmpty()){
				String deviceFingerprint = TrustedDeviceHandle.getAccountUUID(loginCode.toUpperCase());
				builder.param("deviceFingerprint",deviceFingerprint).param("deviceToken",deviceToken);
			}

			// build() must come after the optional parameters, or they would be left out of the
			// request.
			AppHttpClient client=builder.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;
	}

	/********
	 * 套利二次登录操作（二步鉴定）
	 * @param listener 返回监听
	 * @param bean 套利用户信息
	 */
	public static AppHttpClient loginAuth2FA(OnResultListener listener, Context context, LoginUserBean bean) {
		try {
			final String pas = new String(Base64.encode(bean.getPassword().getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
			AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/loginAuth2FA.r")
					.param("loginCode", bean.getLoginCode().toUpperCase())
					.param("loginPwd", pas)
					.param("tokenType", bean.getTokenType())
					.param("tokenCode", bean.getTokenCode())
					.param("sessionID", bean.getSessionId())
					.param("langCode", AppContext.getInstance().getLangCode())
					.setContext(context)
					.bodyType(LoginInfoVo.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;

	}

	/**
	 * Like loginAuth2FA, but it may also send this device's fingerprint so the server can register
	 * it as trusted; no device token is sent on this step.
	 */
	public static  AppHttpClient loginAuth2FANew(OnResultListener listener, Context context, LoginUserBean bean,boolean isOpenTrustedDevice){
		try {
			final String pas = new String(Base64.encode(bean.getPassword().getBytes("utf-8"),Base64.NO_WRAP), "utf-8");
			AppHttpClient.Builder builder=new AppHttpClient.Builder().url("trade/identityAuth/loginAuth2FA.r")
					.param("loginCode",bean.getLoginCode().toUpperCase())
					.param("loginPwd",pas)
					.param("tokenType",bean.getTokenType())
					.param("tokenCode",bean.getTokenCode())
					.param("sessionID",bean.getSessionId())
					.param("langCode",AppContext.getInstance().getLangCode())
					.setContext(context)
					.bodyType(LoginInfoVo.class);

			// The fingerprint is added only when the server marked the account with exactly "1"
			// and the caller passed isOpenTrustedDevice true; any other value, including null,
			// skips it.
			if(bean.getAllowTrustDevice()!=null&& "1".equals(bean.getAllowTrustDevice())&&isOpenTrustedDevice){
				String deviceFingerprint = TrustedDeviceHandle.getAccountUUID(bean.getLoginCode().toUpperCase());
				builder.param("deviceFingerprint",deviceFingerprint);
			}
			AppHttpClient client=builder.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;
	}
	/**
	 * 查询登录状态
	 * @param listener 返回监听
	 */
	public static AppHttpClient queryLoginStatus(OnResultListener listener, Context context, LoginUserBean bean) {
		try {
			final String pas = new String(Base64.encode(bean.getPassword().getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
			AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/queryLoginStatus.r")
					.param("loginCode", bean.getLoginCode().toUpperCase())
					.param("loginPwd", pas)
					.param("sessionID", bean.getSessionId())
					.param("langCode", AppContext.getInstance().getLangCode())
					.setContext(context)
					.bodyType(LoginInfoVo.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;

	}
	/**
	 * Same request as queryLoginStatus, with the same trusted-device rule as loginAuth2FANew: the
	 * fingerprint goes out only when the account allows it with "1" and the caller opted in.
	 */
	public static AppHttpClient queryLoginStatusNew(OnResultListener listener,Context context,LoginUserBean bean,boolean isOpenTrustedDevice){
		try{
			final String pas=new String(Base64.encode(bean.getPassword().getBytes("utf-8"),Base64.NO_WRAP),"utf-8");
			AppHttpClient.Builder builder=new AppHttpClient.Builder().url("trade/identityAuth/queryLoginStatus.r")
					.param("loginCode",bean.getLoginCode().toUpperCase())
					.param("loginPwd",pas)
					.param("sessionID",bean.getSessionId())
					.param("langCode",AppContext.getInstance().getLangCode())
					.setContext(context)
					.bodyType(LoginInfoVo.class);

			if(bean.getAllowTrustDevice()!=null&& "1".equals(bean.getAllowTrustDevice())&&isOpenTrustedDevice){
				String deviceFingerprint = TrustedDeviceHandle.getAccountUUID(bean.getLoginCode().toUpperCase());
				builder.param("deviceFingerprint",deviceFingerprint);
			}

			AppHttpClient client=builder.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;
	}
	/**
	 * OTP请求
	 * @param listener 返回监听
	 */
	public static AppHttpClient otpRequest(OnResultListener listener, Context context, LoginUserBean bean) {
		try {
			AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/otpRequest.r")
					.param("loginCode", bean.getLoginCode().toUpperCase())
					.param("secondTokenType", bean.getSecondaryTokenType())
					.param("sessionID", bean.getSessionId())
					.setContext(context)
					.bodyType(CommonInfoVo.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;

	}
	/**
	 * OTP请求
	 * @param listener 返回监听
	 */
	public static AppHttpClient requestOTP(OnResultListener listener, Context context, LoginUserBean bean) {
		try {
			AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/requestOTP.r")
					.param("loginCode", bean.getLoginCode().toUpperCase())
					.param("tokenType", bean.getTokenType())
					.param("sessionID", bean.getSessionId())
					.param("notifyNumber",bean.getNotifyNumber())
					.param("countryCode",bean.getCountryCode())
					.setContext(context)
					.bodyType(CommonInfoVo.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;

	}
	/**
	 * OTP请求
	 * @param listener 返回监听
	 */
	public static AppHttpClient requestOTPNew(OnResultListener listener, Context context, LoginUserBean bean) {
		try {
			AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/requestOTP.r")
					.param("loginCode", bean.getLoginCode().toUpperCase())
					.param("tokenType", bean.getTokenType())
					.param("sessionID", bean.getSessionId())
					.param("notifyNumber",bean.getNotifyNumber())
					.param("countryCode",bean.getCountryCode())
					.setContext(context)
					.bodyType(LoginInfoVo.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;

	}
	/**
	 * OTP重发
	 * @param listener 返回监听
	 */
	public static AppHttpClient otpResend(OnResultListener listener, Context context, LoginUserBean bean) {
		try {
			AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/otpResend.r")
					.param("loginCode", bean.getLoginCode().toUpperCase())
					.param("secondTokenType", bean.getSecondaryTokenType())
					.param("sessionID", bean.getSessionId())
					.setContext(context)
					.bodyType(LoginInfoVo.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
		}
		return null;

	}
	/**
	 * 注销
	 * @param listener 返回监听
	 */
	public static AppHttpClient logout(OnResultListener listener, Context context) {
		AppHttpClient client = new AppHttpClient.Builder().url("trade/identityAuth/logout.r")
				.param("loginCode",AppContext.getInstance().getLoginUid())
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.setContext(context)
				.bodyType(LogoutVo.class)
				.build();
		client.post(listener);
		return client;
	}

	/******
	 * 登陆成功后获取账户信息
	 * @param listener 返回监听
	 */
	public static AppHttpClient getAccountInfo(OnResultListener listener, Context context) {
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/identityAuth/accountInfo.r")
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.param("loginCode",AppContext.getInstance().getLoginUser().getLoginCode())
				.param("langCode", AppContext.getInstance().getLangCode())
				.setContext(context)
				.bodyType(LoginInfoVo.class)
				.build();
		client.post(listener);
		return client;
	}

	/***************
	 * 修改登陆密码操作
	 * @param listener 返回监听
	 * @param oldPassword 原始密码
	 * @param newPassword 新密码
	 */
	public static AppHttpClient changePassword(OnResultListener listener, Context context, String oldPassword,
			String newPassword, String confirmPassword, String sessionID,String loginCode) {
		try {
			final String oldPas = new String(Base64.encode(oldPassword.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
			final String newPas = new String(Base64.encode(newPassword.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
			final String cfPas = new String(Base64.encode(confirmPassword.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
			// Read before the fallback check, so a logged-in user must exist even when the caller
			// supplies its own loginCode.
			String loginCodeOfUser=AppContext.getInstance().getLoginUser().getLoginCode();
			// A null or empty loginCode falls back to the logged-in user's code; for example ""
			// sends the stored code, while "X1" is sent as "X1" and is not upper-cased.
			loginCode=loginCode==null||loginCode.isEmpty()?loginCodeOfUser:loginCode;
			AppHttpClient client = new AppHttpClient.Builder()
					.url("trade/identityAuth/changePassword.r")
					.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
					.param("loginCode", loginCode)
					.param("oldPassword", oldPas)
					.param("newPassword", newPas)
					.param("confirmPassword", cfPas)
					.param("sessionID", sessionID)
					.setContext(context).bodyType(CommonInfoVo.class).build();
			client.post(listener);
			return client;
		} catch (Exception e) {
			Log.e("changePassword", e.getMessage());
		}
		return null;
	}


	/**
	 * =========================================================================
	 * =
	 * ==
	 * ===
	 * ====
	 * =====
	 * ======
	 * ========================以下是行情数据 http 请求 start=======================
	 * ======
	 * =====
	 * ====
	 * ===
	 * ==
	 * =
	 * =========================================================================
	 */


	/****
	 * 获取市场
	 * @param listener 返回监听
	 * @param context  请求
	 */
	public static AppHttpClient getMarketInfo(OnResultListener listener, Context context) {
		// Lists markets for the current language; it sends the authorization token, so it needs a
		// logged-in user.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/marketData/markets.r")
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.setContext(context)
				.bodyType(MarketVo.class)
				.build();
		client.post(listener);
		return client;

	}

	/**
	 * ****
	 * 根据市场查询详细列表
	 * @param listener 返回监听
	 * @param context  请求
	 */
	public static AppHttpClient getMarketProductList(OnResultListener listener, Context context, String proType, String field, String direction) {
		// The market identifier goes out as "symbols", and the sort field and direction go out as
		// "sort" and "order"; there is no authorization, so this can run without a session.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/marketData/productList.r")
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("symbols", proType)
				.param("sort", field)
				.param("order", direction)
				.setContext(context)
				.bodyType(ProductVo.class)
				.build();
		client.post(listener);
		return client;
	}




	/***********
	 * 获取股票详情列表
	 * @param listener 返回监听
	 * @param context  请求Context
	 * @param symbols  股票标识列表,用逗号隔开
	 ******/
	public static AppHttpClient findStockDetail(OnResultListener listener, Context context, String symbols, String type, String cols) {
		// A builder is kept so the optional type can be added before build(); the symbols string
		// is passed through unchanged.
		AppHttpClient.Builder builder = new AppHttpClient.Builder()
				.url("trade/marketData/productInfo.r")
				.param("symbol", symbols)
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.param("cols", cols)
				.setContext(context)
				.bodyType(StockDetailVo.class);
		// Both null and "" leave the type parameter out entirely instead of sending a blank value.
		if (type != null && !type.isEmpty()) {
			builder.param("type", type);
		}
		Log.i("findStockDetail", "type=" + type);
		AppHttpClient client = builder.build();
		client.post(listener);
		return client;
	}

	/**
	 * 通过关键字查询产品
	 * @param listener      返回监听
	 * @param context       请求Context
	 * @param keyword       关键字
	 * @param exchangeCode  交易所编码
	 * @param categoryCode  品种编码
	 * @param orderFlg      排序标识（关键字查询返回物品是否排序：排序关键字：Y，不排序：N）
	 * @param fromOAPI      OAPI查询产品标识（fromOAPI查询：Ｙ，不是：Ｎ）
	 */
	public static AppHttpClient searchProList(OnResultListener listener, Context context, String keyword, String exchangeCode, String categoryCode,
			String orderFlg, String fromOAPI) {
		// Exceptions while building are caught, and the method returns null without posting
		// anything.
		try {
			AppHttpClient client = new AppHttpClient.Builder()
					.url("trade/marketData/productSearching.r")
					.param("keyword", keyword)
					.param("langCode", AppContext.getInstance().getLangCode())
					.param("count", 50)
					.param("orderFlag", orderFlg)
					.param("exchange", exchangeCode)
					.param("category", categoryCode)
					.param("fromOapi", fromOAPI)
					.setContext(context)
					.bodyType(ProductVo.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
			// Log.e is only called with a non-null message; an exception with no message is
			// dropped silently.
			if (e.getMessage() != null) {
				Log.e("AppHttpRequest", e.getMessage());
			}
		}
		return null;
	}


	/**
	 * 产品筛选条件
	 * @param listener 返回监听
	 */
	public static AppHttpClient searchDataFilters(OnResultListener listener, Context context) {

		// Sends only the language code and sets no reply class, so the listener gets whatever
		// default body handling the client applies.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/marketData/mktDataFilters.r")
				.param("langCode", AppContext.getInstance().getLangCode())
				.setContext(context)
				.build();
		client.post(listener);
		return client;
	}


	/*****
	 * 根据品种代码查询产品详细信息
	 *
	 * @param listener 返回监听
	 */
	public static AppHttpClient searchProByCode(OnResultListener listener, Context context, String proCode, String type) {
		// Uses the same productList endpoint as getMarketProductList, but sends authorization and
		// an optional type instead of sort and order.
		AppHttpClient.Builder builder = new AppHttpClient.Builder()
				.url("trade/marketData/productList.r")
				.param("symbols", proCode)
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.setContext(context)
				.bodyType(ProductVo.class);
		// As in findStockDetail, a null or empty type is left out of the request rather than sent
		// empty.
		if (type != null && !type.isEmpty()) {
			builder.param("type", type);
		}
		Log.i("price-test", "searchProByCode symbols=" + proCode + ",type=" + type);
		AppHttpClient client = builder.build();
		client.post(listener);
		return client;
	}

	/*****
	 * 计算交易费用
	 *
	 * @param listener 返回监听
	 */
	public static AppHttpClient doTradeFee(OnResultListener listener, Context context, OrderTradeBean tradeBean) {
		try {
			// The order bean is turned into JSON with Gson and then parsed into a JSONObject, so
			// each field Gson writes, which by default excludes nulls, becomes a request parameter
			// under its serialized name; adding a field to OrderTradeBean changes what is sent.
			String s = new Gson().toJson(tradeBean);
			// The JSONObject constructor declares JSONException, which is one reason this method
			// is wrapped in a try.
			JSONObject jsonParam = new JSONObject(s);
			AppHttpClient client = new AppHttpClient.Builder()
					.url("trade/tradeOrder/calculate.r")
					.setParams(jsonParam)
					.setContext(context)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	/*****
	 * 下单
	 *
	 * @param listener 返回监听
	 */
	public static AppHttpClient doTradeOrder(OnResultListener listener, Context context, OrderTradeBean tradeBean) {
		// Builds its parameters from the bean the same way as doTradeFee, but posts to the add
		// endpoint and types the reply as OrderBookDetailVO.
		try {
			String s = new Gson().toJson(tradeBean);
			JSONObject jsonParam = new JSONObject(s);
			AppHttpClient client = new AppHttpClient.Builder()
					.url("trade/tradeOrder/add.r")
					.setParams(jsonParam)
					.setContext(context)
					.bodyType(OrderBookDetailVO.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取订单历史记录列表
	 */
	public static AppHttpClient getOrderBookHistoryList(OnResultListener listener, Context context, OrderBookSo OrderBookSo) {

		// The parameter has the same name as its type, OrderBookSo; both dates are passed through
		// exactly as stored, with no formatting here.
		String endDate = OrderBookSo.getOrderDateTo();
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/tradeOrder/orderHistory.r")
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.param("loginCode", AppContext.getInstance().getLoginUser().getLoginCode())
				.param("startDate", OrderBookSo.getOrderDateFrom())
				.param("endDate", endDate)
				.param("langCode", AppContext.getInstance().getLangCode())
				.setContext(context)
				.bodyType(OrderBookHisVO.class)
				.build();
		client.post(listener);
		return client;

	}

	/**
	 * 获取订单详情
	 *
	 * @param orderNo  订单ID
	 */
	public static AppHttpClient findOrderDetail(OnResultListener listener, Context context, String orderNo) {
		// As in logout, loginCode comes from getLoginUid() while authorization comes from the
		// login user.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/tradeOrder/orderInfo.r")
				.param("orderNo", orderNo)
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("loginCode", AppContext.getInstance().getLoginUid())
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.setContext(context)
				.bodyType(OrderBookDetailVO.class)
				.build();
		client.post(listener);
		return client;
	}

	/**
	 * 取消订单
	 *
	 * @param orderNo  订单ID
	 */
	public static AppHttpClient doOrderBookCancel(OnResultListener listener, Context context, String orderNo, String tradingPasswor) {
		try {
			// The trading password is Base64-encoded like the login password; if it is null, the
			// error is logged and the method returns null.
			final String tradingPas = new String(Base64.encode(tradingPasswor.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
			AppHttpClient client = new AppHttpClient.Builder()
					.url("trade/tradeOrder/cancel.r")
					.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
					.param("loginCode", AppContext.getInstance().getLoginUser().getLoginCode())
					.param("tradingPassword", tradingPas)
					.param("orderNo", orderNo)
					.param("langCode", AppContext.getInstance().getLangCode())
					.setContext(context)
					.bodyType(OrderBookDetailVO.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
			Log.e("doOrderBookCancel", e.toString());
		}
		return null;
	}

	/*****
	 * 修改订单
	 *
	 * @param listener   返回监听
	 * @param context    请求Context
	 * @param orderNo    订单ID
	 * @param newPrice   新限价或STOP限价
	 * @param newStopPrice   止损价或追踪止损价
	 * @param newQty     新数量
	 * @param expiryDate 新Filled at Expiry Date
	 * @param tradingPassword     交易密码
	 */
	public static AppHttpClient doOrderBookChange(OnResultListener listener, Context context, String orderNo, String newPrice,String newStopPrice,
			String newQty, String expiryDate, String tradingPassword) {
		try {
			// The argument names differ from the sent keys: newPrice becomes changePrice, newQty
			// changeQuantity, newStopPrice changeStopPrice and expiryDate changeDate.
			final String tradingPas = new String(Base64.encode(tradingPassword.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
			AppHttpClient client = new AppHttpClient.Builder()
					.url("trade/tradeOrder/change.r")
					.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
					.param("loginCode", AppContext.getInstance().getLoginUser().getLoginCode())
					.param("tradingPassword", tradingPas)
					.param("orderNo", orderNo)
					.param("changePrice", newPrice)
					.param("changeQuantity", newQty)
					.param("changeStopPrice", newStopPrice)
					.param("changeDate", expiryDate)
					.param("langCode", AppContext.getInstance().getLangCode())
					.setContext(context)
					.bodyType(OrderBookDetailVO.class)
					.build();
			client.post(listener);
			return client;
		} catch (Exception e) {
			Log.e("doOrderBookChange", e.getMessage());
		}
		return null;
	}

	/**
	 * 获取交易日
	 *
	 * @param listener   返回监听
	 * @param context    请求Context
	 */
	public static AppHttpClient getTradeDay(OnResultListener listener, Context context) {
		// Takes no parameters and no session; the reply is typed TradeDayVo.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/marketData/tradeDay.r")
				.setContext(context)
				.bodyType(TradeDayVo.class)
				.build();
		client.post(listener);
		return client;
	}

	/**
	 * 发送心跳包
	 *
	 * @param listener   返回监听
	 * @param context    请求Context
	 */
	public static AppHttpClient heartbeat(OnResultListener listener, Context context) {
		// Sends login code, language and authorization so the server can keep the session alive;
		// the reply is typed HeartbeatInfoVo.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/identityAuth/heartbeat.r")
				.param("loginCode", AppContext.getInstance().getLoginUser().getLoginCode())
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.setContext(context)
				.bodyType(HeartbeatInfoVo.class)
				.build();
		client.post(listener);
		return client;
	}


	/*****
	 * 验证Authorization
	 *
	 * @param listener 返回监听
	 * @param context  请求Context
	 */
	public static AppHttpClient verifySession(OnResultListener listener, Context context) {
		// Checks that the stored authorization is still accepted. It reuses HeartbeatInfoVo as the
		// reply type but sends no language code.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/identityAuth/verifySession.r")
				.param("loginCode", AppContext.getInstance().getLoginUser().getLoginCode())
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.setContext(context)
				.bodyType(HeartbeatInfoVo.class)
				.build();
		client.post(listener);
		return client;
	}

	/**
	 * 获取真实IP
	 **/
	public static AppHttpClient getClientIP(OnResultListener listener, Context context) {
		// The only call here that uses an absolute URL instead of a relative endpoint path, and
		// the only one sent with get() instead of post().
		AppHttpClient client = new AppHttpClient.Builder()
				.url("http://clientip.example/shares/application/GetClientExIP/json")
				.setContext(context)
				.bodyType(BaseVo.class)
				.build();
		client.get(listener);
		return client;
	}

	/**
	 * 写日志
	 *
	 * @param listener  返回监听
	 * @param context   请求Context
	 * @param logLevel  日志级别
	 * @param logPlace  日志位置
	 * @param errorDesc 错误描述
	 */
	public static AppHttpClient writeLog(OnResultListener listener, Context context,
			String logLevel, String logPlace, String errorDesc) {
		// The caller's values are sent under the server's names: errorDesc as "msg", logLevel as
		// "level" and logPlace as "module".
		AppHttpClient client = new AppHttpClient.Builder()
				.url("common/appLog/log.r")
				.param("msg", errorDesc)
				.param("level", logLevel)
				.param("module", logPlace)
				.setContext(context)
				.bodyType(BaseVo.class)
				.build();
		client.post(listener);
		return client;
	}

	/**
	 * 获取错误信息
	 *
	 * @param listener 返回监听
	 */
	public static AppHttpClient getErrorMsgInfo(OnResultListener listener, Context context) {
		// Sets no reply class and sends no session values, so it can run before login.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("common/errorMsg/list.r")
				.param("errorCode", "")
				.setContext(context)
				.build();
		client.post(listener);
		return client;
	}

	/**
	 * 获取注意事项信息
	 *
	 * @param listener 返回监听
	 */
	public static AppHttpClient getChargesMsgInfo(OnResultListener listener, Context context) {
		// Built like getErrorMsgInfo, with a fixed exchange value and no reply class.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("common/chargesMsg/list.r")
				.param("exchange", "")
				.setContext(context)
				.build();
		client.post(listener);
		return client;
	}


	/**
	 * 获取账户授信信息
	 */
	public static AppHttpClient getAccountBankBalance(OnResultListener listener, Context context) {
		// Sends the same three session parameters as heartbeat and reuses HeartbeatInfoVo as the
		// reply type.
		AppHttpClient client = new AppHttpClient.Builder()
				.url("trade/identityAuth/accountBankBalance.r")
				.param("loginCode", AppContext.getInstance().getLoginUser().getLoginCode())
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
				.setContext(context)
				.bodyType(HeartbeatInfoVo.class)
				.build();
		client.post(listener);
		return client;
	}

	/*
	设备列表
	 */
	public static AppHttpClient queryDeviceList(OnResultListener listener,Context context){
		// Lists the devices registered for the logged-in account; no reply class is set.
		AppHttpClient client=new AppHttpClient.Builder().url("trade/identityAuth/queryDeviceList.r")
				.param("authorization",AppContext.getInstance().getLoginUser().getAuthorization())
				.param("loginCode",AppContext.getInstance().getLoginUser().getLoginCode())
				.param("langCode", AppContext.getInstance().getLangCode())
				.setContext(context)
				.build();
		client.post(listener);
		return  client;
	}

	/*
	删除设备
	 */
	public static AppHttpClient removeDevice(OnResultListener listener,Context context,String deviceToken){
		// Removes the device identified by deviceToken, using the current session's authorization
		// and login code.
		AppHttpClient client=new AppHttpClient.Builder().url("trade/identityAuth/removeDevice.r")
				.param("authorization",AppContext.getInstance().getLoginUser().getAuthorization())
				.param("loginCode",AppContext.getInstance().getLoginUser().getLoginCode())
				.param("langCode", AppContext.getInstance().getLangCode())
				.param("deviceToken",deviceToken)
				.setContext(context)
				.build();
		client.post(listener);
		return  client;
	}

	 /**
	 * 获取UA
	 *
	 * @param context 上下文(没有则传递null)
	 */
	private static String getUserAgent(Context context) {
		// On API 17 and later, the WebView default user agent is tried first and http.agent is
		// used if that call throws; older releases go straight to http.agent.
		String ua = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				ua = WebSettings.getDefaultUserAgent(context);
			} catch (Exception e) {
				ua = System.getProperty("http.agent");
			}
		} else {
			ua = System.getProperty("http.agent");
		}
		StringBuffer sb = new StringBuffer();
		// Copies the agent character by character so that only printable ASCII, 0x20 to 0x7e,
		// stays as it is.
		for (int i = 0, size = ua.length(); i < size; i++) {
			char c = ua.charAt(i);
			// Control characters, including tab (0x09), and everything from DEL (0x7f) upward are
			// escaped.
			if (c <= '\u001f' || c >= '\u007f') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

}
