/*
 * Converts DalreDexFiltersResponse to and from a JSON object. Each field gets its own adapter from
 * Moshi in the constructor, and the two lists are requested with the SkipBadElements qualifier so
 * Moshi returns the adapter registered for that qualifier rather than a plain list adapter.
 * fromJson gathers fields into nullable locals in any key order, rejects explicit nulls as they
 * arrive, and raises a missing-property error after the object ends if any of the four keys was
 * absent. toJson writes the four keys in a fixed order.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

public class DalreDexFiltersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DalreDexFiltersResponse>() {
  /**
   * Option indices follow this order, so the when branches below must stay in step with it if a
   * key is added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brands", "price", "categories",
      "currency_sell")

  private val brandsAdapter: JsonAdapter<List<AlnoNorBrandItemDTO>> =
      moshi.adapter<List<AlnoNorBrandItemDTO>>(Types.newParameterizedType(List::class.java,
      AlnoNorBrandItemDTO::class.java), setOf(SkipBadElements()),
      "brands")

  private val priceAdapter: JsonAdapter<ProductPriceDTO> = moshi.adapter<ProductPriceDTO>(ProductPriceDTO::class.java,
      emptySet(), "price")

  private val categoriesAdapter: JsonAdapter<List<AlnoNorCategoryDTO>> =
      moshi.adapter<List<AlnoNorCategoryDTO>>(Types.newParameterizedType(List::class.java,
      AlnoNorCategoryDTO::class.java), setOf(SkipBadElements()),
      "categories")

  /**
   * The third argument names the Kotlin property, currencySell, for error messages, while the JSON
   * key stays currency_sell.
   */
  private val currencySellAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "currencySell")

  override fun fromJson(reader: JsonReader): DalreDexFiltersResponse {
    var brands: List<AlnoNorBrandItemDTO>? = null
    var price: ProductPriceDTO? = null
    var categories: List<AlnoNorCategoryDTO>? = null
    var currencySell: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brands = brandsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brands",
            "brands", reader)
        1 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        2 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "categories", "categories", reader)
        3 -> currencySell = currencySellAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "currencySell", "currency_sell", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order and unknown ones are skipped; for example, an object holding
    // only brands and price fails here on categories, the first absent field checked.
    return DalreDexFiltersResponse(
        brands = brands ?: throw Util.missingProperty("brands", "brands", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories",
            reader),
        currencySell = currencySell ?: throw Util.missingProperty("currencySell",
            "currency_sell", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DalreDexFiltersResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brands")
    brandsAdapter.toJson(writer, value.brands)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("categories")
    categoriesAdapter.toJson(writer, value.categories)
    writer.name("currency_sell")
    currencySellAdapter.toJson(writer, value.currencySell)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("DalreDexFiltersResponse").append(')') }
}
