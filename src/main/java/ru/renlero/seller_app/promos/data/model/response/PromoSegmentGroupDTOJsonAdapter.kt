/*
 * Reads and writes PromoSegmentGroupDTO as a JSON object whose single key, segments, holds an
 * array. Parsing of each element is delegated to the adapter Moshi resolves for
 * PromoSegmentGroupItemDTO. fromJson skips unknown keys and requires segments to be present and
 * non-null. toJson writes only that key.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PromoSegmentGroupDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoSegmentGroupDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segments")

    /**
     * Built from a parameterized List type so that Moshi knows the element type. An error inside
     * any element propagates out of this list and fails the whole object.
     */
    private val listOfPromoSegmentGroupItemDTOAdapter: JsonAdapter<List<PromoSegmentGroupItemDTO>> =
        moshi.adapter<List<PromoSegmentGroupItemDTO>>(
            Types.newParameterizedType(List::class.java, PromoSegmentGroupItemDTO::class.java),
            emptySet(),
            "segments",
        )

    /**
     * An empty array is accepted and yields an empty list, while a null or absent segments key
     * throws. If segments repeats, the last array wins.
     */
    override fun fromJson(reader: JsonReader): PromoSegmentGroupDTO {
        reader.beginObject()
        var segments: List<PromoSegmentGroupItemDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    segments = listOfPromoSegmentGroupItemDTOAdapter.fromJson(reader)
                        ?: throw unexpectedNull("segments", "segments", reader)
                }
            }
        }
        reader.endObject()
        return PromoSegmentGroupDTO(
            segments = segments ?: throw missingProperty("segments", "segments", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoSegmentGroupDTO?) {
        if (value == null) {
            // Null input is rejected; callers that need nulls use nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segments")
        listOfPromoSegmentGroupItemDTOAdapter.toJson(writer, value.segments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoSegmentGroupDTO)"
}
