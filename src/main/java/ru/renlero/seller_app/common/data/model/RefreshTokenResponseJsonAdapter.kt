/*
 * Converts RefreshTokenResponse to and from a JSON object with the required keys access_token and
 * refresh_token. Both values go through one shared String adapter. Reading accepts the keys in any
 * order and skips others; writing emits access_token first.
 */
package ru.renlero.seller_app.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class RefreshTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenResponse>() {
  /**
   * Index 0 is access_token and index 1 is refresh_token in the when below; swapping these names
   * would silently swap the two tokens.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenResponse)"

  /**
   * Both tokens must be present and non-null. {"access_token":"a"} throws missingProperty for
   * refreshToken after endObject, while "access_token":null throws unexpectedNull as soon as the
   * null is read.
   */
  override fun fromJson(reader: JsonReader): RefreshTokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accessToken",
            "access_token", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("refreshToken",
            "refresh_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenResponse(
        accessToken = accessToken ?: throw missingProperty("accessToken", "access_token", reader),
        refreshToken = refreshToken ?: throw missingProperty("refreshToken", "refresh_token",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }
}
