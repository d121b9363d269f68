/*
 * Moshi adapter for AttributeDTO. fromJson reads each known key into a nullable local and skips
 * unknown keys. It then builds the DTO, throwing if a required field is null or absent. toJson
 * writes all five keys in a fixed order. Separate adapters cover the id, the non-null strings, the
 * string list and the boolean.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AttributeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "key", "label", "values", "is_required")

    /**
     * Declared nullable, and fromJson stores whatever it returns without a check. The key adapter
     * below uses the same String class, but fromJson rejects its null results.
     */
    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "values")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isRequired")

    override fun toString(): String = "GeneratedJsonAdapter(AttributeDTO)"

    override fun fromJson(reader: JsonReader): AttributeDTO {
        // Kept as a boxed Boolean? so that a false read from JSON can be told apart from the key
        // never appearing.
        var isRequired: Boolean? = null
        var id: String? = null
        var key: String? = null
        var label: String? = null
        var values: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With no null check here, id stays null whether the value is null or the key is
                // missing.
                0 -> id = idAdapter.fromJson(reader)
                1 ->
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                2 ->
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                3 ->
                    values = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "values",
                        "values",
                        reader
                    )
                4 ->
                    isRequired = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRequired", "is_required", reader)
                -1 -> {
                    // Unknown keys return -1, and the name and value are skipped together.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"key":"k","label":"L","values":[],"is_required":false}, this gives id null, an
        // empty values list and isRequired false. Leaving out is_required throws missingProperty.
        return AttributeDTO(
            id = id,
            key = key ?: throw Util.missingProperty("key", "key", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader),
            isRequired = isRequired ?: throw Util.missingProperty("isRequired", "is_required", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AttributeDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("values")
        listOfStringAdapter.toJson(writer, value.values)
        writer.name("is_required")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.endObject()
    }
}
