/*
 * Moshi-serializable request body for a page of campaigns, carrying paging, a search string and
 * optional payment method and status filters under snake_case JSON names; either filter list may
 * be null.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO

@JsonClass(generateAdapter = true)
data class EvdaLiaRequest(
    @Json(name = "page") val page: Int,
    @Json(name = "page_size") val pageSize: Int,
    @Json(name = "search") val search: String,
    @Json(name = "payment_methods") val paymentMethods: List<PaymentMethodTypeDTO>?,
    @Json(name = "statuses") val campaignStatuses: List<AlnoNorStatusDTO>?
)
