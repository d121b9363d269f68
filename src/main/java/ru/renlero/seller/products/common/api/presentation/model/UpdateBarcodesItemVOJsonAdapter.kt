/*
 * Reads and writes an UpdateBarcodesItemVO as a JSON object with a string barcode and an errors
 * array. The barcode goes through a String adapter. The array goes through a list adapter that
 * Moshi resolves for List of UpdateBarcodesItemErrorVO. fromJson accepts the two keys in any
 * order, skips unknown keys, and constructs the object after the closing brace.
 */
package ru.renlero.seller.products.common.api.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateBarcodesItemVOJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBarcodesItemVO>() {

    private val options = JsonReader.Options.of("barcode", "errors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "barcode")

    private val listAdapter = moshi.adapter<List<UpdateBarcodesItemErrorVO>>(
        Types.newParameterizedType(
            List::class.java,
            UpdateBarcodesItemErrorVO::class.java
        ),
        emptySet(),
        "errorsVO"
    )

    override fun fromJson(reader: JsonReader): UpdateBarcodesItemVO {
        var barcode: String? = null
        var errorsVO: List<UpdateBarcodesItemErrorVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> barcode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("barcode", "barcode", reader)
                // An empty errors array is accepted and yields an empty list. Only a JSON null, or
                // a missing key, fails.
                1 -> errorsVO = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorsVO", "errors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateBarcodesItemVO(
            barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
            errorsVO ?: throw Util.missingProperty("errorsVO", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBarcodesItemVO?) {
        if (value == null) {
            // Only non-null items can be written here. Wrap the adapter with nullSafe to allow
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value.barcode)
        writer.name("errors")
        listAdapter.toJson(writer, value.errorsVO)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(42).run {
            append("GeneratedJsonAdapter(").append("UpdateBarcodesItemVO").append(')')
            toString()
        }
}
