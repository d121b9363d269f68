/*
 * Reads and writes PromoSegmentGroupItemDTO as a JSON object with description, id and name keys,
 * all converted by one string adapter. fromJson fills a local per key, skips unknown keys, and
 * constructs the DTO after the object closes. toJson writes the three keys in the same order as
 * the options.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PromoSegmentGroupItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoSegmentGroupItemDTO>() {
    /**
     * Indexes 0, 1 and 2 map to description, id and name, and the when branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "name")

    /**
     * Shared by all three keys since each is a non-null String. Moshi's reader returns a JSON
     * number in string form here, so {"id":42} parses to id "42".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "description",
    )

    /**
     * A JSON null for any key throws at once, an absent key throws after endObject, and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): PromoSegmentGroupItemDTO {
        reader.beginObject()
        var description: String? = null
        var id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("description", "description", reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so if both description and name are
        // missing, only description is reported.
        return PromoSegmentGroupItemDTO(
            description = description ?: throw missingProperty("description", "description", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            name = name ?: throw missingProperty("name", "name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoSegmentGroupItemDTO?) {
        // Null input is rejected; callers that need nulls use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoSegmentGroupItemDTO)"
}
