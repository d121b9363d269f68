/*
 * Reads and writes EditPriceErrorsResponse as JSON, handing the list contents to an adapter Moshi
 * resolves for List<EditPriceErrorDTO>. fromJson walks the object's keys, keeps only "errors" and
 * skips the rest, then builds the response once the object closes. toJson writes that single key
 * back.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditPriceErrorsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EditPriceErrorsResponse>() {

    /**
     * Key table for selectName: "errors" is index 0, and any other key yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("errors")
    val errorsAdapter: JsonAdapter<List<EditPriceErrorDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EditPriceErrorDTO::class.java), emptySet(), "errors")

    override fun toString(): String = "GeneratedJsonAdapter(EditPriceErrorsResponse)"

    override fun fromJson(reader: JsonReader): EditPriceErrorsResponse {
        var errors: List<EditPriceErrorDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If "errors" appears twice, the later list replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "errors",
                    "errors",
                    reader,
                )
            }
        }
        reader.endObject()
        // An absent "errors" key throws here, so an empty array is the only way to get a response
        // with no errors.
        return EditPriceErrorsResponse(
            errors = errors ?: throw Util.missingProperty("errors", "errors", reader),
        )
    }

    override fun toJson(writer: JsonWriter, editPriceErrorsResponse: EditPriceErrorsResponse?) {
        if (editPriceErrorsResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        errorsAdapter.toJson(writer, editPriceErrorsResponse.errors)
        writer.endObject()
    }
}
