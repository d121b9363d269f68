/*
 * Reads and writes ImagesMediaDTO as a JSON object with one key and hands the array itself to a
 * Moshi adapter for List<String>. Unknown keys are skipped, while a values key that is null or
 * absent makes fromJson throw.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImagesMediaDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImagesMediaDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values")

  /**
   * The list type is built at runtime because List<String> cannot be named as a class literal, and
   * it is looked up once for each adapter instance.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "values")

  override fun fromJson(reader: JsonReader): ImagesMediaDTO {
    var values: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> values = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
            "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only a missing or null values key
    // throws.
    return ImagesMediaDTO(
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImagesMediaDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    listOfStringAdapter.toJson(writer, value_.values)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ImagesMediaDTO)"
}
