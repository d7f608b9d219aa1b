/*
 * Builds a new DecimalFormat with US symbols on each call, which gives comma grouping and a dot
 * decimal on every device locale.
 */
package com.veltatro.shoppingguide.util.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Two decimals with grouping: 12345.6f gives "12,345.60".
 */
public class MoneyFormatter {

    public static String format(float value) {
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return format.format(value);
    }
}
