/*
 * Maps ModerationDescription to and from a JSON object with one optional text field. Unlike the
 * sibling adapters, neither a null value nor a missing key raises an error; both leave text as
 * null. Unknown keys are skipped.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ModerationDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModerationDescription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): ModerationDescription {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so an explicit JSON null simply stores null.
        0 -> text = stringAdapter.fromJson(reader)
        -1 -> {
          // skipValue drops the whole value, including any nested object or array, so the next
          // field is read cleanly.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ModerationDescription(
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value: ModerationDescription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26 + 41) {
      append("GeneratedJsonAdapter(").append("ModerationDescription").append(')')
    }
}
