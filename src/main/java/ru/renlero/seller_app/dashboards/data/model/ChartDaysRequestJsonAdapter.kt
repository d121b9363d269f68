/*
 * Converts ChartDaysRequest to and from a JSON object with two date keys. fromJson accepts the
 * keys in any order, skips other keys, and builds the request only after both dates are seen.
 * toJson always writes date_from before date_to.
 */
package ru.renlero.seller_app.dashboards.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate
import com.squareup.moshi.internal.Util

internal class ChartDaysRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChartDaysRequest?>() {
    /**
     * Option order sets the indices: date_from is 0 and date_to is 1, matching the when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("date_from", "date_to")

    /**
     * One LocalDate adapter handles both keys, so both dates share one text format.
     */
    val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
            emptySet(), "dateFrom")

    override fun fromJson(reader: JsonReader): ChartDaysRequest {
        reader.beginObject()
        var dateFrom: LocalDate? = null
        var dateTo: LocalDate? = null
        while (reader.hasNext()) {
            // For an object holding date_to and an unknown key x, the loop fills dateTo through
            // index 1 and skips x through -1. It then fails after the loop because date_from is
            // absent.
            when (reader.selectName(options)) {
                0 -> {
                    dateFrom = dateAdapter.fromJson(reader)
                    if (dateFrom == null) {
                        throw Util.unexpectedNull(
                                "dateFrom", "date_from", reader)
                    }
                }

                1 -> {
                    dateTo = dateAdapter.fromJson(reader)
                    if (dateTo == null) {
                        throw Util.unexpectedNull(
                                "dateTo", "date_to", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // dateFrom is checked first, so when both keys are missing the error names date_from.
        if (dateFrom == null) {
            throw Util.missingProperty("dateFrom", "date_from", reader)
        }
        if (dateTo == null) {
            throw Util.missingProperty(
                    "dateTo", "date_to", reader
            )
        }
        return ChartDaysRequest(
                dateFrom = dateFrom,
                dateTo = dateTo
        )
    }

    override fun toJson(writer: JsonWriter, chartDaysRequest: ChartDaysRequest?) {
        // Null is refused here; a nullSafe() wrapper is needed to emit JSON null.
        if (chartDaysRequest == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values." + "")


        }
        writer.beginObject()
        writer.name("date_from")
        dateAdapter.toJson(writer, chartDaysRequest.dateFrom)
        writer.name("date_to")
        dateAdapter.toJson(writer, chartDaysRequest.dateTo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ChartDaysRequest" + ")"
    }
}
