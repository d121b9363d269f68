/*
 * Holds one posting's exemplar status reply: a posting number, its product list and a status. Each
 * is read from the snake_case JSON key named in its annotation, and none of the three may be null.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ExemplarStatusDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ProductsExemplarsDTO

@JsonClass(generateAdapter = true)
data class PostingExemplarStatusResponse(
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "products") val products: List<ProductsExemplarsDTO>,
    @Json(name = "status") val status: ExemplarStatusDTO
)
