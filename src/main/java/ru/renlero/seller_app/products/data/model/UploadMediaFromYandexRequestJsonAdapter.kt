/*
 * Converts UploadMediaFromYandexRequest to and from a JSON object holding an integer limit and a
 * string link. fromJson fills local nullable slots as keys appear, in any order, and skips
 * unrecognized keys together with their values. Only after the object closes does it check that
 * both slots were set. toJson always emits limit before link.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

import com.squareup.moshi.internal.Util

public class UploadMediaFromYandexRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadMediaFromYandexRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("limit", "link")

  /**
   * Adapter for the primitive int type; it reads and writes limit.
   */
  private val limitAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "limit")

  private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

  public override fun fromJson(reader: JsonReader): UploadMediaFromYandexRequest {
    var limit: Int? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated limit key simply overwrites the earlier value, so the last one wins.
        0 -> {
          limit = limitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
              reader)
        }
        1 -> {
          link = linkAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its slot null, so missingProperty is thrown, naming both
    // the property and its JSON key.
    return UploadMediaFromYandexRequest(
      limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
      link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadMediaFromYandexRequest?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("limit")
    limitAdapter.toJson(writer, value_.limit)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(UploadMediaFromYandexRequest)"
}
