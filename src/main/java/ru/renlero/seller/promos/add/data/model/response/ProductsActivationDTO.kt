/*
 * Response body for product activation, listing activated product ids and rejected entries, each
 * defaulting to an empty list when the key is absent.
 */
package ru.renlero.seller.promos.add.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsActivationDTO(
    /**
     * Идентификаторы активированных акцио-товаров
     */
    @Json(name = "product_ids") final val productIds: List<String> = emptyList(),
    /**
     * @see RejectedDTO
     */
    @Json(name = "rejected") final val rejected: List<RejectedDTO> = emptyList()
)
