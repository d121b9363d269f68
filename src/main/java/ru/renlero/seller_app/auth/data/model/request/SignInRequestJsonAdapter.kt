/*
 * Converts SignInRequest to and from JSON with Moshi, using one string adapter for both user_name
 * and password. fromJson collects both keys into nullable locals, skips unknown keys and then
 * builds the request. toJson writes both keys in a fixed order.
 */
package ru.renlero.seller_app.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SignInRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_name", "password")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "userName")

  override fun fromJson(reader: JsonReader): SignInRequest {
    var userName: kotlin.String? = null
    var password: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once, naming both the Kotlin property and the JSON
        // key; a repeated key keeps its last value.
        0 -> userName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userName", "user_name", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("password", "password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws a missing-property
    // error instead.
    return SignInRequest(
        userName = userName ?: throw
            Util.missingProperty("userName", "user_name", reader),
        password = password ?: throw
            Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SignInRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value.userName)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SignInRequest").append(')') }
}
