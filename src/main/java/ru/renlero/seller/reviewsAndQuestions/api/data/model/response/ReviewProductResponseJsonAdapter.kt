/*
 * Reads and writes ReviewProductResponse as a JSON object with four string keys. Reading makes one
 * pass over the object, matches each key to an index through the options table, and keeps each
 * value in a nullable local. Unknown keys are skipped. Once the object closes, the four values are
 * checked and the data class is built. Writing emits the keys in a fixed order through one string
 * adapter, which is taken from the Moshi instance given at construction.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.collections.emptySet

class ReviewProductResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewProductResponse>() {
  /**
   * The order here fixes the indexes 0 to 3 that selectName returns in fromJson, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_sku", "item_url",
      "item_article", "item_title")

  /**
   * One adapter serves all four String properties; "itemSku" is only the name passed with the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemSku")

  override fun fromJson(reader: JsonReader): ReviewProductResponse {
    // Locals start as null so an absent key can be told apart from a present one.
    var itemSku: String? = null
    var itemUrl: String? = null
    var itemArticle: String? = null
    var itemTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins; an explicit JSON null
      // fails here through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> itemSku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemSku", "item_sku",
            reader)

        1 -> itemUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemUrl", "item_url",
            reader)

        2 -> itemArticle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemArticle",
            "item_article", reader)

        3 -> itemTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("itemTitle",
            "item_title", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only after endObject, and the first absent one in declaration order
    // is reported.
    return ReviewProductResponse(
        itemSku = itemSku ?: throw missingProperty("itemSku", "item_sku", reader),
        itemUrl = itemUrl ?: throw missingProperty("itemUrl", "item_url", reader),
        itemArticle = itemArticle ?: throw missingProperty("itemArticle", "item_article", reader),
        itemTitle = itemTitle ?: throw missingProperty("itemTitle", "item_title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReviewProductResponse?) {
    if (value == null) {
      // Null is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_sku")
    stringAdapter.toJson(writer, value.itemSku)
    writer.name("item_url")
    stringAdapter.toJson(writer, value.itemUrl)
    writer.name("item_article")
    stringAdapter.toJson(writer, value.itemArticle)
    writer.name("item_title")
    stringAdapter.toJson(writer, value.itemTitle)
    writer.endObject()
  }

  /**
   * 43 is the exact length: 21 characters for "GeneratedJsonAdapter(", 21 for
   * "ReviewProductResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReviewProductResponse").append(')') }
}
