/*
 * Converts ReturnValuesDTO to and from a JSON object with the keys "key" and "value". fromJson
 * reads the fields in any order into locals and skips unknown keys. It builds the object only
 * after the whole JSON object has been read. toJson writes both keys through the same string
 * adapter.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ReturnValuesDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReturnValuesDTO>() {
  /**
   * Each index matches a when branch in fromJson: 0 is "key" and 1 is "value". A name that matches
   * neither returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "key")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReturnValuesDTO").append(')') }

  public override fun fromJson(reader: JsonReader): ReturnValuesDTO {
    var key: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a key that is present fails here at once. A key that is absent fails
        // only after endObject, in the constructor call.
        0 -> key = nonNullStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("key", "key", reader)
        1 -> value = nonNullStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Duplicate keys are not rejected: a later occurrence overwrites the value stored by the
    // earlier one.
    return ReturnValuesDTO(
        key = key ?: throw missingProperty("key", "key", reader),
        value = value ?: throw missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReturnValuesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nonNullStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nonNullStringAdapter.toJson(writer, value_.`value`)
    writer.endObject()
  }
}
