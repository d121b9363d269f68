/*
 * Moshi adapter mapping ChartDaysRequest to an object with date_from and date_to. Both dates are
 * handled by one LocalDate adapter taken from Moshi, so the date text format is whatever that
 * registered adapter uses.
 */
package ru.renlero.seller_app.dashboard.master.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class ChartDaysRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChartDaysRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date_from", "date_to")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "dateFrom")

    override fun fromJson(reader: JsonReader): ChartDaysRequest {
        reader.beginObject()
        var dateFrom1: LocalDate? = null
        var dateTo1: LocalDate? = null
        while (reader.hasNext()) {
            // Index 0 is date_from and index 1 is date_to, following the order given to options.
            // Other keys are skipped, and a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> dateFrom1 = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFrom", "date_from", reader)
                1 -> dateTo1 = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTo", "date_to", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each date fails on an explicit null while reading, or here, after endObject, if its key
        // never appeared.
        return ChartDaysRequest(
            dateFrom = dateFrom1 ?: throw Util.missingProperty("dateFrom", "date_from", reader),
            dateTo = dateTo1 ?: throw Util.missingProperty("dateTo", "date_to", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChartDaysRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Fields are always written in the order date_from then date_to, whatever order they
        // arrived in when parsed.
        writer.beginObject()
        writer.name("date_from")
        localDateAdapter.toJson(writer, value_.dateFrom)
        writer.name("date_to")
        localDateAdapter.toJson(writer, value_.dateTo)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 for "GeneratedJsonAdapter(", 16 for "ChartDaysRequest" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChartDaysRequest").append(')')
    }
}
