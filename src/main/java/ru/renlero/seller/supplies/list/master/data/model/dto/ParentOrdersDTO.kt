/*
 * Holds one parent order from the supplies list as it arrives in JSON, with each property mapped
 * to a snake_case key by @Json. The paired ParentOrdersDTOJsonAdapter reads and writes these
 * thirteen values.
 */
package ru.renlero.seller.supplies.list.master.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyTimeSlotDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyWarehouseDTO

/**
 * Moshi uses this flag to look up ParentOrdersDTOJsonAdapter in the same package. The five
 * nullable properties may be absent or null in the JSON, while the eight non-null ones must be
 * present with a value.
 */
@JsonClass(generateAdapter = true)
data class ParentOrdersDTO(
    @Json(name = "creation_date")
    val creationDate: String,
    @Json(name = "parent_order_id")
    val parentOrderId: String,
    @Json(name = "parent_order_number")
    val parentOrderNumber: String,
    @Json(name = "preferred_supply_date_from")
    val preferredSupplyDateFrom: String?,
    @Json(name = "preferred_supply_date_to")
    val preferredSupplyDateTo: String?,
    @Json(name = "source")
    val source: String,
    @Json(name = "state")
    val state: SuppliesStateDTO,
    @Json(name = "supply_warehouse")
    val supplyWarehouse: SupplyWarehouseDTO,
    @Json(name = "time_left_to_prepare_supply")
    val timeLeftToPrepareSupply: String?,
    @Json(name = "time_left_to_select_supply_variant")
    val timeLeftToSelectSupplyVariant: String?,
    @Json(name = "timeslot")
    val timeslot: SupplyTimeSlotDTO?,
    @Json(name = "total_item_count")
    val totalItemCount: Int,
    @Json(name = "total_quantity")
    val totalQuantity: Int
)
