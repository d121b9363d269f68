/*
 * Maps UpdateItemModel to and from a JSON object with one required key, "item", whose value goes
 * through the ItemDTO adapter from Moshi in both directions. Other keys are skipped, so extra
 * fields in the input do not stop parsing.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

internal class SocketEventDTO_UpdateItem_UpdateItemModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SocketEventDTO.UpdateItem.UpdateItemModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item")

  /**
   * Looked up once when the adapter is built, then reused for every read and write.
   */
  private val itemAdapter: JsonAdapter<ItemDTO> = moshi.adapter(ItemDTO::class.java, emptySet(),
      "item")

  public override fun fromJson(reader: JsonReader): SocketEventDTO.UpdateItem.UpdateItemModel {
    var item: ItemDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"item":null} fails here with unexpectedNull, while {} gets through the loop and fails
        // later, when the model is built.
        0 -> item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only one field exists, so a missing "item" makes the whole object invalid rather than
    // falling back to a default.
    return SocketEventDTO.UpdateItem.UpdateItemModel(item ?: throw Util.missingProperty("item", "item", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: SocketEventDTO.UpdateItem.UpdateItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    itemAdapter.toJson(writer, value_.item)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SocketEventDTO.UpdateItem.UpdateItemModel)"
}
