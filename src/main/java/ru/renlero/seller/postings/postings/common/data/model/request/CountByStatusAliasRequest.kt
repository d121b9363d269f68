/*
 * Request body of three required fields: a WarehouseTypeDTO under delivery_schema and a date range
 * under processed_at_from and processed_at_to.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class CountByStatusAliasRequest(
    @Json(name = "delivery_schema")
    val deliverySchema: WarehouseTypeDTO,
    @Json(name = "processed_at_from")
    val processedAtFrom: LocalDate,
    @Json(name = "processed_at_to")
    val processedAtTo: LocalDate
)
