/*
 * Converts PromoProductsResponse to and from JSON with Moshi, mapping the keys products, last_id,
 * has_next, search_last_id and total onto its properties. fromJson walks the object key by key,
 * matching each name against options and routing it by index to the adapter for that field.
 * products and has_next are required: a JSON null for either throws at once, and a missing key
 * throws when the response is built. The three string fields share one String adapter and stay
 * null when absent. toJson writes the same five keys in a fixed order.
 */
package ru.renlero.seller.promos.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class PromoProductsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoProductsResponse>() {

    /**
     * selectName returns the position in this list (0 to 4), and the when branches in fromJson
     * rely on that order, so reordering these names without the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products", "last_id", "has_next", "search_last_id", "total")
    /**
     * The SkipBadElements qualifier is passed to Moshi when building the list adapter; "items" is
     * the field name Moshi reports in error messages.
     */
    private val itemsAdapter: JsonAdapter<List<PromoProductItemDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PromoProductItemDTO::class.java),
        setOf(SkipBadElements()),
        "items"
    )
    /**
     * Reused for last_id, search_last_id and total, so all three are read and written as strings.
     */
    private val lastIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastItemId")
    private val hasNextAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    override fun fromJson(reader: JsonReader): PromoProductsResponse {
        reader.beginObject()
        var items: List<PromoProductItemDTO>? = null
        var lastItemId: String? = null
        var hasNext: Boolean? = null
        var searchLastId: String? = null
        var total: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null here throws immediately, while an absent products key is caught
                // only after the loop.
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "products", reader)
                1 -> lastItemId = lastIdAdapter.fromJson(reader)
                2 -> hasNext = hasNextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasNext", "has_next", reader)
                3 -> searchLastId = lastIdAdapter.fromJson(reader)
                4 -> total = lastIdAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the key is not in options, so both its name and value are skipped
                    // and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the value read last wins.
        return PromoProductsResponse(
            items = items ?: throw Util.missingProperty("items", "products", reader),
            lastItemId = lastItemId,
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
            searchLastId = searchLastId,
            total = total
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PromoProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("last_id")
        lastIdAdapter.toJson(writer, value_.lastItemId)
        writer.name("has_next")
        hasNextAdapter.toJson(writer, value_.hasNext)
        writer.name("search_last_id")
        lastIdAdapter.toJson(writer, value_.searchLastId)
        writer.name("total")
        lastIdAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter").append('(').append("PromoProductsResponse").append(')')
        }
    }
}
