/*
 * Turns JSON records into beans for holdings, orders, account funds, currency rates and price
 * quotes, and picks display names by the app's current language code. Currency codes become
 * display names by reading and parsing a bundled plist asset on every call to getCurrencyName. The
 * holding and order parsers call it only for a non-empty code, and the price parser always calls
 * it. Spread strings are comma-separated pairs of price threshold and step. Three methods walk
 * them to choose the step for a price, and getDecimalValue counts the decimal places of such a
 * step.
 */
package com.solmevik.asiaLink.business.common;

import android.content.Context;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.business.db.bean.CurrencyBean;
import com.solmevik.asiaLink.business.db.bean.HoldAccountBean;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * socket处理
 */
public class SocketHandle {
    
    /**
     * 根据语言获取品名
     * @param chsName 简体品名
     * @param chtName 繁体品名
     * @param enName 英文品名
     * @param shortName 短名
     * @return 品名
     */
    public static String getProName(String chsName, String chtName, String enName, String shortName){
        // Starts from shortName, and a language-specific name replaces it only when the code
        // matches and that name is non-empty. With code "tc" and an empty chtName the result is
        // shortName, and any code other than "en", "tc" or "sc" also yields shortName.
        String proName = shortName;
        String lanCode = AppContext.getInstance().getLangCode();
        // The comparison is case-sensitive, so only the lower-case codes match.
        if (lanCode.equals("en")) {
            if (!StringUtils.isEmpty(enName)) {
                proName = enName;
            }
        } else if (lanCode.equals("tc")) {
            if (!StringUtils.isEmpty(chtName)) {
                proName = chtName;
            }
        } else if (lanCode.equals("sc")) {
            if (!StringUtils.isEmpty(chsName)) {
                proName = chsName;
            }
        }
        
        return proName;
    }
    
    /**
     * 根据货币ID获取货币名称
     * @param currencyCode 货币ID
     * @param context 上下文
     * @return 货币名称
     */
    public static String getCurrencyName(String currencyCode, Context context){
        // An empty code returns "" before the asset is opened.
        if (StringUtils.getIsEmpty(currencyCode)) {
            return "";
        }
        try {

            // The plist is opened and parsed again on each call, so a caller that converts many
            // records pays this cost per record.
            InputStream inputStream = context.getAssets().open("lang_list.plist");
            NSDictionary rootDict;
            try {
                rootDict = (NSDictionary) PropertyListParser.parse(inputStream);
            } finally {
                inputStream.close();
            }
            
            // Root keys are upper-case currency codes, so "usd" and "USD" find the same entry. An
            // unknown code returns the code itself, so "XYZ" gives "XYZ".
            NSDictionary dic = (NSDictionary)rootDict.objectForKey(currencyCode.toUpperCase());
            if (dic == null) {
                return currencyCode;
            }
            String langCode = AppContext.getInstance().getLangCode();
            // Inner keys are lower-case language codes. If this language has no entry, get returns
            // null and the call on it throws, which the catch below turns into the raw currency
            // code.
            String dataString = dic.get(langCode.toLowerCase()).toJavaObject().toString();
            return dataString;
        } catch (Exception e) {
            // Exceptions with no message, such as a plain NullPointerException, are swallowed
            // without a log line.
            if(e.getMessage()!=null){
                TLog.e("SocketHandle", e.getMessage());
            }
        }
        // Reached only after an exception, so any failure falls back to the raw code.
        return currencyCode;
    }
    
