/*
 * Describes the JSON body of a single product's detail, which Moshi decodes through a generated
 * adapter. Each property reads the snake_case key named in its @Json annotation, so the Kotlin
 * names can differ from the keys. Nested objects and lists, such as media or the two stock blocks,
 * are decoded by the adapters of their own types.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws JsonDataException when a non-null property without a default, such
 * as title or barcodes, is missing or null. Nullable ones, such as fboCost or priceIndex, accept
 * null or an absent key. Only isDiscount and isCopyingAvailable fall back to false when their key
 * is absent. The key "stock" fills fboLeftovers and "seller_stock" fills fbsLeftovers, and both
 * use the same type.
 */
@JsonClass(generateAdapter = true)
data class ProductDetailResponse(
    @Json(name = "id") val id: String,
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "state") val state: String,
    @Json(name = "state_description") val stateDescription: String?,
    @Json(name = "title") val title: String,
    @Json(name = "description_category_id") val descriptionCategoryId: String,
    @Json(name = "description_type_id") val descriptionTypeId: String?,
    @Json(name = "commercial_category_id") val categoryId: String,
    @Json(name = "moderation_descriptions") val moderationDescriptions: List<ModerationDescription>,
    @Json(name = "site_url") val siteUrl: String,
    @Json(name = "media") val media: ProductMedia,
    @Json(name = "stock") val fboLeftovers: ProductDTO.Leftovers,
    @Json(name = "seller_stock") val fbsLeftovers: ProductDTO.Leftovers,
    @Json(name = "is_fbo_visible") val isFboVisible: Boolean,
    @Json(name = "is_fbs_visible") val isFbsVisible: Boolean,
    @Json(name = "is_fbo_available") val isFboAvailable: Boolean,
    @Json(name = "is_fbs_available") val isFbsAvailable: Boolean,
    @Json(name = "hidden_reasons_fbo") val hiddenReasonFbo: List<String>,
    @Json(name = "hidden_reasons_fbs") val hiddenReasonFbs: List<String>,
    @Json(name = "fbo_cost") val fboCost: ProductCostDTO?,
    @Json(name = "fbs_cost") val fbsCost: ProductCostDTO?,
    @Json(name = "price") val price: ProductDetailPriceDTO,
    @Json(name = "price_index_data") val priceIndex: ProductPriceIndexDTO?,
    @Json(name = "barcodes") val barcodes: List<Barcode>,
    @Json(name = "is_barcodes_visible") val isBarcodesVisible: Boolean,
    @Json(name = "fbs_sku") val fbsSku: String,
    @Json(name = "fbo_sku") val fboSku: String,
    @Json(name = "weight") val weight: String,
    @Json(name = "width") val width: String,
    @Json(name = "height") val height: String,
    @Json(name = "depth") val depth: String,
    @Json(name = "attributes") val attributes: List<AttributeDTO>,
    @Json(name = "hints") val hints: List<HintDTO>,
    @Json(name = "additional_attr_errors") val additionalAttrErrors: List<AdditionalAttrErrorsDTO>,
    @Json(name = "common_attr_errors") val commonAttrErrors: List<CommonAttrErrorsDTO>,
    @Json(name = "is_discount") val isDiscount: Boolean = false,
    @Json(name = "archived") val isArchived: Boolean,
    @Json(name = "is_copying_available") val isCopyingAvailable: Boolean = false
)
