/*
 * Reads and writes the Picking block of a commission. It maps the "services", "services_trans" and
 * "tags" arrays to three typed lists. The constructor builds one list adapter per element type,
 * and each element goes to the adapter Moshi supplies for that nested class. fromJson accepts the
 * keys in any order and skips unknown ones. It requires all three lists before constructing the
 * result, while toJson emits them in a fixed order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ProductCommission.Picking].
 *
 * Maps "services" to [services], "services_trans" to [transportationServices] and "tags" to [tags].
 */
@Suppress("unused")
class ProductCommission_PickingJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommission.Picking>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("services", "services_trans",
      "tags")

  private val servicesAdapter: JsonAdapter<List<ProductCommission.Picking.Service>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductCommission.Picking.Service::class.java), emptySet(), "services")

  private val transportationServicesAdapter: JsonAdapter<List<ProductCommission.Picking.TransportationService>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductCommission.Picking.TransportationService::class.java), emptySet(),
      "transportationServices")

  private val tagsAdapter: JsonAdapter<List<ProductCommission.Picking.Tag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductCommission.Picking.Tag::class.java), emptySet(), "tags")

  override fun fromJson(reader: JsonReader): ProductCommission.Picking {
    var services: List<ProductCommission.Picking.Service>? = null
    var transportationServices: List<ProductCommission.Picking.TransportationService>? = null
    var tags: List<ProductCommission.Picking.Tag>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers are positions in the options list: 0 for services, 1 for
      // services_trans, 2 for tags. Reordering the Options.of strings without changing these
      // branches would assign values to the wrong fields.
      when (reader.selectName(options)) {
        // "services"
        0 -> services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
            "services", reader)

        // "services_trans"
        1 -> transportationServices = transportationServicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transportationServices",
            "services_trans", reader)

        // "tags"
        2 -> tags = tagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
            "tags", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An empty array is accepted for any of the three lists. A key that is absent throws here, and
    // an explicit null has already thrown inside the loop.
    return ProductCommission.Picking(
        services = services ?: throw Util.missingProperty("services", "services", reader),
        transportationServices = transportationServices ?: throw Util.missingProperty("transportationServices",
            "services_trans", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
    )
  }

  /**
   * Keys are written as services, services_trans, tags whatever order the input had, and keys that
   * fromJson skipped are not reproduced.
   */
  override fun toJson(writer: JsonWriter, value: ProductCommission.Picking?) {
      value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("services")
    servicesAdapter.toJson(writer, value.services)

    writer.name("services_trans")
    transportationServicesAdapter.toJson(writer, value.transportationServices)

    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ProductCommission.Picking)"
}
