package com.google.android.gms.internal.firebase_ml

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import java.math.RoundingMode
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * The app's merged helpers for prices: a cost that may be missing, numbers written with a chosen
 * number of decimals, and money and percentages with a coloured sign.
 */
object PriceFormatting {

    /** The cost [value], or 0 when there is none. */
    @JvmStatic
    fun costOrZero(value: Float?): Float = value ?: 0f

    /**
     * [value] written with at most [fractionDigits] decimals (no trailing zeros) and [separator]
     * between the whole and the fractional part: `decimalText(2.5f, 1, ',')` gives "2,5".
     */
    @JvmStatic
    fun decimalText(value: Float, fractionDigits: Int, separator: Char): String {
        val symbols = DecimalFormatSymbols.getInstance().apply { decimalSeparator = separator }
        val format = DecimalFormat("0", symbols).apply {
            maximumFractionDigits = fractionDigits
            minimumFractionDigits = 0
            isGroupingUsed = false
            roundingMode = RoundingMode.HALF_UP
        }
        return format.format(value.toDouble())
    }

    /**
     * [money] with its currency sign, the sign in the colour the theme attribute [signColorAttr]
     * of [context] holds: 1500 roubles give "1 500 ₽".
     */
    @JvmStatic
    fun priceText(money: MoneyVO, context: Context, signColorAttr: Int): CharSequence =
        withColoredSign(money.toCurrencyFormat(), money.currency.symbol, context, signColorAttr)

    /** The whole amount [value] grouped by thousands: 1500 gives "1 500". */
    @JvmStatic
    fun priceText(value: Long, context: Context, signColorAttr: Int): CharSequence =
        String.format(java.util.Locale("ru"), "%,d", value)

    /** [percent] with at most one decimal and its sign in the colour of [signColorAttr]: 15.25 gives "15,3 %". */
    @JvmStatic
    fun percentText(percent: Double, context: Context, signColorAttr: Int): CharSequence =
        withColoredSign(decimalText(percent.toFloat(), 1, ',') + " %", "%", context, signColorAttr)

    private fun withColoredSign(text: String, sign: String, context: Context, signColorAttr: Int): CharSequence {
        val start = text.lastIndexOf(sign)
        if (start < 0) return text
        val value = TypedValue()
        if (!context.theme.resolveAttribute(signColorAttr, value, true)) return text
        val color = if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, start + sign.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
