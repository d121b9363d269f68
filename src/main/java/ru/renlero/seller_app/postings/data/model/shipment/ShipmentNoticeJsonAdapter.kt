/*
 * Converts ShipmentNotice to and from JSON with the keys message and actions. fromJson reads both
 * keys in any order and hands the actions array to a List adapter that Moshi resolves for
 * ShipmentNotice.Action. It then rejects a null or missing value for either key. toJson writes
 * message, then actions, and closes the object.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ShipmentNoticeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShipmentNotice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "actions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val actionListAdapter: JsonAdapter<List<ShipmentNotice.Action>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShipmentNotice.Action::class.java),
      emptySet(), "actions")

  override fun toString(): String = "GeneratedJsonAdapter(ShipmentNotice)"

  override fun fromJson(reader: JsonReader): ShipmentNotice {
    var message: String? = null
    var actions: List<ShipmentNotice.Action>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            message = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("message", "message", reader)
        // An empty array yields an empty list and is accepted. Only a null value or a missing key
        // is rejected.
        1 ->
            actions = actionListAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("actions", "actions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing message is reported before a missing actions, because the arguments are checked
    // left to right.
    return ShipmentNotice(
        message ?: throw Util.missingProperty("message", "message", reader),
        actions ?: throw Util.missingProperty("actions", "actions", reader)
    )
  }

  /**
   * A null value throws NullPointerException, so nullSafe() is needed to write null.
   */
  override fun toJson(writer: JsonWriter, value: ShipmentNotice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("actions")
    actionListAdapter.toJson(writer, value.actions)
    writer.endObject()
  }
}
