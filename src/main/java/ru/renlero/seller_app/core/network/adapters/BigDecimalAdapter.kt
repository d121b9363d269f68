/*
 * Moshi adapter that carries decimal numbers as JSON strings and turns them into BigDecimal and
 * back.
 */
package ru.renlero.seller_app.core.network.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {

    @FromJson
    fun fromJson(string: String): BigDecimal {
        return BigDecimal(string)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        // toPlainString avoids exponent notation, so a value of 1E+3 is written as "1000".
        return value.toPlainString()
    }
}
