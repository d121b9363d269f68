/*
 * Converts SupplyDetailResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object key by key and matches each name against a fixed options table. It
 * sends each value to a delegate adapter for its type and keeps the results in local nullable
 * variables. Only after the object closes does it check that the seven required fields were seen,
 * and then it builds the data class. toJson writes all sixteen keys in a fixed order through the
 * same delegates, which are resolved once at construction and shared by fields of the same type.
 */
package ru.renlero.seller.supplies.detail.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate
import com.squareup.moshi.internal.Util
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyTimeSlotDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyWarehouseDTO
import ru.renlero.seller.supplies.detail.data.dto.VehicleInfoDTO

class SupplyDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SupplyDetailResponse>() {
    /**
     * selectName returns the position of the matched name in this list, so this order must match
     * the numbered when branches in fromJson. Inserting a new first entry, for example, would
     * shift creation_date to index 2 and parse it as a String.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("bundles_ids", "creation_date", "parent_order_id", "parent_order_number", 
            "preferred_supply_date_from", "preferred_supply_date_to", "seller_warehouse", 
            "source", "state", "supply_warehouse", "time_left_to_prepare_supply", 
            "time_left_to_select_supply_variant", "timeslot", "total_item_count", 
            "total_quantity", "vehicle_info")

    /**
     * The parameterized List<String> type keeps the element type that a raw List class would lose.
     * The last argument is only the property name Moshi uses in error messages.
     */
    private val bundlesIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet(),
            "bundlesIds")
    private val creationDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, kotlin.collections.emptySet(), "creationDate")
    /**
     * This one String adapter also reads and writes parentOrderNumber and source, so replacing it
     * changes all three fields.
     */
    private val parentOrderIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "parentOrderId")
    /**
     * Shared by all four nullable LocalDate fields: both preferred supply dates and both time-left
     * fields.
     */
    private val preferredSupplyDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, kotlin.collections.emptySet(), "preferredSupplyDateFrom")
    /**
     * Serves both sellerWarehouse and supplyWarehouse.
     */
    private val sellerWarehouseAdapter: JsonAdapter<SupplyWarehouseDTO?> =
        moshi.adapter(SupplyWarehouseDTO::class.java, kotlin.collections.emptySet(), "sellerWarehouse")
    private val stateAdapter: JsonAdapter<SuppliesStateDTO?> =
        moshi.adapter(SuppliesStateDTO::class.java, kotlin.collections.emptySet(), "state")
    private val timeSlotAdapter: JsonAdapter<SupplyTimeSlotDTO?> =
        moshi.adapter(SupplyTimeSlotDTO::class.java, kotlin.collections.emptySet(), "timeSlot")
    /**
     * Int::class.java is the primitive int type. The same adapter also handles totalQuantity.
     */
    private val totalItemCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "totalItemCount")
    private val vehicleInfoAdapter: JsonAdapter<VehicleInfoDTO?> =
        moshi.adapter(VehicleInfoDTO::class.java, kotlin.collections.emptySet(), "vehicleInfo")

    /**
     * Every local starts as null so that null means "not seen yet". Keys may arrive in any order,
     * and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SupplyDetailResponse {
        reader.beginObject()
        var bundlesIds: List<String>? = null
        var creationDate: LocalDate? = null
        var parentOrderId: String? = null
        var parentOrderNumber: String? = null
        var preferredSupplyDateFrom: LocalDate? = null
        var preferredSupplyDateTo: LocalDate? = null
        var sellerWarehouse: SupplyWarehouseDTO? = null
        var source: String? = null
        var state: SuppliesStateDTO? = null
        var supplyWarehouse: SupplyWarehouseDTO? = null
        var timeLeftToPrepareSupply: LocalDate? = null
        var timeLeftToSelectSupplyVariant: LocalDate? = null
        var timeSlot: SupplyTimeSlotDTO? = null
        var totalItemCount: Int? = null
        var totalQuantity: Int? = null
        var vehicleInfo: VehicleInfoDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An index of -1 means the name is not in options, so skipName and skipValue
                    // drop the key together with its whole value, nested or not. Unknown keys are
                    // therefore ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bundlesIds = bundlesIdsAdapter.fromJson(reader)
                    // A key that is present with an explicit JSON null fails here with
                    // unexpectedNull. That error is separate from the missingProperty error raised
                    // later for a key that never appears.
                    if (bundlesIds == null) throw Util.unexpectedNull(
                        "bundlesIds", "bundles_ids", reader
                    )
                }
                1 -> {
                    creationDate = creationDateAdapter.fromJson(reader)
                    if (creationDate == null) throw Util.unexpectedNull(
                        "creationDate", "creation_date", reader
                    )
                }
                2 -> {
                    parentOrderId = parentOrderIdAdapter.fromJson(reader)
                    if (parentOrderId == null) throw Util.unexpectedNull(
                        "parentOrderId", "parent_order_id", reader
                    )
                }
                3 -> {
                    parentOrderNumber = parentOrderIdAdapter.fromJson(reader)
                    if (parentOrderNumber == null) throw Util.unexpectedNull(
                        "parentOrderNumber", "parent_order_number", reader
                    )
                }
                // Optional fields keep whatever the delegate returns, so both an explicit null and
                // an absent key leave them null.
                4 -> preferredSupplyDateFrom = preferredSupplyDateAdapter.fromJson(reader)
                5 -> preferredSupplyDateTo = preferredSupplyDateAdapter.fromJson(reader)
                6 -> sellerWarehouse = sellerWarehouseAdapter.fromJson(reader)
                7 -> {
                    source = parentOrderIdAdapter.fromJson(reader)
                    if (source == null) throw Util.unexpectedNull(
                        "source", "source", reader
                    )
                }
                8 -> state = stateAdapter.fromJson(reader)
                // supply_warehouse uses the same warehouse adapter as index 6.
                9 -> supplyWarehouse = sellerWarehouseAdapter.fromJson(reader)
                10 -> timeLeftToPrepareSupply = preferredSupplyDateAdapter.fromJson(reader)
                11 -> timeLeftToSelectSupplyVariant = preferredSupplyDateAdapter.fromJson(reader)
                12 -> timeSlot = timeSlotAdapter.fromJson(reader)
                13 -> {
                    totalItemCount = totalItemCountAdapter.fromJson(reader)
                    if (totalItemCount == null) throw Util.unexpectedNull(
                        "totalItemCount", "total_item_count", reader
                    )
                }
                14 -> {
                    totalQuantity = totalItemCountAdapter.fromJson(reader)
                    if (totalQuantity == null) throw Util.unexpectedNull(
                        "totalQuantity", "total_quantity", reader
                    )
                }
                15 -> vehicleInfo = vehicleInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        
        // Absence can only be known once the whole object is read. Each missing required field
        // raises missingProperty with the Kotlin name and the JSON key, so a payload without
        // source fails here naming source and source.
        if (bundlesIds == null) throw Util.missingProperty(
            "bundlesIds", "bundles_ids", reader
        )
        if (creationDate == null) throw Util.missingProperty(
            "creationDate", "creation_date", reader
        )
        if (parentOrderId == null) throw Util.missingProperty(
            "parentOrderId", "parent_order_id", reader
        )
        if (parentOrderNumber == null) throw Util.missingProperty(
            "parentOrderNumber", "parent_order_number", reader
        )
        if (source == null) throw Util.missingProperty(
            "source", "source", reader
        )
        if (totalItemCount == null) throw Util.missingProperty(
            "totalItemCount", "total_item_count", reader
        )
        if (totalQuantity == null) throw Util.missingProperty(
            "totalQuantity", "total_quantity", reader
        )

        // Smart casts now make the required locals non-null, so they pass straight into the
        // non-null constructor parameters, and the optional ones pass through as read.
        return SupplyDetailResponse(
            bundlesIds = bundlesIds,
            creationDate = creationDate,
            parentOrderId = parentOrderId,
            parentOrderNumber = parentOrderNumber,
            preferredSupplyDateFrom = preferredSupplyDateFrom,
            preferredSupplyDateTo = preferredSupplyDateTo,
            sellerWarehouse = sellerWarehouse,
            source = source,
            state = state,
            supplyWarehouse = supplyWarehouse,
            timeLeftToPrepareSupply = timeLeftToPrepareSupply,
            timeLeftToSelectSupplyVariant = timeLeftToSelectSupplyVariant,
            timeSlot = timeSlot,
            totalItemCount = totalItemCount,
            totalQuantity = totalQuantity,
            vehicleInfo = vehicleInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value: SupplyDetailResponse?) {
        // A null top-level value is refused with a NullPointerException. Callers that need null
        // must wrap this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order, and every optional property is handed to its
        // delegate even when it is null. Whether a null is actually emitted is left to the
        // delegate and the writer.
        writer.name("bundles_ids")
        bundlesIdsAdapter.toJson(writer, value.bundlesIds)
        writer.name("creation_date")
        creationDateAdapter.toJson(writer, value.creationDate)
        writer.name("parent_order_id")
        parentOrderIdAdapter.toJson(writer, value.parentOrderId)
        writer.name("parent_order_number")
        parentOrderIdAdapter.toJson(writer, value.parentOrderNumber)
        writer.name("preferred_supply_date_from")
        preferredSupplyDateAdapter.toJson(writer, value.preferredSupplyDateFrom)
        writer.name("preferred_supply_date_to")
        preferredSupplyDateAdapter.toJson(writer, value.preferredSupplyDateTo)
        writer.name("seller_warehouse")
        sellerWarehouseAdapter.toJson(writer, value.sellerWarehouse)
        writer.name("source")
        parentOrderIdAdapter.toJson(writer, value.source)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("supply_warehouse")
        sellerWarehouseAdapter.toJson(writer, value.supplyWarehouse)
        writer.name("time_left_to_prepare_supply")
        preferredSupplyDateAdapter.toJson(writer, value.timeLeftToPrepareSupply)
        writer.name("time_left_to_select_supply_variant")
        preferredSupplyDateAdapter.toJson(writer, value.timeLeftToSelectSupplyVariant)
        writer.name("timeslot")
        timeSlotAdapter.toJson(writer, value.timeSlot)
        writer.name("total_item_count")
        totalItemCountAdapter.toJson(writer, value.totalItemCount)
        writer.name("total_quantity")
        totalItemCountAdapter.toJson(writer, value.totalQuantity)
        writer.name("vehicle_info")
        vehicleInfoAdapter.toJson(writer, value.vehicleInfo)
        writer.endObject()
    }

    /**
     * A capacity of 42 is the exact length of the two appended strings, 20 plus 22 characters, so
     * the builder never grows.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append("(SupplyDetailResponse)")
    }
}
