/*
 * Maps ReviewsTextResponse to and from a JSON object with the keys negative, comment and positive,
 * using Moshi's streaming reader and writer. fromJson gathers values in any key order, skips
 * unknown keys and throws if any of the three is null or absent. toJson always writes all three in
 * that fixed order through one shared String adapter.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewsTextResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewsTextResponse>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, matching the when branches, and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("negative", "comment",
      "positive")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "negative")

  override fun toString(): String = "GeneratedJsonAdapter(ReviewsTextResponse)"

  override fun fromJson(reader: JsonReader): ReviewsTextResponse {
    var negative: String? = null
    var comment: String? = null
    var positive: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          negative = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negative",
              "negative", reader)
        }
        1 -> {
          comment = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
              "comment", reader)
        }
        2 -> {
          positive = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positive",
              "positive", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty string is accepted for any part, and only a null or missing value throws; for
    // example, an object with just negative and comment fails on positive.
    return ReviewsTextResponse(
        negative = negative ?: throw Util.missingProperty("negative", "negative", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        positive = positive ?: throw Util.missingProperty("positive", "positive", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewsTextResponse?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("negative")
    this.stringAdapter.toJson(writer, value_.negative)
    writer.name("comment")
    this.stringAdapter.toJson(writer, value_.comment)
    writer.name("positive")
    this.stringAdapter.toJson(writer, value_.positive)
    writer.endObject()
  }
}
