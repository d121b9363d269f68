/*
 * Converts EditProductAttrsRequest to and from a JSON object with snake_case keys such as offer_id
 * and old_price. Three delegate adapters are fetched from Moshi once, at construction, and reused
 * on every call. fromJson gathers values into nullable locals as keys arrive in any order and
 * skips unknown keys. It builds the request only after the object closes, so a missing key fails
 * there while an explicit null fails at once. toJson writes all eleven keys in one fixed order.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class EditProductAttrsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditProductAttrsRequest>() {
    /**
     * Positions in this list are the indexes matched in fromJson, e.g. "price" is 5 and "vat" is
     * 8. Reordering the list without renumbering the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("depth",
            "height", "name", "offer_id", "old_price", "price", "currency", "product_id", "vat",
            "weight", "width")

    /**
     * One String adapter serves all eight string fields, from depth to width.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "depth")

    /**
     * Shared by old_price and price, so both stay exact decimals.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "oldPrice")

    /**
     * Asks for the primitive double type and is used only for vat.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "vat")

    public override fun fromJson(reader: JsonReader): EditProductAttrsRequest {
        // Every slot starts null so that, after the loop, a null slot means its key never
        // appeared.
        var depth: String? = null
        var height: String? = null
        var name: String? = null
        var offerId: String? = null
        var oldPrice: BigDecimal? = null
        var price: BigDecimal? = null
        var currency: String? = null
        var productId: String? = null
        var vat: Double? = null
        var weight: String? = null
        var width: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once, naming the Kotlin property first and
                // the JSON key second, as with offerId and offer_id below.
                0 -> depth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depth",
                        "depth", reader)
                1 -> height = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                        "offer_id", reader)
                4 -> oldPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice",
                        "old_price", reader)
                5 -> price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                6 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
                        "currency", reader)
                7 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
                        "product_id", reader)
                8 -> vat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat",
                        reader)
                9 -> weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
                        "weight", reader)
                10 -> width = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays and objects included, so
                    // the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws missingProperty, and the request is built only when all eleven
        // were read.
        return EditProductAttrsRequest(
                depth = depth ?: throw Util.missingProperty("depth", "depth", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
                oldPrice = oldPrice ?: throw Util.missingProperty("oldPrice", "old_price", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                productId = productId ?: throw Util.missingProperty("productId", "product_id",
                        reader),
                vat = vat ?: throw Util.missingProperty("vat", "vat", reader),
                weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader)
          )
    }

    /**
     * Null is rejected rather than written. Callers wanting a JSON null must wrap the adapter in
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: EditProductAttrsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys always come out in this order, whatever order they had when read.
        writer.beginObject()
        writer.name("depth")
        stringAdapter.toJson(writer, value_.depth)
        writer.name("height")
        stringAdapter.toJson(writer, value_.height)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("old_price")
        bigDecimalAdapter.toJson(writer, value_.oldPrice)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value_.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("vat")
        doubleAdapter.toJson(writer, value_.vat)
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.name("width")
        stringAdapter.toJson(writer, value_.width)
        writer.endObject()
    }

    /**
     * The capacity 45 equals the label's length: 21 characters of prefix, 23 of the class name and
     * one parenthesis.
     */
    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("EditProductAttrsRequest").append(')') }
}
