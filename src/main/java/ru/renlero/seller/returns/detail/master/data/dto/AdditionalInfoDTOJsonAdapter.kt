/*
 * Converts AdditionalInfoDTO to and from JSON with Moshi's streaming API. fromJson reads the title
 * as a nullable String and the values array through a list adapter built for
 * AdditionalInfoSectionDTO elements, skipping unknown keys; toJson writes title, then values.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AdditionalInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdditionalInfoDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "values")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Types.newParameterizedType builds List<AdditionalInfoSectionDTO> at runtime, since a plain
     * List class would lose the element type; each element is then read by the adapter Moshi
     * returns for that section type.
     */
    private val listAdapter: JsonAdapter<List<AdditionalInfoSectionDTO>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            AdditionalInfoSectionDTO::class.java
                    ), emptySet(), "values"
            )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AdditionalInfoDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): AdditionalInfoDTO {
        var title: String? = null
        var values: List<AdditionalInfoSectionDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Both fields are optional, so an empty object {} yields AdditionalInfoDTO(null, null)
            // with no error.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    values = listAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AdditionalInfoDTO(
                title = title,
                values = values,
        )
    }

    /**
     * A null value itself is refused here, while null fields are passed on to the inner adapters.
     */
    override fun toJson(writer: JsonWriter, value: AdditionalInfoDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("values")
        listAdapter.toJson(writer, value.values)
        writer.endObject()
    }
}
