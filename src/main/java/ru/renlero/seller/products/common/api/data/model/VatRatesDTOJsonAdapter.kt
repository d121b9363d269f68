/*
 * Maps VatRatesDTO to and from a JSON object with "title" and "value". fromJson scans the object
 * and dispatches each known name by its options index to a String or double adapter. It skips
 * other names and constructs the DTO after endObject, and a missing or null field throws. toJson
 * emits title, then value.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see VatRatesDTO
 */
internal class VatRatesDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VatRatesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Requests the primitive double type, so values such as 20 or 0.1 read as a Double.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "value")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(") 
      append("VatRatesDTO")
      append(')') 
    }

  override fun fromJson(reader: JsonReader): VatRatesDTO {
    var title: String? = null
    var value: Double? = null
    reader.beginObject(); while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // Errors report the property as value__ while the JSON key is value.
        1 -> value = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VatRatesDTO(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VatRatesDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("value")
    doubleAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
