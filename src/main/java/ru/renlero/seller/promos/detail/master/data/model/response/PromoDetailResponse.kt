/*
 * Wraps the promotion detail that arrives under the JSON key action.
 */
package ru.renlero.seller.promos.detail.master.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoDetailResponse(
    val action: PromoDetailDTO
)
