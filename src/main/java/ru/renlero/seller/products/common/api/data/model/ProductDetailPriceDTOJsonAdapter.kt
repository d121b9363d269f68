/*
 * Reads and writes ProductDetailPriceDTO as a JSON object, mapping old_price, price, currency and
 * vat onto required properties and the two marketing keys onto nullable ones. fromJson scans the
 * keys into nullable locals and skips unknown ones, then calls the constructor once the four
 * required values have been checked. toJson writes all six values back under the same names.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

public class ProductDetailPriceDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDetailPriceDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("old_price", "price", "currency",
      "vat", "marketing_seller_price", "marketing_price")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "priceBeforeSale")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * vat is read as a Long, so a value such as 20 is accepted, but a fractional one like 20.5 fails
   * inside the Long adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "vat")

  /**
   * This is kept apart from bigDecimalAdapter because it is typed BigDecimal? and its results are
   * stored without a null check, although both are looked up with the same type and annotations.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "marketingSellerPrice")

  public override fun fromJson(reader: JsonReader): ProductDetailPriceDTO {
    var priceBeforeSale: BigDecimal? = null
    var price: BigDecimal? = null
    var currency: String? = null
    var vat: Long? = null
    var marketingSellerPrice: BigDecimal? = null
    var marketingPrice: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> priceBeforeSale = bigDecimalAdapter.fromJson(reader) ?:
            throw unexpectedNull("priceBeforeSale", "old_price", reader)
        1 -> price = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
            reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currency",
            "currency", reader)
        3 -> vat = longAdapter.fromJson(reader) ?: throw unexpectedNull("vat", "vat", reader)
        // No null check here: an explicit null and a missing key both leave the marketing price at
        // null.
        4 -> marketingSellerPrice = nullableBigDecimalAdapter.fromJson(reader)
        5 -> marketingPrice = nullableBigDecimalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in constructor-argument order, so when several are absent, the
    // error names the first of them, with old_price checked first.
    return ProductDetailPriceDTO(
        priceBeforeSale = priceBeforeSale ?: throw missingProperty("priceBeforeSale", "old_price",
            reader),
        price = price ?: throw missingProperty("price", "price", reader),
        currency = currency ?: throw missingProperty("currency", "currency", reader),
        vat = vat ?: throw missingProperty("vat", "vat", reader),
        marketingSellerPrice = marketingSellerPrice,
        marketingPrice = marketingPrice
    )
  }

  /**
   * A null DTO throws, so callers handling optional values must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDetailPriceDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("old_price")
    bigDecimalAdapter.toJson(writer, value_.priceBeforeSale)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("vat")
    longAdapter.toJson(writer, value_.vat)
    writer.name("marketing_seller_price")
    nullableBigDecimalAdapter.toJson(writer, value_.marketingSellerPrice)
    writer.name("marketing_price")
    nullableBigDecimalAdapter.toJson(writer, value_.marketingPrice)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProductDetailPriceDTO").append(')') }
}
