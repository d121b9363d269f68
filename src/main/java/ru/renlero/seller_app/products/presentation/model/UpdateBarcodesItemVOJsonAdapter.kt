/*
 * Converts UpdateBarcodesItemVO to and from a JSON object with Moshi's streaming API. fromJson
 * reads barcode and errors in any order, drops unknown keys and builds the result only after
 * endObject. toJson writes barcode, then errors. Barcode strings go through a shared String
 * adapter, and the error list goes through a list adapter that Moshi resolves at construction.
 */
package ru.renlero.seller_app.products.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection", "ClassName")
class UpdateBarcodesItemVOJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBarcodesItemVO>() {
    /**
     * Position here is the index selectName returns, so 0 is barcode and 1 is errors.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("barcode", "errors")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "barcode")

    /**
     * The parameterized type lets Moshi build a List adapter, which then uses whatever adapter
     * Moshi has registered for UpdateBarcodesItemErrorVO for each element.
     */
    private val listOfUpdateBarcodesItemErrorVOAdapter: JsonAdapter<List<UpdateBarcodesItemErrorVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, UpdateBarcodesItemErrorVO::class.java
            ), emptySet(), "errorsVO"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateBarcodesItemVO)"
    }

    override fun fromJson(reader: JsonReader): UpdateBarcodesItemVO {
        var barcode: String? = null
        var errorsVO: List<UpdateBarcodesItemErrorVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> barcode = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "barcode", "barcode", reader
                )
                // A null errors value throws, but an empty array passes and yields an empty list.
                1 -> errorsVO = listOfUpdateBarcodesItemErrorVOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "errorsVO", "errors", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either key missing from the object throws missingProperty, so every result carries both
        // a barcode and a list.
        return UpdateBarcodesItemVO(
            barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
            errorsVO = errorsVO ?: throw Util.missingProperty("errorsVO", "errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBarcodesItemVO?) {
        if (value == null) {
            // Writing a null item requires the caller to wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("errors")
        listOfUpdateBarcodesItemErrorVOAdapter.toJson(writer, value.errorsVO)
        writer.endObject()
    }
}
