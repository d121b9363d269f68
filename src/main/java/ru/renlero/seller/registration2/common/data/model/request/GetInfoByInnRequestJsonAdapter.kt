/*
 * Converts GetInfoByInnRequest to and from a JSON object whose only known key is "inn". Other keys
 * are skipped on reading. The String adapter comes from the Moshi instance at construction and is
 * shared by both directions.
 */
package ru.renlero.seller.registration2.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.collections.emptySet

internal class GetInfoByInnRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetInfoByInnRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inn")

  override fun fromJson(reader: JsonReader): GetInfoByInnRequest {
    var inn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> inn = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("inn", "inn", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been consumed, so an "inn" key placed anywhere in
    // the object counts. If the key is absent, a missing-property error is thrown instead of an
    // object being built.
    return GetInfoByInnRequest(
        inn = inn ?: throw Util.missingProperty("inn", "inn", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetInfoByInnRequest?) {
    // A null value is rejected here, so callers that write nullable values must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inn")
    stringAdapter.toJson(writer, value.inn)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 for the prefix, 19 for "GetInfoByInnRequest" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetInfoByInnRequest").append(')') }
}
