/*
 * Describes a return warehouse: address and name are optional and default to null, while id is
 * required and non-null.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnWarehouseDTO(
    /** адрес */
    @Json(name="address")
    val address: String? = null,
    /** название */
    @Json(name="name")
    val name: String? = null,
    /** id */
    @Json(name="id")
    val id: String
)
