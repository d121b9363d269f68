/*
 * Converts UserDataRequest to and from a JSON object with one nullable string key, access_token.
 * Reading applies no presence or null check: a missing key and a JSON null both leave accessToken
 * null, and a repeated key keeps the last value. Other names are skipped together with their
 * values. Writing rejects a null request itself but hands a null token on to the string adapter
 * and writer.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UserDataRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "accessToken")

  public override fun fromJson(reader: JsonReader): UserDataRequest {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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

  public override fun toJson(writer: JsonWriter, value_: UserDataRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UserDataRequest").append(')') }
}
