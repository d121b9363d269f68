/*
 * Reads and writes ProductCommissionsResponse JSON with Moshi, and all four fields are required.
 * fromJson walks the object once, sends each key through the options table to a delegate adapter,
 * and skips keys it does not know. The JSON key sub_title maps to the subtitle property. The
 * services delegate is a List adapter for ProductCommissionsServiceDTO, whose own adapter handles
 * nested service lists, and the title delegate parses a cost range.
 */
package ru.renlero.seller.products.detail.commission.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductCommissionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommissionsResponse>() {
  override fun fromJson(reader: JsonReader): ProductCommissionsResponse? {
    var services: List<ProductCommissionsServiceDTO>? = null
    var subtitle: String? = null
    var title: ProductCommissionsCostDTO? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services", "services", reader)
        // Errors carry both names, the Kotlin subtitle and the JSON sub_title, so a message can be
        // traced from either side.
        1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "sub_title", reader)
        2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Each required property that never appeared throws missingProperty here. If a key appears
    // twice, the last value read is kept.
    return ProductCommissionsResponse(
        services = services ?: throw Util.missingProperty("services", "services", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "sub_title", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductCommissionsResponse?) {
    if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("services")
    servicesAdapter.toJson(writer, value_.services)
    writer.name("sub_title")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductCommissionsResponse)"

  /**
   * Positions match the when branches: services is 0, sub_title is 1, title is 2 and currency is
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("services", "sub_title", "title", "currency")

  private val servicesAdapter: JsonAdapter<List<ProductCommissionsServiceDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductCommissionsServiceDTO::class.java), emptySet(), "services")

  /**
   * One String adapter serves both subtitle and currency; the label passed is the first field that
   * uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subtitle")

  private val titleAdapter: JsonAdapter<ProductCommissionsCostDTO> = moshi.adapter(ProductCommissionsCostDTO::class.java,
      emptySet(), "title")
}
