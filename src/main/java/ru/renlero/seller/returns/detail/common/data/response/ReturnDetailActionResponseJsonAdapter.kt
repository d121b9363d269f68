/*
 * Converts ReturnDetailActionResponse to and from a JSON object with one required string field,
 * message, and hands the string itself to a Moshi String adapter.
 */
package ru.renlero.seller.returns.detail.common.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReturnDetailActionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnDetailActionResponse>() {
  /**
   * selectName matches each field name against this list, giving 0 for message and -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): ReturnDetailActionResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for message throws here rather than being stored, and a repeated message key
        // keeps the last value read.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object had no message key at all, message is still null here and building the
    // response fails with a missing-property error.
    return ReturnDetailActionResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReturnDetailActionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ReturnDetailActionResponse").append(')') }
}
