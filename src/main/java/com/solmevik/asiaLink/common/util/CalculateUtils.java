/*
 * Exact decimal addition and multiplication of numeric strings through BigDecimal, with no
 * rounding. Non-numeric text throws NumberFormatException.
 */
package com.solmevik.asiaLink.common.util;

import java.math.BigDecimal;

/**
 * @dec 金额精确计算
 */
public class CalculateUtils {

    public static BigDecimal add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2));
    }

    public static BigDecimal mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2));
    }
}
