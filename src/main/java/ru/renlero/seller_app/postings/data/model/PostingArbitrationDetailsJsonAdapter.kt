/*
 * Moshi adapter for PostingArbitrationDetails, an object with three required string keys. fromJson
 * collects values by key index regardless of order and builds the class only after endObject.
 * toJson emits amount, date_show and number in that order.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostingArbitrationDetailsJsonAdapter(moshi: Moshi) :
  JsonAdapter<PostingArbitrationDetails>() {
  /**
   * Indices 0, 1 and 2 from selectName follow this key order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "date_show", "number")

  /**
   * One String adapter is shared by all three fields; "amount" only names the field in lookup
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): PostingArbitrationDetails {
    reader.beginObject()
    var amount: String? = null
    var dateShow: String? = null
    var number: String? = null
    while (reader.hasNext()) {
      // Unrecognized keys yield -1 and are skipped with their values; a duplicate key keeps the
      // last value.
      when (reader.selectName(options)) {
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> dateShow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateShow",
            "date_show", reader)
        2 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys throw missingProperty here; a JSON null for any key already threw
    // unexpectedNull.
    return PostingArbitrationDetails(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        dateShow = dateShow ?: throw Util.missingProperty("dateShow", "date_show", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PostingArbitrationDetails?) {
    // Null input is rejected; wrap the adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value.amount)
    writer.name("date_show")
    stringAdapter.toJson(writer, value.dateShow)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PostingArbitrationDetails)"
}
