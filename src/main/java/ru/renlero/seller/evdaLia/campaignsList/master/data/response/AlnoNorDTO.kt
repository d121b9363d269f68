/*
 * Models one element of the response's campaigns array; all five fields are non-null, so its
 * adapter rejects any missing or null key.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlnoNorDTO(
    @Json(name = "id") val id: String,
    @Json(name = "metrics") val metrics: AdvMetricsDTO,
    @Json(name = "title") val title: String,
    @Json(name = "payment_method") val paymentMethod: PaymentMethodTypeDTO,
    @Json(name = "status") val status: AlnoNorStatusDTO
)
