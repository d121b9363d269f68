/*
 * Maps ProductsWithIndexDTO to and from JSON with Moshi, handing each element of "indexes" to the
 * IndexDTO adapter through a list adapter. fromJson reads keys in any order into nullable locals,
 * skips unknown keys, and requires all four keys to be present and non-null. toJson writes title,
 * subtitle, sort_order and indexes in that order.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class ProductsWithIndexDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsWithIndexDTO>() {

  /**
   * Index positions 0 to 3 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "sort_order", "indexes")

  /**
   * Reused for both title and subtitle; the name argument only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "title")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "sortOrder")

  /**
   * Types.newParameterizedType builds the List<IndexDTO> type at runtime, since List::class.java
   * alone carries no element type.
   */
  private val indexesAdapter: JsonAdapter<List<IndexDTO>> =
      moshi.adapter<List<IndexDTO>>(Types.newParameterizedType(List::class.java,
      IndexDTO::class.java), emptySet(), "indexes")

  override fun fromJson(reader: JsonReader): ProductsWithIndexDTO {
    var title: String? = null
    var subtitle: String? = null
    var sortOrder: Int? = null
    var indexes: List<IndexDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"sort_order":2,"title":"T","subtitle":"S","indexes":[]} matches branches 2, 0, 1
      // and 3 and yields an empty indexes list, since an empty array is accepted.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle",reader)
        2 -> sortOrder =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder", "sort_order", reader)
        3 -> indexes = indexesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexes", "indexes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductsWithIndexDTO(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sort_order", reader),
        indexes = indexes ?: throw Util.missingProperty("indexes", "indexes", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; use nullSafe() for nullable output.
   */
  override fun toJson(writer: JsonWriter, value: ProductsWithIndexDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("sort_order")
    intAdapter.toJson(writer, value.sortOrder)
    writer.name("indexes")
    indexesAdapter.toJson(writer, value.indexes)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductsWithIndexDTO)"
}
