/*
 * Turns JSON objects into ActionsDTO values and writes them back. One string adapter and one
 * LocalDateTime adapter are looked up from the Moshi instance when the adapter is built, then
 * reused for every call. fromJson collects fields into nullable locals while it walks the object
 * and checks that all were present only at the end.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util

class ActionsDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActionsDTO>() {
    /**
     * The position of each name here is the index that selectName returns, so the 0, 1 and 2
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "date_from", "date_to")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * This adapter reads both date_from and date_to. Moshi has no built-in LocalDateTime adapter,
     * so the Moshi instance passed in must have one registered, or building this adapter fails.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "dateFrom")

    /**
     * If a key appears twice, the later value overwrites the earlier one. Example:
     * {"title":"A","title":"B",…} yields title "B".
     */
    override fun fromJson(reader: JsonReader): ActionsDTO {
        var title: String? = null
        var dateFrom: LocalDateTime? = null
        var dateTo: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, right away, with unexpectedNull. An absent key
                // is reported later by missingProperty.
                0 ->
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 ->
                    dateFrom = localDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dateFrom", "date_from", reader)
                2 ->
                    dateTo = localDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dateTo", "date_to", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Null values are checked only after the whole object has been consumed. Example:
        // {"title":"Sale"} fails on dateFrom, the first missing property.
        reader.endObject()
        return ActionsDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "date_from", reader),
            dateTo = dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader)
        )
    }

    /**
     * A null value is rejected. Callers that need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ActionsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order title, date_from, date_to, whatever order was read.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("date_from")
        localDateTimeAdapter.toJson(writer, value_.dateFrom)
        writer.name("date_to")
        localDateTimeAdapter.toJson(writer, value_.dateTo)
        writer.endObject()
    }

    /**
     * The capacity of 32 is the label's exact length: 21 characters for the prefix, 10 for
     * ActionsDTO and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ActionsDTO").append(')')
    }
}
