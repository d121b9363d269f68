package util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * [value] with at most two fraction digits (rounded half up, trailing zeros dropped) and a comma
 * before them, as the promo product's percent field shows it: 12.5 -> "12,5", 30.0 -> "30".
 */
fun formatTwoDecimals(value: Number): String =
    BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString().replace('.', ',')

/** The number in [text] (a comma read as the decimal point), or 0 when there is none. */
fun parseFloatOrZero(text: String): Float = text.replace(',', '.').toFloatOrNull() ?: 0f
