/*
 * Small string helpers: emptiness, zero-amount and digit-only checks, plus concatenation.
 */
package com.solmevik.asiaLink.common.util;

import java.math.BigDecimal;

/**
 * @dec 字符串处理
 */
public class StringUtils {

    /*null 或 "" 视为空*/
    public static boolean getIsEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /*金额为空或为 0 时视为空（市价单、竞价单的价格传 "0"）*/
    public static boolean getAmountIsEmpty(String amount) {
        // Whitespace-only text such as "  " also counts as empty.
        if (getIsEmpty(amount) || amount.trim().length() == 0) {
            return true;
        }
        try {
            // Commas are removed and compareTo ignores scale, so "0.00" counts as empty while
            // "1,000" does not. Text that cannot be parsed returns false.
            return BigDecimal.ZERO.compareTo(new BigDecimal(amount.trim().replace(",", ""))) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /*只含数字*/
    public static boolean isInteger(String str) {
        if (getIsEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII digits pass, so "-5" and "1.0" both return false.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /*依次拼接*/
    public static String buffer(String... array) {
        StringBuilder sb = new StringBuilder();
        for (String str : array) {
            // A null element is appended as the text null.
            sb.append(str);
        }
        return sb.toString();
    }
}
