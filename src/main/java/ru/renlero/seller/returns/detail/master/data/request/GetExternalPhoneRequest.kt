/*
 * Carries two required strings, serialized by Moshi under the JSON names id and delivery_schema.
 */
package ru.renlero.seller.returns.detail.master.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetExternalPhoneRequest(
    @Json(name = "id") val id: String,
    @Json(name = "delivery_schema") val deliverySchema: String
)
