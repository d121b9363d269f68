/*
 * Converts between JSON objects and UnsupportedReasonItemDTO with Moshi. fromJson reads fields in
 * any order into nullable locals, matching names through a prebuilt options table, and builds the
 * DTO only after the whole object has been read. toJson writes the same three names back in fixed
 * order. One ReasonBodyDTO adapter serves both the "main" and "change_company" fields, and
 * fromJson requires all three fields.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class UnsupportedReasonItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnsupportedReasonItemDTO>() {

    /**
     * selectName returns a name's index in this list, so this order must match the 0, 1 and 2
     * branches in fromJson; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "main", "change_company")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val reasonBodyAdapter: JsonAdapter<ReasonBodyDTO> =
        moshi.adapter(ReasonBodyDTO::class.java, emptySet(), "main")

    override fun fromJson(reader: JsonReader): UnsupportedReasonItemDTO {
        reader.beginObject()
        var key: String? = null
        var main: ReasonBodyDTO? = null
        var changeCompany: ReasonBodyDTO? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here with unexpectedNull, while an absent
                    // field is reported later by missingProperty; a repeated name overwrites the
                    // earlier value.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                }
                1 -> {
                    main = reasonBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main", reader)
                }
                2 -> {
                    changeCompany = reasonBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("changeCompany", "change_company", reader)
                }
                -1 -> {
                    // Unknown fields are dropped, name and value, so extra fields in the input do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any field still null here never appeared; for example an object with only "key" and
        // "main" fails on change_company.
        return UnsupportedReasonItemDTO(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            main = main ?: throw Util.missingProperty("main", "main", reader),
            changeCompany = changeCompany ?: throw Util.missingProperty("changeCompany", "change_company", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnsupportedReasonItemDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("main")
        reasonBodyAdapter.toJson(writer, value_.main)
        writer.name("change_company")
        reasonBodyAdapter.toJson(writer, value_.changeCompany)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 46 is the exact result length: 21 characters for the prefix, 24 for the
        // type name and 1 for the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("UnsupportedReasonItemDTO")
            append(')')
        }
    }
}
