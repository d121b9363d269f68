/*
 * Converts WarehousesInfo to and from a JSON object with the keys fbs_widget, fbs and fbo. Each
 * value is handled by an adapter obtained from Moshi, and one WarehouseData adapter serves both
 * fbs and fbo. Unlike WarehouseData, no field is required: an absent key simply leaves that field
 * null.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class WarehousesInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WarehousesInfo>() {
  /**
   * Indices 0, 1 and 2 here match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fbs_widget", "fbs", "fbo")

  private val fbsSummaryAdapter: JsonAdapter<FbsSummary> = moshi.adapter(FbsSummary::class.java,
      emptySet(), "fbsSummary")

  private val warehouseDataAdapter: JsonAdapter<WarehouseData> =
      moshi.adapter(WarehouseData::class.java, emptySet(), "fbs")

  override fun fromJson(reader: JsonReader): WarehousesInfo {
    reader.beginObject()
    var fbsSummary: FbsSummary? = null
    var fbs: WarehouseData? = null
    var fbo: WarehouseData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Whatever the delegate returns, null included, is stored without a check.
        0 -> fbsSummary = fbsSummaryAdapter.fromJson(reader)
        1 -> fbs = warehouseDataAdapter.fromJson(reader)
        2 -> fbo = warehouseDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property checks, so {} yields all three fields null.
    return WarehousesInfo(
        fbsSummary = fbsSummary,
        fbs = fbs,
        fbo = fbo
    )
  }

  override fun toJson(writer: JsonWriter, value_: WarehousesInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are written every time, with each value passed to its delegate even when it
    // is null.
    writer.name("fbs_widget")
    fbsSummaryAdapter.toJson(writer, value_.fbsSummary)
    writer.name("fbs")
    warehouseDataAdapter.toJson(writer, value_.fbs)
    writer.name("fbo")
    warehouseDataAdapter.toJson(writer, value_.fbo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WarehousesInfo)"
}
