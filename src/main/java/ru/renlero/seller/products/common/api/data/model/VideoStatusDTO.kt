/*
 * Video processing state. Each constant maps to a JSON string identical to its name.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class VideoStatusDTO {
  @Json(name = "PENDING") PENDING,
  @Json(name = "SUCCESS") SUCCESS,
  @Json(name = "FAILED") FAILED,
}
