/*
 * Reads and writes CreateProductVideoItemDTO as a JSON object with src_url and title keys, without
 * reflection. fromJson walks the object's names, matches each one against options by index, and
 * sends both values through one shared String adapter. It then checks that both keys were seen
 * before it builds the object. toJson writes the two keys in a fixed order.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class CreateProductVideoItemDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateProductVideoItemDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("src_url", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "srcUrl")

  /**
   * Capacity 47 is the exact length of the result: 21 characters for the prefix, 25 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateProductVideoItemDTO").append(')') }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): CreateProductVideoItemDTO {
    var srcUrl: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          srcUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("srcUrl", "src_url",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which is reported here as missing. An
    // explicit JSON null was already rejected in the loop. A repeated key keeps its last value.
    if (srcUrl == null) {
      throw Util.missingProperty("srcUrl", "src_url", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    return CreateProductVideoItemDTO(
        srcUrl = srcUrl,
        title = title
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: CreateProductVideoItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("src_url")
    stringAdapter.toJson(writer, value_.srcUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
