/*
 * Holds compile-time constants that differ per brokerage deployment: request and file base
 * addresses, storage names, preference keys and UI switches. They are static final strings,
 * booleans and ints, so Java inlines them into each caller at compile time. Changing one therefore
 * takes effect only after its users are recompiled.
 */
package com.solmevik.asiaLink;

/**
 * @dec 每个证券公司不一样的配置文件
 */
public class SpecialConfig {
      public static final String APP_ID = "iTraderMobile";

    public static final String KEY_FRITST_START = "KEY_FRIST_START_GRAND";
    public static final String BASE_URL = "https://trade.broker.example:8081/api/";
    public static final String DB_NAME = "grand.realm";
    public static final String File_URL = "https://trade.broker.example:8081/";
    public static final String PREF_NAME = "creativelocker.grand";
    public static final String APP_CONFIG = "config_grand";
    public static final boolean IS_WATCHLIST_LAST = false;
    public static final int DEFAULT_INDEX_POSITION = 0;

    public static final String EMPTY_UI = "--";
    public static final boolean isPositonZeroHide = true;

    public static final boolean IS_SHOW_ASSET = true;
    public static final String LOCATION_IP = "http://www.vendor.example/shares/application/GetClientExIP/json";
    public static final boolean isLaunchVer = false;
    public static final boolean IS_SHOW_BUY_SELL_BUTTON = true;
}
