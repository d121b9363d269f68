/*
 * Converts ValuesDTO to and from a JSON object whose keys src_url and title differ from, or match,
 * the Kotlin property names. fromJson collects the keys into local nullable slots and validates
 * them only after the whole object is read. toJson always emits src_url before title. A single
 * string adapter serves both fields.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ValuesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValuesDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "src_url",
        "title"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "srcUrl"
    )


    override fun toString(): String = "GeneratedJsonAdapter(ValuesDTO)"

    override fun fromJson(reader: JsonReader): ValuesDTO {
        reader.beginObject()

        var srcUrl: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            // Index 0 maps to src_url and index 1 to title. Errors name both the Kotlin property
            // and the JSON key, such as srcUrl and src_url, so either spelling can be traced. A
            // duplicate key keeps its last value.
            when (reader.selectName(options)) {
                0 -> srcUrl = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("srcUrl", "src_url", reader)

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                -1 -> {
                    // The unmatched name still has to be consumed before its value can be skipped.
                    // This lets extra server fields pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // {"title":"t"} reaches this point with srcUrl still null and throws missingProperty for
        // src_url.
        return ValuesDTO(
            srcUrl = srcUrl ?: throw missingProperty("srcUrl", "src_url", reader),
            title = title ?: throw missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValuesDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("src_url")
        stringAdapter.toJson(writer, value.srcUrl)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.endObject()
    }
}
