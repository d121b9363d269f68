/*
 * Converts VideoCoversDTO to and from a JSON object holding one array under values. Its list
 * adapter is resolved from Moshi for the parameterized type List<ValuesDTO>, so each element is
 * parsed by whatever ValuesDTO adapter Moshi supplies. fromJson ignores every other key and
 * insists that values is present and non-null.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VideoCoversDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoCoversDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "values"
    )

    private val listAdapter: JsonAdapter<List<ValuesDTO>> = moshi.adapter<List<ValuesDTO>>(
        Types.newParameterizedType(
            List::class.java,
            ValuesDTO::class.java
        ), emptySet(), "values"
    )


    override fun toString(): String = "GeneratedJsonAdapter(VideoCoversDTO)"

    override fun fromJson(reader: JsonReader): VideoCoversDTO {
        reader.beginObject()

        var values: List<ValuesDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a null or absent array
                // fails. A second values key replaces the first list.
                0 -> values = listAdapter.fromJson(reader)
                    ?: throw unexpectedNull("values", "values", reader)

                -1 -> {
                    // The name is skipped before the value because selectName leaves an unmatched
                    // name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {} throws missingProperty here, while {"values":[]} builds a cover object
        // with no entries.
        return VideoCoversDTO(
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoCoversDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("values")
        listAdapter.toJson(writer, value.values)

        writer.endObject()
    }
}
