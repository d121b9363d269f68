/*
 * Reads and writes PaginationValuesDTO as a JSON object with "value" and "id" string fields. The
 * options table maps each known name to an index, and one string adapter handles both fields.
 */
package ru.renlero.seller.returns.list.master.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginationValuesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaginationValuesDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "value")

    override fun fromJson(reader: JsonReader): PaginationValuesDTO {
        var value_: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 or 1 for the names in options and -1 for any other name; for -1
            // the name and value are skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> value_ = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields missing from the JSON stay null, e.g. {"id":"7"} gives value null and id "7".
        return PaginationValuesDTO(
            value = value_,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaginationValuesDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaginationValuesDTO").append(')')
    }
}
