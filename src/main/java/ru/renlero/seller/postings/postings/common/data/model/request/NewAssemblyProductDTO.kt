/*
 * Describes one product in an assembly package: its id, an integer quantity, and a list of
 * SoldaRenDTO entries serialized under exemplar_info.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.postings.postings.common.data.model.dto.SoldaRenDTO

@JsonClass(generateAdapter = true)
data class NewAssemblyProductDTO(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "exemplar_info")
    val soldaRen: List<SoldaRenDTO>
)
