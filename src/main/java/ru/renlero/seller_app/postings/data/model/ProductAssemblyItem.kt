/*
 * Moshi model holding the required items list of ProductAssembly entries.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAssemblyItem(
    @Json(name = "items") val items: List<ProductAssembly>,
)
