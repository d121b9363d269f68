/*
 * Reads and writes AnnotationDTO.BodyDTO as a JSON object with two required strings, text and
 * color. fromJson matches each name against options, stores values in locals and skips unknown
 * names. It then builds the object and throws if either field was missing or null. toJson rejects
 * a null value and writes text then color.
 */
package ru.renlero.android.messenger.blocks.alert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class AnnotationDTO_BodyDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnnotationDTO.BodyDTO>() {
  /**
   * The order sets the indices: selectName returns 0 for "text", 1 for "color" and -1 for any
   * other name, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * 43 is the exact length of the result, "GeneratedJsonAdapter(AnnotationDTO.BodyDTO)".
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("AnnotationDTO.BodyDTO").append(')') }

  public override fun fromJson(reader: JsonReader): AnnotationDTO.BodyDTO {
    var text: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here; if a key appears twice, the later value wins.
        0 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        1 -> color = stringAdapter.fromJson(reader) ?: throw unexpectedNull("color", "color",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws missingProperty rather than defaulting.
    return AnnotationDTO.BodyDTO(
        text = text ?: throw missingProperty("text", "text", reader),
        color = color ?: throw missingProperty("color", "color", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AnnotationDTO.BodyDTO?) {
    if (value_ == null) {
      // Null is never written as JSON null; callers needing that must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
