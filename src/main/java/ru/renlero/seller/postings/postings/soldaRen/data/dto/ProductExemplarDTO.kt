/*
 * Groups a product's exemplars, each a SoldaRenDTO, under its product_id for Moshi to read or
 * write as JSON.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.SoldaRenDTO

@JsonClass(generateAdapter = true)
data class ProductExemplarDTO(
    @Json(name = "exemplars")
    val exemplars: List<SoldaRenDTO>,
    @Json(name = "product_id")
    val productId: String
)
