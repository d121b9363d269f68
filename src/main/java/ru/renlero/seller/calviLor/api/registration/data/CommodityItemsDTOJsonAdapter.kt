/*
 * Converts CommodityItemsDTO to and from a JSON object with id and value keys, using Moshi's Int
 * and String adapters. Reading accepts keys in any order, skips unknown ones, and lets a repeated
 * key overwrite the earlier value. It fails when either key is null or missing. Writing always
 * emits id, then value.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CommodityItemsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CommodityItemsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"value")

    /**
     * Declared nullable, but every path either returns an object or throws.
     */
    override fun fromJson(reader: JsonReader): CommodityItemsDTO? {
        reader.beginObject()
        var id: Int? = null
        var value_: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(
                    reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> value_ = stringAdapter.fromJson(
                    reader) ?: throw unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after endObject, once the whole object has been consumed;
        // id is checked before value.
        return CommodityItemsDTO(id ?: throw missingProperty("id", "id", reader),
            value_ ?: throw missingProperty("value__", "value", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CommodityItemsDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("CommodityItemsDTO")
        .append(')') }
}
