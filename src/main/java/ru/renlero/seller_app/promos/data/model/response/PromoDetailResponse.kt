/*
 * Wraps one promo detail, read from the JSON key action.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoDetailResponse(
    val action: PromoDetailDTO
)
