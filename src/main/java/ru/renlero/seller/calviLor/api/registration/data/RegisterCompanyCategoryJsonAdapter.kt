/*
 * Converts between RegisterCompanyCategory and a JSON object with "id" and "type" keys. fromJson
 * reads the keys in any order and checks both are present, and toJson writes them in a fixed
 * order. Both use the two delegate adapters taken from the Moshi instance at construction.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterCompanyCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterCompanyCategory>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson: 0 is id and 1 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): RegisterCompanyCategory {
        var id: Int? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an unknown key (-1) is skipped
            // along with its value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key present with a null value has already failed with unexpectedNull above; a key
        // absent from the object fails here with missingProperty.
        return RegisterCompanyCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterCompanyCategory?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterCompanyCategory)"
}
