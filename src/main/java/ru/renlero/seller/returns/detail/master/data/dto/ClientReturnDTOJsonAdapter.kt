/*
 * Converts a ClientReturnDTO to and from a JSON object with client_comment, created_at, history
 * and item_photos. Each field goes through its own delegate adapter, taken from the Moshi instance
 * when this adapter is built. History elements go through the HistoryDTO adapter, so a history
 * entry that lacks moment or name fails the whole record. Only history is required: an explicit
 * null or an absent history throws, while the other three fields fall back to null. Unknown names
 * are skipped.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

/**
 * Class that converts [ClientReturnDTO] values to and from JSON.
 */
@Suppress(
  "RedundantVisibilityModifier"
)
public class ClientReturnDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ClientReturnDTO>() {
  /**
   * Initialized [JsonReader.Options] value to read the [ClientReturnDTO] properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_comment", "created_at",
      "history", "item_photos")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "clientComment")

  /**
   * Needs a LocalDateTime adapter registered on the Moshi instance; whatever format that adapter
   * accepts is the format of created_at.
   */
  private val dateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter<LocalDateTime?>(LocalDateTime::class.java, emptySet(), "createdAt")

  private val historyListAdapter: JsonAdapter<List<HistoryDTO>> =
      moshi.adapter<List<HistoryDTO>>(Types.newParameterizedType(List::class.java,
      HistoryDTO::class.java), emptySet(), "history")

  /**
   * MutableList::class.java and List::class.java are the same java.util.List class, so this
   * matches the declared List type and yields a list of photo strings.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java,
      String::class.java), emptySet(), "itemPhotos")

  override fun fromJson(reader: JsonReader): ClientReturnDTO {
    var clientComment: String? = null
    var createdAt: LocalDateTime? = null
    var history: List<HistoryDTO>? = null
    var itemPhotos: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> clientComment = stringAdapter.fromJson(reader)
        1 -> createdAt = dateTimeAdapter.fromJson(reader)
        // An empty array is accepted and yields an empty list; only a null or an absent history is
        // an error.
        2 -> history = historyListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("history", "history", reader)

        3 -> itemPhotos = stringListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ClientReturnDTO(
        clientComment = clientComment,
        createdAt = createdAt,
        history = history ?: throw Util.missingProperty("history", "history", reader),
        itemPhotos = itemPhotos,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClientReturnDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_comment")
    stringAdapter.toJson(writer, value_.clientComment)
    writer.name("created_at")
    // Null optional fields are written as JSON null only if the writer serializes nulls, otherwise
    // their names are omitted; history is always written as an array.
    dateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("history")
    historyListAdapter.toJson(writer, value_.history)
    writer.name("item_photos")
    stringListAdapter.toJson(writer, value_.itemPhotos)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ClientReturnDTO").append(')')
  }
}
