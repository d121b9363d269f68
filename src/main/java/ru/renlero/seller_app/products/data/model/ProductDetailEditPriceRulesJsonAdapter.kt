/*
 * Converts ProductDetailEditPriceRules to and from a JSON object whose old_price_discount list
 * fills priceBeforeSaleRules and whose premium_discount list fills premiumPriceRules. Both lists
 * go through one shared list adapter. Parsing stores each known key in a nullable local, skips the
 * rest, and builds the result after the object closes, throwing if either list is null or missing.
 * Writing emits old_price_discount first, then premium_discount.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProductDetailEditPriceRulesJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailEditPriceRules>() {
    private val options: JsonReader.Options = JsonReader.Options.of("old_price_discount",
            "premium_discount")
    
    /**
     * Named after priceBeforeSaleRules but also used for premiumPriceRules, since both are
     * List<EditPriceRules>. The parameterized type keeps the element type that List::class.java
     * alone would lose.
     */
    private val priceBeforeSaleRulesAdapter: JsonAdapter<List<EditPriceRules>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EditPriceRules::class.java),
            emptySet(), "priceBeforeSaleRules")
    
    override fun fromJson(reader: JsonReader): ProductDetailEditPriceRules {
        var priceBeforeSaleRules: List<EditPriceRules>? = null
        var premiumPriceRules: List<EditPriceRules>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    priceBeforeSaleRules = priceBeforeSaleRulesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priceBeforeSaleRules", "old_price_discount",
                            reader)
                }
                1 -> {
                    // The JSON key premium_discount fills premiumPriceRules, not the property this
                    // adapter is named after.
                    premiumPriceRules = priceBeforeSaleRulesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("premiumPriceRules", "premium_discount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted for either key; only a null or an absent key fails.
        return ProductDetailEditPriceRules(
            priceBeforeSaleRules = priceBeforeSaleRules ?:
                    throw Util.missingProperty("priceBeforeSaleRules", "old_price_discount", reader),
            premiumPriceRules = premiumPriceRules ?:
                    throw Util.missingProperty("premiumPriceRules", "premium_discount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailEditPriceRules?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("old_price_discount")
        priceBeforeSaleRulesAdapter.toJson(writer, value_.priceBeforeSaleRules)
        writer.name("premium_discount")
        priceBeforeSaleRulesAdapter.toJson(writer, value_.premiumPriceRules)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter").append('(').append("ProductDetailEditPriceRules").append(
                ')') }
}
