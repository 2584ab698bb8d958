/*
 * Turns numeric strings and doubles into display text for prices, amounts and quantities, and
 * colors TextViews by sign: the fall color for negatives, the rise color for positives, and
 * R.color.index_item_1 for zero or no data. Incoming strings may carry thousands commas, which are
 * stripped before parsing, and -9007199254740991 is treated like an empty value. The TextView
 * setters format first and then read the sign from the formatted text. Missing values show as "--"
 * through getIsEmpty, or through isNullAndVendor only when the vendor mode is "-1", "1" or "2";
 * other paths format them as 0. Colors and vendor mode come from the AppContext singleton.
 */
package com.solmevik.asiaLink.business.common;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.common.util.TLog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DataFormatHandle {

    /**
     * 按涨跌设置颜色并显示金额
     *
     * @param showControl
     * @param data
     * @param precision
     * @param isRoundUp
     */
    public static void setAmountValueDisplay(TextView showControl, String data, int precision, boolean isRoundUp) {
        // In one of the vendor modes, null, empty, "null", blank or -9007199254740991 shows "--".
        // Outside those modes, such input reaches the formatter and shows as zero.
        if (isNullAndVendor(data)) {
            showControl.setText("--");
            showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            return;
        }

        String result = setAmountValueDisplay(data, precision, isRoundUp);
        // An unparseable string yields "" and is replaced with a formatted zero, so "abc" at
        // precision 2 shows "0.00".
        if (result.isEmpty()) result = setAmountValueDisplay(0d, precision, isRoundUp);

        if (result.startsWith("-")) {
            showControl.setTextColor(AppContext.getInstance().getFallColor());
        } else {
            // The formatted text holds grouping commas, so they are removed before parsing again;
            // for example, "1,234.50" parses to 1234.5 and gets the rise color.
            if (Double.parseDouble(result.replace(",", "")) == 0) {
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else {
                showControl.setTextColor(AppContext.getInstance().getRiseColor());
            }
        }

        showControl.setText(result);
    }

    public static void setAmountPLDisplay(TextView showControl, String data, int precision, boolean isRoundUp) {
        if (isNullAndVendor(data)) {
            showControl.setText("--");
            showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            return;
        }

        String result = setAmountValueDisplay(data, precision, isRoundUp);
        if (result.isEmpty()) result = setAmountValueDisplay(0d, precision, isRoundUp);

        if (result.startsWith("-")) {
            showControl.setTextColor(AppContext.getInstance().getFallColor());
        } else {
            if (Double.parseDouble(result.replace(",", "")) == 0) {
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else {
                showControl.setTextColor(AppContext.getInstance().getRiseColor());
            }
        }

        // Same flow as the amount setter, with "%" appended to the shown text only; for example,
        // "3.456" at precision 2 with rounding shows "3.46%".
        showControl.setText(result + "%");
    }

    /**
     * 按涨跌设置颜色并显示金额，空值按0处理
     * @param showControl
     * @param data
     * @param precision
     * @param isRoundUp
     */
    public static void setAssetPLDisplay(TextView showControl, String data, int precision, boolean isRoundUp) {
        // There is no vendor check here, so null or "null" becomes 0 and shows zero in the neutral
        // color instead of "--".
        String result = setAmountValueDisplay(data, precision, isRoundUp);
        if (result.isEmpty()) result = setAmountValueDisplay(0d, precision, isRoundUp);

        if (result.startsWith("-")) {
            showControl.setTextColor(AppContext.getInstance().getFallColor());
        } else {
            if (Double.parseDouble(result.replace(",", "")) == 0) {
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else {
                showControl.setTextColor(AppContext.getInstance().getRiseColor());
            }
        }

        showControl.setText(result);
    }

    //按showData的正负设置颜色，显示sortData
    public static void setPriceUIByChange(TextView showControl, String showData, String sortData, int precision, boolean isRoundUp) {
        try {
            // sortData supplies the shown text, and showData only decides the color.
            if (isNullAndVendor(sortData)) {
                showControl.setText("--");
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
                return;
            }
            String showPrice = sortData;
            // Any getIsEmpty value in sortData, including "0.00" or "--", is shown as a formatted
            // 0 in the neutral color, whatever showData holds.
            if (getIsEmpty(sortData)) {
                showPrice = "0";
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else if (getIsEmpty(showData)) {
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else if (showData.startsWith("-")) {
                showControl.setTextColor(AppContext.getInstance().getFallColor());
            } else if (Double.parseDouble(showData.replace(",", "")) == 0) {
                //等于0
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else {//正数
                showControl.setTextColor(AppContext.getInstance().getRiseColor());
            }
            String result = formatData(showPrice, precision, isRoundUp);
            showControl.setText(result);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle", e.getMessage());
            }
        }
    }

    //按showData与sortData的大小设置颜色，显示sortData
    public static void setPriceUIBySize(TextView showControl, String showData, String sortData, int precision, boolean isRoundUp) {
        try {
            if (isNullAndVendor(sortData)) {
                showControl.setText("--");
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
                return;
            }
            String showPrice = sortData;
            if (getIsEmpty(sortData)) {
                showPrice = "0";
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else if (getIsEmpty(showData)) {
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else if (Double.parseDouble(showData.replace(",", "")) > Double.parseDouble(showPrice.replace(",", ""))) {
                showControl.setTextColor(AppContext.getInstance().getFallColor());
            } else if (Double.parseDouble(showData.replace(",", "")) == Double.parseDouble(showPrice.replace(",", ""))){//等于
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else {
                showControl.setTextColor(AppContext.getInstance().getRiseColor());
            }

            String result = formatData(showPrice, precision, isRoundUp);
            showControl.setText(result);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle", e.getMessage());
            }
        }
    }

    //一般控件显示颜色和处理逻辑
    public static void setPriceUI(TextView showControl, String b, int precision, boolean isRoundUp) {
        try {
            // Here the same string is both colored and shown, and any getIsEmpty value, including
            // a plain "0", is shown as "--".
            if (getIsEmpty(b)) {
                showControl.setText("--");
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
                return;
            }
            if (b.startsWith("-")) {
                showControl.setTextColor(AppContext.getInstance().getFallColor());
            } else if (Double.parseDouble(b.replace(",", "")) == 0) {
                showControl.setTextColor(ContextCompat.getColor(AppContext.getInstance().getApplicationContext(), R.color.index_item_1));
            } else {//正数
                showControl.setTextColor(AppContext.getInstance().getRiseColor());
            }
            //格式化
            String result = formatData(b, precision, isRoundUp);
            showControl.setText(result);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle", e.getMessage());
            }
        }
    }

    public static String setClosePriceValue(String data, int precision, boolean isRoundUp) {
        if (isNullAndVendor(data)) {
            return "--";
        }
        // This check matters only outside the vendor modes, where missing data is formatted as 0
        // instead of "--".
        String result = (data == null || data.isEmpty() || data.equals("null")) ? "0" : data;
        result = formatData(result,precision,isRoundUp);
        return result;
    }

    //一般控件显示格式化
    public static String setPriceValue(String data, int precision, boolean isRoundUp) {
        String result = (data == null || data.isEmpty() || data.equals("null")) ? "0" : data;

        //格式化
        result = formatData(result,precision,isRoundUp);
        return result;
    }

    /**
     * Precision -1 formats with grouping and up to 8 fraction digits. Otherwise the output has
     * exactly `precision` fraction digits, and 0 or any other negative value gives an integer. If
     * parsing fails, the comma-stripped input is returned unchanged. A null input makes replace
     * throw, and null is returned.
     */
    private static String formatData(String b, int precision, boolean isRoundUp){
        String result = b;
        try{
            result = result.replace(",", "");
            if (precision == -1){//auto
                DecimalFormat mDecimalFormat = new DecimalFormat("#,##0.########");
                result = mDecimalFormat.format(Double.parseDouble(result));
            }else {//否则是精确到小数点后几位
                String pattern = "#,##0";
                if (precision > 0) {
                    pattern += ".";
                    // The loop adds one "0" per digit, so precision 3 builds "#,##0.000".
                    for (int i = 1; i < precision + 1; i++) {
                        pattern += "0";
                    }
                }

                DecimalFormat mDecimalFormat = new DecimalFormat(pattern);
                // DecimalFormat defaults to HALF_EVEN, and DOWN truncates instead; for example,
                // 0.375 at precision 2 gives "0.38" with rounding and "0.37" without.
                if (!isRoundUp) mDecimalFormat.setRoundingMode(RoundingMode.DOWN);
                result = mDecimalFormat.format(Double.parseDouble(result));
            }
            return result;
        }catch (Exception e){
            if (e.getMessage() != null) {
                TLog.e("DataHandle",  "formatData,"+result+","+ e.getMessage());
            }
        }

        return result;
    }

    /**
     * 成交量格式化
     *
     * @param b
     * @return
     */
    public static String setQuantityValue(String b) {
        String mo = "#,##0.########";
        // Zero strings such as "0" are in the getIsEmpty set, so zero volume shows "--". A
        // non-numeric string is not caught and throws out of this method.
        if (getIsEmpty(b)) {
            return "--";
        }

        b = b.replace(",", "");

        DecimalFormat mDecimalFormat = new DecimalFormat(mo);
        b = mDecimalFormat.format(Double.parseDouble(b));

        return b;
    }

    /**
     * 价格格式化，空值按0处理
     *
     * @param b
     * @return
     */
    public static String setPriceValue(String b) {
        String mo = "#,##0.########";
        // Unlike the volume formatter, empty values become 0, so "--" formats as "0".
        b = getIsEmpty(b) ? "0" : b;

        b = b.replace(",", "");

        DecimalFormat mDecimalFormat = new DecimalFormat(mo);
        b = mDecimalFormat.format(Double.parseDouble(b));

        return b;
    }

    public static String setAmountAccountDisplay(String b, int precision, boolean isRoundUp) {
        // Only the vendor-mode check yields "--"; otherwise an unparseable value comes back as "".
        if (isNullAndVendor(b)) {
            return "--";
        }

        return setAmountValueDisplay(b, precision, isRoundUp);
    }

    /**
     * 金额格式化，空值按0处理，解析失败返回空字符串
     * @param b
     * @param precision
     * @param isRoundUp
     * @return
     */
    public static String setAmountValueDisplay(String b, int precision, boolean isRoundUp) {
        // Returns "" when parsing fails, and callers test for that and substitute a formatted
        // zero.
        String result = (b == null || b.isEmpty() || b.equals("null")) ? "0" : b;
        result = result.replace(",", "");
        try {
            return setAmountValueDisplay(Double.parseDouble(result), precision, isRoundUp);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle",  "setAmountValueDisplay,"+result+","+ e.getMessage());
            }
        }

        return "";
    }

    /**
     * 金额保留两位小数，非0时附加单位
     *
     * @param b
     * @param appendCode
     * @param isRoundUp
     * @return
     */
    public static String setAmountValueDisplay(String b, String appendCode, boolean isRoundUp) {
        // Always uses two decimals; for example, "1234.5" with unit "USD" gives "1,234.50(USD)". A
        // value that formats to zero, or unparseable input, gives "0.00" with no unit.
        String result = setAmountValueDisplay(b,2, isRoundUp);
        if (result.isEmpty()) result = setAmountValueDisplay(0d, 2, isRoundUp);
        double returnData = Double.parseDouble(result.replace(",", ""));
        if (0 == returnData) {
            return result;
        } else {
            return result + "(" + appendCode + ")";
        }
    }

    public static String setAmountValueDisplay(double value,  int precision, boolean isRoundUp){
        // -9007199254740991 is formatted as zero; a precision of 0 or below gives an integer
        // pattern.
        if (-9007199254740991d==value){
            value = 0;
        }
        String mo = "#,##0";
        if (precision > 0) {
            mo += ".";
            for (int i = 1; i < precision + 1; i++) {
                mo += "0";
            }
        }

        DecimalFormat mDecimalFormat = new DecimalFormat(mo);
        if (!isRoundUp) mDecimalFormat.setRoundingMode(RoundingMode.DOWN);
        return mDecimalFormat.format(value);
    }

    /**
     * 金额格式化并附加单位，空值返回--
     *
     * @param b
     * @param appendCode
     * @param isRoundUp
     * @return
     */
    public static String setAmountValue(String b, String appendCode, boolean isRoundUp) {
        // Zero written with up to five decimals, dash placeholders and -9007199254740991 all give
        // "--". With rounding, the value is formatted to two decimals; without it, the value is
        // formatted with up to eleven decimals and no truncation.
        if (b == null || b.isEmpty() || "-".equals(b.trim()) || "--".equals(b.trim()) || "0.00".equals(b.trim()) || "0.0".equals(b.trim()) || "0".equals(b.trim())||"0.000".equals(b.trim()) || "0.0000".equals(b.trim())|| "0.00000".equals(b.trim()) || "null".equals(b.trim())|| "-9007199254740991".equals(b.trim())) {
            return "--";
        } else {
            if (isRoundUp) return tranKbitMess(b, true) + "(" + appendCode + ")";
            else return tranKbitMess(b) + "(" + appendCode + ")";
        }
    }

    private static boolean isNullAndVendor(String data) {
        // A null vendor mode, or any mode other than the three listed, returns false, so callers
        // then format missing data as zero.
        String type = AppContext.getInstance().getVendorMode();
        if (type != null) {
            return ("-1".equals(type) || "1".equals(type) || "2".equals(type)) && (data == null || data.isEmpty() || data.equals("null") || "".equals(data.trim())|| "-9007199254740991".equals(data.trim()));
        }
        return false;
    }

    public static String tranKbitMess(String b) {
        if (getIsEmpty(b)) {
            return "--";
        }

        // Grouped, with up to eleven fraction digits and trailing zeros dropped; parse failures
        // are not caught.
        String mo = "#,##0.###########";
        b = b.replace(",", "");

        DecimalFormat mDecimalFormat = new DecimalFormat(mo);
        b = mDecimalFormat.format(Double.parseDouble(b));

        return b;
    }

    /**
     * 判断字符串是否为空
     *
     * @param data
     * @return
     */
    public static boolean getIsEmpty(String data) {
        // Zero written as "0" through "0.00000" counts as empty, but "00" or "0.000000" does not.
        return data == null || data.isEmpty() || "null".equals(data) || "-".equals(data.trim()) || "--".equals(data.trim()) || "0.00".equals(data.trim()) || "0.0".equals(data.trim()) || "0".equals(data.trim())||"0.000".equals(data.trim()) || "0.0000".equals(data.trim())|| "0.00000".equals(data.trim()) || "null".equals(data.trim()) || "-9007199254740991".equals(data.trim()) ;
    }

    public static String setEmptyValue(String b) {
        // Uses the same empty set as getIsEmpty; any other input is returned untouched, with its
        // commas kept.
        if (b == null || b.isEmpty() || "null".equals(b) || "-".equals(b.trim()) || "--".equals(b.trim()) || "0.00".equals(b.trim()) || "0.0".equals(b.trim()) || "0".equals(b.trim())|| "0.000".equals(b.trim()) || "0.0000".equals(b.trim())|| "0.00000".equals(b.trim()) || "null".equals(b.trim())|| "-9007199254740991".equals(b.trim())) {
            return "--";
        } else {
            return b;
        }
    }

    /**
     * 判断字符串是否为空
     *
     * @param data
     * @return
     */
    public static boolean getIsEmptyOnly(String data) {
        // Unlike getIsEmpty, zero strings such as "0.00" count as data here.
        return data == null || data.isEmpty() || "-".equals(data.trim()) || "--".equals(data.trim()) || "null".equals(data.trim()) || "-9007199254740991".equals(data.trim());
    }

    /**
     * 是否为空字符串，若空字符串返回0
     *
     * @param data
     * @return
     */
    public static double doEmptyValue(String data) {
        // Both empty-set values and unparseable strings give 0.
        double dataValue = 0;
        try {
            if (DataFormatHandle.getIsEmpty(data)) {
                dataValue = 0;
            } else {
                dataValue = Double.parseDouble(data.replace(",", ""));
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle", e.getMessage());
            }
        }

        return dataValue;
    }

    public static String tranKbitMess(String b, boolean isRoundUp) {
        if (getIsEmpty(b)) {
            return "--";
        }

        String mo = "#,##0.00";
        b = b.replace(",", "");

        DecimalFormat mDecimalFormat = new DecimalFormat(mo);
        if (!isRoundUp) mDecimalFormat.setRoundingMode(RoundingMode.DOWN);

        // BigDecimal keeps the decimal digits exactly as written in the string, so "0.375" without
        // rounding gives "0.37". A non-numeric string throws NumberFormatException to the caller.
        return mDecimalFormat.format(new BigDecimal(b));
    }

    public static String rmKbitValue(String data) {
        // null and "" both give "", and any other string is returned without commas.
        if (data != null && !"".equals(data)) {
            data = data.replace(",", "");
            return data;
        }

        return "";
    }

    public static String setStringEmptyValue(String b) {
        if (b == null || b.isEmpty()) {
            return "";
        } else
            return b;
    }

    /**
     * 价格
     *
     * @param favBean
     * @return
     */
    public static double doFavPriceValue(FavBean favBean) {
        String price = "";
        // When DataHandle.isPCloseMode is true for the exchange code, the previous close is used;
        // otherwise the last price is used.
        if (DataHandle.isPCloseMode(favBean.getExchangeCode())) {
            price = favBean.getPreClose();
        } else {
            price = favBean.getLastPrice();
        }

        double priceValue = 0;
        try {
            if (DataFormatHandle.getIsEmpty(price)) {
                priceValue = 0;
            } else {
                priceValue = Double.parseDouble(price.replace(",", ""));
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                TLog.e("DataHandle", e.getMessage());
            }
        }

        return priceValue;
    }

    /**
     * 交易费用，加单位，四舍五入带两位小数点
     *
     * @param b
     * @param appendCode
     * @return
     */
    public static String setFeeValue(String b, String appendCode) {
        // Only null or "" gives "--", so "0" shows as "0.00" followed by the unit.
        if (b == null || b.isEmpty()) {
            return "--";
        } else {
            String mo = "#,##0.00";
            b = b.replace(",", "");

            DecimalFormat mDecimalFormat = new DecimalFormat(mo);
            // The fee always rounds HALF_UP, regardless of any flag; for example, "0.125" becomes
            // "0.13".
            mDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);

            return mDecimalFormat.format(new BigDecimal(b)) + "(" + appendCode + ")";
        }
    }

    /**
     * 获取格式化后的数据,若数据是-9007199254740991d返回0，其他情况不处理
     */
    public static double getFormatNumber(double data) {
        if (-9007199254740991d == data){
            data = 0;
        }
        return data;
    }

    public static boolean getIsEmpty(double data) {
        // Both 0 and -9007199254740991 count as empty, and -0.0 also compares equal to 0.
        return 0 == data || -9007199254740991d == data ? true : false;
    }
}
