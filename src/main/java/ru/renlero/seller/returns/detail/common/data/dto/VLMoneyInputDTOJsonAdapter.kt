/*
 * Reads and writes VLMoneyInputDTO as a JSON object with five required keys. fromJson sends each
 * known key, through the options table, to a branch that decodes it with one of two adapters
 * fetched in the constructor, and it skips unknown keys. It builds the object only when all five
 * keys were present and non-null. toJson writes the keys in the order field_name, hint, min_value,
 * max_value, value, and hands the three nested values to the VLValueDTO adapter.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VLMoneyInputDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VLMoneyInputDTO>() {
    /**
     * selectName returns the index in this list, so branches 0 to 4 follow this exact order.
     * Reordering the list without changing the when would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("field_name", "hint", "min_value", "max_value", "value")

    /**
     * Serves both fieldName and hint, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "fieldName")

    /**
     * This one adapter decodes and encodes all three nested values, min_value, max_value and
     * value, even though it was requested under the name minValue.
     */
    private val vLValueDTOAdapter: JsonAdapter<VLValueDTO> =
        moshi.adapter<VLValueDTO>(VLValueDTO::class.java, emptySet(), "minValue")

    override fun fromJson(reader: JsonReader): VLMoneyInputDTO {
        var fieldName: String? = null
        var hint: String? = null
        var minValue: VLValueDTO? = null
        var maxValue: VLValueDTO? = null
        var value: VLValueDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    fieldName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "fieldName", "field_name", reader,
                        )
                // hint has no default, so a JSON null here raises a JsonDataException.
                1 ->
                    hint =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
                2 ->
                    minValue =
                        vLValueDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minValue",
                            "min_value",
                            reader,
                        )
                3 ->
                    maxValue =
                        vLValueDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "maxValue", "max_value",
                            reader,
                        )
                4 ->
                    value =
                        vLValueDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__", "value",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in the order written, so when several keys are missing the error names
        // the first of them, field_name before hint and so on.
        return VLMoneyInputDTO(
            fieldName = fieldName ?: throw Util.missingProperty("fieldName", "field_name", reader),
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            minValue = minValue ?: throw Util.missingProperty("minValue", "min_value", reader),
            maxValue = maxValue ?: throw Util.missingProperty("maxValue", "max_value", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: VLMoneyInputDTO?,
    ) {
        // A null DTO is rejected with an exception instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("field_name")
        stringAdapter.toJson(writer, value.fieldName)
        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)
        writer.name("min_value")
        vLValueDTOAdapter.toJson(writer, value.minValue)
        writer.name("max_value")
        vLValueDTOAdapter.toJson(writer, value.maxValue)
        writer.name("value")
        vLValueDTOAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * Capacity 37 is 21 prefix characters, 15 for VLMoneyInputDTO and one closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("VLMoneyInputDTO")
            append(')')
        }
}
