/*
 * Reads and writes ChatDeepLink as a JSON object holding a single string under chat_deeplink,
 * delegating the string itself to an adapter from the supplied Moshi. Unknown keys are skipped on
 * read; write always emits that one key.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ChatDeepLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatDeepLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("chat_deeplink")

  private val deepLinkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deepLink")

  override fun toString(): String = "GeneratedJsonAdapter(ChatDeepLink)"

  override fun fromJson(reader: JsonReader): ChatDeepLink {
    var deepLink: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, and if the key repeats, the last occurrence wins because each
        // pass overwrites deepLink.
        0 -> deepLink = deepLinkAdapter.fromJson(reader) ?: throw unexpectedNull("deepLink", "chat_deeplink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here with deepLink still null means the key was absent, which throws a
    // missing-property error instead of building an object.
    return ChatDeepLink(
        deepLink = deepLink ?: throw missingProperty("deepLink", "chat_deeplink", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: ChatDeepLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chat_deeplink")
    deepLinkAdapter.toJson(writer, value_.deepLink)
    writer.endObject()
  }
}
