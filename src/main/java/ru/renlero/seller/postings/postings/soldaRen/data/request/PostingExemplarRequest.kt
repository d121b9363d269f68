/*
 * Request body that ties one posting number to a list of per-product exemplar DTOs. Both fields
 * are required and non-null.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ProductExemplarDTO

@JsonClass(generateAdapter = true)
data class PostingExemplarRequest(
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "products") val products: List<ProductExemplarDTO>
)
