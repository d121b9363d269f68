/*
 * Request body naming the warehouse delivery schema and order whose related postings are wanted,
 * leaving out one given posting number.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.common.data.model.WarehouseType

@JsonClass(generateAdapter = true)
data class AssociatedPostingsRequest(
    @Json(name = "delivery_schema") val deliverySchema: WarehouseType,
    @Json(name = "order_id") val orderId: String,
    @Json(name = "exclude_posting_number") val excludePostingNumber: String
)
