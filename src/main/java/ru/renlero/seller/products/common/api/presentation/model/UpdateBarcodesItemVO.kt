package ru.renlero.seller.products.common.api.presentation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property errorsVO is read from and written to the JSON key errors.
 */
@JsonClass(generateAdapter = true)
data class UpdateBarcodesItemVO(
    @Json(name = "barcode") val barcode: String,
    @Json(name = "errors") val errorsVO: List<UpdateBarcodesItemErrorVO>
)
