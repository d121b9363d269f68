/*
 * Reads and writes GetApplicationRequest as a JSON object with one key, using Moshi's streaming
 * reader and writer. The constructor fetches a String adapter from Moshi once, and fromJson and
 * toJson both reuse it for the company_id value. The options table lets fromJson match names by
 * index.
 */
package ru.renlero.seller.registration2.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.collections.emptySet

internal class GetApplicationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetApplicationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyId")

  override fun fromJson(reader: JsonReader): GetApplicationRequest {
    var companyId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 means "company_id", and -1 means any other name. If the key repeats, the later
      // value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> companyId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("companyId", "company_id", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetApplicationRequest(
        companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetApplicationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_id")
    stringAdapter.toJson(writer, value.companyId)
    writer.endObject()
  }

  /**
   * Capacity 43 is the exact length built: 21 for "GeneratedJsonAdapter(", 21 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetApplicationRequest").append(')') }
}
