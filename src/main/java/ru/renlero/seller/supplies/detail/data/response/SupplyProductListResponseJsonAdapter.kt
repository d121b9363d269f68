/*
 * Reads and writes SupplyProductListResponse with Moshi in a single pass over the JSON object.
 * Each known key is dispatched by its index in options, and any other key is skipped. Only hasNext
 * is required: it fails on an explicit null and on absence, while items and total_items_count stay
 * null when missing. toJson refuses a null value and writes all three keys in a fixed order.
 */
package ru.renlero.seller.supplies.detail.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.supplies.detail.data.dto.ProductItemDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class SupplyProductListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SupplyProductListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "items", "total_items_count")

    private val hasNextAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, kotlin.collections.emptySet(), "hasNext")
    /**
     * Passing the SkipBadElements qualifier makes Moshi resolve this list through the adapter
     * registered for that annotation, not the plain List adapter.
     */
    private val itemsAdapter: JsonAdapter<List<ProductItemDTO?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductItemDTO::class.java),
            setOf(SkipBadElements()), "items")
    /**
     * javaObjectType asks for the boxed Integer adapter, which Moshi makes accept JSON null, and
     * that matches the nullable property.
     */
    private val totalItemsCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "totalItemsCount")

    override fun fromJson(reader: JsonReader): SupplyProductListResponse {
        reader.beginObject()
        var hasNext: Boolean? = null
        var items: List<ProductItemDTO?>? = null
        var totalItemsCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasNext = hasNextAdapter.fromJson(reader)
                    if (hasNext == null) throw Util.unexpectedNull("hasNext", "hasNext", reader)
                }
                1 -> items = itemsAdapter.fromJson(reader)
                2 -> totalItemsCount = totalItemsCountAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Reached after the object closes, so a payload that lacks hasNext altogether fails here
        // instead of in the loop.
        if (hasNext == null) throw Util.missingProperty("hasNext", "hasNext", reader)
        return SupplyProductListResponse(hasNext, items, totalItemsCount)
    }

    override fun toJson(writer: JsonWriter, value: SupplyProductListResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNext")
        hasNextAdapter.toJson(writer, value.hasNext)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("total_items_count")
        totalItemsCountAdapter.toJson(writer, value.totalItemsCount)
        writer.endObject()
    }

    /**
     * The capacity of 47 is 20 plus 27, the exact length of the appended text.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter")
        append("(SupplyProductListResponse)")
    }
}
