/*
 * Converts PushTypeExtra to and from a one-key JSON object, push_type, whose value is decoded by
 * the PushType enum adapter obtained from Moshi. Extra keys are skipped while reading; the key
 * must appear with a non-null value.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PushTypeExtraJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushTypeExtra>() {
  private val options: JsonReader.Options = JsonReader.Options.of("push_type")

  private val pushTypeAdapter: JsonAdapter<PushType> = moshi.adapter(PushType::class.java, emptySet(), "pushType")

  override fun toString(): String = "GeneratedJsonAdapter(PushTypeExtra)"

  override fun fromJson(reader: JsonReader): PushTypeExtra {
    var pushType: PushType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pushType = pushTypeAdapter.fromJson(reader) ?: throw unexpectedNull("pushType", "push_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing push_type throws a missing-property error.
    return PushTypeExtra(
      pushType = pushType ?: throw missingProperty("pushType", "push_type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushTypeExtra?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("push_type")
    pushTypeAdapter.toJson(writer, value_.pushType)
    writer.endObject()
  }
}
