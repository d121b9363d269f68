/*
 * Holds the supply detail payload read from JSON, with @Json mapping each snake_case key to a
 * property. Non-null properties must appear in the input with a non-null value, while nullable
 * ones may be absent or null.
 */
package ru.renlero.seller.supplies.detail.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyTimeSlotDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyWarehouseDTO
import ru.renlero.seller.supplies.detail.data.dto.VehicleInfoDTO

@JsonClass(generateAdapter = true)
data class SupplyDetailResponse(
    @Json(name = "bundles_ids")
    val bundlesIds: List<String>,
    @Json(name = "creation_date")
    val creationDate: LocalDate,
    @Json(name = "parent_order_id")
    val parentOrderId: String,
    @Json(name = "parent_order_number")
    val parentOrderNumber: String,
    @Json(name = "preferred_supply_date_from")
    val preferredSupplyDateFrom: LocalDate?,
    @Json(name = "preferred_supply_date_to")
    val preferredSupplyDateTo: LocalDate?,
    @Json(name = "seller_warehouse")
    val sellerWarehouse: SupplyWarehouseDTO?,
    @Json(name = "source")
    val source: String,
    @Json(name = "state")
    val state: SuppliesStateDTO?,
    @Json(name = "supply_warehouse")
    val supplyWarehouse: SupplyWarehouseDTO?,
    @Json(name = "time_left_to_prepare_supply")
    val timeLeftToPrepareSupply: LocalDate?,
    @Json(name = "time_left_to_select_supply_variant")
    val timeLeftToSelectSupplyVariant: LocalDate?,
    @Json(name = "timeslot")
    val timeSlot: SupplyTimeSlotDTO?,
    @Json(name = "total_item_count")
    val totalItemCount: Int,
    @Json(name = "total_quantity")
    val totalQuantity: Int,
    @Json(name = "vehicle_info")
    val vehicleInfo: VehicleInfoDTO?
)
