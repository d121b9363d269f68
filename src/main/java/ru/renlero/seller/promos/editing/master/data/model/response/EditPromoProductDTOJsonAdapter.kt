/*
 * Reads and writes EditPromoProductDTO as JSON through Moshi and matches sixteen snake_case keys
 * to constructor properties. fromJson fills nullable locals in whatever key order the input uses.
 * It builds the DTO only after the object closes and fails on a required property that is absent
 * or explicitly null. toJson writes every property in declaration order. String, float, boolean
 * and list conversions go to adapters that are fetched once from the injected Moshi when this
 * adapter is constructed.
 */
package ru.renlero.seller.promos.editing.master.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditPromoProductDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditPromoProductDTO>() {
    /**
     * Positions 0 to 15 in this list are the values that selectName returns, and they must line up
     * with the when branches below. If one is reordered without the other, values are stored in
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "action_price",
        "base_price", "currency", "discount_percent", "fbo_stock", "fbs_stock", "max_discount_price",
        "min_action_quantity", "multi_participating", "name", "offer_id", "price", "quantity",
        "skus", "thumbnail")

    /**
     * Shared by all eight non-null String properties. When it returns null for a JSON null, the
     * caller turns that into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Looked up by the primitive float class. The five Float properties, which are the three
     * prices, the discount and the max discount price, all share it.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(),
        "actionPrice")

    /**
     * Uses the same String type as stringAdapter but is typed nullable, so only currency can take
     * a JSON null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "currency")

    /**
     * Used only for multi_participating. The primitive boolean class is requested, and a null
     * result is rejected in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "multiParticipating")

    /**
     * The parameterized List<String> type lets Moshi resolve the element adapter for skus.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "skus")

    /**
     * A repeated key keeps the last value read. For example, if currency is "RUB" and later null,
     * the result has null currency.
     */
    override fun fromJson(reader: JsonReader): EditPromoProductDTO {
        var id: String? = null
        var actionPrice: Float? = null
        var basePrice: Float? = null
        var currency: String? = null
        var discountPercent: Float? = null
        var fboStock: String? = null
        var fbsStock: String? = null
        var maxDiscountPrice: Float? = null
        var minActionQuantity: String? = null
        var multiParticipating: Boolean? = null
        var name: String? = null
        var offerId: String? = null
        var price: Float? = null
        var quantity: String? = null
        var skus: List<String>? = null
        var thumbnail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1. Matched indices 0 to 15 each consume exactly one
            // value, which keeps the reader aligned for the next hasNext.
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> actionPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionPrice",
                    "action_price", reader)
                2 -> basePrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("basePrice",
                    "base_price", reader)
                // There is no null check here. A JSON null and an absent key both leave currency
                // null, and the constructor accepts that.
                3 -> currency = nullableStringAdapter.fromJson(reader)
                4 -> discountPercent = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountPercent",
                    "discount_percent", reader)
                5 -> fboStock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fboStock",
                    "fbo_stock", reader)
                6 -> fbsStock = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fbsStock",
                    "fbs_stock", reader)
                7 -> maxDiscountPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxDiscountPrice",
                    "max_discount_price", reader)
                8 -> minActionQuantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minActionQuantity",
                    "min_action_quantity", reader)
                9 -> multiParticipating = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiParticipating",
                    "multi_participating", reader)
                10 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                11 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
                    "offer_id", reader)
                12 -> price = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
                    reader)
                13 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                    "quantity", reader)
                // A JSON null for the whole list is rejected here. The elements are checked by
                // listOfStringAdapter.
                14 -> skus = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skus",
                    "skus", reader)
                15 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                    "thumbnail", reader)
            }
        }
        reader.endObject()
        // The required values are checked in argument order. If both price and name are missing,
        // the error names name, because it comes before price.
        return EditPromoProductDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            actionPrice = actionPrice ?: throw Util.missingProperty("actionPrice", "action_price",
                reader),
            basePrice = basePrice ?: throw Util.missingProperty("basePrice", "base_price", reader),
            currency = currency,
            discountPercent = discountPercent ?: throw Util.missingProperty("discountPercent",
                "discount_percent", reader),
            fboStock = fboStock ?: throw Util.missingProperty("fboStock", "fbo_stock", reader),
            fbsStock = fbsStock ?: throw Util.missingProperty("fbsStock", "fbs_stock", reader),
            maxDiscountPrice = maxDiscountPrice ?: throw Util.missingProperty("maxDiscountPrice",
                "max_discount_price", reader),
            minActionQuantity = minActionQuantity ?: throw Util.missingProperty("minActionQuantity",
                "min_action_quantity", reader),
            multiParticipating = multiParticipating ?: throw Util.missingProperty("multiParticipating",
                "multi_participating", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            skus = skus ?: throw Util.missingProperty("skus", "skus", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EditPromoProductDTO?) {
        // The null check runs before beginObject, so a null DTO throws without leaving a
        // half-written object in the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("action_price")
        floatAdapter.toJson(writer, value.actionPrice)
        writer.name("base_price")
        floatAdapter.toJson(writer, value.basePrice)
        // When currency is null, the writer's serializeNulls setting decides whether this key is
        // emitted at all.
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("discount_percent")
        floatAdapter.toJson(writer, value.discountPercent)
        writer.name("fbo_stock")
        stringAdapter.toJson(writer, value.fboStock)
        writer.name("fbs_stock")
        stringAdapter.toJson(writer, value.fbsStock)
        writer.name("max_discount_price")
        floatAdapter.toJson(writer, value.maxDiscountPrice)
        writer.name("min_action_quantity")
        stringAdapter.toJson(writer, value.minActionQuantity)
        writer.name("multi_participating")
        booleanAdapter.toJson(writer, value.multiParticipating)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("price")
        floatAdapter.toJson(writer, value.price)
        writer.name("quantity")
        stringAdapter.toJson(writer, value.quantity)
        // The list adapter writes a JSON array of the SKU strings, and an empty list becomes [].
        writer.name("skus")
        listOfStringAdapter.toJson(writer, value.skus)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.endObject()
    }

    /**
     * The capacity of 41 equals the length of GeneratedJsonAdapter(EditPromoProductDTO): 21 + 19 +
     * 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EditPromoProductDTO").append(')')
    }
}
