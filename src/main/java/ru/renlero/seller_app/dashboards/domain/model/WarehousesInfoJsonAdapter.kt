/*
 * Converts between JSON and WarehousesInfo by reading a widget summary and two WarehouseData
 * blocks under "fbs" and "fbo". Each key is passed to its nested adapter. Unlike in WarehouseData,
 * no key is required here, so an absent key leaves its property null.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WarehousesInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WarehousesInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("fbs_widget", "fbs", "fbo")
    private val fbsSummaryAdapter: JsonAdapter<FbsSummary> =
        moshi.adapter(FbsSummary::class.java, emptySet(), "fbsSummary")
    /**
     * This one adapter is used for both "fbs" and "fbo" because the two values have the same type.
     */
    private val warehouseDataAdapter: JsonAdapter<WarehouseData> =
        moshi.adapter(WarehouseData::class.java, emptySet(), "fbs")

    override fun toString(): String = "GeneratedJsonAdapter(WarehousesInfo)"

    override fun fromJson(reader: JsonReader): WarehousesInfo {
        var fbsSummary: FbsSummary? = null
        var fbs: WarehouseData? = null
        var fbo: WarehouseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no null or missing-key checks. An absent key keeps its null starting
                // value, and a duplicate key overwrites the earlier one.
                0 -> fbsSummary = fbsSummaryAdapter.fromJson(reader)
                1 -> fbs = warehouseDataAdapter.fromJson(reader)
                2 -> fbo = warehouseDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WarehousesInfo(
            fbsSummary = fbsSummary,
            fbs = fbs,
            fbo = fbo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WarehousesInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time, and a null property is passed straight to the
        // nested adapter.
        writer.beginObject()
        writer.name("fbs_widget")
        fbsSummaryAdapter.toJson(writer, value.fbsSummary)
        writer.name("fbs")
        warehouseDataAdapter.toJson(writer, value.fbs)
        writer.name("fbo")
        warehouseDataAdapter.toJson(writer, value.fbo)
        writer.endObject()
    }
}
