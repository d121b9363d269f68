/*
 * Converts ChatButtonDTO to and from a JSON object with optional flex and fixed members, handing
 * each to the adapter Moshi supplies for that type. Unlike the text adapter, it lets absent or
 * null members simply stay null, so an empty object yields a button with both parts null. Unknown
 * names are skipped.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ChatButtonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ChatButtonDTO>() {
  /**
   * In selectName, option index 0 means flex and index 1 means fixed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flex", "fixed")

  private val flexAdapter: JsonAdapter<Flex?> = moshi.adapter(Flex::class.java, emptySet(), "flex")

  private val fixedAdapter: JsonAdapter<Fixed?> = moshi.adapter(Fixed::class.java, emptySet(),
      "fixed")

  public override fun fromJson(reader: JsonReader): ChatButtonDTO {
    var flex: Flex? = null
    var fixed: Fixed? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> flex = flexAdapter.fromJson(reader)
        1 -> fixed = fixedAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatButtonDTO(
        flex = flex,
        fixed = fixed
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatButtonDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are always written, so a null part is passed to its adapter rather than left out.
    writer.beginObject()
    writer.name("flex")
    flexAdapter.toJson(writer, value_.flex)
    writer.name("fixed")
    fixedAdapter.toJson(writer, value_.fixed)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ChatButtonDTO").append(')') }
}
