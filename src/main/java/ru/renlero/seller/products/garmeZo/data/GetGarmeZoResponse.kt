/*
 * Top-level reply decoded by Moshi for GarmeZoApi: documentation URL, products with and without
 * index, and FAQ items, all four required and non-null.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGarmeZoResponse(
    @Json(name = "documentation_url") val documentationUrl: String,
    @Json(name = "products_with_index") val productsWithIndex: ProductsWithIndexDTO,
    @Json(name = "products_without_index") val productsWithoutIndex: ProductsWithoutIndexDTO,
    @Json(name = "faq_items") val faqItems: List<GarmeZoFaqDTO>,
)
