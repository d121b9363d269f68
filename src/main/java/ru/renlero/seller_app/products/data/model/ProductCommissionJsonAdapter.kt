/*
 * Reads and writes ProductCommission objects. fromJson gathers five fields by key, in any order,
 * and skips unknown keys. It lets category be absent or null, but requires the other four fields.
 * Nested picking data goes to the Picking adapter and sale_scheme goes to whatever adapter Moshi
 * supplies for WorkingScheme. toJson writes every key in a fixed order, including category when it
 * is null.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import floatwriting.FloatFieldWriter
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.common.data.model.WorkingScheme

/**
 * [JsonAdapter] for [ProductCommission].
 *
 * Maps "category" to [category], "percent" to [percent], "picking" to [picking],
 *      "sale_scheme" to [workingScheme] and "value" to [value].
 */
@Suppress("unused")
class ProductCommissionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommission>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("category", "percent", "picking", "sale_scheme", "value")

  /**
   * The declared type is nullable, because category is the one optional field.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "category")

  /**
   * This adapter is shared by percent and value, the two Float fields.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "percent")

  private val pickingAdapter: JsonAdapter<ProductCommission.Picking> =
      moshi.adapter(ProductCommission.Picking::class.java, emptySet(), "picking")

  private val workingSchemeAdapter: JsonAdapter<WorkingScheme> =
      moshi.adapter(WorkingScheme::class.java, emptySet(), "workingScheme")

  override fun fromJson(reader: JsonReader): ProductCommission {
    var category: String? = null
    var percent: Float? = null
    var picking: ProductCommission.Picking? = null
    var workingScheme: WorkingScheme? = null
    var value: Float? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "category"
        0 -> category = stringAdapter.fromJson(reader)

        // "percent"
        1 -> percent = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percent",
            "percent", reader)

        // "picking"
        2 -> picking = pickingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picking",
            "picking", reader)

        // "sale_scheme"
        3 -> workingScheme = workingSchemeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workingScheme",
            "sale_scheme", reader)

        // "value"
        4 -> value = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The four required fields throw when absent. The error names both the Kotlin property and the
    // JSON key, for example workingScheme and sale_scheme.
    return ProductCommission(
        category = category,
        percent = percent ?: throw Util.missingProperty("percent", "percent", reader),
        picking = picking ?: throw Util.missingProperty("picking", "picking", reader),
        workingScheme = workingScheme ?: throw Util.missingProperty("workingScheme",
            "sale_scheme", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductCommission?) {
      value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)

    writer.name("percent")
    // Writes the value and then the next name ("picking").
    FloatFieldWriter.write(value.percent, floatAdapter, writer, "picking")
    pickingAdapter.toJson(writer, value.picking)

    writer.name("sale_scheme")
    workingSchemeAdapter.toJson(writer, value.workingScheme)

    writer.name("value")
    floatAdapter.toJson(writer, value.value)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductCommission)"
}
