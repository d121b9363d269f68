/*
 * Reads and writes ChatListHeaderDTO as a JSON object with the keys title and buttons. Each value
 * goes through an adapter obtained from the Moshi instance at construction. fromJson gathers the
 * fields in any order into locals and skips unknown keys. It builds the DTO only after the object
 * ends, so a missing title fails only once the whole object has been read.
 */
package ru.renlero.android.messenger.blocks.chatlistheader

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom

class ChatListHeaderDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatListHeaderDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "buttons")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfSmallButtonWithIconAdapter:
      JsonAdapter<List<ButtonV3Atom.SmallButtonWithIcon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ButtonV3Atom.SmallButtonWithIcon::class.java),
      emptySet(), "buttons")

  override fun fromJson(reader: JsonReader): ChatListHeaderDTO {
    var title: String? = null
    var buttons: List<ButtonV3Atom.SmallButtonWithIcon>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching key in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        // A JSON null and an absent buttons key both leave buttons null; only title has to be
        // present and non-null.
        1 -> buttons = nullableListOfSmallButtonWithIconAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatListHeaderDTO(
        title = title ?:
            throw missingProperty("title", "title", reader),
        buttons = buttons
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatListHeaderDTO?) {
    // A null DTO is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("buttons")
    nullableListOfSmallButtonWithIconAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChatListHeaderDTO").append(')') }
}
