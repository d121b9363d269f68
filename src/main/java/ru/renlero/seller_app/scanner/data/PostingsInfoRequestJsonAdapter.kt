/*
 * Moshi adapter that converts PostingsInfoRequest to and from a JSON object with one string field,
 * barcode. Reading matches each name against the options table, so index 0 means barcode and -1
 * means any other name, whose value is skipped. A null barcode fails immediately through
 * unexpectedNull, while an object with no barcode fails after endObject through missingProperty.
 * Writing rejects a null request instead of emitting JSON null.
 */
package ru.renlero.seller_app.scanner.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostingsInfoRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostingsInfoRequest>() {
  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("PostingsInfoRequest").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("barcode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "barcode")

  public override fun fromJson(reader: JsonReader): PostingsInfoRequest {
    var barcode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> barcode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("barcode", "barcode", reader)
          -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostingsInfoRequest(
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader)
    )
  }

  @Suppress("UNCHECKED_CAST")
  public override fun toJson(writer: JsonWriter, value: PostingsInfoRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barcode")
    stringAdapter.toJson(writer, value.barcode)
    writer.endObject()
  }
}
