/*
 * Converts ReviewStatusRequest to and from JSON with Moshi's streaming API. The single list field
 * is read and written through a list adapter obtained from the supplied Moshi, so element format
 * follows whatever Moshi provides for InteractionStatusListItem. Unknown keys are skipped. The
 * object must contain interaction_status_list with a non-null value, or reading fails.
 */
package ru.renlero.seller.reviewsAndQuestions.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.InteractionStatusListItem

class ReviewStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewStatusRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("interaction_status_list")

  /**
   * The adapter is built from a parameterized List type, so the element adapter is resolved once
   * at construction.
   */
  private val interactionStatusListAdapter: JsonAdapter<List<InteractionStatusListItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, InteractionStatusListItem::class.java),
      emptySet(), "interactionStatusList")

  override fun fromJson(reader: JsonReader): ReviewStatusRequest {
    var interactionStatusList: List<InteractionStatusListItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only possible match; any other key yields -1.
      when (reader.selectName(options)) {
        0 -> interactionStatusList = interactionStatusListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("interactionStatusList", "interaction_status_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here only after endObject, so any trailing unknown keys have already
    // been consumed.
    return ReviewStatusRequest(
        interactionStatusList = interactionStatusList ?: throw
            Util.missingProperty("interactionStatusList", "interaction_status_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("interaction_status_list")
    interactionStatusListAdapter.toJson(writer, value_.interactionStatusList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReviewStatusRequest)"
}
