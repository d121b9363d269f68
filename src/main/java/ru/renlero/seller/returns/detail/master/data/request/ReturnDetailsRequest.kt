/*
 * Holds the same two required strings, delivery_schema and id, which its adapter writes in that
 * order.
 */
package ru.renlero.seller.returns.detail.master.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnDetailsRequest(
    @Json(name = "delivery_schema") val deliverySchema: String,
    @Json(name = "id") val id: String
)
