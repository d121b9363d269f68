/*
 * Converts PostingCancelReasonRequest to and from JSON with Moshi's streaming reader and writer.
 * Decoding reads the object's keys once and matches each one against the options table. It hands
 * each value to the String or List<String> delegate and holds the result in a nullable local until
 * the object closes. The data class is built only after that, so both keys must be present and
 * non-null. Encoding writes the two keys in a fixed order through the same delegates.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostingCancelReasonRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostingCancelReasonRequest>() {
  /**
   * The order of names here sets the selectName indexes: 0 is company_id and 1 is posting_number.
   * The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_id", "posting_number")

  private val companyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyId")

  /**
   * The parameterized List<String> type makes Moshi supply a collection adapter whose elements use
   * the String adapter. An empty JSON array decodes to an empty list and is not rejected.
   */
  private val postingNumberAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "postingNumber")

  public override fun fromJson(reader: JsonReader): PostingCancelReasonRequest {
    reader.beginObject()
    var companyId: String? = null
    var postingNumber: List<String>? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. An explicit JSON null
      // throws at once instead of counting as absent.
      when (reader.selectName(options)) {
        0 -> companyId = companyIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("companyId", "company_id", reader)
        1 -> postingNumber = postingNumberAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("postingNumber", "posting_number", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the reader
          // stays lined up at the next key.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before construction, so missingProperty below reports only
    // keys that never appeared. For example, {"company_id":"7"} fails on posting_number.
    reader.endObject()
    return PostingCancelReasonRequest(
        companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
        postingNumber = postingNumber ?: throw Util.missingProperty("postingNumber",
            "posting_number", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostingCancelReasonRequest?) {
    // A null top-level value is rejected, so callers that need null output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_id")
    companyIdAdapter.toJson(writer, value_.companyId)
    writer.name("posting_number")
    postingNumberAdapter.toJson(writer, value_.postingNumber)
    writer.endObject()
  }

  /**
   * The capacity of 48 is the exact length: 21 characters for "GeneratedJsonAdapter(", 26 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PostingCancelReasonRequest").append(')') }
}
