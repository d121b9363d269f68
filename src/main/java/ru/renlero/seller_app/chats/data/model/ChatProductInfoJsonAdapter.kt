/*
 * Converts ChatProductInfo to and from a JSON object with Moshi. fromJson walks the keys once,
 * stores each matched value in a local, and builds the instance only after endObject, so key order
 * in the input does not matter. toJson writes the three keys in a fixed order through the one
 * shared string adapter.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ChatProductInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatProductInfo>() {
  /**
   * The position of each name here is what selectName returns, so the cases 0, 1 and 2 in fromJson
   * must stay in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_article", "item_title",
      "item_url")

  /**
   * One String adapter serves all three fields; the last argument only names the field in lookup
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "itemArticle")

  public override fun fromJson(reader: JsonReader): ChatProductInfo? {
    var itemArticle_: String? = null
    var itemTitle_: String? = null
    var itemUrl_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once instead of leaving the field unset, and a repeated key simply
        // overwrites the earlier value.
        0 -> itemArticle_ = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("itemArticle", "item_article", reader)
        1 -> itemTitle_ = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("itemTitle", "item_title", reader)
        2 -> itemUrl_ = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("itemUrl", "item_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so for example {"item_article":"a"} fails
    // here on itemTitle.
    return ChatProductInfo(
        itemArticle = itemArticle_ ?: throw missingProperty("itemArticle", "item_article", reader),
        itemTitle = itemTitle_ ?: throw missingProperty("itemTitle", "item_title", reader),
        itemUrl = itemUrl_ ?: throw missingProperty("itemUrl", "item_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatProductInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_article")
    stringAdapter.toJson(writer, value_.itemArticle)
    writer.name("item_title")
    stringAdapter.toJson(writer, value_.itemTitle)
    writer.name("item_url")
    stringAdapter.toJson(writer, value_.itemUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ChatProductInfo").append(')') }
}
