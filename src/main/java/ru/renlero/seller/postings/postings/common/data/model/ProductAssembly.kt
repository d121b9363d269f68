/*
 * Moshi-serialized product line in an assembly: the product id, its quantity and a list of
 * exemplar_info entries of type SoldaRenDTO.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.SoldaRenDTO

@JsonClass(generateAdapter = true)
data class ProductAssembly(
    @Json(name = "product_id")
    val id: String,
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "exemplar_info")
    val soldaRen: List<SoldaRenDTO>
)
