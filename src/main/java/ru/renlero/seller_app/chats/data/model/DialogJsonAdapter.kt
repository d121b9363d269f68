/*
 * Converts Dialog to and from JSON with one adapter per value type, all resolved from the given
 * Moshi when this class is constructed. fromJson reads keys in any order into nullable locals and
 * drops unknown keys. Once the object ends it builds a Dialog, throwing for any required key that
 * never appeared; marks is the only key allowed to be absent or null. toJson writes all eleven
 * keys in declaration order.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDateTime

public class DialogJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Dialog>() {
  /**
   * The position of each name here is the selectName result, so item_id is 0 and state is 10 in
   * fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_id", "id", "type", "marks",
      "title", "preview", "updated_at", "total", "unread", "last_read_message_id", "state")

  /**
   * Reused for id, opponentId, title, preview and lastReadMessageId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val typeAdapter: JsonAdapter<Dialog.Type> = moshi.adapter<Dialog.Type>(Dialog.Type::class.java,
      emptySet(), "type")

  /**
   * Declared with a nullable list type because marks may be null.
   */
  private val listStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "marks")

  /**
   * Moshi has no built-in LocalDateTime adapter, so this lookup relies on one being registered on
   * the given Moshi; without one, constructing this class fails.
   */
  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter<LocalDateTime>(LocalDateTime::class.java, emptySet(), "updatedAt")

  /**
   * Looked up for primitive int and shared by total and unread.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "total")

  private val stateAdapter: JsonAdapter<Dialog.State> = moshi.adapter<Dialog.State>(Dialog.State::class.java,
      emptySet(), "state")

  /**
   * Each local stays null until its key is read, which lets the final step tell an absent key from
   * a present one.
   */
  public override fun fromJson(reader: JsonReader): Dialog? {
    var id_: String? = null
    var opponentId_: String? = null
    var type_: Dialog.Type? = null
    var marks_: List<String>? = null
    var title_: String? = null
    var preview_: String? = null
    var updatedAt_: LocalDateTime? = null
    var total_: Int? = null
    var unread_: Int? = null
    var lastReadMessageId_: String? = null
    var state_: Dialog.State? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id, or for any other required key, throws here through unexpectedNull,
        // naming both the property and the JSON key.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "item_id", reader)
        1 -> opponentId_ = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("opponentId", "id", reader)
        2 -> type_ = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        // No null check here: marks may be null or missing, and a repeated key keeps its last
        // value.
        3 -> marks_ = listStringAdapter.fromJson(reader)
        4 -> title_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        5 -> preview_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("preview", "preview",
            reader)
        // The accepted date text format is whatever the registered LocalDateTime adapter parses.
        6 -> updatedAt_ = localDateTimeAdapter.fromJson(reader) ?: throw
            unexpectedNull("updatedAt", "updated_at", reader)
        7 -> total_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("total", "total", reader)
        8 -> unread_ = intAdapter.fromJson(reader) ?: throw unexpectedNull("unread", "unread",
            reader)
        9 -> lastReadMessageId_ = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("lastReadMessageId", "last_read_message_id", reader)
        10 -> state_ = stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects and arrays, so extra fields of any shape are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input with every key except state throws missingProperty("state", "state")
    // here, after the whole object has been read.
    return Dialog(
        id = id_ ?: throw missingProperty("id", "item_id", reader),
        opponentId = opponentId_ ?: throw missingProperty("opponentId", "id", reader),
        type = type_ ?: throw missingProperty("type", "type", reader),
        marks = marks_,
        title = title_ ?: throw missingProperty("title", "title", reader),
        preview = preview_ ?: throw missingProperty("preview", "preview", reader),
        updatedAt = updatedAt_ ?: throw missingProperty("updatedAt", "updated_at", reader),
        total = total_ ?: throw missingProperty("total", "total", reader),
        unread = unread_ ?: throw missingProperty("unread", "unread", reader),
        lastReadMessageId = lastReadMessageId_ ?: throw
            missingProperty("lastReadMessageId", "last_read_message_id", reader),
        state = state_ ?: throw missingProperty("state", "state", reader)
    )
  }

  /**
   * Unlike the nullable result of fromJson, a null Dialog is rejected outright; callers that need
   * null output must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: Dialog?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("id")
    stringAdapter.toJson(writer, value_.opponentId)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("marks")
    // marks is passed even when it is null, which leaves null handling to listStringAdapter and
    // the writer.
    listStringAdapter.toJson(writer, value_.marks)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("preview")
    stringAdapter.toJson(writer, value_.preview)
    writer.name("updated_at")
    localDateTimeAdapter.toJson(writer, value_.updatedAt)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("unread")
    intAdapter.toJson(writer, value_.unread)
    writer.name("last_read_message_id")
    stringAdapter.toJson(writer, value_.lastReadMessageId)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Dialog").append(')') }
}
