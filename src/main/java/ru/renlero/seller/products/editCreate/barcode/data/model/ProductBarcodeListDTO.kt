/*
 * Holds the barcodes array of a JSON response as a required, non-null list.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBarcodeListDTO(
    @Json(name = "barcodes") val barcodes: List<BarcodeItemDTO>
)
