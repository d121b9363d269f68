/*
 * Reads and writes PostingsMarkingPdfRequest as a JSON object with a single posting_ids array,
 * converted by a Moshi set-of-strings adapter. Unknown keys are skipped, and the only field has no
 * default, so it must be present and non-null.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PostingsMarkingPdfRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostingsMarkingPdfRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("posting_ids")

  private val postingsIdsAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "postingsId")

  override fun fromJson(reader: JsonReader): PostingsMarkingPdfRequest {
    var postingsId: Set<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated posting_ids key replaces the earlier set; an explicit null throws instead of
        // leaving the field unset.
        0 -> postingsId = postingsIdsAdapter.fromJson(reader) ?: throw unexpectedNull("postingsId",
            "posting_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // postingsId is still null here only when the key never appeared, which raises a
    // missing-property error.
    return PostingsMarkingPdfRequest(
        postingsId = postingsId ?: throw missingProperty("postingsId", "posting_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PostingsMarkingPdfRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posting_ids")
    postingsIdsAdapter.toJson(writer, value.postingsId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostingsMarkingPdfRequest)"
}
