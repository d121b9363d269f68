/*
 * Converts a review author JSON object to ReviewDetail.Author and back, mapping avatar_uri, guid
 * and name onto Kotlin properties through one shared String adapter. Reading fills three nullable
 * locals in a single pass and builds the author only after endObject, so keys may arrive in any
 * order. Writing always emits the three keys in the fixed order avatar_uri, guid, name.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewDetail_AuthorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewDetail.Author>() {
  /**
   * selectName returns a position in this list, so 0 is avatar_uri, 1 is guid and 2 is name,
   * matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_uri", "guid", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "avatarUri")

  public override fun fromJson(reader: JsonReader): ReviewDetail.Author {
    var avatarUri: String? = null
    var guid: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, and the error names both the property and the
        // JSON key.
        0 -> avatarUri = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatarUri",
            "avatar_uri", reader)
        1 -> guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        else -> {
          // Unknown keys give -1, and skipping the name and then the value keeps the reader
          // aligned, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here only after the whole object is read; a key given twice keeps its
    // last value.
    return ReviewDetail.Author(
        avatarUri = avatarUri ?: throw Util.missingProperty("avatarUri", "avatar_uri", reader),
        guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewDetail.Author?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar_uri")
    stringAdapter.toJson(writer, value_.avatarUri)
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReviewDetail.Author").append(')') }
}
