/*
 * Reads and writes ProductDetailPriceDTO as a JSON object with old_price, price and vat, each held
 * as a Long. old_price maps to priceBeforeSale. Parsing collects the three keys in any order,
 * skips unknown ones, and builds the DTO only after the object closes, throwing if any key is null
 * or missing. Writing outputs old_price, price and vat in that order.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ProductDetailPriceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailPriceDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("old_price", "price", "vat")
    
    /**
     * One Long adapter serves all three fields because they share a type. The last argument names
     * the first field that uses it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "priceBeforeSale")
    
    override fun fromJson(reader: JsonReader): ProductDetailPriceDTO {
        var priceBeforeSale: Long? = null
        var price: Long? = null
        var vat: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    priceBeforeSale = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceBeforeSale", "old_price", reader)
                }
                1 -> {
                    price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                            "price", reader)
                }
                2 -> {
                    vat = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These arguments are positional, so they must follow the constructor's parameter order.
        // Since all three values are Long, reordering them would swap values without a compile
        // error.
        return ProductDetailPriceDTO(
            priceBeforeSale ?:
                    throw Util.missingProperty("priceBeforeSale", "old_price", reader),
            price ?: throw Util.missingProperty("price", "price", reader),
            vat ?: throw Util.missingProperty("vat", "vat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailPriceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("old_price")
        longAdapter.toJson(writer, value_.priceBeforeSale)
        writer.name("price")
        longAdapter.toJson(writer, value_.price)
        writer.name("vat")
        longAdapter.toJson(writer, value_.vat)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type; 47 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter").append('(').append("ProductDetailPriceDTO").append(')')
    }
}
