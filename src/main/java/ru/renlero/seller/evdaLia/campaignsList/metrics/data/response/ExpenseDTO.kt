package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The amount is kept as text. Both fields may be absent or null.
 */
@JsonClass(generateAdapter = true)
public data class ExpenseDTO(
    @Json(name = "currency")
    public val currency: String? = null,
    @Json(name = "value")
    public val `value`: String? = null
)
