/*
 * Reads and writes UpdateGeneralAttrsValues as a flat JSON object keyed "complex_sequence",
 * "dictionary_value_id" and "value". fromJson collects each key into a nullable local and builds
 * the object only after the closing brace, so the keys may arrive in any order. toJson writes them
 * back in that fixed order.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateGeneralAttrsValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateGeneralAttrsValues>() {

    /**
     * The positions here match the when branches below: 0, 1 and 2 for these keys, and -1 for
     * anything else.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("complex_sequence", "dictionary_value_id", "value")

    /**
     * Shared by both required string fields; a null result from it is what triggers the
     * unexpectedNull errors below.
     */
    private val complexSequenceAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "complexSequence")
    /**
     * Typed as nullable so that a JSON null for "value" is kept as null rather than rejected.
     */
    private val valueAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): UpdateGeneralAttrsValues {
        var complexSequence: String? = null
        var dictionaryValueId: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> complexSequence =
                    complexSequenceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("complexSequence", "complex_sequence", reader)
                1 -> dictionaryValueId =
                    complexSequenceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dictionaryValueId", "dictionary_value_id", reader)
                // There is no null check here, so a missing or null "value" both leave the field
                // null. For example, {"complex_sequence":"1","dictionary_value_id":"2"} decodes
                // with value = null.
                2 -> value = valueAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required strings absent from the input fail here with missingProperty, which names both
        // the Kotlin name and the JSON name.
        return UpdateGeneralAttrsValues(
            complexSequence = complexSequence
                ?: throw Util.missingProperty("complexSequence", "complex_sequence", reader),
            dictionaryValueId = dictionaryValueId
                ?: throw Util.missingProperty("dictionaryValueId", "dictionary_value_id", reader),
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateGeneralAttrsValues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("complex_sequence")
        complexSequenceAdapter.toJson(writer, value_.complexSequence)

        writer.name("dictionary_value_id")
        complexSequenceAdapter.toJson(writer, value_.dictionaryValueId)

        writer.name("value")
        valueAdapter.toJson(writer, value_.value)

        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateGeneralAttrsValues").append(')')
    }
}
