/*
 * Converts MarkQuestionAsSeenRequest to and from JSON with Moshi's streaming reader and writer.
 * When reading, it matches each key against a prebuilt option table and hands the value to a
 * delegate adapter taken from the supplied Moshi. Once the object closes, it checks that both
 * fields were present. When writing, it always emits company_id and then id.
 */
package ru.renlero.seller.reviewsAndQuestions.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarkQuestionAsSeenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarkQuestionAsSeenRequest>() {
  /**
   * Index order matters here: selectName returns 0 for company_id and 1 for id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_id", "id")

  private val companyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyId")

  private val idAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "id")

  override fun fromJson(reader: JsonReader): MarkQuestionAsSeenRequest {
    var companyId: String? = null
    var id: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, while an explicit JSON null fails at once.
      when (reader.selectName(options)) {
        0 -> companyId = companyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
            "company_id", reader)
        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here, only after the whole object has been consumed.
    return MarkQuestionAsSeenRequest(
        companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarkQuestionAsSeenRequest?) {
    // Null is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_id")
    companyIdAdapter.toJson(writer, value_.companyId)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MarkQuestionAsSeenRequest)"
}
