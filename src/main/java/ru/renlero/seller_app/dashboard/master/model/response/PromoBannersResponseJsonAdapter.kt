/*
 * Converts PromoBannersResponse to and from a JSON object whose only known key is banners. Every
 * list element goes through the adapter Moshi resolves for List<PromoBannerDTO>. Other keys are
 * skipped, and a missing or null banners fails, while an empty array gives an empty list.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromoBannersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromoBannersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banners")

  /**
   * The parameterized List type makes Moshi supply a collection adapter that reads each element
   * with the PromoBannerDTO adapter, so element defaults and errors come from that adapter.
   */
  private val listOfPromoBannerDTOAdapter: JsonAdapter<List<PromoBannerDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoBannerDTO::class.java),
      emptySet(), "banners")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PromoBannersResponse").append(')') }

  override fun fromJson(reader: JsonReader): PromoBannersResponse {
    var banners: List<PromoBannerDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> banners = listOfPromoBannerDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banners",
            "banners", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs after endObject, so banners may appear anywhere among the object's keys.
    return PromoBannersResponse(
        banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PromoBannersResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("banners")
    listOfPromoBannerDTOAdapter.toJson(writer, value.banners)
    writer.endObject()
  }
}
