/*
 * Turns a JSON object into a ProductsWithoutIndexDTO and back using Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed options table and reads its value into a
 * nullable local through a shared String or Int adapter. Only after the whole object is read does
 * it build the DTO, and it fails if any of the nine keys never appeared. toJson writes the same
 * nine keys in a fixed order. Both value adapters are obtained from the Moshi instance once, at
 * construction, and reused on every call.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ProductsWithoutIndexDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductsWithoutIndexDTO>() {
    /**
     * selectName returns the position of a name in this list, so the when branches in fromJson
     * depend on this order; inserting a name in the middle shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
            "color_index_title", "color_index_tooltip", "percentage_prefix", "percentage",
            "quantity", "total_quantity_in_sale", "sort_order")

    /**
     * This one adapter serves all seven String fields, even though the name passed here is only
     * that of the first field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "percentage")

    public override fun fromJson(reader: JsonReader): ProductsWithoutIndexDTO {
        // Each local stays null until its key is read, so the constructor call at the end can tell
        // an absent key from a present one.
        var title: String? = null
        var subtitle: String? = null
        var colorIndexTitle: String? = null
        var colorIndexTooltip: String? = null
        var percentagePrefix: String? = null
        var percentage: Int? = null
        var quantity: String? = null
        var totalQuantityInSale: String? = null
        var sortOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 to 8 for a known key and -1 for anything else; if a key appears
            // twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here with unexpectedNull,
                // which is separate from the missing-key check below.
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("subtitle", "subtitle", reader)
                2 -> colorIndexTitle = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("colorIndexTitle", "color_index_title", reader)
                3 -> colorIndexTooltip = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("colorIndexTooltip", "color_index_tooltip", reader)
                4 -> percentagePrefix = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("percentagePrefix", "percentage_prefix", reader)
                5 -> percentage = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("percentage", "percentage", reader)
                6 -> quantity = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("quantity", "quantity", reader)
                7 -> totalQuantityInSale = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("totalQuantityInSale", "total_quantity_in_sale", reader)
                8 -> sortOrder = intAdapter.fromJson(reader) ?: throw
                        unexpectedNull("sortOrder", "sort_order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the unknown key and its whole value, including any nested content,
                    // so the loop stays positioned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that was never seen throws missingProperty here; the DTO has no defaults, so all
        // nine keys are required.
        return ProductsWithoutIndexDTO(
            title = title ?: throw missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw missingProperty("subtitle", "subtitle", reader),
            colorIndexTitle = colorIndexTitle ?: throw missingProperty("colorIndexTitle",
                    "color_index_title", reader),
            colorIndexTooltip = colorIndexTooltip ?: throw missingProperty("colorIndexTooltip",
                    "color_index_tooltip", reader),
            percentagePrefix = percentagePrefix ?: throw missingProperty("percentagePrefix",
                    "percentage_prefix", reader),
            percentage = percentage ?: throw missingProperty("percentage", "percentage", reader),
            quantity = quantity ?: throw missingProperty("quantity", "quantity", reader),
            totalQuantityInSale = totalQuantityInSale ?: throw
                    missingProperty("totalQuantityInSale", "total_quantity_in_sale", reader),
            sortOrder = sortOrder ?: throw missingProperty("sortOrder", "sort_order", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ProductsWithoutIndexDTO?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always emitted in this order, whatever order they arrived in.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("color_index_title")
        stringAdapter.toJson(writer, value.colorIndexTitle)
        writer.name("color_index_tooltip")
        stringAdapter.toJson(writer, value.colorIndexTooltip)
        writer.name("percentage_prefix")
        stringAdapter.toJson(writer, value.percentagePrefix)
        writer.name("percentage")
        intAdapter.toJson(writer, value.percentage)
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        writer.name("total_quantity_in_sale")
        stringAdapter.toJson(writer, value.totalQuantityInSale)
        writer.name("sort_order")
        intAdapter.toJson(writer, value.sortOrder)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ProductsWithoutIndexDTO").append(')') }
}
