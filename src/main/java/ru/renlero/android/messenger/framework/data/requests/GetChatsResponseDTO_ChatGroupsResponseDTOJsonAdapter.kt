/*
 * Converts a chat-groups JSON object to and from GetChatsResponseDTO.ChatGroupsResponseDTO through
 * Moshi. The items array goes to a List<ItemDTO> adapter and defaultItemId goes to a String
 * adapter, and both adapters are looked up once from the Moshi instance given to the constructor.
 * Reading walks the object key by key, and writing emits both keys in a fixed order.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

internal class GetChatsResponseDTO_ChatGroupsResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetChatsResponseDTO.ChatGroupsResponseDTO>() {
	/**
	 * The name order sets the indexes that selectName returns: 0 for items and 1 for
	 * defaultItemId, which the when branches in fromJson rely on.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("items", "defaultItemId")

	private val itemsAdapter: JsonAdapter<List<ItemDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, ItemDTO::class.java), emptySet(), "items")

  private val defaultItemIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "defaultItemId")

  override fun toString(): String = buildString(63) { append("GeneratedJsonAdapter(GetChatsResponseDTO.ChatGroupsResponseDTO)") }

  override fun fromJson(reader: JsonReader): GetChatsResponseDTO.ChatGroupsResponseDTO? {
    var items: List<ItemDTO>? = null
    var defaultItemId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values. A repeated key keeps its
      // last value, and missing keys stay null, so {} becomes ChatGroupsResponseDTO(null, null).
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> items = this.itemsAdapter.fromJson(reader)
        1 -> defaultItemId = this.defaultItemIdAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return GetChatsResponseDTO.ChatGroupsResponseDTO(items, defaultItemId)
  }

  override fun toJson(writer: JsonWriter, value: GetChatsResponseDTO.ChatGroupsResponseDTO?) {
    // A null top-level value throws here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    this.itemsAdapter.toJson(writer, value.items)
    writer.name("defaultItemId")
    this.defaultItemIdAdapter.toJson(writer, value.defaultItemId)
    writer.endObject()
  }
}
