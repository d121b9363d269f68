/*
 * Reads and writes PostingsNotAcceptedChangeResponse, an object with posting_number, result and
 * error. None of the three fields has a default, so fromJson builds the object directly. It throws
 * when any key is absent or holds null, while unknown keys are skipped.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import booleanfields.BooleanFieldWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PostingsNotAcceptedChangeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostingsNotAcceptedChangeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("posting_number", "result",
      "error")

  /**
   * Used for both posting_number and error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postingNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "result")

  override fun fromJson(reader: JsonReader): PostingsNotAcceptedChangeResponse {
    var postingNumber: String? = null
    var result: Boolean? = null
    var error: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> postingNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postingNumber",
            "posting_number", reader)
        // result stays a nullable Boolean until the object is closed, so an absent key is caught
        // at construction rather than here.
        1 -> result = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("result", "result",
            reader)
        2 -> error = stringAdapter.fromJson(reader) ?: throw unexpectedNull("error", "error",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throw fires only for a key that never appeared, and the error names both the
    // Kotlin property and the JSON key.
    return PostingsNotAcceptedChangeResponse(
        postingNumber = postingNumber ?: throw missingProperty("postingNumber", "posting_number",
            reader),
        result = result ?: throw missingProperty("result", "result", reader),
        error = error ?: throw missingProperty("error", "error", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PostingsNotAcceptedChangeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("posting_number")
    stringAdapter.toJson(writer, value.postingNumber)
    writer.name("result")
    BooleanFieldWriter.write(value.result, booleanAdapter, writer, "error")
    stringAdapter.toJson(writer, value.error)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostingsNotAcceptedChangeResponse)"
}
