/*
 * Moshi adapter for PromoDetailResponse. It reads one object, decodes its action key through the
 * PromoDetailDTO adapter resolved from moshi, and skips every other key. Writing mirrors this by
 * emitting a single action key holding the nested DTO.
 */
package ru.renlero.seller.promos.detail.master.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromoDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoDetailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action")

    private val promoDetailDTOAdapter: JsonAdapter<PromoDetailDTO> =
            moshi.adapter(PromoDetailDTO::class.java, emptySet(), "action")

    /**
     * action is required: a JSON null throws unexpectedNull inside the loop, and an absent key
     * throws missingProperty after endObject; a repeated key keeps the last value.
     */
    override fun fromJson(reader: JsonReader): PromoDetailResponse {
        var action: PromoDetailDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> action = promoDetailDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                    "action", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return PromoDetailResponse(
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    /**
     * Rejects a null value rather than writing JSON null; nullable output needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PromoDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        promoDetailDTOAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 41 is the length of GeneratedJsonAdapter(PromoDetailResponse): 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PromoDetailResponse").append(')')
    }
}