    /**
     * 持仓数据处理
     * 
     * @param json 持仓JSON串 
     * @param context 上下文
     * @return HoldProductBean
     * @throws Exception 异常
     */
    public static HoldProductBean PackageHoldData(JSONObject json, Context context)
            throws Exception {
        // Missing string keys become "" and missing numeric keys become 0.
        HoldProductBean ipoBean = new HoldProductBean();
        String productType = json.optString("productType", "");
        String account = json.optString("account", "");
        String symbolCode = json.optString("symbol", "");
        String symbolName = json.optString("symbolName", "");
        String shortName = json.optString("shortName", "");
        String shortNameEx = json.optString("shortNameEx", "");
        String name = json.optString("name", "");
        String CHSName = json.optString("CHSName", "");
        String CHTName = json.optString("CHTName", "");
        String quantity = json.optString("quantity", "");
        String availableQuantity = json.optString("availableQuantity", "");
        String costPrice = json.optString("costPrice", "");
        // The JSON ratio "unrealizedPLRatio" is stored through setCumperfRate.
        String cumperfRate = json.optString("unrealizedPLRatio", "");
        String exchangeCode = json.optString("exchange", "");
        String currencyCode = json.optString("currency", "");
        String prevClosePrice = json.optString("preClose", "");
        double todayBuyAmount = json.optDouble("todayBuyAmount", 0);
        double todaySellAmount = json.optDouble("todaySellAmount", 0);
        // The local names are crossed: JSON "acceptValue" is held in marketValue and goes to
        // setAcceptValue, while JSON "marketValue" is held in hold_value and goes to
        // setMarketValue. Each setter matches its JSON key.
        double marketValue = json.optDouble("acceptValue", 0);
        double realizedPL = json.optDouble("realizedPL", 0);
        double hold_value = json.optDouble("marketValue", 0);
        double ipReturn = json.optDouble("unrealizedPL", 0);
        
        // Each call draws a fresh random id, so parsing the same JSON twice gives two beans with
        // different ids.
        ipoBean.setId(UUID.randomUUID().toString());
        ipoBean.setMemberId(account);
        ipoBean.setSymbolCode(symbolCode);
        ipoBean.setSymbolName(symbolName);
        ipoBean.setShortName(shortName);
        ipoBean.setShortNameEx(shortNameEx);
        ipoBean.setName(name);
        ipoBean.setChsname(CHSName);
        ipoBean.setChtname(CHTName);
        ipoBean.setProductType(productType);
        ipoBean.setAvailableQuantity(availableQuantity); //可用数量
        ipoBean.setQuantity(quantity);  //总数量
        ipoBean.setCostPrice(costPrice);  //成本价
        ipoBean.setCumperfRate(cumperfRate);  //累计回报
        ipoBean.setExchangeCode(exchangeCode);
        ipoBean.setCurrencyCode(currencyCode);
        ipoBean.setTodayBuyAmount(todayBuyAmount);  //今日买入总金额
        ipoBean.setTodaySellAmount(todaySellAmount); //今日卖出总金额
        ipoBean.setAcceptValue(marketValue);
        ipoBean.setRealizedPL(realizedPL);
        ipoBean.setMarketValue(hold_value);
        ipoBean.setUnrealizedPL(ipReturn);
        ipoBean.setPreClose(prevClosePrice);
        
        // The raw code was already stored through setCurrencyCode above, so reusing currencyCode
        // here changes only the display currency. With an empty code, currency is left unset.
        if (!StringUtils.getIsEmpty(currencyCode)) {
            currencyCode = SocketHandle.getCurrencyName(currencyCode, context);
            ipoBean.setCurrency(currencyCode);
        }
        
        return ipoBean;
    }
    
