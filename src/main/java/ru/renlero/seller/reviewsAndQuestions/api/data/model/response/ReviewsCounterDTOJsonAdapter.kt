/*
 * Reads and writes ReviewsCounterDTO as a JSON object with three integer count keys. fromJson maps
 * each key to an index through the options table and keeps its value in a nullable Int local. It
 * skips unknown keys and checks that all three keys are present only after the object closes.
 * toJson writes the counts in a fixed order through a single Int adapter taken from the supplied
 * Moshi instance.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.collections.emptySet

class ReviewsCounterDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewsCounterDTO>() {
  /**
   * The order here gives the indexes 0 to 2 used by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("not_viewed_count",
      "viewed_count", "processed_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "notViewedCount")

  override fun fromJson(reader: JsonReader): ReviewsCounterDTO {
    // Boxed nullable Ints let a missing key stay null rather than defaulting to 0.
    var notViewedCount: Int? = null
    var viewedCount: Int? = null
    var processedCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the last value wins; a JSON null value fails at once with
      // unexpectedNull.
      when (reader.selectName(options)) {
        0 -> notViewedCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("notViewedCount",
            "not_viewed_count", reader)

        1 -> viewedCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("viewedCount",
            "viewed_count", reader)

        2 -> processedCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("processedCount",
            "processed_count", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared raises missingProperty here, after the whole object was consumed.
    return ReviewsCounterDTO(
        notViewedCount = notViewedCount ?: throw missingProperty("notViewedCount",
            "not_viewed_count", reader),
        viewedCount = viewedCount ?: throw missingProperty("viewedCount", "viewed_count", reader),
        processedCount = processedCount ?: throw missingProperty("processedCount", "processed_count",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewsCounterDTO?) {
    if (value == null) {
      // Null is rejected; nullSafe() is needed to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("not_viewed_count")
    intAdapter.toJson(writer, value.notViewedCount)
    writer.name("viewed_count")
    intAdapter.toJson(writer, value.viewedCount)
    writer.name("processed_count")
    intAdapter.toJson(writer, value.processedCount)
    writer.endObject()
  }

  /**
   * 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for "ReviewsCounterDTO" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReviewsCounterDTO").append(')') }
}
