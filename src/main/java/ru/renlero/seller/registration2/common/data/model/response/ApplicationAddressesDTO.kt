/*
 * Pairs a fact address and a legal address, both required, read from the JSON keys "fact" and
 * "legal".
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationAddressesDTO(
    @Json(name = "fact")
    val fact: ApplicationAddressDTO,
    @Json(name = "legal")
    val legal: ApplicationAddressDTO,
)
