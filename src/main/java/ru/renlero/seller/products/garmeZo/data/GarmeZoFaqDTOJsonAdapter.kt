/*
 * Converts GarmeZoFaqDTO to and from JSON with Moshi. fromJson walks the object once, sending each
 * key to the String or list adapter, and builds the DTO only after endObject, so a missing key is
 * reported after the whole object is consumed. toJson writes both fields in a fixed order and
 * refuses a null value.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GarmeZoFaqDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GarmeZoFaqDTO>() {

  /**
   * The index order here is what selectName returns, so it must match the when branches in
   * fromJson: title is 0, contents is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "contents")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * MutableList::class.java is java.util.List on the JVM, so Moshi supplies its list adapter,
   * which hands each element to the FaqContentDTO adapter.
   */
  private val contentAdapter: JsonAdapter<List<FaqContentDTO>> =
    moshi.adapter<List<FaqContentDTO>>(
      Types.newParameterizedType(
        MutableList::class.java,
        FaqContentDTO::class.java,
      ),
      emptySet(),
      "content"
    )

  override fun fromJson(reader: JsonReader): GarmeZoFaqDTO {
    var title: String? = null
    var content: List<FaqContentDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"title":"A","contents":[],"x":1} sets title to "A" and content to an empty list,
      // and skips x through the -1 branch.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title","title",reader)
        1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GarmeZoFaqDTO(
      title = title ?: throw Util.missingProperty("title", "title", reader),
      content = content ?: throw Util.missingProperty("content", "contents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GarmeZoFaqDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("contents")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(GarmeZoFaqDTO)"
}
