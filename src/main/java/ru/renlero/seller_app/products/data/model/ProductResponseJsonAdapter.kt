/*
 * Reads and writes ProductResponse as a JSON object with items, last_id and has_next. No parameter
 * has a default, so fromJson needs no mask: it reads the known keys, skips the others, and builds
 * the response directly. It throws when items or has_next is missing or null. toJson writes the
 * three keys in a fixed order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

public class ProductResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "last_id", "has_next")

  /**
   * This adapter is requested with the SkipBadElements qualifier, so the list is parsed by
   * whatever adapter the Moshi instance has registered for that qualifier on List<Product>.
   */
  private val itemsAdapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java),
      setOf(SkipBadElements()), "items")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lastItemId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasNext")

  public override fun fromJson(reader: JsonReader): ProductResponse {
    var items: List<Product>? = null
    var lastItemId: String? = null
    var hasNext: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be consumed along with the name, or the next selectName would land on
          // this value.
          reader.skipValue()
        }
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        1 -> lastItemId = stringAdapter.fromJson(reader)
        2 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
            "has_next", reader)
      }
    }
    reader.endObject()
    // lastItemId may stay null when last_id is absent or null; only the two non-null fields are
    // checked.
    return ProductResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        lastItemId = lastItemId,
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ProductResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("last_id")
    stringAdapter.toJson(writer, value.lastItemId)
    writer.name("has_next")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductResponse)"
}
