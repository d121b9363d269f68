/*
 * Describes the JSON body for creating a product: identifiers, category ids, dimensions and weight
 * as strings, prices as BigDecimal, media lists and attribute entries. Each property is bound to a
 * snake_case key through @Json on its constructor parameter.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi finds CreateProductRequestJsonAdapter for this class by name, so the keys here must stay
 * in step with that adapter's options table and its toJson. The four nullable properties are the
 * only ones a payload may omit or send as null.
 */
@JsonClass(generateAdapter = true)
data class CreateProductRequest(
    @param:Json(name = "name")
    val name: String,
    @param:Json(name = "offer_id")
    val offerId: String,
    @param:Json(name = "commercial_category_id")
    val commercialCategoryId: String,
    @param:Json(name = "description_category_id")
    val descriptionCategoryId: String?,
    @param:Json(name = "description_type_id")
    val descriptionTypeId: String?,
    @param:Json(name = "weight")
    val weight: String,
    @param:Json(name = "width")
    val width: String,
    @param:Json(name = "depth")
    val depth: String,
    @param:Json(name = "height")
    val height: String,
    @param:Json(name = "vat")
    val vat: Double?,
    @param:Json(name = "price")
    val price: BigDecimal,
    @param:Json(name = "old_price")
    val oldPrice: BigDecimal,
    @param:Json(name = "currency")
    val currency: String,
    @param:Json(name = "barcodes")
    val barcodes: List<String>,
    @param:Json(name = "images")
    val images: List<String>,
    @param:Json(name = "videos")
    val videos: List<CreateProductVideoItemDTO>,
    @param:Json(name = "video_covers")
    val videoCovers: List<CreateProductVideoItemDTO>,
    @param:Json(name = "color_sample")
    val colorSample: String?,
    @param:Json(name = "rich_content_json")
    val richContent: String,
    @param:Json(name = "attributes")
    val attributes: List<CreateProductAttributesDTO>
)
