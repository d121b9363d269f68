/*
 * Converts ChartDaysRequest to and from a JSON object with the required keys date_from and
 * date_to. Both dates share one LocalDate adapter obtained from the Moshi instance, so that
 * instance must be able to supply one for construction to succeed. fromJson fills two nullable
 * locals while scanning keys and constructs the request only after the object closes. toJson
 * writes date_from, then date_to.
 */
package ru.renlero.seller.dashboard.master.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class ChartDaysRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChartDaysRequest>() {
    val options: JsonReader.Options = JsonReader.Options.of("date_from", "date_to")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "dateFrom")

    override fun fromJson(reader: JsonReader): ChartDaysRequest {
        var dateFrom: LocalDate? = null
        var dateTo: LocalDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys are accepted in any order, and a repeated key overwrites the earlier value.
            // Unknown keys (index -1) are skipped together with their values.
            when (reader.selectName(options)) {
                0 -> {
                    dateFrom = localDateAdapter.fromJson(reader)
                    if (dateFrom == null) {
                        throw Util.unexpectedNull("dateFrom", "date_from", reader)
                    }
                }
                1 -> {
                    dateTo = localDateAdapter.fromJson(reader)
                    if (dateTo == null) {
                        throw Util.unexpectedNull("dateTo", "date_to", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the input raises a missing-property error here. A key that was present
        // but null has already failed inside the loop.
        return ChartDaysRequest(
            dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "date_from", reader),
            dateTo = dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChartDaysRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_from")
        localDateAdapter.toJson(writer, value.dateFrom)
        writer.name("date_to")
        localDateAdapter.toJson(writer, value.dateTo)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChartDaysRequest").append(')')
    }
}
