/*
 * Reads and writes GetAttrDictionaryValuesRequest as a JSON object whose single key,
 * dictionary_value_ids, holds a string array. Parsing loops over the keys, stores the list when
 * the key matches, skips any other key, and requires the list once endObject is reached. An empty
 * array is accepted as an empty list. A missing key or a JSON null throws a Moshi exception that
 * names both the Kotlin property and the JSON key.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class GetAttrDictionaryValuesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetAttrDictionaryValuesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dictionary_value_ids")

  /**
   * The adapter is built for List<String> through Types.newParameterizedType because
   * List::class.java alone carries no element type at runtime.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dictionaryValueIds")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("GetAttrDictionaryValuesRequest").append(')') }

  override fun fromJson(reader: JsonReader): GetAttrDictionaryValuesRequest {
    var dictionaryValueIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dictionaryValueIds = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dictionaryValueIds", "dictionary_value_ids", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAttrDictionaryValuesRequest(
        dictionaryValueIds = dictionaryValueIds ?: throw Util.missingProperty("dictionaryValueIds",
            "dictionary_value_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAttrDictionaryValuesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dictionary_value_ids")
    listOfStringAdapter.toJson(writer, value_.dictionaryValueIds)
    writer.endObject()
  }
}
