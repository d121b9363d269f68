/*
 * Reads and writes PromoDetailResponse, an object whose only recognised key, action, is handed to
 * the PromoDetailDTO adapter that Moshi supplies. Every other key is skipped with its value, and a
 * null or absent action throws.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PromoDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val actionAdapter: JsonAdapter<PromoDetailDTO> =
      moshi.adapter(PromoDetailDTO::class.java, emptySet(), "action")

  override fun fromJson(reader: JsonReader): PromoDetailResponse {
    var action: PromoDetailDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null here fails at once through unexpectedNull, which names the action
          // key.
          action = actionAdapter.fromJson(reader) ?: throw unexpectedNull("action",
              "action", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The missing check runs after endObject, so a response with no action key fails only once the
    // whole object has been consumed.
    reader.endObject()
    return PromoDetailResponse(
        action = action ?: throw missingProperty("action", "action", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; wrap the adapter with nullSafe() to allow
   * it.
   */
  override fun toJson(writer: JsonWriter, value_: PromoDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append('(').append("PromoDetailResponse").append(')') }
}
