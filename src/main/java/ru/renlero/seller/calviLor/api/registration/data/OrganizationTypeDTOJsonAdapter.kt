/*
 * Converts OrganizationTypeDTO to and from a JSON object whose keys differ from the property
 * names: value maps to name and desc to description. One Int adapter and one shared String adapter
 * do the conversion. fromJson accepts keys in any order, skips unknown keys, overwrites on
 * repeats, and throws on null or absent fields.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrganizationTypeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationTypeDTO>() {
    /**
     * Indexes 0 to 3 of these JSON names select the id, name, countryCode and description branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "country_code", "desc")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Carries the name label but also parses countryCode and description.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): OrganizationTypeDTO {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var countryCode: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "value", reader)
                2 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("countryCode", "country_code", reader)
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("description", "desc", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four checks run after endObject in argument order, so the first absent field among
        // id, name, countryCode and description is the one reported.
        return OrganizationTypeDTO(id
            ?: throw missingProperty("id", "id", reader), name
            ?: throw missingProperty("name", "value", reader), countryCode
            ?: throw missingProperty("countryCode", "country_code", reader), description
            ?: throw missingProperty("description", "desc", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OrganizationTypeDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        // Writing uses the JSON names, so name goes out under value and description under desc.
        writer.name("value")
        stringAdapter.toJson(writer, value_.name)
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("OrganizationTypeDTO")
        .append(')') }
}
