/*
 * Request body for the returns list, serialized by Moshi under snake_case names; only
 * deliverySchema is required, while pagination, search text and filter (sent as pre_filter_id)
 * default to null.
 */
package ru.renlero.seller.returns.list.master.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.returns.common.data.model.dto.DeliverySchemaDTO
import ru.renlero.seller.returns.list.master.data.model.dto.ReturnListPaginationDTO

@JsonClass(generateAdapter = true)
data class ReturnListRequest(
    @Json(name = "delivery_schema")
    val deliverySchema: DeliverySchemaDTO,
    @Json(name = "pagination")
    val returnListPaginationDTO: ReturnListPaginationDTO? = null,
    @Json(name = "search")
    val search: String? = null,
    @Json(name = "pre_filter_id")
    val filter: Int? = null,
)
