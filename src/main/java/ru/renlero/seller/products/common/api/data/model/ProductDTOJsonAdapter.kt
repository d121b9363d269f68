/*
 * Turns a JSON object into a ProductDTO and writes one back out, mapping snake_case keys such as
 * offer_id, seller_stock and stock onto the properties vendorCode, fbsLeftovers and fboLeftovers.
 * Nested values and scalars go through delegate adapters taken from the Moshi instance once, at
 * construction. Reading fills nullable locals and rejects an explicit null at once, but rejects an
 * absent key only after the object ends. A bit mask tracks which of the three trailing flags were
 * present, and it picks either the plain constructor or a cached reflective one that applies
 * ProductDTO's own defaults.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class ProductDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDTO>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson, so inserting or moving a
   * name shifts every branch of the when, and both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "offer_id", "price",
      "currency", "price_color_index", "price_index", "seller_stock", "stock", "state",
      "thumbnail", "title", "archived", "is_discount", "is_fbs_available",
      "is_copying_available")

  /**
   * One instance serves every String property (id, offer_id, currency, thumbnail and title), just
   * as the Leftovers and Boolean adapters below each serve several properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Resolved from the Moshi instance passed in, so that instance must have a BigDecimal adapter
   * registered, or building this adapter fails.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  private val priceColorIndexAdapter: JsonAdapter<ProductDTO.PriceColorIndexDTO> =
      moshi.adapter(ProductDTO.PriceColorIndexDTO::class.java, emptySet(), "priceColorIndex")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "priceIndex")

  private val leftoversAdapter: JsonAdapter<ProductDTO.Leftovers> =
      moshi.adapter(ProductDTO.Leftovers::class.java, emptySet(), "fbsLeftovers")

  private val stateAdapter: JsonAdapter<ProductDTO.State> = moshi.adapter(ProductDTO.State::class.java,
      emptySet(), "state")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "archived")

  @Volatile
  private var constructorRef: Constructor<ProductDTO>? = null

  public override fun fromJson(reader: JsonReader): ProductDTO? {
    var id: String? = null
    var vendorCode: String? = null
    var price: BigDecimal? = null
    var currency: String? = null
    var priceColorIndex: ProductDTO.PriceColorIndexDTO? = null
    var priceIndex: Float? = null
    var fbsLeftovers: ProductDTO.Leftovers? = null
    var fboLeftovers: ProductDTO.Leftovers? = null
    var state: ProductDTO.State? = null
    var thumbnail: String? = null
    var title: String? = null
    var archived: Boolean? = null
    // These false values only fill the slot when the key is absent: the matching mask bit then
    // stays set, and the reflective constructor uses ProductDTO's default for that position
    // instead.
    var isDiscount: Boolean = false
    var isFbsAvailable: Boolean = false
    var isCopyingAvailable: Boolean = false
    // All bits set means every parameter still counts as absent. Bits 12, 13 and 14 match the
    // zero-based constructor positions of isDiscount, isFbsAvailable and isCopyingAvailable, and
    // each is cleared when its key is read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id",
            reader)
        1 -> vendorCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("vendorCode",
            "offer_id", reader)
        2 -> price = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
            reader)
        3 -> currency = stringAdapter.fromJson(reader) ?: throw unexpectedNull("currency",
            "currency", reader)
        4 -> priceColorIndex = priceColorIndexAdapter.fromJson(reader) ?:
            throw unexpectedNull("priceColorIndex", "price_color_index", reader)
        5 -> priceIndex = floatAdapter.fromJson(reader) ?: throw unexpectedNull("priceIndex",
            "price_index", reader)
        6 -> fbsLeftovers = leftoversAdapter.fromJson(reader) ?:
            throw unexpectedNull("fbsLeftovers", "seller_stock", reader)
        7 -> fboLeftovers = leftoversAdapter.fromJson(reader) ?:
            throw unexpectedNull("fboLeftovers", "stock", reader)
        8 -> state = stateAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state",
            reader)
        9 -> thumbnail = stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnail",
            "thumbnail", reader)
        10 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        11 -> archived = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("archived",
            "archived", reader)
        12 -> {
          isDiscount = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDiscount",
              "is_discount", reader)
          // Clearing bit 12 (0x1000) marks isDiscount as supplied, so the constructor keeps the
          // value just read rather than its default.
          mask = mask and 0x1000.inv()
        }
        13 -> {
          isFbsAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFbsAvailable",
              "is_fbs_available", reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          isCopyingAvailable = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isCopyingAvailable", "is_copying_available", reader)
          mask = mask and 0x4000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array as well as a scalar, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8fff is -1 with only bits 12 to 14 cleared, so this test holds only when all three
    // flags were present. For example, JSON without is_fbs_available leaves the mask at
    // 0xffffafff, which fails the test and takes the reflective path.
    if (mask == 0xffff8fff.toInt()) {
      // All parameters
      return ProductDTO(
          id = id ?: throw missingProperty("id", "id", reader),
          vendorCode = vendorCode ?: throw missingProperty("vendorCode", "offer_id", reader),
          price = price ?: throw missingProperty("price", "price", reader),
          currency = currency ?: throw missingProperty("currency", "currency", reader),
          priceColorIndex = priceColorIndex ?: throw missingProperty("priceColorIndex",
              "price_color_index", reader),
          priceIndex = priceIndex ?: throw missingProperty("priceIndex", "price_index", reader),
          fbsLeftovers = fbsLeftovers ?: throw missingProperty("fbsLeftovers", "seller_stock",
              reader),
          fboLeftovers = fboLeftovers ?: throw missingProperty("fboLeftovers", "stock", reader),
          state = state ?: throw missingProperty("state", "state", reader),
          thumbnail = thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
          title = title ?: throw missingProperty("title", "title", reader),
          archived = archived ?: throw missingProperty("archived", "archived", reader),
          isDiscount = isDiscount,
          isFbsAvailable = isFbsAvailable,
          isCopyingAvailable = isCopyingAvailable
      )
    } else {
      // Reflection for missing parameters
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ProductDTO::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, BigDecimal::class.java, String::class.java,
          ProductDTO.PriceColorIndexDTO::class.java, Float::class.javaPrimitiveType,
          ProductDTO.Leftovers::class.java, ProductDTO.Leftovers::class.java,
          ProductDTO.State::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
      // Kotlin's defaults constructor takes the mask after the regular arguments and a null marker
      // last, and a set bit makes it ignore the argument in that position. Required properties are
      // still checked here, so a missing id fails on either path.
      return localConstructor.newInstance(
          id ?: throw missingProperty("id", "id", reader),
          vendorCode ?: throw missingProperty("vendorCode", "offer_id", reader),
          price ?: throw missingProperty("price", "price", reader),
          currency ?: throw missingProperty("currency", "currency", reader),
          priceColorIndex ?: throw missingProperty("priceColorIndex", "price_color_index", reader),
          priceIndex ?: throw missingProperty("priceIndex", "price_index", reader),
          fbsLeftovers ?: throw missingProperty("fbsLeftovers", "seller_stock", reader),
          fboLeftovers ?: throw missingProperty("fboLeftovers", "stock", reader),
          state ?: throw missingProperty("state", "state", reader),
          thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
          title ?: throw missingProperty("title", "title", reader),
          archived ?: throw missingProperty("archived", "archived", reader),
          isDiscount,
          isFbsAvailable,
          isCopyingAvailable,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property, including the three flags, under the same keys that fromJson reads, so
   * output reads back through this adapter. A null value throws, so callers writing optional
   * products must wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("offer_id")
    stringAdapter.toJson(writer, value_.vendorCode)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value_.price)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("price_color_index")
    priceColorIndexAdapter.toJson(writer, value_.priceColorIndex)
    writer.name("price_index")
    floatAdapter.toJson(writer, value_.priceIndex)
    writer.name("seller_stock")
    leftoversAdapter.toJson(writer, value_.fbsLeftovers)
    writer.name("stock")
    leftoversAdapter.toJson(writer, value_.fboLeftovers)
    writer.name("state")
    stateAdapter.toJson(writer, value_.state)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("archived")
    booleanAdapter.toJson(writer, value_.archived)
    writer.name("is_discount")
    booleanAdapter.toJson(writer, value_.isDiscount)
    writer.name("is_fbs_available")
    booleanAdapter.toJson(writer, value_.isFbsAvailable)
    writer.name("is_copying_available")
    booleanAdapter.toJson(writer, value_.isCopyingAvailable)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ProductDTO").append(')') }
}
