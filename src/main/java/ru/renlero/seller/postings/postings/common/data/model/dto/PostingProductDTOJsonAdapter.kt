/*
 * Converts between JSON objects and PostingProductDTO, mapping snake_case keys such as offer_id
 * and exemplar_info to Kotlin properties. fromJson matches each name against a fixed options table
 * and stores each value in a local. It records in a bit mask which defaulted properties appeared,
 * then builds the DTO either through the plain constructor or through a defaults constructor that
 * it finds by reflection and caches. toJson writes the same eleven keys in the table's order, and
 * the String and Boolean? adapters are shared by several properties of the same type.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class PostingProductDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PostingProductDTO>() {
   /**
    * Holds the defaults constructor after its first lookup. It is volatile so other threads see
    * it, and two threads racing here only repeat the lookup and store the same constructor.
    */
   @Volatile
   private var constructorRef: Constructor<PostingProductDTO>? = null

   /**
    * The key order here fixes the indexes that selectName returns, so the when branches in
    * fromJson must stay aligned with it; a new key needs a branch with the next index.
    */
   private val options: JsonReader.Options =
      JsonReader.Options.of("offer_id", "exemplar_info", "id", "is_country_needed",
         "is_gtd_needed", "is_mandatory_mark_needed", "is_rnpt_needed", "price", "quantity",
         "name", "marketplace_seller_price_currency_code")

   /**
    * Serves article, id and title alike, since all three are non-null strings.
    */
   private val articleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "article")

   private val soldaRenAdapter: JsonAdapter<List<SoldaRenDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SoldaRenDTO::class.java),
         emptySet(), "soldaRen")

   /**
    * Shared by all four nullable flags; a JSON null or an absent key leaves the flag null.
    */
   private val isCountryNeededAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isCountryNeeded")

   private val priceAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "price")

   private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

   private val currencyCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currencyCode")

   /**
    * 39 is the exact length: 21 for the prefix, 17 for the type name and 1 for the closing
    * parenthesis.
    */
   override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("PostingProductDTO").append(')') }

   override fun fromJson(reader: JsonReader): PostingProductDTO {
      // Bits cleared here mark the properties read from JSON; the others take their defaults.
      var mask0 = -1
      var article: String? = null
      var soldaRen: List<SoldaRenDTO>? = null
      var id: String? = null
      var isCountryNeeded: Boolean? = null
      var isGtdNeeded: Boolean? = null
      var isMandatoryMarkRequired: Boolean? = null
      var isRnptNeeded: Boolean? = null
      var price: Double? = null
      var quantity: Int? = null
      var title: String? = null
      var currencyCode: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // A value that is present but null fails here with unexpectedNull; a key that never
            // appears is caught later by missingProperty.
            0 -> article = articleAdapter.fromJson(reader) ?: throw unexpectedNull("article",
               "offer_id", reader)
            1 -> {
               soldaRen = soldaRenAdapter.fromJson(reader) ?: throw
               unexpectedNull("soldaRen", "exemplar_info", reader)
               // Clears bit 1, the constructor position of soldaRen, so its default is not
               // applied.
               mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> id = articleAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
            // The four flags touch no mask bit and are passed on exactly as read.
            3 -> isCountryNeeded = isCountryNeededAdapter.fromJson(reader)
            4 -> isGtdNeeded = isCountryNeededAdapter.fromJson(reader)
            5 -> isMandatoryMarkRequired = isCountryNeededAdapter.fromJson(reader)
            6 -> isRnptNeeded = isCountryNeededAdapter.fromJson(reader)
            7 -> price = priceAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
               reader)
            8 -> quantity = quantityAdapter.fromJson(reader) ?: throw unexpectedNull("quantity",
               "quantity", reader)
            9 -> title = articleAdapter.fromJson(reader) ?: throw unexpectedNull("title", "name",
               reader)
            10 -> {
               currencyCode =
                  currencyCodeAdapter.fromJson(reader)
               // Clears bit 10, the position of currencyCode, even when the value read is null, so
               // an explicit null is kept instead of being replaced by the default.
               mask0 = mask0 and 0xfffffbff.toInt()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // -1027 is -1 with bits 1 (2) and 10 (1024) cleared, meaning both defaulted properties were
      // read. In that case soldaRen is non-null and the plain constructor can be used.
      if (mask0 == -1027) {
         // The cast holds because bit 1 is cleared only after a non-null list was stored.
         return PostingProductDTO(
            article = article ?: throw missingProperty("article", "offer_id", reader),
            soldaRen = soldaRen as List<SoldaRenDTO>,
            id = id ?: throw missingProperty("id", "id", reader), 
            isCountryNeeded = isCountryNeeded, 
            isGtdNeeded = isGtdNeeded, 
            isMandatoryMarkRequired = isMandatoryMarkRequired, 
            isRnptNeeded = isRnptNeeded, 
            price = price ?: throw missingProperty("price", "price", reader), 
            quantity = quantity ?: throw missingProperty("quantity", "quantity", reader), 
            title = title ?: throw missingProperty("title", "name", reader), 
            currencyCode = currencyCode
         )
      } else {
         // Some defaulted properties are missing, so use the synthetic defaults constructor.
         val localConstructor: Constructor<PostingProductDTO> = this.constructorRef
            ?: PostingProductDTO::class.java.getDeclaredConstructor(String::class.java,
               List::class.java, String::class.java, Boolean::class.javaObjectType,
               Boolean::class.javaObjectType, Boolean::class.javaObjectType,
               Boolean::class.javaObjectType, Double::class.javaPrimitiveType,
               Int::class.javaPrimitiveType, String::class.java, String::class.java,
               Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
               this.constructorRef = it
            }
         // Example: JSON with marketplace_seller_price_currency_code but no exemplar_info gives a
         // mask0 of -1 with bit 10 cleared, which is -1025. This path then runs with soldaRen null
         // and bit 1 still set, asking the constructor to use soldaRen's default. The required
         // properties still throw missingProperty before the call.
         return localConstructor.newInstance(
            article ?: throw missingProperty("article", "offer_id", reader),
            soldaRen,
            id ?: throw missingProperty("id", "id", reader),
            isCountryNeeded,
            isGtdNeeded,
            isMandatoryMarkRequired,
            isRnptNeeded,
            price ?: throw missingProperty("price", "price", reader),
            quantity ?: throw missingProperty("quantity", "quantity", reader),
            title ?: throw missingProperty("title", "name", reader),
            currencyCode,
            mask0,
            null
         )
      }
   }

   /**
    * Writes every key, nullable ones included, in the same order as the options table, so output
    * read back by fromJson maps to the same properties.
    */
   override fun toJson(writer: JsonWriter, `value`: PostingProductDTO?) {
      if (`value` == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("offer_id")
      articleAdapter.toJson(writer, `value`.article)
      writer.name("exemplar_info")
      soldaRenAdapter.toJson(writer, `value`.soldaRen)
      writer.name("id")
      articleAdapter.toJson(writer, `value`.id)
      writer.name("is_country_needed")
      isCountryNeededAdapter.toJson(writer, `value`.isCountryNeeded)
      writer.name("is_gtd_needed")
      isCountryNeededAdapter.toJson(writer, `value`.isGtdNeeded)
      writer.name("is_mandatory_mark_needed")
      isCountryNeededAdapter.toJson(writer, `value`.isMandatoryMarkRequired)
      writer.name("is_rnpt_needed")
      isCountryNeededAdapter.toJson(writer, `value`.isRnptNeeded)
      writer.name("price")
      priceAdapter.toJson(writer, `value`.price)
      writer.name("quantity")
      quantityAdapter.toJson(writer, `value`.quantity)
      writer.name("name")
      articleAdapter.toJson(writer, `value`.title)
      writer.name("marketplace_seller_price_currency_code")
      currencyCodeAdapter.toJson(writer, `value`.currencyCode)
      writer.endObject()
   }
}
