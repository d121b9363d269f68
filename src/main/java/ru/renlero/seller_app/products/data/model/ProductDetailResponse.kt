/*
 * Holds one product's detail as decoded from JSON by Moshi, with each snake_case key bound to a
 * Kotlin property through @Json. Nested objects and lists decode into their own model types, and
 * both stock blocks reuse Product.Leftovers, with stock read as the FBO figures and seller_stock
 * as the FBS figures.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects any key that is absent or null except state_description, since no
 * property has a default and only that one is nullable. Weight, width, height and depth stay as
 * strings.
 */
@JsonClass(generateAdapter = true)
data class ProductDetailResponse(
    @Json(name = "id") val id: String,
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "state") val state: String,
    @Json(name = "state_description") val stateDescription: String?,
    @Json(name = "title") val title: String,
    @Json(name = "commercial_category_id") val categoryId: String,
    @Json(name = "moderation_descriptions") val moderationDescriptions: List<ModerationDescription>,
    @Json(name = "site_url") val siteUrl: String,
    @Json(name = "media") val media: ProductMedia,
    @Json(name = "stock") val fboLeftovers: Product.Leftovers,
    @Json(name = "seller_stock") val fbsLeftovers: Product.Leftovers,
    @Json(name = "is_fbo_visible") val isFboVisible: Boolean,
    @Json(name = "is_fbs_visible") val isFbsVisible: Boolean,
    @Json(name = "hidden_reasons_fbo") val hiddenReasonFbo: List<String>,
    @Json(name = "hidden_reasons_fbs") val hiddenReasonFbs: List<String>,
    @Json(name = "fbo_commission") val fboCommission: Double,
    @Json(name = "fbs_commission") val fbsCommission: Double,
    @Json(name = "price") val price: ProductDetailPriceDTO,
    @Json(name = "barcodes") val barcodes: List<Barcode>,
    @Json(name = "fbs_sku") val fbsSku: String,
    @Json(name = "fbo_sku") val fboSku: String,
    @Json(name = "weight") val weight: String,
    @Json(name = "width") val width: String,
    @Json(name = "height") val height: String,
    @Json(name = "depth") val depth: String,
    @Json(name = "attributes") val attributes: List<AttributeDTO>,
    @Json(name = "hints") val hints: List<HintDTO>
)
