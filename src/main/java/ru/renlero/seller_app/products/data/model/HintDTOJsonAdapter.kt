/*
 * Converts HintDTO to and from a JSON object with key and hint fields. fromJson reads the fields
 * in any order into nullable locals and builds the DTO only after the object closes. toJson always
 * writes both fields in a fixed order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HintDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HintDTO>() {
  /**
   * The order of names here fixes the index that selectName returns: 0 for key and 1 for hint.
   * Reordering them changes which branch runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "hint")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "key")

  public override fun fromJson(reader: JsonReader): HintDTO {
    var key: String? = null
    var hint: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails immediately here. An absent field is caught only after the
        // loop, by missingProperty.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
        -1 -> {
          // Unknown names return -1. Both the name and its whole value are skipped, so the reader
          // moves on to the next field.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HintDTO(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        hint = hint ?: throw Util.missingProperty("hint", "hint", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: HintDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.key)
    writer.name("hint")
    stringAdapter.toJson(writer, value.hint)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26 + 31) {
      append("GeneratedJsonAdapter(").append("HintDTO").append(')')
    }
}