    /**
     * 委托流水数据解析
     * 
     * @param json 委托JSON串
     * @param context 上下文
     * @return OrderBookBean
     * @throws Exception 异常
     */
    public static OrderBookBean PackageOrderData(JSONObject json, Context context)
            throws Exception {
        // Copies keys straight to setters. Unlike the holding parser, it sets no id.
        OrderBookBean orderBean = new OrderBookBean();
        String productType = json.optString("productType", "");
        String account = json.optString("account", "");
        String symbol = json.optString("symbol", "");
        String name = json.optString("name", "");
        String CHSName = json.optString("CHSName", "");
        String CHTName = json.optString("CHTName", "");
        String symbolName = json.optString("symbolName", "");
        String shortName = json.optString("shortName", "");
        String shortNameEx = json.optString("shortNameEx", "");
        // Several keys are renamed on the way in: "freeText" becomes remark, "time" becomes
        // tradeDate, "type" becomes type and "quantity" becomes quantity.
        String tif = json.optString("tif", "");
        String freeText = json.optString("freeText", "");
        String filledQty = json.optString("filledQty", "");
        String ordType = json.optString("type", "");
        String currency = json.optString("currency", "");
        String tradeDate = json.optString("time", "");
        String orderBsType = json.optString("side", "");
        String ordQty = json.optString("quantity", "");
        String exchangeCode = json.optString("exchange", "");
        String expirationDate = json.optString("expirationDate", "");
        String ordStatus = json.optString("status", "");
        String lotSize = json.optString("lotSize", "");
        String voucherType = json.optString("voucherType", "");
        String orderNo = json.optString("orderNo", "");
        // "price" is read as the limit price and "price1" as the trigger price, and each is stored
        // under its JSON key's setter.
        String limitPrice = json.optString("price", "");
        String limitPrice2 = json.optString("price2", "");
        String triggerPrice = json.optString("price1", "");
        String openClose = json.optString("openClose", "");
        String principal = json.optString("principal", "");
        String ahft = json.optString("AHFT", "");
        String contractSize = json.optString("contractSize", "");
        String bcan = json.optString("BCAN", "");
        
        orderBean.setAccount(account);
        orderBean.setSymbolCode(symbol);
        orderBean.setName(name);
        orderBean.setChsname(CHSName);
        orderBean.setChtname(CHTName);
        orderBean.setSymbolName(symbolName);
        orderBean.setShortName(shortName);
        orderBean.setShortNameEx(shortNameEx);
        orderBean.setTif(tif);
        orderBean.setRemark(freeText);
        orderBean.setFillQty(filledQty);
        orderBean.setType(ordType);
        orderBean.setProductType(productType);
        // The display name is resolved only for a non-empty code, while the raw code on the next
        // line is always stored, even when it is "".
        if (!StringUtils.getIsEmpty(currency)) {
            orderBean.setCurrency(SocketHandle.getCurrencyName(currency, context));
        }
        orderBean.setCurrencyCode(currency);
        orderBean.setTradeDate(tradeDate);
        orderBean.setSide(orderBsType);
        orderBean.setQuantity(ordQty);
        orderBean.setExchange(exchangeCode);
        orderBean.setExpirationDate(expirationDate);
        orderBean.setStatus(ordStatus);
        orderBean.setLotSize(lotSize);
        orderBean.setVoucherType(voucherType);
        orderBean.setOrderNo(orderNo);
        orderBean.setPrice(limitPrice);
        orderBean.setPrice2(limitPrice2);
        orderBean.setPrice1(triggerPrice);
        orderBean.setOpenClose(openClose);
        orderBean.setPrincipal(principal);
        orderBean.setAhft(ahft);
        orderBean.setContractSize(contractSize);
        orderBean.setBcan(bcan);
        
        return orderBean;
    }
    
