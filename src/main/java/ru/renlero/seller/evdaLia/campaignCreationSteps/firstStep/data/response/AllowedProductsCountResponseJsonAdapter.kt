/*
 * Reads and writes AllowedProductsCountResponse as a JSON object, using an Int adapter taken from
 * the given Moshi instance. fromJson matches keys against a one-entry option table, skips unknown
 * keys, and checks for a missing value only after the object closes; toJson writes the single key
 * back.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AllowedProductsCountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AllowedProductsCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "count")

  override fun fromJson(reader: JsonReader): AllowedProductsCountResponse {
    // Null here means the key was never seen, which becomes a missing-property error after the
    // loop.
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once because count is a non-null Int.
        0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
            "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllowedProductsCountResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AllowedProductsCountResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AllowedProductsCountResponse").append(')') }
}
