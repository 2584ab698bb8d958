/*
 * Static helpers shared by the app's screens and data code. Date strings are reformatted against
 * the user's date format held by AppContext, and product quote beans are merged into favourite,
 * history and refreshed quote beans. saveSettingInfo caches server settings in PreferenceUtil, and
 * the delay/vendor exchange checks and the localized tip getters later read those same keys back.
 * Several predicates combine the logged-in account's vendor mode and client class with an exchange
 * code to choose between last and previous-close prices and whether delay times appear. Other
 * helpers mask emails and phone numbers, scale large numbers with language-dependent units, order
 * holding accounts by currency and turn status codes into labels.
 */
package com.solmevik.asiaLink.business.common;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.HisRecordsBean;
import com.solmevik.asiaLink.business.db.bean.HoldAccountBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.api.vo.BaseVo;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state except logCallback, and every method is static, so callers use it without
 * creating an instance.
 */
public class DataHandle {

    /*格式化日期显示*/
    public static String getDateFormatMess(String dateStr, int type, int format) {
        String formatDate = "";
        try {
            String timeFormat = AppContext.getInstance().getTimeFormat();
            if (StringUtils.getIsEmpty(dateStr)) {
                return "--";
            }
            if (StringUtils.getIsEmpty(timeFormat)) {
                timeFormat = "yyyy-MM-dd";
            }
            //处理时间中包含"/"的情况
            if (-1 != dateStr.indexOf("/")) {
                if (dateStr.length() > 10) {
                    dateStr = DateUtil.getDateStr(dateStr, "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
                } else {
                    dateStr = DateUtil.getDateStr(dateStr, "yyyy/MM/dd", "yyyy-MM-dd");
                }
            }
            if (format == 0) {
                // Strings of 8 characters or fewer are too short for a dashed date and are
                // returned as given, without reformatting.
                if (dateStr.length() > 8) {
                    if (1 == type) { //指 yyyy-MM-dd HH:mm:ss
                        // Within a type, length above 10 selects the datetime parse pattern, and
                        // otherwise the date-only one. This lets the same type accept both shapes.
                        if (dateStr.length() > 10) {
                            formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd HH:mm:ss", timeFormat + " HH:mm:ss");
                        } else {
                            formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd", timeFormat);
                        }
                    } else if (2 == type) { //指 yyyy-MM-dd HH:mm
                        if (dateStr.length() > 10) {
                            formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd HH:mm:ss", timeFormat + " HH:mm");
                        } else {
                            formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd", timeFormat);
                        }
                    } else if (4 == type) { //指 MM-dd HH:mm
                        String timeFormatByBefore;
                        // Type 4 removes the year from the user pattern. yyyy-MM-dd loses its
                        // first 5 characters and becomes MM-dd, while dd/MM/yyyy loses its last 5
                        // and becomes dd/MM. This assumes the year sits at one end together with a
                        // one-character separator.
                        if (timeFormat.startsWith("yyyy")) {
                            timeFormatByBefore = timeFormat.substring(5, timeFormat.length());
                        } else {
                            timeFormatByBefore = timeFormat.substring(0, timeFormat.length() - 5);
                        }
                        if (dateStr.length() > 10) {
                            formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd HH:mm:ss", timeFormatByBefore + " HH:mm");
                        } else {
                            formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd", timeFormatByBefore);
                        }
                    } else if (5 == type) {
                        formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd", timeFormat);
                    } else if (6 == type) {
                        // Type 6 picks the month/day separator from the user pattern, so a pattern
                        // containing "/" produces MM/dd.
                        if (timeFormat.contains("/")) {
                            formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd", "MM/dd");
                        } else {
                            formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd", "MM-dd");
                        }
                    } else if (7 == type) { //指 HH:mm:ss
                        // Types 7 and 8 parse only the full datetime pattern, so they need input
                        // that carries a time part.
                        formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
                    } else if (8 == type) { //指 HH:mm
                        formatDate = DateUtil.getDateStr(dateStr, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                    } else {
                        formatDate = "";
                    }
                } else {
                    formatDate = dateStr;
                }
            }
        } catch (Exception e) {
            // A failure anywhere, including in DateUtil, is logged and gives "", so callers get a
            // string back and never an exception.
            formatDate = "";
            TLog.e("getDateFormatMess", e.getMessage());
        }
        return formatDate;
    }

    /*按设置的日期格式解析，并转换为指定格式*/
    public static String getDateToFormat(String dateStr, String dateFormat) {
        String formatDate = "";
        try {
            String timeFormat = AppContext.getInstance().getTimeFormat();
            if (StringUtils.getIsEmpty(dateStr)) {
                return "";
            }
            if (StringUtils.getIsEmpty(timeFormat)) {
                timeFormat = "yyyy-MM-dd";
            }
            formatDate = DateUtil.getDateStr(dateStr, timeFormat, dateFormat);
        } catch (Exception e) {
            formatDate = "";
            TLog.e("getDateToFormat", e.getMessage());
        }
        return formatDate;
    }

    //根据设置的日期显示格式转换
    public static String getDateByFormat(String dateStr, String dateFormat) {
        String formatDate = "";
        try {
            String timeFormat = AppContext.getInstance().getTimeFormat();
            if (StringUtils.getIsEmpty(dateStr)) {
                return "";
            }
            if (StringUtils.getIsEmpty(timeFormat)) {
                timeFormat = "yyyy-MM-dd";
            }
            formatDate = DateUtil.getDateStr(dateStr, dateFormat, timeFormat);
        } catch (Exception e) {
            formatDate = "";
            TLog.e("getDateByFormat", e.getMessage());
        }
        return formatDate;
    }


    /**
     * 产品数据转收藏数据
     */
    public static FavBean doFavData(ProductBean productBean) {
        FavBean favBean = new FavBean();
        favBean.setSymbolCode(productBean.getSymbolCode());
        favBean.setSymbolName(productBean.getSymbolName());
        favBean.setShortName(productBean.getShortName());
        favBean.setName(productBean.getName());
        favBean.setChsname(productBean.getChsname());
        favBean.setChtname(productBean.getChtname());
        favBean.setShortNameEx(productBean.getShortNameEx());
        favBean.setLastPrice(productBean.getLastPrice());
        favBean.setPctChange(productBean.getPctChange());
        favBean.setCurrency(productBean.getCurrencyCode());
        favBean.setExchangeCode(productBean.getExchangeCode());
        favBean.setMemberId(AppContext.getInstance().getLoginUid());
        favBean.setSpread(productBean.getSpread());
        favBean.setPriceDate(productBean.getPriceDate());
        favBean.setPreClose(productBean.getPreClosePrice());
        return favBean;
    }

    /**
     * 用产品数据更新收藏数据
     */
    public static FavBean updataFavData(ProductBean productBean, FavBean favBean) {
        if (!getStrIsEmpty(productBean.getSymbolCode())) {
            favBean.setSymbolCode(productBean.getSymbolCode());
        }
        if (!getStrIsEmpty(productBean.getSymbolName())) {
            favBean.setSymbolName(productBean.getSymbolName());
        }
        if (!getStrIsEmpty(productBean.getShortName())) {
            favBean.setShortName(productBean.getShortName());
        }
        if (!getStrIsEmpty(productBean.getName())) {
            favBean.setName(productBean.getName());
        }
        if (!getStrIsEmpty(productBean.getChsname())) {
            favBean.setChsname(productBean.getChsname());
        }
        if (!getStrIsEmpty(productBean.getChtname())) {
            favBean.setChtname(productBean.getChtname());
        }
        if (!getStrIsEmpty(productBean.getShortNameEx())) {
            favBean.setShortNameEx(productBean.getShortNameEx());
        }
        String accountVendorMode = AppContext.getInstance().getLoginUser().getVendorMode();
        // For vendor mode -1, 1 or 2, last price and percent change are copied even when empty, so
        // a blank quote clears them. Any other mode, or a null mode, keeps the previous values
        // unless the new ones are non-empty.
        if (accountVendorMode != null && ("-1".equals(accountVendorMode) || "1".equals(accountVendorMode) || "2".equals(accountVendorMode))) {
            favBean.setLastPrice(productBean.getLastPrice());
            favBean.setPctChange(productBean.getPctChange());
        } else {
            if (!getStrIsEmpty(productBean.getLastPrice())) {
                favBean.setLastPrice(productBean.getLastPrice());
            }
            if (!getStrIsEmpty(productBean.getPctChange())) {
                favBean.setPctChange(productBean.getPctChange());
            }
        }
        if (!getStrIsEmpty(productBean.getCurrencyCode())) {
            favBean.setCurrency(productBean.getCurrencyCode());
        }
        if (!getStrIsEmpty(productBean.getExchangeCode())) {
            favBean.setExchangeCode(productBean.getExchangeCode());
        }
        // The member id is overwritten on every merge, so the favourite ends up belonging to
        // whoever is logged in now.
        favBean.setMemberId(AppContext.getInstance().getLoginUid());
        if (!getStrIsEmpty(productBean.getSpread())) {
            favBean.setSpread(productBean.getSpread());
        }
        if (!getStrIsEmpty(productBean.getPriceDate())) {
            favBean.setPriceDate(productBean.getPriceDate());
        }
        if (!getStrIsEmpty(productBean.getPreClosePrice())) {
            favBean.setPreClose(productBean.getPreClosePrice());
        }
        return favBean;
    }

    /**
     * 历史记录数据
     */
    public static HisRecordsBean updataHisData(ProductBean productBean, HisRecordsBean hisRecordsBean, boolean isAddTime) {
        if (!getStrIsEmpty(productBean.getChsname())) {
            hisRecordsBean.setChsname(productBean.getChsname());
        }
        if (!getStrIsEmpty(productBean.getChtname())) {
            hisRecordsBean.setChtname(productBean.getChtname());
        }
        if (!getStrIsEmpty(productBean.getCurrency())) {
            hisRecordsBean.setCurrency(productBean.getCurrency());
        }
        if (!getStrIsEmpty(productBean.getCurrencyCode())) {
            hisRecordsBean.setCurrencyCode(productBean.getCurrencyCode());
        }
        if (!getStrIsEmpty(productBean.getName())) {
            hisRecordsBean.setName(productBean.getName());
        }
        if (!getStrIsEmpty(productBean.getExchangeCode())) {
            hisRecordsBean.setExchangeCode(productBean.getExchangeCode());
        }
        if (!getStrIsEmpty(productBean.getProductType())) {
            hisRecordsBean.setProductType(productBean.getProductType());
        }
        if (!getStrIsEmpty(productBean.getRiskLevel())) {
            hisRecordsBean.setRiskLevel(productBean.getRiskLevel());
        }
        if (!getStrIsEmpty(productBean.getShortName())) {
            hisRecordsBean.setShortName(productBean.getShortName());
        }
        if (!getStrIsEmpty(productBean.getShortNameEx())) {
            hisRecordsBean.setShortNameEx(productBean.getShortNameEx());
        }
        if (!getStrIsEmpty(productBean.getSymbolCode())) {
            hisRecordsBean.setSymbolCode(productBean.getSymbolCode());
        }
        if (!getStrIsEmpty(productBean.getSymbolName())) {
            hisRecordsBean.setSymbolName(productBean.getSymbolName());
        }
        if (isAddTime) {
            hisRecordsBean.setAddTime(new Date());
        }
        return hisRecordsBean;
    }

    /**
     * 更新行情数据
     */
    public static ProductBean updataProductData(ProductBean oldBean, ProductBean newBean) {
        oldBean.setLastPrice(newBean.getLastPrice());
        oldBean.setPreClosePrice(newBean.getPreClosePrice());
        oldBean.setOpen(newBean.getOpen());
        oldBean.setHigh(newBean.getHigh());
        oldBean.setLow(newBean.getLow());
        oldBean.setTurnover(newBean.getTurnover());
        oldBean.setVolume(newBean.getVolume());
        oldBean.setQuoteUsage(newBean.getQuoteUsage());
        oldBean.setQuoteBalance(newBean.getQuoteBalance());
        oldBean.setPriceDate(newBean.getPriceDate());

        oldBean.setChangePrice(newBean.getChangePrice());
        oldBean.setPctChange(newBean.getPctChange());
        oldBean.setContractSize(newBean.getContractSize());
        oldBean.setMaturity(newBean.getMaturity());
        oldBean.setSeries(newBean.getSeries());
        oldBean.setStrikePrice(newBean.getStrikePrice());
        oldBean.setCallPut(newBean.getCallPut());
        oldBean.setProductType(newBean.getProductType());
        oldBean.setSubMarket(newBean.getSubMarket());
        oldBean.setName(newBean.getName());
        oldBean.setChsname(newBean.getChsname());
        oldBean.setChtname(newBean.getChtname());
        oldBean.setShortNameEx(newBean.getShortNameEx());
        oldBean.setBid(newBean.getBid());
        oldBean.setBidSize(newBean.getBidSize());
        oldBean.setAsk(newBean.getAsk());
        oldBean.setAskSize(newBean.getAskSize());
        oldBean.setChartUrl(newBean.getChartUrl());
        return oldBean;
    }

    /**
     * 设置codeTag的显示样式
     *
     * @param codeTv
     */
    public static void setExchangeUI(TextView codeTv, String exchange) {

        // An empty exchange hides the tag. Known codes are matched ignoring case: SEHK and HKFE
        // both show HK on purple, SHSE and SZSE show SH and SZ on red, and US shows on blue. Any
        // other code shows its raw text on yellow.
        if (StringUtils.getIsEmpty(exchange)) {
            codeTv.setVisibility(View.GONE);
        } else {
            codeTv.setVisibility(View.VISIBLE);
            if ("SEHK".equalsIgnoreCase(exchange)) {
                codeTv.setText("HK");
                codeTv.setBackgroundResource(R.color.stock_item_exchange_purple);
            } else if ("SHSE".equalsIgnoreCase(exchange)) {
                codeTv.setText("SH");
                codeTv.setBackgroundResource(R.color.stock_item_exchange_red);
            } else if ("SZSE".equalsIgnoreCase(exchange)) {
                codeTv.setText("SZ");
                codeTv.setBackgroundResource(R.color.stock_item_exchange_red);
            } else if ("US".equalsIgnoreCase(exchange)) {
                codeTv.setText("US");
                codeTv.setBackgroundResource(R.color.stock_item_exchange_blue);
            } else if ("HKFE".equalsIgnoreCase(exchange)) {
                codeTv.setText("HK");
                codeTv.setBackgroundResource(R.color.stock_item_exchange_purple);
            } else {
                codeTv.setText(exchange);
                codeTv.setBackgroundResource(R.color.stock_item_exchange_yellow);
            }
        }
    }


    /**
     * 处理市场状态数据
     */
    public static String getExchangeStatusInfo(JSONArray exchangeArray, ProductBean stockInfoBean, Context context) {
        String result = "";
        String statusStr = "";
        // The resource array needs at least 17 entries, or code 15 would index past its end.
        String[] status = context.getResources().getStringArray(R.array.order_exchange_status_arrays);
        try {
            if (exchangeArray != null && stockInfoBean != null && !StringUtils.getIsEmpty(stockInfoBean.getExchangeCode())) {
                for (int i = 0; i < exchangeArray.length(); i++) {
                    JSONObject jObj = exchangeArray.getJSONObject(i);
                    String ex = jObj.optString("exchange", "");
                    String subMarket = jObj.optString("subMarket", "");
                    // The first pass needs both exchange and subMarket to match. A product with a
                    // null subMarket never matches here, because equals(null) is false.
                    if (ex.equals(stockInfoBean.getExchangeCode()) && subMarket.equals(stockInfoBean.getSubMarket())) {
                        statusStr = jObj.optString("status", "");
                        break;
                    }
                }
                // The fallback pass matches on exchange alone. It runs when the first pass found
                // nothing or found an empty status.
                if (statusStr.isEmpty()) {
                    for (int i = 0; i < exchangeArray.length(); i++) {
                        JSONObject jObj = exchangeArray.getJSONObject(i);
                        String ex = jObj.optString("exchange", "");
                        if (ex.equals(stockInfoBean.getExchangeCode())) {
                            statusStr = jObj.optString("status", "");
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A JSON error is logged, and whatever status was read before it is still mapped
            // below.
            TLog.e("DataHandle", e.toString());
        }
        if ("-1".equals(statusStr)) {
            result = status[0];
        } else if ("0".equals(statusStr)) {
            result = status[1];
        } else if ("1".equals(statusStr)) {
            result = status[2];
        } else if ("2".equals(statusStr)) {
            result = status[3];
        } else if ("3".equals(statusStr)) {
            result = status[4];
        } else if ("4".equals(statusStr)) {
            result = status[5];
        } else if ("5".equals(statusStr)) {
            result = status[6];
        } else if ("6".equals(statusStr)) {
            result = status[7];
        } else if ("7".equals(statusStr)) {
            result = status[8];
        } else if ("8".equals(statusStr)) {
            result = status[9];
        } else if ("9".equals(statusStr)) {
            result = status[10];
        } else if ("10".equals(statusStr)) {
            result = status[11];
        } else if ("11".equals(statusStr)) {
            result = status[12];
        } else if ("12".equals(statusStr)) {
            result = status[13];
        } else if ("13".equals(statusStr)) {
            result = status[14];
        } else if ("14".equals(statusStr)) {
            result = status[15];
        } else if ("15".equals(statusStr)) {
            result = status[16];
        }
        return result;
    }

    /**
     * 判断是否为""或null
     *
     * @param string
     * @return
     */
    public static boolean getStrIsEmpty(String string) {
        // Only null or zero length counts as empty, so a whitespace-only string is treated as a
        // value and gets copied by the merge methods.
        if (null == string || string.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    //写入日志
    protected static OnResultListener logCallback = new OnResultListener<BaseVo>() {
        @Override
        public void onFailure(String strMsg) {

        }

        @Override
        public void onSuccess(BaseVo baseVo) {
            super.onSuccess(baseVo);
        }
    };

    //写入日志
    public static void writeLogMess(String tag, String exp) {
        try {
            String messBody = "Android " + Build.VERSION.RELEASE + "," + Build.MANUFACTURER + "," + Build.MODEL + "," + AppContext.getInstance().getLoginUid() + "," + tag + "," + exp;
            AppHttpRequest.writeLog(logCallback, AppContext.context(), "error", "Other", messBody);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                AppHttpRequest.writeLog(logCallback, AppContext.context(), "error", "Other", e.getMessage());
            }
        }
    }

    //判断当前产品是否为期货或期权
    public static boolean isFutureOrOption(String productType) {

        // Product types "2" and "3" count; null and every other value give false.
        if (productType == null) {
            return false;
        }
        if (productType.equals("2") || productType.equals("3")) {
            return true;
        } else {
            return false;
        }
    }

    //判断提交委托单后状态是否可取消
    public static boolean isCanCancel(String status) {
        boolean isCanCancel = false;
        // Orders with status 1, 2, 5, 8 or 100 can be cancelled. The statuses accepted by
        // isCanChange are a subset of these.
        if ("1".equals(status)
                || "2".equals(status)
                || "5".equals(status)
                || "8".equals(status)
                || "100".equals(status)) {
            isCanCancel = true;
        }
        return isCanCancel;
    }

    //判断提交委托单后状态是否可修改
    public static boolean isCanChange(String status) {
        // Only statuses 1, 2 and 100 can be modified; 5 and 8 can still be cancelled but not
        // changed.
        if ("1".equals(status)
                || "2".equals(status)
                || "100".equals(status)) {
            return true;
        }
        return false;
    }

    //判断是否是延时行情的交易所
    public static boolean getIsShowDataDelay(String exchangeStr) {
        // True when any entry of the comma list exchangeStr matches, ignoring case, an entry of
        // the cached DELAY_MARKET_DATA_EXCHANGE list. Configured entries are trimmed but input
        // entries are not. For example "SEHK,US" against " us" is true. An empty cached list or
        // empty input gives false.
        boolean isDelay = false;
        if (exchangeStr != null && !exchangeStr.isEmpty()) {
            String[] exStrs = exchangeStr.split(",");
            for (String str : exStrs) {
                String loginExStr = PreferenceUtil.getString("DELAY_MARKET_DATA_EXCHANGE", "");
                if (loginExStr != null && !loginExStr.isEmpty()) {
                    String[] loginExStrs = loginExStr.split(",");
                    for (String loginStr : loginExStrs) {
                        if (loginStr.trim().equalsIgnoreCase(str)) {
                            isDelay = true;
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        }
        return isDelay;
    }

    //判断是否是三方行情的交易所
    public static boolean getIsShowDataSources(String exchangeStr) {
        // Same matching as getIsShowDataDelay, but against the cached VENDOR_MARKET_DATA_EXCHANGE
        // list.
        boolean isSources = false;
        if (exchangeStr != null && !exchangeStr.isEmpty()) {
            String[] exStrs = exchangeStr.split(",");
            for (String str : exStrs) {
                String loginExStr = PreferenceUtil.getString("VENDOR_MARKET_DATA_EXCHANGE", "");
                if (loginExStr == null || loginExStr.isEmpty()) {
                    break;
                } else {
                    String[] loginExStrs = loginExStr.split(",");
                    for (String loginStr : loginExStrs) {
                        if (loginStr.trim().equalsIgnoreCase(str)) {
                            isSources = true;
                            break;
                        }
                    }
                }
            }
        }
        return isSources;
    }

    /*saveInfo to local*/
    public static void saveSettingInfo(JSONObject settingInfo) {
        try {
            PreferenceUtil.commitBoolean("SUPPORT_PER_CLICK", settingInfo.optBoolean("supportPerClick", false));
            PreferenceUtil.commitBoolean("SHOW_MARKET_STATUS", settingInfo.optBoolean("showMarketStatus", true));
            PreferenceUtil.commitBoolean("SHOW_MARKET_DATA_AFTER_LOGIN", settingInfo.optBoolean("showMarketDataAfterLogin", true));
            PreferenceUtil.commitString("DELAY_MARKET_DATA_EXCHANGE", settingInfo.optString("delayMarketDataExchange", ""));
            PreferenceUtil.commitString("VENDOR_MARKET_DATA_EXCHANGE", settingInfo.optString("vendorMarketDataExchange", ""));
            PreferenceUtil.commitString("ACCOUNT_BALANCE_DISPLAY", settingInfo.optString("accountBalanceDisplay", ""));
            PreferenceUtil.commitBoolean("BANK_BALANCE_MODE", settingInfo.optBoolean("bankBalanceMode", false));
            PreferenceUtil.commitString("marketDataPowerBy", settingInfo.optString("marketDataPowerBy", ""));
            PreferenceUtil.commitString("loginServiceHour", settingInfo.optString("loginServiceHour", ""));
            PreferenceUtil.commitBoolean("isCheckMarketEntitle", settingInfo.optBoolean("checkMarketEntitle", true));
            PreferenceUtil.commitString("chartUrl", settingInfo.optString("chartUrl", ""));
            PreferenceUtil.commitString("disclaimerURL", settingInfo.optString("disclaimerURL", ""));
            PreferenceUtil.commitString("changePasswordRule", settingInfo.optString("changePasswordRule", ""));
            TLog.i("DataHandle", "settingInfo:" + settingInfo.toString());
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle", e.getMessage());
            }
        }
    }


    /**
     * Shows a modal message that back and outside taps cannot dismiss. Its single close button
     * dismisses it, since a null listener still closes the dialog.
     */
    public static void showTip(Context context, String tip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(tip);
        builder.setPositiveButton(context.getString(R.string.close), null);
        builder.setCancelable(false);
        builder.show();
    }

    /* 处理邮箱显示样式 */
    public static String doEmailInfo(String email) {
        try {
            if (email.length() > 10) {
                email = "****" + email.substring(email.length() - 10);
            } else {
                email = "****" + email.substring(4);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle", e.getMessage());
            }
        }
        return email;
    }

    /* 处理手机显示样式 */
    public static String doNumberInfo(String number) {
        // Masks a phone number, keeping any prefix before a dash and the last 4 digits.
        // "852-12345678" becomes "852-*****5678", and "12345678" becomes "*****5678". If the part
        // after the dash is too short, the substring throws after number was already set to the
        // prefix, so only the prefix is returned.
        try {
            //xx-xxxxxxxx
            if (number.contains("-")) {
                String[] numbers = number.split("-");
                number = numbers[0];
                if (numbers[1] != null && !numbers[1].isEmpty()) {
                    number = number + "-" + "*****" + numbers[1].substring(numbers[1].length() - 4);
                }
            } else {
                number = "*****" + number.substring(number.length() - 4);
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle", e.getMessage());
            }
        }
        return number;
    }

    /*账号是否为期货账号*/
    public static boolean isFutureAccount() {
        // True only for a logged-in user whose client class is "F", ignoring case. A missing user
        // or empty class gives false.
        if (AppContext.getInstance().getLoginUser() != null && AppContext.getInstance().getLoginUser().getClientClass() != null && !AppContext.getInstance().getLoginUser().getClientClass().isEmpty()) {
            if ("F".equalsIgnoreCase(AppContext.getInstance().getLoginUser().getClientClass())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * True when the logged-in user has a non-empty eIPO URL; getLoginUser must not be null here.
     */
    public static boolean isShowEipo() {
        if (AppContext.getInstance().getLoginUser().getEipoUrl() == null || AppContext.getInstance().getLoginUser().getEipoUrl().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    //判断当前交易所是否使用前收价模式
    public static boolean isPCloseMode(String exchange) {
        // CME, CBOT, SGX and OSE always give false. Otherwise the result is false only when vendor
        // mode is 1 or 2 and the account is F on HKFE or S on SEHK, and true for every other case,
        // including missing mode or class. For example, mode "2", class "S" gives false on SEHK
        // but true on US.
        if ("CME".equalsIgnoreCase(exchange)
                || "CBOT".equalsIgnoreCase(exchange)
                || "SGX".equalsIgnoreCase(exchange)
                || "OSE".equalsIgnoreCase(exchange)
                ) {
            return false;
        }
        String vendorMode = AppContext.getInstance().getVendorMode();
        String clientClass = AppContext.getInstance().getClientClass();
        TLog.i("price-test", vendorMode + "," + clientClass);
        if (vendorMode != null && !vendorMode.isEmpty() && clientClass != null && !clientClass.isEmpty()) {
            if ("1".equals(vendorMode.trim()) || "2".equals(vendorMode.trim())) {
                //如果是期货账号，并且为港交所的市场则显示是最新价
                if ("F".equalsIgnoreCase(clientClass) && "HKFE".equalsIgnoreCase(exchange)) {
                    return false;
                } else if ("S".equalsIgnoreCase(clientClass) && "SEHK".equalsIgnoreCase(exchange)) { //如果是股票账号，并且为SEHK
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    //判断是否展示行情页的最新价/前收价
    public static boolean isLastOrPre() {
        //如果是期货以及股票账号且为延时行情的时候展示
        String vendorMode = AppContext.getInstance().getVendorMode();
        String clientClass = AppContext.getInstance().getClientClass();
        if (vendorMode != null && !vendorMode.isEmpty() && clientClass != null && !clientClass.isEmpty()) {
            if ("1".equals(vendorMode.trim()) || "2".equals(vendorMode.trim())) {
                if ("F".equalsIgnoreCase(clientClass) || "S".equalsIgnoreCase(clientClass)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    //判断是否展示行情页的时间
    public static boolean isShowDelayTime() {
        // Same as isLastOrPre but limited to vendor mode 2, so mode 1 accounts get false.
        String vendorMode = AppContext.getInstance().getVendorMode();
        String clientClass = AppContext.getInstance().getClientClass();
        if (vendorMode != null && !vendorMode.isEmpty() && clientClass != null && !clientClass.isEmpty()) {
            if ("2".equals(vendorMode.trim())) {
                if ("F".equalsIgnoreCase(clientClass) || "S".equalsIgnoreCase(clientClass)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    //判断当前交易所是否应该显示时间（非期货交易所以及延时行情）
    public static boolean isShowDelayTimeByLast(String exchange) {

        // True only for vendor mode 2 with F on HKFE or S on SEHK. For exchanges outside the four
        // listed and with mode 2, this returns exactly the opposite of isPCloseMode.
        if ("CME".equalsIgnoreCase(exchange)
                || "CBOT".equalsIgnoreCase(exchange)
                || "SGX".equalsIgnoreCase(exchange)
                || "OSE".equalsIgnoreCase(exchange)
                ) {
            return false;
        }

        String vendorMode = AppContext.getInstance().getVendorMode();
        String clientClass = AppContext.getInstance().getClientClass();
        if (vendorMode != null && !vendorMode.isEmpty() && clientClass != null && !clientClass.isEmpty()) {
            if ("2".equals(vendorMode.trim())) {
                //如果是期货账号，并且为港交所的市场则展示时间
                if ("F".equalsIgnoreCase(clientClass) && "HKFE".equalsIgnoreCase(exchange)) {
                    return true;
                } else if ("S".equalsIgnoreCase(clientClass) && "SEHK".equalsIgnoreCase(exchange)) { //如果是股票账号，并且为SEHK
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    //获取三方数据源信息
    public static String getSourceTip() {
        // Parses the cached marketDataPowerBy JSON and returns its SC, TC or EN text according to
        // the exact lang code "sc" or "tc"; any other code reads EN. An empty preference makes the
        // JSONObject constructor throw, which is caught and gives "".
        String sourceTip = "";
        try {
            String langCode = AppContext.getInstance().getLangCode();
            String loginInfo = PreferenceUtil.getString("marketDataPowerBy", "");
            JSONObject loginJO = new JSONObject(loginInfo);
            if ("sc".equals(langCode)) {
                sourceTip = loginJO.optString("SC", "");
            } else if ("tc".equals(langCode)) {
                sourceTip = loginJO.optString("TC", "");
            } else {
                sourceTip = loginJO.optString("EN", "");
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                TLog.e("DataHandle", ex.getMessage());
            }
        }
        return sourceTip;
    }

    //获取登陆提示信息
    public static String getLoginSystemTip() {
        // Same lookup as getSourceTip, applied to the cached loginServiceHour JSON.
        String sourceTip = "";
        try {
            String langCode = AppContext.getInstance().getLangCode();
            String loginInfo = PreferenceUtil.getString("loginServiceHour", "");
            JSONObject loginJO = new JSONObject(loginInfo);
            if ("sc".equals(langCode)) {
                sourceTip = loginJO.optString("SC", "");
            } else if ("tc".equals(langCode)) {
                sourceTip = loginJO.optString("TC", "");
            } else {
                sourceTip = loginJO.optString("EN", "");
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                TLog.e("DataHandle", ex.getMessage());
            }
        }
        return sourceTip;
    }

    //获取修改密码提示信息
    public static String getModifyPassTip() {
        // Same lookup as getSourceTip, applied to the cached changePasswordRule JSON.
        String sourceTip = "";
        try {
            String langCode = AppContext.getInstance().getLangCode();
            String loginInfo = PreferenceUtil.getString("changePasswordRule", "");
            JSONObject loginJO = new JSONObject(loginInfo);
            if ("sc".equals(langCode)) {
                sourceTip = loginJO.optString("SC", "");
            } else if ("tc".equals(langCode)) {
                sourceTip = loginJO.optString("TC", "");
            } else {
                sourceTip = loginJO.optString("EN", "");
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                TLog.e("DataHandle", ex.getMessage());
            }
        }
        return sourceTip;
    }


    /**
     * 根据不同的语言切换显示数值单位
     *
     * @param data
     * @param decimalNum      金额切换单位之后保留的小数位数
     * @param smallDecimalNum 未切换单位时保留的小数位数
     * @param type            当前的语言环境
     * @return
     */
    public static String getFormatBigNum(Double data, int decimalNum, int smallDecimalNum, String type) {
        // Chinese language types divide by 10000 into 万/萬 and by 100000000 into 亿/億. English, null
        // or empty divide by 1000000 into M and by 1000000000 into B. Below the first threshold,
        // smallDecimalNum digits are used and no unit is added. For example, 123456 with "sc" and
        // decimalNum 2 gives "12.35 万", and 2500000 with "en" gives "2.50 M". A type other than sc
        // or tc still divides but adds no unit.
        if (data == null) {
            return "-";
        }
        double mun = data;
        // Setting the same min and max fraction digits fixes the digit count, so 3 prints as
        // "3.00" with 2 digits. Separators follow the device's default locale.
        DecimalFormat dec = (DecimalFormat) DecimalFormat.getInstance();
        dec.setMaximumFractionDigits(decimalNum);
        dec.setMinimumFractionDigits(decimalNum);
        dec.setGroupingSize(3);
        String unit = "";
        if (type != null && !type.isEmpty() && !"en".equalsIgnoreCase(type)) {
            if (data < 10000) {
                mun = data;
                dec.setMaximumFractionDigits(smallDecimalNum);
                dec.setMinimumFractionDigits(smallDecimalNum);
            } else if (data >= 10000 && data < 100000000) {
                mun = data / 10000;
                if ("sc".equalsIgnoreCase(type)) {
                    unit = " 万";
                } else if ("tc".equalsIgnoreCase(type)) {
                    unit = " 萬";
                }
            } else if (data >= 100000000) {
                mun = data / 100000000;
                if ("sc".equalsIgnoreCase(type)) {
                    unit = " 亿";
                } else if ("tc".equalsIgnoreCase(type)) {
                    unit = " 億";
                }
            }
        } else {
            if (data < 1000000) {
                mun = data;
                dec.setMaximumFractionDigits(smallDecimalNum);
                dec.setMinimumFractionDigits(smallDecimalNum);
            } else if (data >= 1000000 && data < 1000000000) {
                mun = data / 1000000;
                unit = " M";
            } else if (data >= 1000000000) {
                mun = data / 1000000000;
                unit = " B";
            }
        }
        return dec.format(mun) + unit;
    }

    //根据类型获取费用名称
    public static String getFeeTitleByExchange(String exchange, String status) {
        // Finds charge label ID status under the exchange entry of the Realm-stored charges JSON,
        // comparing both ignoring case. It returns the ENG, CHS or CHT text for lang code en, sc
        // or tc. Any other language, no match or a JSON error returns "".
        String result = "";
        try {
            JSONArray jsonArray = new JSONArray(new RealmHelper(AppContext.context()).getBaseMsgInfo().getChargesMsg());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject chargeArrays = jsonArray.getJSONObject(i);
                if (chargeArrays.optString("Exchange", "").equalsIgnoreCase(exchange)) {
                    JSONArray chargesArrays = chargeArrays.getJSONArray("Charges");
                    for (int j = 0; j < chargesArrays.length(); j++) {
                        JSONObject jb = chargesArrays.getJSONObject(j);
                        if (jb.optString("ID", "").equalsIgnoreCase(status)) {
                            String langCode = AppContext.getInstance().getLangCode().toLowerCase();
                            if (langCode.equals("en")) {
                                result = jb.optString("ENG", "");
                            } else if (langCode.equals("sc")) {
                                result = jb.optString("CHS", "");
                            } else if (langCode.equals("tc")) {
                                result = jb.optString("CHT", "");
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("getFeeTitleByExchange", e.getMessage());
            }
        }
        return result;
    }

    /**
     * Reorders accounts so the original first element stays first, followed by the first other
     * account whose currency equals sortCurrency, ignoring case, and then the rest sorted by
     * currency code. The input list is changed, because matched items are removed from it. For
     * example, with sortCurrency USD, HKD,CNY,USD,EUR becomes HKD,USD,CNY,EUR. Null or empty input
     * is returned unchanged.
     */
    public static List<HoldAccountBean> sortAccountList(List<HoldAccountBean> datas, String sortCurrency) {

        if (datas == null || datas.isEmpty()) {
            return datas;
        } else {
            List<HoldAccountBean> list = new ArrayList<HoldAccountBean>();
            //第一个保持在首位，其次是指定币种，其余按币种排序
            list.add(datas.get(0));
            // Removing the head first keeps it out of both the currency search and the sort.
            datas.remove(0);
            for (int i = 0; i < datas.size(); i++) {
                if (sortCurrency.equalsIgnoreCase(datas.get(i).getCurrency())) {
                    list.add(datas.get(i));
                    // Removing while indexing is fine here because the loop breaks right after the
                    // removal.
                    datas.remove(i);
                    break;
                }
            }
            Collections.sort(datas, new Comparator<HoldAccountBean>() {
                @Override
                public int compare(HoldAccountBean lhs, HoldAccountBean rhs) {
                    // Comparison is case-sensitive, and every remaining account needs a non-null
                    // currency or compareTo throws.
                    return lhs.getCurrency().compareTo(rhs.getCurrency());
                }
            });
            list.addAll(datas);
            return list;
        }
    }

    //webview中https证书校验出错时取消请求
    public static boolean doWebviewSsl(WebView view, SslErrorHandler handler, SslError error) {
        // Cancels the page load on any SSL error, whatever its type, and returns false.
        handler.cancel();
        return false;
    }

}
