/*
 * Reads and writes ProductShipDTO as a JSON object with product_id and quantity keys. fromJson
 * matches names against the options table and skips unknown keys together with their values. It
 * rejects a null or missing value for either field, so both must be present. With no defaulted
 * properties it calls the constructor directly and needs no mask or cached constructor. toJson
 * writes both keys in table order.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ProductShipDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductShipDTO>() {
   /**
    * Index 0 is product_id and index 1 is quantity, matching the when branches in fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("product_id", "quantity")

   private val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

   private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

   /**
    * 36 is 21 for the prefix, 14 for the type name and 1 for the closing parenthesis.
    */
   override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ProductShipDTO").append(')') }

   override fun fromJson(reader: JsonReader): ProductShipDTO {
      var productId: String? = null
      var quantity: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> productId = productIdAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
               "product_id", reader)
            1 -> quantity = quantityAdapter.fromJson(reader) ?: throw unexpectedNull("quantity",
               "quantity", reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Example: {"product_id":"7"} reaches this point with quantity still null and throws
      // missingProperty for quantity.
      return ProductShipDTO(
         productId = productId ?: throw missingProperty("productId", "product_id", reader), 
         quantity = quantity ?: throw missingProperty("quantity", "quantity", reader)
      )
   }

   override fun toJson(writer: JsonWriter, `value`: ProductShipDTO?) {
      if (`value` == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("product_id")
      productIdAdapter.toJson(writer, `value`.productId)
      writer.name("quantity")
      quantityAdapter.toJson(writer, `value`.quantity)
      writer.endObject()
   }
}
