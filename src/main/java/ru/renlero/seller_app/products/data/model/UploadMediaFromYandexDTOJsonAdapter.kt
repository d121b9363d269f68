/*
 * Reads and writes UploadMediaFromYandexDTO as a JSON object with the keys url and name. fromJson
 * walks the object's entries once and matches each name against a fixed options table. Matches go
 * into local nullable slots and unknown keys are skipped. After endObject it builds the DTO,
 * failing if either key was absent. toJson writes both keys in a fixed order through the same
 * String adapter.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

import com.squareup.moshi.internal.Util

public class UploadMediaFromYandexDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadMediaFromYandexDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "name")

  /**
   * One String adapter serves both url and name, since both are non-null strings.
   */
  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun fromJson(reader: JsonReader): UploadMediaFromYandexDTO {
    var url: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
        1 -> {
          name = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
      }
    }
    reader.endObject()
    return UploadMediaFromYandexDTO(
      url = url ?: throw Util.missingProperty("url", "url", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadMediaFromYandexDTO?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("name")
    urlAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UploadMediaFromYandexDTO)"
}
