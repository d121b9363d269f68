/*
 * Reads and writes CountryDTO as a JSON object of three string fields, all routed through one
 * Moshi String adapter. fromJson matches keys by index in any order, ignores unknown keys, and
 * keeps the last of any repeated key. It throws on a null or missing field. toJson writes name,
 * uid and alpha_2 in that order.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CountryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CountryDTO>() {
    /**
     * Positions 0, 1 and 2 map to name, uid and alpha2 in the when below, so reordering this list
     * must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "uid", "alpha_2")
    /**
     * Only the name label is given to Moshi, yet the same adapter also parses uid and alpha2.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): CountryDTO {
        reader.beginObject()
        var name: String? = null
        var uid: String? = null
        var alpha2: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)
                1 -> uid = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("uid", "uid", reader)
                2 -> alpha2 = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("alpha2", "alpha_2", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryDTO(name
            ?: throw missingProperty("name", "name", reader), uid
            ?: throw missingProperty("uid", "uid", reader), alpha2
            ?: throw missingProperty("alpha2", "alpha_2", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CountryDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("uid")
        stringAdapter.toJson(writer, value_.uid)
        writer.name("alpha_2")
        stringAdapter.toJson(writer, value_.alpha2)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("CountryDTO")
        .append(')') }
}
