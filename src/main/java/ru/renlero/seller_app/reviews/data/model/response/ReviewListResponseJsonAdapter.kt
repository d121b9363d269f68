/*
 * Converts a review page JSON object to ReviewListResponse and back. The reviews array goes
 * through a list adapter looked up with the SkipBadElements qualifier, and has_next goes through
 * the primitive boolean adapter. Parsing makes one pass over the object, skips unknown keys and
 * requires both fields before it builds the page. Writing emits reviews and then has_next.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

public class ReviewListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reviews", "has_next")

  /**
   * Moshi picks this adapter by type plus the SkipBadElements qualifier, so the Moshi instance
   * must have a factory that handles that qualifier, or construction fails.
   */
  private val reviewsAdapter: JsonAdapter<List<ReviewsItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReviewsItemResponse::class.java),
      setOf(SkipBadElements()), "reviews")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasNext")

  public override fun fromJson(reader: JsonReader): ReviewListResponse {
    var reviews: List<ReviewsItemResponse>? = null
    var hasNext: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null reviews array throws here; an empty array [] is accepted and gives an empty list.
        0 -> reviews = reviewsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviews", "reviews",
            reader)
        // nextBoolean accepts only JSON true or false, so a quoted "true" or a 0/1 fails.
        1 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext","has_next", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A page such as {"reviews":[]} without has_next throws here rather than assuming there are no
    // further pages.
    return ReviewListResponse(
        reviews = reviews ?: throw Util.missingProperty("reviews", "reviews", reader),
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reviews")
    reviewsAdapter.toJson(writer, value_.reviews)
    writer.name("has_next")
    booleanAdapter.toJson(writer, value_.hasNext)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReviewListResponse").append(')') }
}
