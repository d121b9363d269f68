/*
 * Converts UpdateBarcodesItemErrorVO to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson takes the two keys in any order, skips unknown ones and builds the object only
 * after the closing brace. toJson writes code, then message. One shared String adapter handles
 * both fields in both directions.
 */
package ru.renlero.seller_app.products.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection", "ClassName")
class UpdateBarcodesItemErrorVOJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBarcodesItemErrorVO>() {
    /**
     * selectName returns the position in this list, so 0 is code and 1 is message; reordering it
     * swaps the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateBarcodesItemErrorVO)"
    }

    override fun fromJson(reader: JsonReader): UpdateBarcodesItemErrorVO {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here at once, before the missing-key check
                // runs.
                0 -> code = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader
                )
                1 -> message = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null and throws missingProperty; a repeated key
        // keeps its last value.
        return UpdateBarcodesItemErrorVO(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBarcodesItemErrorVO?) {
        if (value == null) {
            // The nullable parameter only matches JsonAdapter's signature; to write null, callers
            // wrap the adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
