/*
 * Maps a JSON object holding one values array to GetResultForSearchAttrsResponse and back.
 * fromJson ignores any other key and rejects a values entry that is null or missing. toJson always
 * writes that single key.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class GetResultForSearchAttrsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetResultForSearchAttrsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("values")

    /**
     * Decodes each array element with Moshi's adapter for ValueDTO; an empty array is accepted and
     * gives an empty list.
     */
    private val valuesAdapter: JsonAdapter<List<ValueDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ValueDTO::class.java), emptySet(), "values")

    override fun toString(): String = "GeneratedJsonAdapter(GetResultForSearchAttrsResponse)"

    override fun fromJson(reader: JsonReader): GetResultForSearchAttrsResponse {
        var values: List<ValueDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A values entry whose adapter returns null fails here at once, before the final
                // presence check.
                0 ->
                    values = valuesAdapter.fromJson(reader) ?: throw unexpectedNull("values", "values", reader)
            }
        }
        reader.endObject()
        // For example, {"count":3} has its unknown key skipped, leaves values null and throws
        // missingProperty here.
        return GetResultForSearchAttrsResponse(values = values ?: throw missingProperty("values", "values", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetResultForSearchAttrsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("values")
        valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}
