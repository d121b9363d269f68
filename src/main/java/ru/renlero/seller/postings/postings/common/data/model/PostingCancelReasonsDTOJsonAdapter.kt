/*
 * Converts one PostingCancelReasonsDTO to and from JSON with Moshi's streaming API. fromJson
 * matches each key through the options table. id goes to the Int adapter and name goes to the
 * String adapter, and both values are held in nullable locals until the object closes. Decoding
 * requires both keys. toJson writes id and then name.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostingCancelReasonsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostingCancelReasonsDTO>() {
  /**
   * selectName returns 0 for id, 1 for name and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * Boxed Int adapter; the result is held in a nullable Int so that an absent key can be told
   * apart from 0.
   */
  private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): PostingCancelReasonsDTO {
    reader.beginObject()
    var id: Int? = null
    var name: String? = null
    while (reader.hasNext()) {
      // A later duplicate key replaces an earlier one. A JSON null for either key throws instead
      // of leaving the field unset.
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> name = nameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys are dropped. For example, {"id":3,"name":"x","extra":true} decodes to id 3
          // and name "x".
          reader.skipValue()
        }
      }
    }
    // Once the object is closed, a missing id or name raises missingProperty with both the Kotlin
    // and JSON names.
    reader.endObject()
    return PostingCancelReasonsDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostingCancelReasonsDTO?) {
    // The top-level null is rejected here; use nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * 45 = 21 for "GeneratedJsonAdapter(" + 23 for the class name + 1 for ")".
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PostingCancelReasonsDTO").append(')') }
}
