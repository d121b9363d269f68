/*
 * Holds the product list of one package, read from the required "products" key.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageShipDTO(
    @Json(name = "products") val products: List<ProductShipDTO>,
)
