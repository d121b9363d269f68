/*
 * Maps LabelAndStatusRequest to and from a JSON object with keys company_id and task_id, reading
 * and writing both through one String adapter from Moshi. Reading rejects a null value at once and
 * a missing key after the object ends, and it ignores unknown keys. Writing rejects a null request
 * and writes both keys in that order.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class LabelAndStatusRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LabelAndStatusRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company_id", "task_id")

  /**
   * Shared by both fields; it is created once per adapter instance and reused on every call.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyId")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): LabelAndStatusRequest {
    var companyId: String? = null
    var taskId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // .unexpectedNull() if you declare the property as non-nullable.
          companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
              "company_id", reader)
        }
        1 -> {
          // .unexpectedNull() if you declare the property as non-nullable.
          taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "task_id",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, the exception names company_id, since companyId is checked first.
    val result = LabelAndStatusRequest(
      companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
      taskId = taskId ?: throw Util.missingProperty("taskId", "task_id", reader)
    )
    return result
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: LabelAndStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    with(writer) {
      beginObject()
      this.name("company_id")
      stringAdapter.toJson(this, value_.companyId)
      this.name("task_id")
      stringAdapter.toJson(this, value_.taskId)
      endObject()
    }
  }

  /**
   * Capacity 43 is 21 characters of prefix, 21 of LabelAndStatusRequest and one closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      this.append("GeneratedJsonAdapter(").append("LabelAndStatusRequest").append(')') }
}