    /**
     * 账户资金解析
     * 
     * @param json 账户JSON串
     * @return HoldAccountBean
     * @throws Exception 异常
     */
    public static HoldAccountBean PackageAccountData(JSONObject json)
            throws Exception {
        // Every value stays a string. The "bod"-prefixed keys feed the init* setters, for example
        // bodCashBalance goes to setInitCash.
        String tradeLimit = json.optString("tradeLimit", "");
        String cashBalance = json.optString("cashBalance", "");
        String bodTradeLimit = json.optString("bodTradeLimit", "");
        String bodCashBalance = json.optString("bodCashBalance", "");
        String currency = json.optString("currency", "");
        String account = json.optString("account", "");
        String initialMargin = json.optString("initialMargin", "");
        String maintenanceMargin = json.optString("maintenanceMargin", "");
        String equity = json.optString("equity", "");
        String marginCall = json.optString("marginCall", "");
        String unrealizedPL = json.optString("unrealizedPL", "");
        String realizedPL = json.optString("realizedPL", "");
        String marketValue = json.optString("marketValue", "");
        String bankBalance = json.optString("bankBalance", "");
        String assets = json.optString("assets", ""); //总资产
        HoldAccountBean holdBean = new HoldAccountBean();
        // A random id, as in the holding parser. The currency stays the raw code, because no name
        // lookup is done here.
        holdBean.setId(UUID.randomUUID().toString());
        holdBean.setTradeLimit(tradeLimit);
        holdBean.setInitTradeLimit(bodTradeLimit);
        holdBean.setCash(cashBalance);
        holdBean.setInitCash(bodCashBalance);
        holdBean.setCurrency(currency);
        holdBean.setAccount(account);
        holdBean.setInitialMargin(initialMargin);
        holdBean.setMaintenanceMargin(maintenanceMargin);
        holdBean.setEquity(equity);
        holdBean.setMarginCall(marginCall);
        holdBean.setUnrealizedPL(unrealizedPL);
        holdBean.setRealizedPL(realizedPL);
        holdBean.setAssets(assets);
        holdBean.setBankBalance(bankBalance);
        holdBean.setMarketValue(marketValue);
        
        return holdBean;
    }
    
    
    /**
     * 汇率解析
     * 
     * @param json 汇率JSON串
     * @param context 上下文
     * @return CurrencyBean
     * @throws Exception 异常
     */
    public static CurrencyBean PackageCurrencyData(JSONObject json, Context context)
            throws Exception {
        CurrencyBean currencyBean = new CurrencyBean();
        Boolean tradable = json.optBoolean("isTradable", false);
        Boolean isBase = json.optBoolean("isBase", false);
        // optDouble with no default gives NaN when "ratio" is missing or not numeric, so ratio is
        // NaN rather than null.
        Double ratio = json.optDouble("ratio");
        Boolean isConvertible = json.optBoolean("isConvertible", false);
        String currencyMode = json.optString("currencyMode", "");
        String currency = json.optString("currency", "");
        currencyBean.setTradable(tradable);
        currencyBean.setBase(isBase);
        currencyBean.setRatio(ratio);
        currencyBean.setConvertible(isConvertible);
        currencyBean.setCurrencyMode(currencyMode);
        currencyBean.setCurrency(currency);
        
        return currencyBean;
    }
    
