/*
 * Describes one delivery method together with its tpl provider and its warehouse, as given in
 * JSON. All six keys are required and must be non-null strings.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryMethodDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "tpl_provider")
    val tplProvider: String,
    @Json(name = "tpl_provider_id")
    val tplProviderId: String,
    @Json(name = "warehouse")
    val warehouseName: String,
    @Json(name = "warehouse_id")
    val warehouseId: String,
)
