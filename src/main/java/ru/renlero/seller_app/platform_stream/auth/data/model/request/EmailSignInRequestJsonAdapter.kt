/*
 * Converts EmailSignInRequest to and from a JSON object with one required string key, user_name.
 * Reading walks the object's names and matches each against the options table by index;
 * unrecognised names are skipped along with their values, and a repeated user_name keeps the last
 * value. A JSON null for user_name fails at once, while an object that never supplies it fails
 * after endObject, when the request is built. Writing rejects a null request and emits exactly the
 * single user_name field.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class EmailSignInRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EmailSignInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "userName")

  public override fun fromJson(reader: JsonReader): EmailSignInRequest {
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userName",
            "user_name", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmailSignInRequest(
        userName = userName ?: throw missingProperty("userName", "user_name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EmailSignInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value_.userName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EmailSignInRequest").append(')') }
}
