/*
 * Per-barcode result of an update: the barcode, its error list under the JSON key errors, and an
 * operation.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBarcodesItemResponse(
    @Json(name = "barcode")
    val barcode: String,
    @Json(name = "errors")
    val errorsDTO: List<UpdateBarcodesItemErrorDTO>,
    @Json(name = "operation")
    val operation: OperationsDTO
)
