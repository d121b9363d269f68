/*
 * User payload that a generated Moshi adapter maps from JSON; companies and ozon_id must be
 * present, while absent unsupported_reasons or currencies fall back to empty lists.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller_app.currency.api.data.model.dto.CurrencyDTO

@JsonClass(generateAdapter = true)
data class UserDTO(
    @Json(name = "companies") val companies: List<CompanyDTO>,
    @Json(name = "unsupported_reasons") val unsupportedReasons: List<UnsupportedReasonItemDTO> = emptyList(),
    @Json(name = "currencies") val currencies: List<CurrencyDTO> = emptyList(),
    @Json(name = "ozon_id") val ozonIdInfo: OzonIdInfoDTO,
)
