/*
 * Lists the application statuses. With no generated adapter, Moshi's built-in enum adapter maps
 * the capitalized JSON names and rejects unknown ones.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ApplicationStatusDTO {
    @Json(name = "Created") CREATED,
    @Json(name = "Moderation") MODERATION,
    @Json(name = "Declined") DECLINED,
    @Json(name = "Approved") APPROVED
}
