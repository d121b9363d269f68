/*
 * Holds the response's organisation block: the currency_sell string and the is_suspended flag,
 * both required non-null values.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganisationDTO(
  @Json(name = "currency_sell") val currencySell: String,
  @Json(name = "is_suspended") val isSuspended: Boolean
)
