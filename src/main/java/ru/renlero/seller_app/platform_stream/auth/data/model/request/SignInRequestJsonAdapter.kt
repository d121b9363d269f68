/*
 * Converts SignInRequest to and from a JSON object whose two string keys, user_name and password,
 * are both required. Reading loops over the object's names in any order. selectName returns 0 for
 * user_name and 1 for password, following their order in the options table, and -1 for anything
 * else, which is skipped with its value. A JSON null for either key throws immediately; a key
 * absent from the object throws only after endObject, with user_name checked before password. One
 * shared string adapter serves both fields. Writing rejects a null request and emits user_name
 * then password.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class SignInRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_name", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userName")

  public override fun fromJson(reader: JsonReader): SignInRequest {
    var userName: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userName",
            "user_name", reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password", "password",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignInRequest(
        userName = userName ?: throw missingProperty("userName", "user_name", reader),
        password = password ?: throw missingProperty("password", "password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignInRequest").append(')') }
}
