/*
 * Maps ShipmentMarkingRequest to and from a one-key JSON object, carriage_id. Reading loops over
 * every key, keeps only carriage_id and skips the rest. If the key repeats, the later value wins,
 * because each read overwrites id. Writing takes the number from carriageId.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import bi.IntValueWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShipmentMarkingRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentMarkingRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carriage_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(ShipmentMarkingRequest)"

  override fun fromJson(reader: JsonReader): ShipmentMarkingRequest {
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here, as in {"carriage_id":null}, throws immediately instead of being
        // treated as absent.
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
    return ShipmentMarkingRequest(
        id ?: throw Util.missingProperty("id", "carriage_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ShipmentMarkingRequest?) {
    // Writing null is refused. Wrap this adapter with nullSafe() to emit null.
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
