/*
 * Request body of optional filters, where any subset of cutoff dates, processing dates, status
 * aliases, provider, warehouse and delivery-method ids may be given, each under its snake_case
 * JSON key.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class CountByDeliveryMethodRequest(
    @Json(name = "cutoff_from")
    val cutoffFrom: LocalDate?,
    @Json(name = "cutoff_to")
    val cutoffTo: LocalDate?,
    @Json(name = "delivery_method_id")
    val deliveryMethodId: Long?,
    @Json(name = "processed_at_from")
    val processedAtFrom: LocalDate?,
    @Json(name = "processed_at_to")
    val processedAtTo: LocalDate?,
    @Json(name = "status_alias")
    val statusesAliases: List<PostingStatusDTO>?,
    @Json(name = "tpl_provider_id")
    val tplProviderId: Long?,
    @Json(name = "warehouse_id")
    val warehouseId: Long?
)
