/*
 * Moshi adapter for nullable BigDecimal values. On read it turns a JSON null into null. Other JSON
 * values that cannot be read as a string are skipped and also yield null.
 */
package ru.renlero.tracker.network.serializing

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal class BigDecimalMoshiAdapter: JsonAdapter<BigDecimal?>() {
    @FromJson
    override fun fromJson(reader: JsonReader): BigDecimal? {
        try {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                return null
            }
            // nextString also accepts number tokens, so both 1.50 and "1.50" become
            // BigDecimal("1.50"), and the scale of 2 is kept.
            return BigDecimal(reader.nextString())
        } catch (e: JsonDataException) {
            // Skipping consumes the value, such as an object or a boolean, so the reader stays in
            // step with the fields that follow.
            reader.skipValue()
            return null
        }
    }
    @ToJson
    override fun toJson(writer: JsonWriter, decimal: BigDecimal?) {
        // The value is written as a JSON string, such as "1.50", or as null when decimal is null.
        writer.value(decimal?.toString())
    }
}
