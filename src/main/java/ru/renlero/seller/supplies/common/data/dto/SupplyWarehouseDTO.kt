/*
 * Holds a warehouse's address, name and clearing warehouse id, each a required non-null string in
 * JSON.
 */
package ru.renlero.seller.supplies.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupplyWarehouseDTO(
    @Json(name = "address") val address: String,
    @Json(name = "clearing_warehouse_id") val clearingWarehouseId: String,
    @Json(name = "name") val name: String,
)
