/*
 * Reads and writes PromoParameterDTO as a JSON object with label and value keys, using one string
 * adapter obtained from Moshi. fromJson loops over the object's keys, fills locals, and builds the
 * DTO only after the object is closed. toJson writes both keys in that order.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PromoParameterDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoParameterDTO>() {
    /**
     * Index 0 is label and index 1 is value; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    /**
     * One non-null String adapter serves both keys because label and value share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "label",
    )

    /**
     * Unknown keys are skipped and a repeated key keeps its last value. For example, {"label":"A"}
     * fails with missingProperty after the object closes, while {"label":"A","value":null} fails
     * with unexpectedNull while value is being read.
     */
    override fun fromJson(reader: JsonReader): PromoParameterDTO {
        reader.beginObject()
        var label: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("label", "label", reader)
                }
                1 -> {
                    value = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        return PromoParameterDTO(
            label = label ?: throw missingProperty("label", "label", reader),
            value = value ?: throw missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoParameterDTO?) {
        // Null input is rejected; callers that need nulls use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoParameterDTO)"
}
