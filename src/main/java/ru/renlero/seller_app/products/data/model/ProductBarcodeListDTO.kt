/*
 * Holds a required list of barcode entries read from the barcodes JSON key.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBarcodeListDTO(
    @Json (name = "barcodes") val barcodes: List<BarcodeItemDTO>,

)
