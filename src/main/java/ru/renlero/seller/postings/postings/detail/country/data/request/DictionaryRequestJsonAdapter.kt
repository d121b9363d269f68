/*
 * Reads and writes DictionaryRequest with Moshi's streaming API, mapping the Kotlin attributeId
 * property to the JSON key attribute_id. fromJson scans the object once and fails if that key is
 * absent or null. toJson writes that one key and rejects a null object.
 */
package ru.renlero.seller.postings.postings.detail.country.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DictionaryRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DictionaryRequest>() {
  /**
   * The single option gives selectName index 0 for attribute_id and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attribute_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attributeId")

  public override fun fromJson(reader: JsonReader): DictionaryRequest {
    var attributeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> attributeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributeId",
            "attribute_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields are ignored
          // rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If attribute_id never appeared, the variable is still null and a missing-property error is
    // thrown.
    return DictionaryRequest(
        attributeId = attributeId ?: throw Util.missingProperty("attributeId", "attribute_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DictionaryRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attribute_id")
    stringAdapter.toJson(writer, value_.attributeId)

    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("DictionaryRequest").append(')')
  }
}
