/*
 * Converts ProductsActivationDTO to and from JSON with the keys product_ids and rejected,
 * delegating list handling to adapters from the given Moshi instance. fromJson notes in a bit mask
 * which keys were present, then calls the plain constructor if both were, or otherwise the
 * reflective defaults constructor kept in constructorRef. toJson always writes both lists.
 */
package ru.renlero.seller.promos.add.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ProductsActivationDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductsActivationDTO>() {
  /**
   * selectName returns an index into this list, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_ids", "rejected")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productIds")

  private val listOfRejectedDTOAdapter: JsonAdapter<List<RejectedDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RejectedDTO::class.java),
      emptySet(), "rejected")

  /**
   * Looked up once on the first body that omits a key; volatile so the cached value is visible
   * across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ProductsActivationDTO>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProductsActivationDTO").append(')') }

  override fun fromJson(reader: JsonReader): ProductsActivationDTO {
    // Bit 0x1 is cleared when product_ids is read and bit 0x2 when rejected is read.
    var mask0 = -1
    var productIds: List<String>? = null
    var rejected: List<RejectedDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws rather than becoming the emptyList default.
          productIds = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("productIds",
              "product_ids", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          rejected = listOfRejectedDTOAdapter.fromJson(reader) ?: throw unexpectedNull("rejected",
              "rejected", reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present gives -1 with bits 0x1 and 0x2 cleared, which is 0xfffffffc, so the direct
    // path runs. If only rejected is sent, the mask is 0xfffffffd, and the defaults constructor
    // turns the null productIds into an empty list.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductsActivationDTO(
          productIds = productIds as List<String>,
          rejected = rejected as List<RejectedDTO>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?:
          ProductsActivationDTO::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
          .also { this.constructorRef = it }
      // The mask tells the defaults constructor which null arguments to replace with their
      // declared defaults.
      return constructor.newInstance(
          productIds,
          rejected,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductsActivationDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_ids")
    listOfStringAdapter.toJson(writer, value.productIds)
    writer.name("rejected")
    listOfRejectedDTOAdapter.toJson(writer, value.rejected)
    writer.endObject()
  }
}
