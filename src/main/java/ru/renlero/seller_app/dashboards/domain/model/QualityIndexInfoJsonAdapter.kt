/*
 * Reads and writes QualityIndexInfo as a JSON object of three QualityIndex values keyed
 * "price_index", "cancellation_rate" and "expired_delivery". A single QualityIndex adapter from
 * Moshi handles all three. None of the fields is required, so neither method checks for null or
 * absent keys.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class QualityIndexInfoJsonAdapter(moshi: Moshi) : JsonAdapter<QualityIndexInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("price_index", "cancellation_rate",
            "expired_delivery")

    private val qualityIndexAdapter: JsonAdapter<QualityIndex> =
        moshi.adapter<QualityIndex>(QualityIndex::class.java,
            setOf(), "priceIndex")

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(${"QualityIndexInfo"})"

    override fun fromJson(reader: JsonReader): QualityIndexInfo {
        var priceIndex: QualityIndex? = null
        var orderCancellationIndex: QualityIndex? = null
        var deliveryDelayIndex: QualityIndex? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0, 1 or 2 picks the field in options order. An unknown key (-1) is skipped
            // with its value. An absent key leaves its field null, so {} yields three nulls.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> priceIndex = qualityIndexAdapter.fromJson(reader)
                1 -> orderCancellationIndex = qualityIndexAdapter.fromJson(reader)
                2 -> deliveryDelayIndex = qualityIndexAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Whatever the QualityIndex adapter returned, null included, is passed to the constructor
        // unchanged.
        return QualityIndexInfo(
            priceIndex = priceIndex,
            orderCancellationIndex = orderCancellationIndex,
            deliveryDelayIndex = deliveryDelayIndex
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: QualityIndexInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written on every call, and a null field is handed to the QualityIndex
        // adapter as it is.
        writer.beginObject()
        writer.name("price_index")
        qualityIndexAdapter.toJson(writer, value_.priceIndex)
        writer.name("cancellation_rate")
        qualityIndexAdapter.toJson(writer, value_.orderCancellationIndex)
        writer.name("expired_delivery")
        qualityIndexAdapter.toJson(writer, value_.deliveryDelayIndex)
        writer.endObject()
    }
}
