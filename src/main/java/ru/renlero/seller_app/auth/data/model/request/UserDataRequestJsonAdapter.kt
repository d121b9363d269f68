/*
 * Converts UserDataRequest to and from JSON with Moshi, reading and writing the single key
 * access_token.
 */
package ru.renlero.seller_app.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserDataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  /**
   * Typed as nullable, so no null check follows the read.
   */
  private val stringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): UserDataRequest {
    var accessToken: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing key both leave accessToken null, and neither case throws;
        // other keys are skipped, and a repeated key keeps its last value.
        0 -> accessToken = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserDataRequest(
        accessToken = accessToken
    )
  }

  override fun toJson(writer: JsonWriter, value: UserDataRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    // A null token goes through the adapter; whether the key then appears with null depends on the
    // writer's serializeNulls setting.
    stringAdapter.toJson(writer, value.accessToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserDataRequest").append(')') }
}
