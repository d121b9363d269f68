/*
 * Wrapper whose JSON holds one required key, product, decoded as an EditPromoProductDTO.
 */
package ru.renlero.seller.promos.editing.master.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoProductResponse(
    @Json(name = "product")
    val product: EditPromoProductDTO,
)
