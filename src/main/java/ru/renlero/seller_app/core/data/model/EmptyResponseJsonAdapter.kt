/*
 * Reads any JSON object into a new EmptyResponse by skipping every member, and writes an
 * EmptyResponse as an empty object.
 */
package ru.renlero.seller_app.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmptyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EmptyResponse>() {
  private val options: Options = Options.of()

  public override fun fromJson(reader: JsonReader): EmptyResponse {
    // A value that is not an object, such as an array, makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      // Options lists no names, so selectName returns -1 for every member and each one is skipped.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EmptyResponse()
  }

  public override fun toJson(writer: JsonWriter, value: EmptyResponse?) {
    // A null value is rejected here; a nullSafe() wrapper is needed to write null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EmptyResponse").append(')')
  }
}
