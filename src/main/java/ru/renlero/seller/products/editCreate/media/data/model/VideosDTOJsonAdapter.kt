/*
 * Converts VideosDTO to and from a JSON object whose only recognised key is values, an array of
 * ValuesDTO. The list adapter comes from Moshi for the parameterized List<ValuesDTO> type and
 * handles each element. fromJson ignores other keys, and toJson writes just the values array.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VideosDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideosDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "values"
    )

    private val listAdapter: JsonAdapter<List<ValuesDTO>> = moshi.adapter<List<ValuesDTO>>(
        Types.newParameterizedType(
            List::class.java,
            ValuesDTO::class.java
        ), emptySet(), "values"
    )


    override fun toString(): String = "GeneratedJsonAdapter(VideosDTO)"

    override fun fromJson(reader: JsonReader): VideosDTO {
        reader.beginObject()

        var values: List<ValuesDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The array may be empty, but a null array throws unexpectedNull at this point.
                0 -> values = listAdapter.fromJson(reader)
                    ?: throw unexpectedNull("values", "values", reader)

                -1 -> {
                    // selectName does not consume an unmatched name, so it is skipped explicitly
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // When the object has no values key at all, the slot stays null and missingProperty is
        // thrown.
        return VideosDTO(
            values = values ?: throw missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideosDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("values")
        listAdapter.toJson(writer, value.values)

        writer.endObject()
    }
}
