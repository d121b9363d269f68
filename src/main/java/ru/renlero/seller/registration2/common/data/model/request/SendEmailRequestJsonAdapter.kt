/*
 * Maps SendEmailRequest to a JSON object and back. The Kotlin property email is paired with the
 * JSON key "user_name", so errors name both. The reader loop fills one nullable local and checks
 * it after endObject. The writer emits the single key.
 */
package ru.renlero.seller.registration2.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.collections.emptySet

internal class SendEmailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendEmailRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): SendEmailRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once. An absent key is caught only after
        // the loop, when the object is built.
        0 -> email = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("email", "user_name", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SendEmailRequest(
        email = email ?: throw Util.missingProperty("email", "user_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SendEmailRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_name")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 for the prefix, 16 for "SendEmailRequest" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SendEmailRequest").append(')') }
}
