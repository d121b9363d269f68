/*
 * Reads and writes SupplyTimeSlotDTO as a JSON object with from_local and to_local keys, passing
 * each value to a single LocalDateTime adapter taken from the Moshi instance. While reading, it
 * collects both fields into nullable locals as it scans the keys. It builds the DTO only after the
 * object is closed, so key order does not matter.
 */
package ru.renlero.seller.supplies.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.time.LocalDateTime

internal class SupplyTimeSlotDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupplyTimeSlotDTO>() {
    /**
     * Key order sets the indexes that selectName returns: 0 for from_local and 1 for to_local.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_local", "to_local")

    /**
     * Moshi has no built-in LocalDateTime adapter, so the Moshi passed in must supply one, or this
     * lookup fails when the adapter is constructed.
     */
    private val dateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, emptySet(), "fromLocal")

    override fun fromJson(reader: JsonReader): SupplyTimeSlotDTO {
        var fromLocal: LocalDateTime? = null
        var toLocal: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws at once; if a key repeats, the later value
                // overwrites the earlier one.
                0 ->
                    fromLocal =
                        dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("fromLocal", "from_local", reader)

                1 ->
                    toLocal =
                        dateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("toLocal", "to_local", reader)

                else -> {}
            }
        }
        reader.endObject()
        return SupplyTimeSlotDTO(
            fromLocal = fromLocal ?: throw missingProperty("fromLocal", "from_local", reader),
            toLocal = toLocal ?: throw missingProperty("toLocal", "to_local", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SupplyTimeSlotDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_local")
        dateTimeAdapter.toJson(writer, value.fromLocal)
        writer.name("to_local")
        dateTimeAdapter.toJson(writer, value.toLocal)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("SupplyTimeSlotDTO").append(')')
        }
}
