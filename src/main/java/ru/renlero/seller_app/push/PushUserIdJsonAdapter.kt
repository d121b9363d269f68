/*
 * Maps PushUserId to a JSON object containing only user_id and back, with the string value read
 * and written by a Moshi String adapter. Unknown members are consumed and ignored, and reading
 * fails if user_id is absent or null.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PushUserIdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushUserId>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

  override fun toString(): String = "GeneratedJsonAdapter(PushUserId)"

  override fun fromJson(reader: JsonReader): PushUserId {
    var userId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = userIdAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well as the name keeps the reader positioned at the next member
          // for selectName.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // userId null here means user_id was never seen.
    return PushUserId(
      userId = userId ?: throw missingProperty("userId", "user_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushUserId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    userIdAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
