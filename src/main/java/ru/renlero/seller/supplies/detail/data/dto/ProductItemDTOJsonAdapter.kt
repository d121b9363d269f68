/*
 * Reads and writes ProductItemDTO as a JSON object with five string keys. fromJson matches each
 * key to its index in options, so that order must match the when branches, and toJson writes the
 * keys in the same order.
 */
package ru.renlero.seller.supplies.detail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ProductItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductItemDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contractor_item_code",
            "icon_path", "name", "quantity", "sku")

    /**
     * One nullable String adapter serves all five fields, because every property has the same
     * type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "contractorItemCode")

    /**
     * Each field starts as null and stays null if its key is absent or holds JSON null. If a key
     * appears twice, the last value wins.
     */
    public override fun fromJson(reader: JsonReader): ProductItemDTO {
        var contractorItemCode: String? = null
        var iconPath: String? = null
        var name: String? = null
        var quantity: String? = null
        var sku: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contractorItemCode = stringAdapter.fromJson(reader)
                1 -> iconPath = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> quantity = stringAdapter.fromJson(reader)
                4 -> sku = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, which leaves the reader on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductItemDTO(
            contractorItemCode = contractorItemCode,
            iconPath = iconPath,
            name = name,
            quantity = quantity,
            sku = sku,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductItemDTO?) {
        if (value_ == null) {
            // A null object throws here; wrapping the adapter with nullSafe handles null before
            // this point is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contractor_item_code")
        stringAdapter.toJson(writer, value_.contractorItemCode)
        writer.name("icon_path")
        stringAdapter.toJson(writer, value_.iconPath)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.endObject()
    }

    /**
     * The capacity of 36 is the exact length: 21 characters for the prefix, 14 for the type name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProductItemDTO").append(')')
    }
}
