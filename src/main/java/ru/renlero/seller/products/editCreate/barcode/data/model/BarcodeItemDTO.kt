/*
 * Holds one barcode entry: whether it can be edited, an optional error, the barcode string and its
 * status; of these, only error may be absent or null in JSON.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.products.common.api.data.model.BarcodeStatusDTO

@JsonClass(generateAdapter = true)
data class BarcodeItemDTO(
    @Json(name = "editable") val editable: Boolean,
    @Json(name = "error") val error: BarcodeErrorDTO?,
    @Json(name = "barcode") val barcode: String,
    @Json(name = "status") val status: BarcodeStatusDTO,
)
