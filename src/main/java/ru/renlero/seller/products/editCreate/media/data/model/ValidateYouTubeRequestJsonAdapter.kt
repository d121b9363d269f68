/*
 * Reads and writes ValidateYouTubeRequest as a JSON object whose required key urls holds an array
 * of strings. Moshi supplies the list adapter for the parameterized type List<String>, so it
 * handles the elements. This adapter only checks that urls is present and not null, and skips
 * every other key.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ValidateYouTubeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateYouTubeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("urls")

  /**
   * A plain List::class.java would lose the String element type, so the parameterized type is
   * built explicitly.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urls")

  override fun fromJson(reader: JsonReader): ValidateYouTubeRequest {
    var urls: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> urls = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
            "urls", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidateYouTubeRequest(
        urls = urls ?: throw Util.missingProperty("urls", "urls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateYouTubeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urls")
    // An empty list is written as an empty JSON array, and nothing here rejects it.
    listOfStringAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ValidateYouTubeRequest").append(')') }
}