    /**
     * 推送股票报价解析
     * 
     * @param json 行情json串
     * @param bean 品种实体
     * @param context 上下文
     * @return 品种实体
     */
    public static ProductBean PackagePriceData(JSONObject json,
            ProductBean bean, Context context) {
        // Fills and returns the caller's bean in place, so fields whose JSON value is skipped
        // below keep their earlier values.
        String status = "";
        bean.setSymbolCode(json.optString("symbol", ""));
        String symbolName = json.optString("symbolName", "");
        String shortName = json.optString("shortName", "");
        String shortNameEx = json.optString("shortNameEx", "");
        String name = json.optString("name", "");
        String CHSName = json.optString("CHSName", "");
        String CHTName = json.optString("CHTName", "");
        bean.setSymbolName(symbolName);
        bean.setShortName(shortName);
        bean.setShortNameEx(shortNameEx);
        bean.setName(name);
        bean.setChsname(CHSName);
        bean.setChtname(CHTName);
        bean.setExchangeCode(json.optString("exchange", ""));
        /* 最新价 lastPrice */
        String lastPrice = json.optString("price", "");
        bean.setLastPrice(lastPrice);
        Double lPriceDb = null;
        // A non-numeric price makes parseDouble throw NumberFormatException, which this method
        // does not catch, so it reaches the caller.
        if (lastPrice != null && !lastPrice.isEmpty()) {
            lPriceDb=Double.parseDouble(lastPrice);
        }
        
        /** 昨收盘价 */
        String yestPrice = json.optString("preClose", "");
        Double yPriceDb=null;
        if(yestPrice!=null&&!yestPrice.isEmpty()){
            yPriceDb= Double.parseDouble(yestPrice);
            // preClosePrice is set only for a non-empty value, so on a reused bean an older close
            // price survives a missing one.
            bean.setPreClosePrice(yestPrice);
            
        }
        /** 涨跌额 */
        if (lPriceDb != null && yPriceDb != null) {
            // Change and percent change are computed only when both prices parse. For last 10.5
            // and close 10: change 0.5, percent (0.5*100)/10 = 5.0.
            double pdb = lPriceDb - yPriceDb;
            /** 涨跌幅 */
            if (yPriceDb != null&&yPriceDb!=0) {
                double valueDb = (pdb * 100) / (double) yPriceDb;
                BigDecimal bd = new BigDecimal(valueDb);
                // Rounds half-up to 2 places. Going back through doubleValue drops trailing zeros,
                // so 5.00 is stored as "5.0".
                bd = bd.setScale(2, bd.ROUND_HALF_UP);
                String value1 = String.valueOf(bd.doubleValue());
                bean.setPctChange(value1);
            }
            // The raw double difference is stored unrounded, so 10.1 minus 10.0 gives
            // "0.09999999999999964".
            bean.setChangePrice(String.valueOf(pdb));
        }
        
        bean.setHigh(json.optString("high", ""));
        bean.setLow(json.optString("low", ""));
        
        
        /** 成交金额 */
        String turnover = json.optString("turnover", "");
        if (turnover != null && !turnover.isEmpty()) {
            // Turnover is formatted with a fixed 2 where volume below passes its own digit count.
            String value2 = DataHandle.getFormatBigNum(Double
                    .parseDouble(turnover), 2, 2, AppContext.getInstance()
                    .getLangCode());
            bean.setTurnover(value2);
        }
        
        /** 成交数量 */
        String volumeS = json.optString("volume", "");
        if (volumeS != null && !volumeS.isEmpty()) {
            String[] size = volumeS.split("\\.");
            // The count of digits after the dot in the input: "1500.25" gives 2 and "1500" gives
            // 0.
            int lot = size.length == 2 ? size[1].length() : 0;
            String value3 = DataHandle.getFormatBigNum(Double
                    .parseDouble(volumeS), 2, lot, AppContext.getInstance()
                    .getLangCode());
            bean.setVolume(value3);
        }
        
        bean.setOpen(json.optString("open", "")); //今开
        bean.setBid(json.optString("bid", ""));
        bean.setAsk(json.optString("ask", ""));
        bean.setBidSize(json.optString("bidSize", ""));
        bean.setAskSize(json.optString("askSize", ""));
        bean.setQuoteUsage(json.optString("quoteUsage", ""));
        bean.setQuoteBalance(json.optString("quoteBalance", ""));
        bean.setPriceDate(json.optString("time", "")); //时间戳
        String currency = json.optString("currency", "");
        bean.setCurrencyCode(currency);
        // Runs even for an empty code, and getCurrencyName returns "" for it, so currency becomes
        // "".
        currency = SocketHandle.getCurrencyName(currency, context);
        bean.setCurrency(currency);
        bean.setLotSize(json.optString("lotSize", ""));
        bean.setSpread(json.optString("spread", "")); //买卖差价集合
        status = json.optString("status", "");
        bean.setStatus(status);
        // Only status "1" marks the product tradable as "Y". Any other value, including a missing
        // one, gives "N".
        if ("1".equals(status)) {
            bean.setTradable("Y");
        } else {
            bean.setTradable("N");
        }
        bean.setContractSize(json.optString("contractSize", "")); //合约大小
        bean.setMaturity(json.optString("maturity", "")); //到期日
        bean.setSeries(json.optString("series", "")); //期权系列
        bean.setStrikePrice(json.optString("strikePrice", "")); //行权价
        bean.setCallPut(json.optString("callPut", "")); //看涨/看跌类型
        bean.setSubMarket(json.optString("subMarket", "")); //子市场
        /**
         * omsProductType 1-stock 2-futures 3-options 6-bond 10-fund
         */
        String productType = json.optString("productType", ""); //产品类型
        // Only these five codes map to a name. Any other code leaves productType untouched on the
        // bean, while omsProductType below always gets the raw code.
        if("1".equals(productType)){
            bean.setProductType("stock");
        }else if("2".equals(productType)){
            bean.setProductType("futures");
        }else if("3".equals(productType)){
            bean.setProductType("options");
        }else if("6".equals(productType)){
            bean.setProductType("bond");
        }else if("10".equals(productType)){
            bean.setProductType("fund");
        }
        bean.setOmsProductType(productType);
        return bean;
    }
    
