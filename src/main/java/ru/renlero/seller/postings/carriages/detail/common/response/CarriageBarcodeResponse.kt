/*
 * A barcode string paired with a FileDTO, both required keys of a JSON object.
 */
package ru.renlero.seller.postings.carriages.detail.common.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.postings.common.data.dto.FileDTO

@JsonClass(generateAdapter = true)
data class CarriageBarcodeResponse(
    @Json(name = "barcode") val barcode: String,
    @Json(name = "file") val file: FileDTO
)
