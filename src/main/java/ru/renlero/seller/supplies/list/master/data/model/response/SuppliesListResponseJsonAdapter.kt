/*
 * Reads and writes SuppliesListResponse as a JSON object with Moshi, using adapters resolved once
 * from the given Moshi instance. fromJson reads keys in any order and keeps each recognised value
 * in a nullable local. It builds the response only once the object is closed, and throws if a
 * value is null or a key never appears. toJson writes the three keys in a fixed order and refuses
 * a null value.
 */
package ru.renlero.seller.supplies.list.master.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.supplies.list.master.data.model.dto.ParentOrdersDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

public class SuppliesListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuppliesListResponse>() {
    /**
     * The indexes of these names must match the when branches in fromJson: 0 has_next, 1
     * total_parent_orders_count, 2 parent_orders.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("has_next",
            "total_parent_orders_count", "parent_orders")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasNext")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalParentOrdersCount")

    /**
     * Because the list is requested with the SkipBadElements qualifier, Moshi picks the factory
     * registered for that annotation rather than its plain list adapter.
     */
    private val parentOrdersAdapter: JsonAdapter<List<ParentOrdersDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ParentOrdersDTO::class.java),
            setOf(SkipBadElements()),
            "parentOrders")

    public override fun fromJson(reader: JsonReader): SuppliesListResponse {
        var hasNext: Boolean? = null
        var totalParentOrdersCount: Int? = null
        var parentOrders: List<ParentOrdersDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result is reported with both the Kotlin name and the JSON name of the
                // field.
                0 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext", "has_next",
                        reader)
                1 -> totalParentOrdersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalParentOrdersCount", "total_parent_orders_count", reader)
                // The qualified adapter decodes the whole list here, and a null list fails at
                // once.
                2 -> parentOrders = parentOrdersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentOrders", "parent_orders", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps unknown keys from breaking the
                    // read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with has_next and parent_orders but no total_parent_orders_count
        // fails here on totalParentOrdersCount.
        return SuppliesListResponse(
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
            totalParentOrdersCount = totalParentOrdersCount ?: throw Util.missingProperty("totalParentOrdersCount",
                    "total_parent_orders_count", reader),
            parentOrders = parentOrders ?: throw Util.missingProperty("parentOrders", "parent_orders", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SuppliesListResponse?) {
        // Only non-null values are written; a nullable field needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_next")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("total_parent_orders_count")
        intAdapter.toJson(writer, value.totalParentOrdersCount)
        writer.name("parent_orders")
        parentOrdersAdapter.toJson(writer, value.parentOrders)
        writer.endObject()
    }

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SuppliesListResponse").append(')')
    }
}
