/*
 * Converts a reviewed product JSON object to ReviewDetail.Product and back. Four snake_case keys
 * are read as strings through one shared String adapter, and item_id is read as a long. Parsing
 * fills five nullable locals in one pass, skips unknown keys, and then requires every field before
 * it builds the product. Writing emits item_article, item_sku, item_title, item_url and item_id in
 * that order.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReviewDetail_ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewDetail.Product>() {
  /**
   * Positions 0 to 4 must match the when branches, so item_id, listed last, is index 4 even though
   * it is the identifier.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_article", "item_sku",
      "item_title", "item_url", "item_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemArticle")

  /**
   * Looked up as the primitive long type, so item_id must be a whole JSON number within Long
   * range; a quoted string or a fraction fails on read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "itemId")

  public override fun fromJson(reader: JsonReader): ReviewDetail.Product {
    var itemArticle: String? = null
    var itemSku: String? = null
    var itemTitle: String? = null
    var itemUrl: String? = null
    var itemId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null in any of the five keys throws immediately, naming both the property and its
        // snake_case key.
        0 -> itemArticle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemArticle",
            "item_article", reader)
        1 -> itemSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemSku", "item_sku",
            reader)
        2 -> itemTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemTitle",
            "item_title", reader)
        3 -> itemUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemUrl", "item_url",
            reader)
        4 -> itemId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "item_id",
            reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so an object missing both item_sku and item_id reports
    // item_sku first.
    return ReviewDetail.Product(
        itemArticle = itemArticle ?: throw Util.missingProperty("itemArticle", "item_article", reader),
        itemSku = itemSku ?: throw Util.missingProperty("itemSku", "item_sku", reader),
        itemTitle = itemTitle ?: throw Util.missingProperty("itemTitle", "item_title", reader),
        itemUrl = itemUrl ?: throw Util.missingProperty("itemUrl", "item_url", reader),
        itemId = itemId ?: throw Util.missingProperty("itemId", "item_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewDetail.Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_article")
    stringAdapter.toJson(writer, value_.itemArticle)
    writer.name("item_sku")
    stringAdapter.toJson(writer, value_.itemSku)
    writer.name("item_title")
    stringAdapter.toJson(writer, value_.itemTitle)
    writer.name("item_url")
    stringAdapter.toJson(writer, value_.itemUrl)
    writer.name("item_id")
    // The id is written as a JSON number, which matches the form fromJson expects to read back.
    longAdapter.toJson(writer, value_.itemId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReviewDetail.Product").append(')') }
}
