package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No field is nullable or defaulted, so all three keys must be present; soldaRen may be empty.
 */
@JsonClass(generateAdapter = true)
data class ProductAssembly(
    @Json(name = "product_id") val id: String,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "exemplar_info") val soldaRen: List<PostingSoldaRen>,
)
