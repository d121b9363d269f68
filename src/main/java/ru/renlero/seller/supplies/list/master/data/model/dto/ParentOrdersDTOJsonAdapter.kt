/*
 * Converts ParentOrdersDTO to and from a JSON object for Moshi. The constructor resolves one
 * nested adapter per distinct property type, and fields of the same type share it. fromJson
 * matches each key against a fixed name table, stores values in nullable locals, and builds the
 * DTO only after the object closes, rejecting missing or null required values. toJson writes all
 * thirteen keys in one fixed order, whatever order they were read in.
 */
package ru.renlero.seller.supplies.list.master.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyTimeSlotDTO
import ru.renlero.seller.supplies.common.data.dto.SupplyWarehouseDTO

class ParentOrdersDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ParentOrdersDTO>() {
    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in the same order as the branches 0 to 12 in fromJson. Reordering one side alone would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creation_date", "parent_order_id",
            "parent_order_number", "preferred_supply_date_from", "preferred_supply_date_to", "source", "state",
            "supply_warehouse", "time_left_to_prepare_supply", "time_left_to_select_supply_variant", "timeslot",
            "total_item_count", "total_quantity")

    /**
     * This one non-null String adapter serves creationDate, parentOrderId, parentOrderNumber and
     * source.
     */
    private val creationDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "creationDate")
    /**
     * This nullable String adapter is shared by the two preferred date fields and the two
     * time-left fields.
     */
    private val preferredSupplyDateFromAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "preferredSupplyDateFrom")
    private val stateAdapter: JsonAdapter<SuppliesStateDTO> = moshi.adapter(SuppliesStateDTO::class.java, emptySet(),
            "state")
    private val supplyWarehouseAdapter: JsonAdapter<SupplyWarehouseDTO> = moshi.adapter(SupplyWarehouseDTO::class.java,
            emptySet(), "supplyWarehouse")
    private val timeslotAdapter: JsonAdapter<SupplyTimeSlotDTO?> = moshi.adapter(SupplyTimeSlotDTO::class.java,
            emptySet(), "timeslot")
    /**
     * This adapter uses the primitive int type and is shared by totalItemCount and totalQuantity.
     */
    private val totalItemCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "totalItemCount")

    /**
     * The locals start as null so that "never seen" can be told apart after the loop. Keys may
     * come in any order. A key repeated in the input overwrites the earlier value, because each
     * branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): ParentOrdersDTO {
        var creationDate: String? = null
        var parentOrderId: String? = null
        var parentOrderNumber: String? = null
        var preferredSupplyDateFrom: String? = null
        var preferredSupplyDateTo: String? = null
        var source: String? = null
        var state: SuppliesStateDTO? = null
        var supplyWarehouse: SupplyWarehouseDTO? = null
        var timeLeftToPrepareSupply: String? = null
        var timeLeftToSelectSupplyVariant: String? = null
        var timeslot: SupplyTimeSlotDTO? = null
        var totalItemCount: Int? = null
        var totalQuantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 for a name not
            // in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required key fails here, at the reader's current position,
                // with unexpectedNull rather than later with missingProperty.
                0 -> creationDate = creationDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creationDate", "creation_date", reader)
                1 -> parentOrderId = creationDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("parentOrderId", "parent_order_id", reader)
                2 -> parentOrderNumber = creationDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("parentOrderNumber", "parent_order_number", reader)
                // Nullable fields take null both when the key holds null and when it never
                // appears.
                3 -> preferredSupplyDateFrom = preferredSupplyDateFromAdapter.fromJson(reader)
                4 -> preferredSupplyDateTo = preferredSupplyDateFromAdapter.fromJson(reader)
                5 -> source = creationDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("source", "source", reader)
                6 -> state = stateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("state", "state", reader)
                7 -> supplyWarehouse = supplyWarehouseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("supplyWarehouse", "supply_warehouse", reader)
                8 -> timeLeftToPrepareSupply = preferredSupplyDateFromAdapter.fromJson(reader)
                9 -> timeLeftToSelectSupplyVariant = preferredSupplyDateFromAdapter.fromJson(reader)
                10 -> timeslot = timeslotAdapter.fromJson(reader)
                11 -> totalItemCount = totalItemCountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalItemCount", "total_item_count", reader)
                12 -> totalQuantity = totalItemCountAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalQuantity", "total_quantity", reader)
            }
        }
        // The object is closed before construction, so the reader is past the closing brace even
        // when a missingProperty error follows.
        reader.endObject()
        // Any required local still null means its key was absent. For example, an object without
        // "total_quantity" throws missingProperty naming totalQuantity and total_quantity, and no
        // DTO is built.
        return ParentOrdersDTO(creationDate ?: throw
                        Util.missingProperty("creationDate", "creation_date", reader), parentOrderId ?: throw
                        Util.missingProperty("parentOrderId", "parent_order_id", reader), parentOrderNumber ?: throw
                        Util.missingProperty("parentOrderNumber", "parent_order_number", reader),
                preferredSupplyDateFrom, preferredSupplyDateTo, source ?: throw
                        Util.missingProperty("source", "source", reader), state ?: throw
                        Util.missingProperty("state", "state", reader), supplyWarehouse ?: throw
                        Util.missingProperty("supplyWarehouse", "supply_warehouse", reader),
                timeLeftToPrepareSupply, timeLeftToSelectSupplyVariant, timeslot, totalItemCount ?: throw
                        Util.missingProperty("totalItemCount", "total_item_count", reader), totalQuantity ?: throw
                        Util.missingProperty("totalQuantity", "total_quantity", reader))
    }

    /**
     * A null value is rejected outright instead of being written as JSON null. Keys are emitted in
     * declaration order through the same shared adapters that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value: ParentOrdersDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creation_date")
        creationDateAdapter.toJson(writer, value.creationDate)
        writer.name("parent_order_id")
        creationDateAdapter.toJson(writer, value.parentOrderId)
        writer.name("parent_order_number")
        creationDateAdapter.toJson(writer, value.parentOrderNumber)
        writer.name("preferred_supply_date_from")
        preferredSupplyDateFromAdapter.toJson(writer, value.preferredSupplyDateFrom)
        writer.name("preferred_supply_date_to")
        preferredSupplyDateFromAdapter.toJson(writer, value.preferredSupplyDateTo)
        writer.name("source")
        creationDateAdapter.toJson(writer, value.source)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("supply_warehouse")
        supplyWarehouseAdapter.toJson(writer, value.supplyWarehouse)
        writer.name("time_left_to_prepare_supply")
        preferredSupplyDateFromAdapter.toJson(writer, value.timeLeftToPrepareSupply)
        writer.name("time_left_to_select_supply_variant")
        preferredSupplyDateFromAdapter.toJson(writer, value.timeLeftToSelectSupplyVariant)
        writer.name("timeslot")
        timeslotAdapter.toJson(writer, value.timeslot)
        writer.name("total_item_count")
        totalItemCountAdapter.toJson(writer, value.totalItemCount)
        writer.name("total_quantity")
        totalItemCountAdapter.toJson(writer, value.totalQuantity)
        writer.endObject()
    }

    /**
     * The capacity of 37 is the exact length of the result: 21 characters for the prefix, 15 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ParentOrdersDTO").append(')')
    }
}
