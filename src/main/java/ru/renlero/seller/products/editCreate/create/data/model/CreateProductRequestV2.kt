/*
 * Moshi request body for creating a product, where each property is written under the snake_case
 * JSON key named in its @Json annotation, using the adapter that generateAdapter = true produces.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Weight and the three dimensions are sent as strings, vat as a Double and both prices as
 * BigDecimal. colorSample is the only nullable field, and richContent is written under the key
 * "rich_content_json".
 */
@JsonClass(generateAdapter = true)
data class CreateProductRequestV2(
    @Json(name = "name") val name: String,
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "commercial_category_id") val commercialCategoryId: String,
    @Json(name = "weight") val weight: String,
    @Json(name = "width") val width: String,
    @Json(name = "depth") val depth: String,
    @Json(name = "height") val height: String,
    @Json(name = "vat") val vat: Double,
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "old_price") val oldPrice: BigDecimal,
    @Json(name = "currency") val currency: String,
    @Json(name = "barcodes") val barcodes: List<String>,
    @Json(name = "images") val images: List<String>,
    @Json(name = "videos") val videos: List<CreateProductVideoItemDTO>,
    @Json(name = "video_covers") val videoCovers: List<CreateProductVideoItemDTO>,
    @Json(name = "color_sample") val colorSample: String?,
    @Json(name = "rich_content_json") val richContent: String,
    @Json(name = "attributes") val attributes: List<CreateProductAttributesDTO>
)
