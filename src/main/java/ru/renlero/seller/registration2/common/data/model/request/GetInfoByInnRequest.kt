/*
 * Request body holding an inn string, written to JSON under "inn".
 */
package ru.renlero.seller.registration2.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInfoByInnRequest(
    @Json(name = "inn")
    val inn: String,
)