    /**
     * 获取对应的点差值
     * @param spreadArray spreadArray
     * @param productCode productCode
     * @param buyPriceStr buyPriceStr
     * @return 买卖差价
     */
    public static String getSpreadValue(JSONArray spreadArray, String productCode, String buyPriceStr) {
        // A spread is "threshold,step,threshold,step,...". The method returns the step of the
        // first threshold at or above the price, from an entry whose symbol matches. For
        // "0.25,0.001,0.5,0.005" and price 0.3 the result is "0.005". A price above every
        // threshold, or no matching symbol, returns "".
        String spreadValue = "";
        try {
            if (spreadArray != null && !StringUtils.getIsEmpty(productCode) && !DataFormatHandle.getIsEmpty(buyPriceStr)) {
                
                for (int i = 0; i < spreadArray.length(); i++) {
                    
                    JSONObject spreadJSON = spreadArray.getJSONObject(i);
                    String proCode = spreadJSON.optString("symbol", "");
                    // A matching entry with no threshold at or above the price does not stop the
                    // search, so later entries with the same symbol are still tried.
                    if (proCode.equals(productCode)) {
                        //按逗号分割
                        String spread = spreadJSON.optString("spread", "");
                        String[] spreads = spread.split(",");
                        for (int j = 0; j < spreads.length; j++) {
                            if (j%2 == 0) {
                                // A non-numeric value, or a threshold with no step after it,
                                // throws. The catch below handles it, and the method returns "".
                                if (Double.parseDouble(spreads[j]) >= Double
                                        .parseDouble(buyPriceStr)) {
                                    return spreads[j + 1];
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if(e.getMessage()!=null){
                TLog.e("SocketHandle", e.getMessage());
            }
        }
        return spreadValue;
    }
    
    
    /**
     * Returns two steps for the price. They differ only when the price sits exactly on a
     * threshold: the first entry is that band's step and the second is the next band's step. With
     * "0.25,0.001,0.5,0.005", price 0.25 gives [0.001, 0.005] and 0.3 gives [0.005, 0.005].
     */
    public static String[] getSpreadValueToInput(String spread, String buyPriceStr) {
        String[] spreadValue = new String[2];
        try {
            if (!StringUtils.getIsEmpty(spread) && !DataFormatHandle.getIsEmptyOnly(buyPriceStr)) {
                
                //按逗号分割
                String[] spreads = spread.split(",");
                for (int j = 0; j < spreads.length; j++) {
                    if (j%2 == 0) {
                        // Strictly greater here, so an exact match falls through to the equality
                        // branch below.
                        if (Double.parseDouble(spreads[j]) > Double
                                .parseDouble(buyPriceStr)) {
                            spreadValue[0] = spreads[j + 1];
                            spreadValue[1] = spreads[j + 1];
                            break;
                        }
                        if (j%2 == 0&&Double.parseDouble(spreads[j]) == Double
                                .parseDouble(buyPriceStr)) {
                            
                            // With four parts and a match at j=2, 4 >= 5 is false, so both entries
                            // get the last step: price 0.5 gives [0.005, 0.005].
                            if(spreads.length >= j + 3) {
                                spreadValue[0] = spreads[j + 1];
                                spreadValue[1] = spreads[j + 3];
                            }else{
                                spreadValue[0] = spreads[j + 1];
                                spreadValue[1] = spreads[j + 1];
                            }
                            break;
                        }
                    }
                }
                
                
                // After the loop, a price above the second-to-last part takes the last step, as
                // with 0.6 giving [0.005, 0.005]. A single-part string throws here, and the catch
                // leaves the result empty.
                if (Double.parseDouble(spreads[spreads.length - 2]) < Double
                        .parseDouble(buyPriceStr)) {
                    spreadValue[0] = spreads[spreads.length - 1];
                    spreadValue[1] = spreads[spreads.length - 1];
                }
            }
            
        } catch (Exception e) {
            if(e.getMessage()!=null){
                TLog.e("SocketHandle", e.getMessage());
            }
        }
        // Entries left null or empty, for example after an exception, default to "1". A leading
        // dot gets a zero, so ".005" becomes "0.005".
        if (spreadValue[0]==null||spreadValue[0].isEmpty()) {
            spreadValue[0]="1";
        }else if (spreadValue[0].startsWith(".")) {
            spreadValue[0]="0"+spreadValue[0];
        }
        if (spreadValue[1]==null||spreadValue[1].isEmpty()) {
            spreadValue[1]="1";
        }else if (spreadValue[1].startsWith(".")) {
            spreadValue[1]="0"+spreadValue[1];
        }
        
        return spreadValue;
    }
    
    public static String getSpreadValueBySpread(String spread, String buyPriceStr) {
        // Like getSpreadValue, but works on one spread string. A price above the last threshold
        // takes the last step instead of returning "". For "0.25,0.001,0.5,0.005", 0.6 gives
        // "0.005" and 0.5 gives "0.005" because the comparison is >=.
        String spreadValue = "";
        try {
            if (!StringUtils.getIsEmpty(spread) && !DataFormatHandle.getIsEmptyOnly(buyPriceStr)) {
                
                //按逗号分割
                String[] spreads = spread.split(",");
                for (int j = 0; j < spreads.length; j++) {
                    if (j%2 == 0) {
                        if (Double.parseDouble(spreads[j]) >= Double
                                .parseDouble(buyPriceStr)) {
                            spreadValue = spreads[j + 1];
                            break;
                        }
                    }
                }
                if (Double.parseDouble(spreads[spreads.length - 2]) < Double
                        .parseDouble(buyPriceStr)) {
                    spreadValue = spreads[spreads.length - 1];
                }
            }
        } catch (Exception e) {
            if(e.getMessage()!=null){
                TLog.e("SocketHandle", e.getMessage());
            }
        }
        // Nothing found still returns "". A leading dot is padded, so ".5" becomes "0.5".
        if (spreadValue.startsWith(".") ) {
            spreadValue="0"+spreadValue;
        }
        return spreadValue;
    }
    
    /**
     * 获取商品小数位数+小数点右侧的数值位数
     * for example（商品小数位数为0）：
     *            数字：1234.        结果：0+0=0
     *            数字：1234.00      结果：0+0=0
     *            数字：1234.3       结果：0+1=1
     *            数字：1234.3001    结果：0+4=4               
     *            数字：1234.0030    结果：0+3=3
     * @param diiValue 买卖档差价值
     *  @param pcDecimalValue 商品小数位数
     * @return int
     */
    public static int getDecimalValue(String diiValue, int pcDecimalValue) {
        // -1 marks a null or empty value, set apart from any real count.
        if (null == diiValue ||diiValue.isEmpty()) {
            return -1;
        }
        //小数位遇0则去除
        if(diiValue.indexOf(".")>0){
            // Anchored at the end, the pattern strips all trailing zeros, so "1234.0030" becomes
            // "1234.003" and "1234.00" becomes "1234.", whose dot the next line removes.
            diiValue=diiValue.replaceAll("0+?$", "");//去掉多余的0 
            diiValue=diiValue.replaceAll("[.]$", "");//如最后一位是.则去掉 
        }
        // With no dot, the product's own decimal count is returned. Whole numbers are never
        // trimmed, so "1200" also returns pcDecimalValue.
        if (-1 == diiValue.indexOf(".")) {
            return pcDecimalValue;
            
        }
        int intLen = diiValue.indexOf(".");
        //小数位的个数
        int decimalLen = diiValue.length() - intLen - 1;
        return (pcDecimalValue + decimalLen);
    }
}
