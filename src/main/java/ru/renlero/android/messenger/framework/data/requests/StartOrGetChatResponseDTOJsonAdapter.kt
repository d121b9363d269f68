/*
 * Moshi adapter that converts StartOrGetChatResponseDTO to and from a JSON object. At construction
 * it gets an ItemDTO adapter and a map adapter from the Moshi instance, and it hands the item and
 * trackingInfo fields to them. Reading fails if item is absent or null, and writing rejects a null
 * value.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

internal class StartOrGetChatResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StartOrGetChatResponseDTO>() {
  /**
   * The order of names here fixes what selectName returns: 0 for item, 1 for trackingInfo, and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item", "trackingInfo")

  private val itemAdapter: JsonAdapter<ItemDTO> = moshi.adapter(ItemDTO::class.java, emptySet(),
      "item")

  private val nullableMapOfStringMessengerTrackingInfoAdapter:
      JsonAdapter<Map<String, MessengerTrackingInfo>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      MessengerTrackingInfo::class.java), emptySet(), "trackingInfo")

  public override fun fromJson(reader: JsonReader): StartOrGetChatResponseDTO {
    var item: ItemDTO? = null
    var trackingInfo: Map<String, MessengerTrackingInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for item throws at once, before the check for a missing property after the
        // loop.
        0 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        1 -> trackingInfo = nullableMapOfStringMessengerTrackingInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the item key never appeared, item is still null and missingProperty throws. An absent
    // trackingInfo just stays null.
    return StartOrGetChatResponseDTO(
        item = item ?: throw Util.missingProperty("item", "item", reader),
        trackingInfo = trackingInfo,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StartOrGetChatResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    itemAdapter.toJson(writer, value_.item)
    writer.name("trackingInfo")
    nullableMapOfStringMessengerTrackingInfoAdapter.toJson(writer, value_.trackingInfo)
    writer.endObject()
  }

  /**
   * The initial capacity of 47 equals the built length: 21 characters for the prefix, 25 for the
   * type name, and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StartOrGetChatResponseDTO").append(')') }
}
