/*
 * Reads and writes RatingsResponse as a JSON object with a single field, "ratings", and hands the
 * list itself to a Moshi adapter for List<RatingDTO>. When decoding, it matches each name against
 * a prebuilt options table and skips any unknown keys. Decoding fails if ratings is null or
 * absent. Encoding refuses a null value outright.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RatingsResponseJsonAdapter(moshi: Moshi): JsonAdapter<RatingsResponse>() {
  /**
   * selectName returns index 0 for the "ratings" key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ratings")

  private val ratingsAdapter: JsonAdapter<List<RatingDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RatingDTO::class.java), emptySet(),
      "ratings")

  public override fun fromJson(reader: JsonReader): RatingsResponse {
    // Stays null until the key is read, so a missing field can be detected after the loop. A
    // repeated key overwrites the earlier list.
    var ratings: List<RatingDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ratings = ratingsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ratings", "ratings", reader)
        -1 -> {
          // Both the name and the value must be skipped to leave the reader at the next entry.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object such as {} leaves ratings null, so missingProperty is thrown here.
    return RatingsResponse(
        ratings = ratings ?: throw Util.missingProperty("ratings", "ratings", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RatingsResponse?) {
    // Null is rejected, so callers that need nulls must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratings")
    ratingsAdapter.toJson(writer, value.ratings)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RatingsResponse").append(')') }
}
