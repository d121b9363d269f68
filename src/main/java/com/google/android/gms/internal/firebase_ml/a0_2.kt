package com.google.android.gms.internal.firebase_ml

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections

/**
 * The app's merged helpers that its files call as `a0_2.X(...)`: a cost that may be missing,
 * numbers written with a chosen number of decimals, and the qualifier set of a JSON adapter.
 */
object a0_2 {

    /** The cost [value], or 0 when there is none. */
    @JvmStatic
    fun q(value: Float?): Float = value ?: 0f

    /**
     * [value] written with at most [fractionDigits] decimals (no trailing zeros) and [separator]
     * between the whole and the fractional part: `m(2.5f, 1, ',')` gives "2,5".
     */
    @JvmStatic
    fun m(value: Float, fractionDigits: Int, separator: Char): String {
        val symbols = DecimalFormatSymbols.getInstance().apply { decimalSeparator = separator }
        val format = DecimalFormat("0", symbols).apply {
            maximumFractionDigits = fractionDigits
            minimumFractionDigits = 0
            isGroupingUsed = false
            roundingMode = RoundingMode.HALF_UP
        }
        return format.format(value.toDouble())
    }

    /** The qualifier set that holds only [qualifier], as Moshi's `adapter(type, annotations, name)` takes it. */
    @JvmStatic
    fun t(qualifier: Annotation): Set<Annotation> = Collections.singleton(qualifier)
}
