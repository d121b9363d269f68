/*
 * Converts the UpdateGeneralAttrsResponse body between JSON and its Kotlin class, reading and
 * writing a single object whose only known key is "errors". The errors list goes through a list
 * adapter taken from the Moshi instance passed in. Each element is therefore handled by whatever
 * adapter that Moshi supplies for UpdateGeneralAttrsErrorDTO.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateGeneralAttrsResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<UpdateGeneralAttrsResponse>() {

    /**
     * Index 0 of this table is what selectName returns for the "errors" key, and any other key
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errors")
    private val errorsAdapter: JsonAdapter<List<UpdateGeneralAttrsErrorDTO>> =
        moshi.adapter<List<UpdateGeneralAttrsErrorDTO>>(
            Types.newParameterizedType(
                MutableList::class.java,
                UpdateGeneralAttrsErrorDTO::class.java
            ),
            emptySet(),
            "errors"
        )

    override fun fromJson(reader: JsonReader): UpdateGeneralAttrsResponse {
        var errors: List<UpdateGeneralAttrsErrorDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key fails at once, while a repeated key simply overwrites
                // the earlier list.
                0 -> errors = errorsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errors", "errors", reader)
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays positioned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The list is required, so an object without "errors", such as {}, ends the loop with
        // errors still null and throws here.
        return UpdateGeneralAttrsResponse(
            errors ?: throw Util.missingProperty("errors", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateGeneralAttrsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UpdateGeneralAttrsResponse").append(')')
    }
}
