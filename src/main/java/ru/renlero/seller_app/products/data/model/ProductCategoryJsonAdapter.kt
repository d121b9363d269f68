/*
 * Reads and writes ProductCategory objects with four required keys. fromJson collects each field
 * into a nullable local as its key arrives, in any order, and skips unknown keys. After endObject
 * it checks that every field was set. If a key repeats, the last value wins. toJson always writes
 * the keys in the fixed order disabled, id, name, nodes, so unknown keys read earlier are not kept
 * on a round trip.
 */
package ru.renlero.seller_app.products.data.model

import booleanwriting.BooleanFieldWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ProductCategory].
 *
 * Maps "disabled" to [disabled], "id" to [id], "name" to [name], and "nodes" to [nodes].
 */
@Suppress("unused")
class ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCategory>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("disabled", "id", "name", "nodes")

  private val disabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "disabled")

  /**
   * This one adapter serves both id and name, because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The list elements go through a ProductCategory adapter obtained from moshi, so children are
   * read recursively at every depth. For example, a root with two children whose nodes arrays are
   * empty parses as a three-category tree.
   */
  private val nodesAdapter: JsonAdapter<List<ProductCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductCategory::class.java),
      emptySet(), "nodes")

  override fun fromJson(reader: JsonReader): ProductCategory {
    var disabled: Boolean? = null
    var id: String? = null
    var name: String? = null
    var nodes: List<ProductCategory>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "disabled"
        0 -> disabled = disabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
            "disabled", reader)

        // "id"
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)

        // "name"
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)

        // "nodes"
        3 -> nodes = nodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodes",
            "nodes", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ProductCategory(
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductCategory?) {
      value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("disabled")
    // Writes the value and then the next name ("id").
    BooleanFieldWriter.write(value.disabled, disabledAdapter, writer, "id")
    stringAdapter.toJson(writer, value.id)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("nodes")
    nodesAdapter.toJson(writer, value.nodes)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductCategory)"
}
