/*
 * Converts FbsSummary to and from a JSON object of three required integer keys: arbitration,
 * awaiting_deliver_today and awaiting_packaging_today. Reading maps each key by its selectName
 * index into a nullable local and skips unknown keys. It builds FbsSummary only when all three
 * keys were seen with non-null values. Writing opens the object, names the first key and then
 * chains the field writers.
 */
package ru.renlero.seller_app.dashboards.domain.model

import intfields.IntFieldWriter
import intfields.IntValueWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class FbsSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<FbsSummary>() {
  /**
   * Indices 0 to 2 here drive the when branches in fromJson, so both lists must change together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("arbitration", "awaiting_deliver_today",
      "awaiting_packaging_today")

  /**
   * One primitive int adapter serves all three properties.
   */
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "arbitration")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FbsSummary").append(')') }

  override fun fromJson(reader: JsonReader): FbsSummary {
    var arbitration: Int? = null
    var awaitingDeliverToday: Int? = null
    var awaitingPackagingToday: Int? = null
    reader.beginObject()
    // A repeated key overwrites its earlier value: arbitration 1 followed by arbitration 4 yields
    // 4. A null for any key throws unexpectedNull at once.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> arbitration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arbitration",
            "arbitration", reader)
        1 -> awaitingDeliverToday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "awaitingDeliverToday", "awaiting_deliver_today", reader)
        2 -> awaitingPackagingToday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "awaitingPackagingToday", "awaiting_packaging_today", reader)
      }
    }
    reader.endObject()
    return FbsSummary(
        arbitration = arbitration ?: throw Util.missingProperty("arbitration", "arbitration", reader),
        awaitingDeliverToday = awaitingDeliverToday ?: throw Util.missingProperty("awaitingDeliverToday", "awaiting_deliver_today", reader),
        awaitingPackagingToday = awaitingPackagingToday ?: throw Util.missingProperty("awaitingPackagingToday", "awaiting_packaging_today", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FbsSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("arbitration")
    // Each field writer writes the value, then the name of the following field.
    IntFieldWriter.write(value_.arbitration, intAdapter, writer, "awaiting_deliver_today")
    // The next-name argument here decides which key the final value lands under. A field added at
    // the end needs this call to name that field, with the closing IntValueWriter call moved to
    // the new value.
    IntFieldWriter.write(value_.awaitingDeliverToday, intAdapter, writer, "awaiting_packaging_today")
    // Writes the last value and closes the object.
    IntValueWriter.write(value_.awaitingPackagingToday, intAdapter, writer)
  }
}
