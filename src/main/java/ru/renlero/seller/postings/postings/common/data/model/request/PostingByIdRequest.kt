/*
 * Identifies a posting by its number together with a WarehouseTypeDTO value, sent under
 * posting_number and delivery_schema.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO

@JsonClass(generateAdapter = true)
data class PostingByIdRequest(
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "delivery_schema") val deliverySchema: WarehouseTypeDTO
)
