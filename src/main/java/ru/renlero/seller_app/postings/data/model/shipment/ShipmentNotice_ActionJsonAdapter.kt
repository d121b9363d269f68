/*
 * Converts ShipmentNotice.Action to and from a JSON object with label and status_alias. The status
 * string becomes a Posting.Status through whatever adapter Moshi provides for that type, so that
 * adapter decides which values are accepted. Both keys are required and must be non-null. Unknown
 * keys are skipped, and a repeated key keeps its last value.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.seller_app.postings.data.model.Posting
import com.squareup.moshi.internal.Util

class ShipmentNotice_ActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentNotice.Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "status_alias")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val statusAdapter: JsonAdapter<Posting.Status> = moshi.adapter(Posting.Status::class.java, emptySet(),
      "statusAlias")

  override fun toString(): String = "GeneratedJsonAdapter(ShipmentNotice.Action)"

  override fun fromJson(reader: JsonReader): ShipmentNotice.Action {
    var label: String? = null
    var statusAlias: Posting.Status? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                "label", reader)
        // If the status adapter itself returns null for a value, it is reported as an unexpected
        // null for statusAlias.
        1 ->
            statusAlias = statusAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("statusAlias", "status_alias", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"label":"Ship"} throws a missing-property error for statusAlias, with the JSON
    // name status_alias.
    return ShipmentNotice.Action(
        label ?: throw Util.missingProperty("label", "label", reader),
        statusAlias ?: throw Util.missingProperty("statusAlias", "status_alias", reader)
    )
  }

  /**
   * Writes label before status_alias and then ends the object. A null value throws.
   */
  override fun toJson(writer: JsonWriter, value: ShipmentNotice.Action?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("status_alias")
    statusAdapter.toJson(writer, value.statusAlias)
    writer.endObject()
  }
}
