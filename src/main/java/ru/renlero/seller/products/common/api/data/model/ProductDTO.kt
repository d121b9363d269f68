/*
 * Maps a product record's snake_case JSON keys onto Kotlin properties through Moshi. Nested types
 * model stock counts, a price color index and the product state. Moshi codegen generates the
 * adapters for ProductDTO and Leftovers, while the two enums are read by Moshi's standard enum
 * handling through their @Json names.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

/**
 * Property names differ from their JSON keys in three places: offer_id becomes vendorCode,
 * seller_stock becomes fbsLeftovers and stock becomes fboLeftovers. Only the last three Boolean
 * flags have defaults and become false when their keys are missing.
 */
@JsonClass(generateAdapter = true)
public data class ProductDTO(
    @Json(name = "id") val id: String,
    @Json(name = "offer_id") val vendorCode: String,
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "price_color_index") val priceColorIndex: PriceColorIndexDTO,
    @Json(name = "price_index") val priceIndex: Float,
    @Json(name = "seller_stock") val fbsLeftovers: Leftovers,
    @Json(name = "stock") val fboLeftovers: Leftovers,
    @Json(name = "state") val state: State,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "title") val title: String,
    @Json(name = "archived") val archived: Boolean,
    @Json(name = "is_discount") val isDiscount: Boolean = false,
    @Json(name = "is_fbs_available") val isFbsAvailable: Boolean = false,
    @Json(name = "is_copying_available") val isCopyingAvailable: Boolean = false,
) {
  /**
   * Holds five required integer counts, and the same type is used for both seller_stock and stock.
   */
  @JsonClass(generateAdapter = true)
  public data class Leftovers(
      @Json(name = "present") val present: Int,
      @Json(name = "coming") val coming: Int,
      @Json(name = "require") val require: Int,
      @Json(name = "reserved") val reserved: Int,
      @Json(name = "transfer") val transfer: Int
  )

  @JsonClass(generateAdapter = false)
  public enum class PriceColorIndexDTO {
    @Json(name = "WITHOUT_INDEX") WITHOUT_INDEX,

    @Json(name = "GREEN") GREEN,

    @Json(name = "YELLOW") YELLOW,

    @Json(name = "RED") RED
  }

  /**
   * OTHER is matched only by the string OTHER and does not act as a fallback for unknown states.
   */
  @JsonClass(generateAdapter = false)
  public enum class State {
    @Json(name = "READY_FOR_SALE") READY_FOR_SALE,

    @Json(name = "MODERATION") MODERATION,

    @Json(name = "NOT_FOR_SALE") NOT_FOR_SALE,

    @Json(name = "DID_NOT_PASS_MODERATION") DID_NOT_PASS_MODERATION,

    @Json(name = "NOT_CREATED") NOT_CREATED,

    @Json(name = "ALMOST_DONE") ALMOST_DONE,

    @Json(name = "FOR_SALE") FOR_SALE,

    @Json(name = "OTHER") OTHER
  }
}
