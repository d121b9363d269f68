/*
 * Converts PromoParameterDTO to and from JSON. fromJson reads "label" and "value" by name through
 * one shared string adapter and skips unknown names. It builds the DTO directly, since neither
 * property has a default. toJson writes both fields in that order.
 */
package ru.renlero.seller.promos.detail.master.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class PromoParameterDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoParameterDTO>() {
    /**
     * Index 0 is "label" and 1 is "value", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "value"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    override fun fromJson(reader: JsonReader): PromoParameterDTO {
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null for either key ends in an
            // exception instead of being treated as absent.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("label", "label", reader)
                }
                1 -> {
                    value = stringAdapter.fromJson(reader) ?: throw
                            // Error messages name the property "value__" and the JSON key "value".
                            unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"label":"Size"} ends with value still null, so missingProperty throws instead
        // of building a partial DTO.
        return PromoParameterDTO(
            label = label ?: throw missingProperty("label", "label", reader),
            value = value ?: throw missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoParameterDTO?) {
        // Null is rejected; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * Capacity 39 equals the result's length: 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PromoParameterDTO").append(')')
    }
}
