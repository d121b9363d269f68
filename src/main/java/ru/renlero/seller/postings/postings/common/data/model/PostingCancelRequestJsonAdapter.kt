/*
 * Converts PostingCancelRequest to and from JSON with Moshi's streaming API. It maps the Kotlin
 * names reasonId, reasonMessage and postingId to cancel_reason_id, cancel_reason_message and
 * posting_id. fromJson matches keys through the options table and routes the number to the Int
 * adapter. It routes both text fields through one shared String adapter. Values stay in nullable
 * locals until the object closes, and all three are then required. toJson writes the three keys in
 * a fixed order.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostingCancelRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostingCancelRequest>() {
  /**
   * Index 0 is cancel_reason_id, 1 is cancel_reason_message and 2 is posting_id. The when branches
   * in fromJson match these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cancel_reason_id", "cancel_reason_message", "posting_id")

  private val reasonIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "reasonId")

  /**
   * One String adapter serves both reasonMessage and postingId, since both have the same type and
   * no qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reasonMessage")

  public override fun fromJson(reader: JsonReader): PostingCancelRequest {
    reader.beginObject()
    var reasonId: Int? = null
    var reasonMessage: String? = null
    var postingId: String? = null
    while (reader.hasNext()) {
      // Repeated keys keep their last value. A JSON null for any of the three keys throws at once.
      when (reader.selectName(options)) {
        0 -> reasonId = reasonIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reasonId", "cancel_reason_id", reader)
        // An empty string is accepted for the message or the posting id; only null is refused.
        1 -> reasonMessage = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reasonMessage", "cancel_reason_message", reader)
        2 -> postingId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("postingId", "posting_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their full values are skipped, so the reader moves on to the next
          // key.
          reader.skipValue()
        }
      }
    }
    // After the object closes, each absent key raises missingProperty. For example, input with
    // only cancel_reason_id fails on cancel_reason_message first, because the arguments are
    // evaluated in order.
    reader.endObject()
    return PostingCancelRequest(
        reasonId = reasonId ?: throw Util.missingProperty("reasonId", "cancel_reason_id", reader),
        reasonMessage = reasonMessage ?: throw Util.missingProperty("reasonMessage",
            "cancel_reason_message", reader),
        postingId = postingId ?: throw Util.missingProperty("postingId", "posting_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PostingCancelRequest?) {
    // A null top-level value is refused; wrap the adapter in nullSafe() to permit it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancel_reason_id")
    reasonIdAdapter.toJson(writer, value_.reasonId)
    writer.name("cancel_reason_message")
    stringAdapter.toJson(writer, value_.reasonMessage)
    writer.name("posting_id")
    stringAdapter.toJson(writer, value_.postingId)
    writer.endObject()
  }

  /**
   * 42 = 21 for "GeneratedJsonAdapter(" + 20 for the class name + 1 for ")".
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PostingCancelRequest").append(')') }
}
