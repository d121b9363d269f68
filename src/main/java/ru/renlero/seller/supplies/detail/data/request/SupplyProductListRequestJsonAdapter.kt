/*
 * Reads and writes SupplyProductListRequest, whose five fields are all required. fromJson collects
 * values into nullable locals and throws at once on an explicit JSON null. After endObject it
 * throws for any key that never appeared, and toJson writes all five keys in options order.
 */
package ru.renlero.seller.supplies.detail.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SupplyProductListRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupplyProductListRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item_filter", "last_id",
            "page_number", "page_size", "supplier_parent_order_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "itemFilter")

    /**
     * Int::class.javaPrimitiveType is the primitive int type for Int, so the non-null assertion
     * holds. Both page fields share this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
            "pageNumber")

    /**
     * The locals are nullable only so that a key never seen can be told apart from one that was
     * read. The constructor below receives only non-null values, or it is never reached.
     */
    public override fun fromJson(reader: JsonReader): SupplyProductListRequest {
        var itemFilter: String? = null
        var lastId: String? = null
        var pageNumber: Int? = null
        var pageSize: Int? = null
        var supplierParentOrderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> itemFilter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemFilter",
                        "item_filter", reader)
                1 -> lastId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastId", "last_id",
                        reader)
                // An explicit null fails here and names both the Kotlin property and the JSON key:
                // for example, "page_number": null reports pageNumber and page_number.
                2 -> pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
                        "page_number", reader)
                3 -> pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize", "page_size",
                        reader)
                4 -> supplierParentOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplierParentOrderId",
                        "supplier_parent_order_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys outside options are skipped, name and value together, so they do
                    // not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the whole object has been consumed. An object
        // without page_size fails at the pageSize check with a missing-property error.
        return SupplyProductListRequest(
            itemFilter = itemFilter ?: throw Util.missingProperty("itemFilter", "item_filter", reader),
            lastId = lastId ?: throw Util.missingProperty("lastId", "last_id", reader),
            pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "page_number", reader),
            pageSize = pageSize ?: throw Util.missingProperty("pageSize", "page_size", reader),
            supplierParentOrderId = supplierParentOrderId ?: throw Util.missingProperty("supplierParentOrderId",
                    "supplier_parent_order_id", reader),
        )
    }

    /**
     * All five values are non-null, so every key is always written with a value.
     */
    public override fun toJson(writer: JsonWriter, value_: SupplyProductListRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_filter")
        stringAdapter.toJson(writer, value_.itemFilter)
        writer.name("last_id")
        stringAdapter.toJson(writer, value_.lastId)
        writer.name("page_number")
        intAdapter.toJson(writer, value_.pageNumber)
        writer.name("page_size")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("supplier_parent_order_id")
        stringAdapter.toJson(writer, value_.supplierParentOrderId)
        writer.endObject()
    }

    /**
     * 46 is 21 for the prefix, plus 24 for SupplyProductListRequest, plus 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SupplyProductListRequest").append(')')
    }
}
