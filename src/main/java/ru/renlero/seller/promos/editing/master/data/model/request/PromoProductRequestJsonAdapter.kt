/*
 * Converts PromoProductRequest to and from JSON through Moshi and maps each snake_case key to a
 * constructor property. Reading stores each value in a nullable local in whatever key order the
 * input uses. The object is built only after the closing brace, and a key that is missing or set
 * to JSON null raises an error. Writing emits all five keys in one fixed order. Both directions
 * hand the values to string and list-of-string adapters, which are fetched once from the Moshi
 * instance when this adapter is created.
 */
package ru.renlero.seller.promos.editing.master.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromoProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoProductRequest>() {
    /**
     * The position of a name in this list is what selectName returns, so branches 0 to 4 below
     * must follow the same order. A result of -1 means no name matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action_id", "date_from",
        "date_to", "product_id", "skus")

    /**
     * One adapter serves all four String properties. The trailing name is only a label that Moshi
     * uses when it reports a lookup failure.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "actionId")

    /**
     * The parameterized List<String> type lets Moshi resolve the element adapter for skus.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "skus")

    /**
     * If a key appears twice, the later value overwrites the earlier one. An explicit JSON null
     * for any key throws as soon as it is read. A key that never appears throws only after the
     * whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): PromoProductRequest {
        var actionId: String? = null
        var dateFrom: String? = null
        var dateTo: String? = null
        var productId: String? = null
        var skus: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> actionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionId",
                    "action_id", reader)
                1 -> dateFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFrom",
                    "date_from", reader)
                2 -> dateTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTo", "date_to",
                    reader)
                3 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                    "product_id", reader)
                4 -> skus = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skus", "skus",
                    reader)
            }
        }
        reader.endObject()
        // The elvis checks run in argument order. For example, input that has only action_id and
        // date_from gets through the loop but fails here on date_to, the first absent property.
        return PromoProductRequest(
            actionId = actionId ?: throw Util.missingProperty("actionId", "action_id", reader),
            dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "date_from", reader),
            dateTo = dateTo ?: throw Util.missingProperty("dateTo", "date_to", reader),
            productId = productId ?: throw Util.missingProperty("productId", "product_id",
                reader),
            skus = skus ?: throw Util.missingProperty("skus", "skus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoProductRequest?) {
        // The null check runs before beginObject, so a null value throws without writing anything.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in declaration order. fromJson accepts any order, so this order
        // does not affect reading the output back.
        writer.beginObject()
        writer.name("action_id")
        stringAdapter.toJson(writer, value.actionId)
        writer.name("date_from")
        stringAdapter.toJson(writer, value.dateFrom)
        writer.name("date_to")
        stringAdapter.toJson(writer, value.dateTo)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("skus")
        listOfStringAdapter.toJson(writer, value.skus)
        writer.endObject()
    }

    /**
     * The capacity of 41 matches the length of the result,
     * GeneratedJsonAdapter(PromoProductRequest): 21 + 19 + 1 characters. The builder therefore
     * never has to grow.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PromoProductRequest").append(')')
    }
}
