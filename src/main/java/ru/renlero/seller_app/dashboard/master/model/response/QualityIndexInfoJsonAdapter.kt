/*
 * Converts QualityIndexInfo to and from a JSON object whose three keys each hold a nested
 * QualityIndex. fromJson reads the keys in any order and matches each one against options by
 * index. It hands each nested object to one shared QualityIndex adapter. toJson writes all three
 * keys back in a fixed order through that same adapter. Because every field is nullable, no key is
 * required.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class QualityIndexInfoJsonAdapter(moshi: Moshi) : JsonAdapter<QualityIndexInfo>() {
    /**
     * The indexes here must match the when branches in fromJson: 0 is price_index, 1 is
     * cancellation_rate and 2 is expired_delivery.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price_index",
            "cancellation_rate", "expired_delivery")

    private val qualityIndexAdapter: JsonAdapter<QualityIndex> =
        moshi.adapter(QualityIndex::class.java, emptySet(), "priceIndex")

    public override fun fromJson(reader: JsonReader): QualityIndexInfo {
        var priceIndex: QualityIndex? = null
        var orderCancellationIndex: QualityIndex? = null
        var deliveryDelayIndex: QualityIndex? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, so the last one wins.
            // A key that never appears leaves its field null.
            when (reader.selectName(options)) {
                0 -> priceIndex = qualityIndexAdapter.fromJson(reader)
                1 -> orderCancellationIndex = qualityIndexAdapter.fromJson(reader)
                2 -> deliveryDelayIndex = qualityIndexAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QualityIndexInfo(
            priceIndex = priceIndex,
            orderCancellationIndex = orderCancellationIndex,
            deliveryDelayIndex = deliveryDelayIndex
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QualityIndexInfo?) {
        // A null top-level value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price_index")
        qualityIndexAdapter.toJson(writer, value_.priceIndex)
        writer.name("cancellation_rate")
        qualityIndexAdapter.toJson(writer, value_.orderCancellationIndex)
        writer.name("expired_delivery")
        qualityIndexAdapter.toJson(writer, value_.deliveryDelayIndex)
        writer.endObject()
    }

    /**
     * The capacity of 38 is 21 + 16 + 1, the exact length of
     * GeneratedJsonAdapter(QualityIndexInfo).
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("QualityIndexInfo").append(')')
    }
}
