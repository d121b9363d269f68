/*
 * Converts the first-page chat list JSON object to and from
 * GetChatsResponseDTO.ChatListFirstPageInfoDTO through Moshi. The chatGroups value goes to the
 * adapter Moshi returns for ChatGroupsResponseDTO, header goes to the ItemDTO adapter, and
 * showOnlyUnreadFilter goes to a boxed Boolean adapter. fromJson collects the three values key by
 * key and builds the DTO once the object closes, and toJson writes them back under the same keys.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO

internal class GetChatsResponseDTO_ChatListFirstPageInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetChatsResponseDTO.ChatListFirstPageInfoDTO>() {
	private val options: JsonReader.Options = JsonReader.Options.of("chatGroups", "header", "showOnlyUnreadFilter")

	private val chatGroupsAdapter: JsonAdapter<GetChatsResponseDTO.ChatGroupsResponseDTO> = moshi.adapter(GetChatsResponseDTO.ChatGroupsResponseDTO::class.java, emptySet(), "chatGroups")

  private val headerAdapter: JsonAdapter<ItemDTO> = moshi.adapter(ItemDTO::class.java, emptySet(), "header")

  /**
   * javaObjectType requests java.lang.Boolean, so the adapter's type matches the nullable Boolean
   * field instead of the primitive.
   */
  private val showOnlyUnreadFilterAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showOnlyUnreadFilter")

  override fun toString(): String = buildString(66) { append("GeneratedJsonAdapter(GetChatsResponseDTO.ChatListFirstPageInfoDTO)") }

  override fun fromJson(reader: JsonReader): GetChatsResponseDTO.ChatListFirstPageInfoDTO? {
    var chatGroups: GetChatsResponseDTO.ChatGroupsResponseDTO? = null
    var header: ItemDTO? = null
    var showOnlyUnreadFilter: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0, 1 and 2 follow the name order in options, and -1 means any other key, which is
      // skipped with its value. Absent keys stay null, so an object holding only header yields
      // chatGroups = null and showOnlyUnreadFilter = null.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> chatGroups = this.chatGroupsAdapter.fromJson(reader)
        1 -> header = this.headerAdapter.fromJson(reader)
        2 -> showOnlyUnreadFilter = this.showOnlyUnreadFilterAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return GetChatsResponseDTO.ChatListFirstPageInfoDTO(chatGroups, header, showOnlyUnreadFilter)
  }

  override fun toJson(writer: JsonWriter, value: GetChatsResponseDTO.ChatListFirstPageInfoDTO?) {
    // Writing a null DTO throws. Otherwise all three names are emitted in this order, even when
    // their values are null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chatGroups")
    this.chatGroupsAdapter.toJson(writer, value.chatGroups)
    writer.name("header")
    this.headerAdapter.toJson(writer, value.header)
    writer.name("showOnlyUnreadFilter")
    this.showOnlyUnreadFilterAdapter.toJson(writer, value.showOnlyUnreadFilter)
    writer.endObject()
  }
}
