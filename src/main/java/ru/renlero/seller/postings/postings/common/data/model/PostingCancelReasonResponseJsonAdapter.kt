/*
 * Converts PostingCancelReasonResponse to and from JSON with Moshi's streaming API. fromJson reads
 * each key and matches it through the options table. posting_number goes to a String adapter, and
 * reasons goes to a list adapter whose elements are decoded by the adapter Moshi resolves for
 * PostingCancelReasonsDTO. Values wait in nullable locals until the object ends, and then both are
 * required. toJson writes the same two keys in a fixed order through the same delegates.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostingCancelReasonResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostingCancelReasonResponse>() {
  /**
   * Index 0 is posting_number and index 1 is reasons; the when branches below are keyed to this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("posting_number", "reasons")

  private val postingNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "postingNumber")

  /**
   * Because each element goes through the PostingCancelReasonsDTO adapter, a bad element, such as
   * one missing its id, makes the whole response fail to decode. An empty reasons array is
   * accepted.
   */
  private val reasonsAdapter: JsonAdapter<List<PostingCancelReasonsDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PostingCancelReasonsDTO::class.java), emptySet(), "reasons")

  public override fun fromJson(reader: JsonReader): PostingCancelReasonResponse {
    reader.beginObject()
    var postingNumber: String? = null
    var reasons: List<PostingCancelReasonsDTO>? = null
    while (reader.hasNext()) {
      // A key repeated in the input keeps its last value. An explicit null throws right away.
      when (reader.selectName(options)) {
        0 -> postingNumber = postingNumberAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("postingNumber", "posting_number", reader)
        1 -> reasons = reasonsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reasons", "reasons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are consumed whole, nested content included, so extra server fields
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    // The construction after endObject turns any key that never appeared into a missingProperty
    // error. For example, {"posting_number":"A"} fails on reasons.
    reader.endObject()
    return PostingCancelReasonResponse(
        postingNumber = postingNumber ?: throw Util.missingProperty("postingNumber",
            "posting_number", reader),
        reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostingCancelReasonResponse?) {
    // The top-level value must be non-null; wrap the adapter with nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posting_number")
    postingNumberAdapter.toJson(writer, value_.postingNumber)
    writer.name("reasons")
    reasonsAdapter.toJson(writer, value_.reasons)
    writer.endObject()
  }

  /**
   * 49 is 21 for "GeneratedJsonAdapter(" plus 27 for the class name plus 1 for ")".
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PostingCancelReasonResponse").append(')') }
}
