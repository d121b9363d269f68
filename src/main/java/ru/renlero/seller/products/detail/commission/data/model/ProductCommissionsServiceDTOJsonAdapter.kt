/*
 * Streams ProductCommissionsServiceDTO to and from JSON with Moshi. cost and name are required,
 * while percent and services may be null or missing. Nested services go through a List adapter
 * obtained from Moshi for this same type. Parsing therefore recurses once per level of nesting and
 * stops at an entry whose services key is absent or null.
 */
package ru.renlero.seller.products.detail.commission.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductCommissionsServiceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommissionsServiceDTO>() {
  override fun fromJson(reader: JsonReader): ProductCommissionsServiceDTO? {
    var cost: ProductCommissionsCostDTO? = null
    var name: String? = null
    var percent: Int? = null
    var services: List<ProductCommissionsServiceDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cost = costAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
        1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // percent has no null check, so both a null value and a missing key leave it null.
        2 -> percent = percentAdapter.fromJson(reader)
        // An empty array gives an empty list, which differs from the null left when the key is
        // absent.
        3 -> services = servicesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return ProductCommissionsServiceDTO(
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        percent = percent,
        services = services
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductCommissionsServiceDTO?) {
    if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("cost")
    costAdapter.toJson(writer, value_.cost)
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.name("percent")
    percentAdapter.toJson(writer, value_.percent)
    writer.name("services")
    servicesAdapter.toJson(writer, value_.services)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ProductCommissionsServiceDTO)"

  /**
   * Positions match the when branches: cost is 0, name is 1, percent is 2 and services is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cost", "name", "percent", "services")

  private val costAdapter: JsonAdapter<ProductCommissionsCostDTO> = moshi.adapter(ProductCommissionsCostDTO::class.java,
      emptySet(), "cost")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which accepts a JSON null instead of
   * failing.
   */
  private val percentAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "percent")

  /**
   * Each element of the nested list is parsed by the adapter Moshi provides for this same DTO,
   * which is where the recursion comes from.
   */
  private val servicesAdapter: JsonAdapter<List<ProductCommissionsServiceDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductCommissionsServiceDTO::class.java), emptySet(), "services")
}
