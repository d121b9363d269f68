/*
 * Converts EditProductAttrsResponse to and from a JSON object whose only known key is errors,
 * which must be present and non-null. Other keys are skipped. Both directions hand the list to one
 * adapter obtained at construction.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class EditProductAttrsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditProductAttrsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * Types.newParameterizedType builds the List<EditProductAttrsErrorDTO> type, so Moshi hands
     * back one adapter for the whole array.
     */
    private val listAdapter: JsonAdapter<List<EditProductAttrsErrorDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EditProductAttrsErrorDTO::class.java),
            emptySet(), "errors")

    public override fun fromJson(reader: JsonReader): EditProductAttrsResponse {
        var errors: List<EditProductAttrsErrorDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list and passes. A JSON null throws here, while
                // an absent key throws after the loop.
                0 -> errors = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                        "errors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EditProductAttrsResponse(
                errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
              )
    }

    public override fun toJson(writer: JsonWriter, value_: EditProductAttrsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        listAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * 46 is the label's length: 21 characters of prefix, 24 of the class name and one parenthesis.
     */
    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("EditProductAttrsResponse").append(')') }
}
