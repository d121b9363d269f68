/*
 * Reads and writes ReviewProductResponse as a JSON object with Moshi's streaming reader and
 * writer. fromJson collects each known key into a nullable local and skips unknown keys. It builds
 * the object only once all four keys were seen, while toJson writes all four keys in a fixed
 * order. Both directions share one String adapter obtained from the Moshi instance at
 * construction.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewProductResponse>() {
  /**
   * The position of each name here is the case number in fromJson's when, so reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_sku", "item_url",
      "item_article", "item_title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemSku")

  override fun toString(): String = "GeneratedJsonAdapter(ReviewProductResponse)"

  override fun fromJson(reader: JsonReader): ReviewProductResponse {
    var itemSku: String? = null
    var itemUrl: String? = null
    var itemArticle: String? = null
    var itemTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null is rejected here, while a missing key is only caught after the
          // loop; a repeated key keeps its last value.
          itemSku = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemSku",
              "item_sku", reader)
        }
        1 -> {
          itemUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemUrl",
              "item_url", reader)
        }
        2 -> {
          itemArticle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemArticle",
              "item_article", reader)
        }
        3 -> {
          itemTitle = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemTitle",
              "item_title", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the four keys absent from the object throws here, naming both the Kotlin property and
    // the JSON key.
    return ReviewProductResponse(
        itemSku = itemSku ?: throw Util.missingProperty("itemSku", "item_sku", reader),
        itemUrl = itemUrl ?: throw Util.missingProperty("itemUrl", "item_url", reader),
        itemArticle = itemArticle ?: throw Util.missingProperty("itemArticle", "item_article",
            reader),
        itemTitle = itemTitle ?: throw Util.missingProperty("itemTitle", "item_title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReviewProductResponse?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("item_sku")
    this.stringAdapter.toJson(writer, value_.itemSku)
    writer.name("item_url")
    this.stringAdapter.toJson(writer, value_.itemUrl)
    writer.name("item_article")
    this.stringAdapter.toJson(writer, value_.itemArticle)
    writer.name("item_title")
    this.stringAdapter.toJson(writer, value_.itemTitle)
    writer.endObject()
  }
}
