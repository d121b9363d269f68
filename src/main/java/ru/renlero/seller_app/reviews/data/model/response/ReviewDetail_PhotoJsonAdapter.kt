/*
 * Converts review photo JSON to ReviewDetail.Photo and back, reading height and width as ints and
 * url as a string. Each key is matched by position in a fixed option list, unknown keys are
 * skipped, and all three values must be present and non-null before the photo is built. Writing
 * emits height, width and url in that order.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewDetail_PhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewDetail.Photo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "url")

  /**
   * Uses the primitive int type, so a value that is not a whole number within Int range makes the
   * read fail instead of being rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun fromJson(reader: JsonReader): ReviewDetail.Photo {
    var height: Int? = null
    var width: Int? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null height throws here instead of defaulting to zero.
        0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
        1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"url":"u","width":800,"height":600,"extra":1} the key order does not matter, extra is
    // skipped, and the result is Photo(600, 800, "u"); dropping width would throw here.
    return ReviewDetail.Photo(
        height = height ?: throw Util.missingProperty("height", "height", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewDetail.Photo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReviewDetail.Photo").append(')') }
}
