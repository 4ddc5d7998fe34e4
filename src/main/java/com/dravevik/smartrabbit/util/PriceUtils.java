package com.dravevik.smartrabbit.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Amounts are yuan strings such as "1.5".
 */
public class PriceUtils {

    public static String formatAmount(String amount) {
        return new DecimalFormat("0.00").format(new BigDecimal(amount));
    }

    /**
     * Yuan to fen, the unit WeChat Pay takes: "1.5" gives 150.
     */
    public static int toTotalFee(String amount) {
        return new BigDecimal(amount).movePointRight(2).intValue();
    }
}
