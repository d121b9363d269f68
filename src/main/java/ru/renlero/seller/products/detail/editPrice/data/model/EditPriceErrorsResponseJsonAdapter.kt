/*
 * Reads and writes EditPriceErrorsResponse, whose only key is errors. Each list element is handled
 * by the adapter that Moshi resolves for EditPriceErrorDTO, so element failures come from that
 * adapter. Unknown top-level keys are skipped, and the errors key itself must be present and not
 * null.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditPriceErrorsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EditPriceErrorsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * A parameterized List type is built here so that Moshi returns a list adapter bound to
     * EditPriceErrorDTO elements rather than a raw list.
     */
    private val listAdapter: JsonAdapter<List<EditPriceErrorDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EditPriceErrorDTO::class.java),
        emptySet(), "errors")

    override fun fromJson(reader: JsonReader): EditPriceErrorsResponse {
        var errors: List<EditPriceErrorDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list. Only a JSON null for the
                // list throws here.
                0 ->
                    errors = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                        "errors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} is consumed and then fails because errors is missing.
        return EditPriceErrorsResponse(
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    /**
     * Null is refused. Wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: EditPriceErrorsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        listAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    /**
     * The capacity of 45 equals 21 for the prefix, plus 23 for EditPriceErrorsResponse, plus 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("EditPriceErrorsResponse").append(')')
    }
}
