/*
 * Reads and writes ScannerPostingProduct as a JSON object with title, article and quantity, all
 * required. Reading gathers the values in any key order, skips unknown keys and builds the product
 * after the object ends. Writing emits the three keys in a fixed order.
 */
package ru.renlero.seller.postings.scanner.common.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScannerPostingProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScannerPostingProduct>() {
    /**
     * The indices 0, 1 and 2 returned by selectName follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "article", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * quantity is read through the primitive int adapter, so a value that cannot be read as an Int
     * fails during parsing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "quantity")

    override fun toString(): String = "GeneratedJsonAdapter(ScannerPostingProduct)"

    override fun fromJson(reader: JsonReader): ScannerPostingProduct {
        var name: String? = null
        var vendorCode: String? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Title and article share the one String adapter, and a null for either fails
                // immediately.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title",
                    reader)
                1 -> vendorCode = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vendorCode", "article", reader)
                2 -> quantity = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"A","article":"X","quantity":3,"extra":1} gives
        // ScannerPostingProduct("A", "X", 3) with extra skipped, while an object that omits
        // quantity fails here.
        return ScannerPostingProduct(
            name = name ?: throw Util.missingProperty("name", "title", reader),
            vendorCode = vendorCode ?: throw Util.missingProperty("vendorCode", "article", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ScannerPostingProduct?) {
        // A null product cannot be written, so wrap the adapter with nullSafe() when a null must
        // be handled.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.name)
        writer.name("article")
        stringAdapter.toJson(writer, value.vendorCode)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }
}
