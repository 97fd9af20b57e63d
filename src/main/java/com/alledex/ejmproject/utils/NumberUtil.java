/*
 * Formats Double amounts into display strings with BigDecimal half-up rounding, and turns a
 * discount factor into a label.
 */
package com.alledex.ejmproject.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数值处理工具类
 */
public class NumberUtil {

    public static String format(Double factor) {
        if (factor == null) {
            return "0.00";
        }
        // Built from the double's string form, so 2.675 keeps its decimal digits and rounds up to
        // "2.68".
        BigDecimal bd = new BigDecimal(factor.toString());
        return bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 转换10进制位的字符串
     */
    public static String toDecimalString(Double factor) {
        String result;
        if (factor == null) {
            result = "0";
        } else {
            // Built here from the exact binary value instead, so 2.675, which is stored slightly
            // below, becomes 2.67. DecimalFormat then drops trailing zeros, giving "3.5" for 3.50
            // and "4" for 4.00.
            BigDecimal bd = new BigDecimal(factor.doubleValue());
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);

            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);
            df.setMinimumFractionDigits(0);
            df.setGroupingUsed(false);
            result = df.format(bd);
        }
        return result;
    }

    /**
     * 折扣计算
     */
    public static String discount(String factor) {
        //1没有折扣
        String disAmount;
        if (factor != null && !"1".equals(factor)) {
            // Only the exact string "1" counts as no discount: "0.5" gives "5.0折" and "1.0" gives
            // "10.0折". A non-numeric factor throws NumberFormatException.
            Double discount = Double.parseDouble(factor) * 10;
            disAmount = discount.toString() + "折";
        } else {
            disAmount = "无折扣";
        }
        return disAmount;
    }

    public static String formatFix1(Double factor){
        if (factor == null) {
            return "0.0";
        }
        BigDecimal bd = new BigDecimal(factor.toString());
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).toString();
    }
}
