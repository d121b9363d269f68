package ru.renlero.seller.promos.add.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys fall back to defaults, but explicit nulls are rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class RejectedDTO(
    /**
     * Идентификатор акцио-товара, который не попал в активируемый список
     */
    @Json(name = "id") final val id: String = "",
    /**
     * Причина почему товар не попал в активируемый список
     */
    @Json(name = "reason") final val reason: String = ""
)
