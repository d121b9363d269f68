/*
 * Reads and writes ShipmentActRequest as a JSON object whose only known key is carriage_id.
 * fromJson reads the number into a local, skips any other key, and throws when carriage_id is null
 * or absent. toJson writes carriage_id from the carriageId property.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import bi.IntValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShipmentActRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentActRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carriage_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(ShipmentActRequest)"

  override fun fromJson(reader: JsonReader): ShipmentActRequest {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                "carriage_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input with no carriage_id, such as {}, ends here with a missing-property error that names
    // id and carriage_id.
    return ShipmentActRequest(
        id ?: throw Util.missingProperty("id", "carriage_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShipmentActRequest?) {
    // Null input throws instead of emitting JSON null. Wrap the adapter with nullSafe() to handle
    // nullable values.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carriage_id")
    IntValueWriter.write(
      value.carriageId, intAdapter, writer
    )

  }
}
