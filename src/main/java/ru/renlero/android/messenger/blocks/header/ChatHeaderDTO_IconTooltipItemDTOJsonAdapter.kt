/*
 * Converts IconTooltipItemDTO to and from a JSON object with the keys "title", "description" and
 * "trackingInfo". fromJson gathers each field into a local variable while reading keys in any
 * order, skipping unknown ones. After the object closes, it requires description and builds the
 * instance. toJson always writes the three keys in the same order as the options list.
 */
package ru.renlero.android.messenger.blocks.header

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.android.messenger.blocks.header.ChatHeaderDTO.IconTooltipItemDTO
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo

internal class ChatHeaderDTO_IconTooltipItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IconTooltipItemDTO>() {
    /**
     * The branch numbers in fromJson follow this order (0 title, 1 description, 2 trackingInfo),
     * which differs from the constructor's parameter order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "trackingInfo")

    /**
     * Two String adapters are kept because title is nullable while description is declared
     * non-null.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "title")

    private val descriptionAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "description")

    /**
     * The parameterized type makes Moshi supply a map adapter with String keys whose values go
     * through the MessengerTrackingInfo adapter.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, MessengerTrackingInfo>?> =
        moshi.adapter<Map<String, MessengerTrackingInfo>?>(Types.newParameterizedType(Map::class.java, String::class.java, MessengerTrackingInfo::class.java),
        emptySet(), "trackingInfo")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ChatHeaderDTO.IconTooltipItemDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): IconTooltipItemDTO {
        var title: String? = null
        var trackingInfo: Map<String, MessengerTrackingInfo>? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null or absent title is accepted and simply leaves title null.
                0 -> title = this.titleAdapter.fromJson(reader)
                1 -> {
                    description = this.descriptionAdapter.fromJson(reader)
                    // An explicit JSON null for description fails here, while an absent
                    // description is caught after the loop.
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                // A null or absent trackingInfo is accepted; an empty object gives an empty map.
                2 -> trackingInfo = this.trackingInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        // Arguments are positional in constructor order. Swapping title and description would
        // still compile because both are String, but it would silently exchange the values.
        return IconTooltipItemDTO(trackingInfo, title, description)
    }

    override fun toJson(writer: JsonWriter, value_: IconTooltipItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.descriptionAdapter.toJson(writer, value_.description)
        writer.name("trackingInfo")
        this.trackingInfoAdapter.toJson(writer, value_.trackingInfo)
        writer.endObject()
    }
}
