/*
 * Converts EditPriceRules to and from a JSON object of six float fields. fromJson reads keys in
 * any order into nullable locals and skips unknown ones. After endObject it builds the rules only
 * if every field arrived. toJson writes all six keys in the same order as the options table. One
 * primitive float adapter serves every field because they share a type.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPriceRulesJsonAdapter(moshi: Moshi) : JsonAdapter<EditPriceRules>() {
    /**
     * Position in this list is the index selectName returns, so index 2 means
     * max_discount_percentage; the when branches must stay aligned with this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "from_price",
        "max_discount",
        "max_discount_percentage",
        "min_discount",
        "min_discount_percentage",
        "to_price",
    )
    /**
     * Requested under the name fromPrice but used for all six properties; the name argument does
     * not limit which properties it reads.
     */
    val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "fromPrice")
    override fun toString(): String = "GeneratedJsonAdapter(EditPriceRules)"

    override fun fromJson(reader: JsonReader): EditPriceRules {
        var fromPrice: Float? = null
        var maxDiscount: Float? = null
        var maxDiscountPercent: Float? = null
        var minDiscount: Float? = null
        var minDiscountPercent: Float? = null
        var toPrice: Float? = null
        reader.beginObject()
        // Worked case: for {"to_price":10,"from_price":1,"extra":true}, to_price matches index 5
        // and from_price matches index 0. extra is skipped, and construction then fails because
        // max_discount is missing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> fromPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromPrice", "from_price", reader)
                1 -> maxDiscount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDiscount", "max_discount", reader)
                2 -> maxDiscountPercent = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDiscountPercent", "max_discount_percentage", reader)
                3 -> minDiscount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minDiscount", "min_discount", reader)
                4 -> minDiscountPercent = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minDiscountPercent", "min_discount_percentage", reader)
                5 -> toPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toPrice", "to_price", reader)
            }
        }
        reader.endObject()
        // Each missing key throws a JsonDataException naming both the Kotlin property and the JSON
        // key. The checks run in declaration order, so the first absent field reported is the
        // earliest one in this list.
        return EditPriceRules(
            fromPrice = fromPrice ?: throw Util.missingProperty("fromPrice", "from_price", reader),
            maxDiscount = maxDiscount ?: throw Util.missingProperty("maxDiscount", "max_discount", reader),
            maxDiscountPercent = maxDiscountPercent ?: throw Util.missingProperty("maxDiscountPercent", "max_discount_percentage", reader),
            minDiscount = minDiscount ?: throw Util.missingProperty("minDiscount", "min_discount", reader),
            minDiscountPercent = minDiscountPercent ?: throw Util.missingProperty("minDiscountPercent", "min_discount_percentage", reader),
            toPrice = toPrice ?: throw Util.missingProperty("toPrice", "to_price", reader),
        )
    }

    override fun toJson(writer: JsonWriter, editPriceRules: EditPriceRules?) {
        if (editPriceRules == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from_price")
        floatAdapter.toJson(writer, editPriceRules.fromPrice)
        writer.name("max_discount")
        floatAdapter.toJson(writer, editPriceRules.maxDiscount)
        writer.name("max_discount_percentage")
        floatAdapter.toJson(writer, editPriceRules.maxDiscountPercent)
        writer.name("min_discount")
        floatAdapter.toJson(writer, editPriceRules.minDiscount)
        writer.name("min_discount_percentage")
        floatAdapter.toJson(writer, editPriceRules.minDiscountPercent)
        writer.name("to_price")
        floatAdapter.toJson(writer, editPriceRules.toPrice)
        writer.endObject()
    }
}
