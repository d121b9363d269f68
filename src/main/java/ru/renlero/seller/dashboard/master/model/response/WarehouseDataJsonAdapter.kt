/*
 * Converts WarehouseData to and from a JSON object holding five integer counts under snake_case
 * keys. fromJson reads keys in any order, sends each value through one shared Int adapter and
 * keeps it in a nullable local. After the object closes, it builds the result and throws if any
 * key was absent. toJson always writes all five keys in a fixed order. The position of each name
 * in options must match its branch number in fromJson.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class WarehouseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WarehouseData>() {
  /**
   * selectName returns a name's index in this list, and that index picks the branch in fromJson,
   * so reordering these names without renumbering the branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("awaiting_packaging",
      "awaiting_deliver", "cancelled", "delivered", "delivering")

  /**
   * A single Int adapter is reused for every field, not only the one named here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "awaitingPackaging")

  override fun fromJson(reader: JsonReader): WarehouseData {
    reader.beginObject()
    // Each local starts null so that after the loop null means the key never appeared; a key given
    // twice keeps its last value.
    var awaitingPackaging: Int? = null
    var awaitingDeliver: Int? = null
    var cancelled: Int? = null
    var delivered: Int? = null
    var delivering: Int? = null
    while (reader.hasNext()) {
      // On a name that matches no option, selectName returns -1 without consuming the name, which
      // is why that branch skips the name and then the value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once via unexpectedNull, separately from the
        // missingProperty check for absent keys.
        0 -> awaitingPackaging = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "awaitingPackaging", "awaiting_packaging", reader)
        1 -> awaitingDeliver = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "awaitingDeliver", "awaiting_deliver", reader)
        2 -> cancelled = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelled",
            "cancelled", reader)
        3 -> delivered = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivered",
            "delivered", reader)
        4 -> delivering = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivering",
            "delivering", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only after the whole object is read, in argument order; for
    // {"cancelled":1}, awaitingPackaging is reported first.
    return WarehouseData(
        awaitingPackaging = awaitingPackaging ?: throw Util.missingProperty("awaitingPackaging",
            "awaiting_packaging", reader),
        awaitingDeliver = awaitingDeliver ?: throw Util.missingProperty("awaitingDeliver",
            "awaiting_deliver", reader),
        cancelled = cancelled ?: throw Util.missingProperty("cancelled", "cancelled", reader),
        delivered = delivered ?: throw Util.missingProperty("delivered", "delivered", reader),
        delivering = delivering ?: throw Util.missingProperty("delivering", "delivering", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WarehouseData?) {
    // Nullable values must go through a nullSafe wrapper instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("awaiting_packaging")
    intAdapter.toJson(writer, value_.awaitingPackaging)
    writer.name("awaiting_deliver")
    intAdapter.toJson(writer, value_.awaitingDeliver)
    writer.name("cancelled")
    intAdapter.toJson(writer, value_.cancelled)
    writer.name("delivered")
    intAdapter.toJson(writer, value_.delivered)
    writer.name("delivering")
    intAdapter.toJson(writer, value_.delivering)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WarehouseData)"
}
