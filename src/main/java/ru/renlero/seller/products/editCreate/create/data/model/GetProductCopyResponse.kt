/*
 * JSON model of a copied product, with ids, a title, dimensions and weight as strings, plus media
 * and price objects. Only description_type_id and media accept null. barcodes becomes an empty
 * list when its key is absent, and every other key must be present.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductCopyResponse(@Json(name = "id") val id: String, @Json(name = "offer_id") val offerId: String, @Json(name = "commercial_category_id") val commercialCategoryId: String, @Json(name = "description_category_id") val descriptionCategoryId: String, @Json(name = "description_type_id") val descriptionTypeId: String?, @Json(name = "barcodes") val barcodes: List<String> = emptyList(), @Json(name = "title") val title: String, @Json(name = "depth") val depth: String, @Json(name = "height") val height: String, @Json(name = "weight") val weight: String, @Json(name = "width") val width: String, @Json(name = "media") val media: GetProductCopyMediaDTO?, @Json(name = "price") val price: GetProductCopyPriceDTO)
