/*
 * Converts EditPriceRequest to and from a JSON object keyed offer_id, old_price, price and vat.
 * fromJson collects each recognised key into a nullable local, in whatever order the keys arrive.
 * Only after the object ends does it check that the required keys were seen. toJson writes all
 * four keys in a fixed order. vat reuses priceAdapter because both are primitive Long values.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPriceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditPriceRequest>() {
    /**
     * Option indices 0 to 3 match the when branches in fromJson, so reordering these names means
     * renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("offer_id", "old_price", "price", "vat")
    val productIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")
    /**
     * Boxed Long adapter, so a JSON null for old_price is passed through as null rather than
     * rejected.
     */
    val oldPriceAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "oldPrice")
    val priceAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "price")

    override fun toString(): String = "GeneratedJsonAdapter(EditPriceRequest)"

    override fun fromJson(reader: JsonReader): EditPriceRequest {
        var productId: String? = null
        var oldPrice: Long? = null
        var price: Long? = null
        var vat: Long? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productId =
                    productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "offer_id", reader)
                // There is no null check here, so a null old_price and an absent one both leave
                // oldPrice null.
                1 -> oldPrice = oldPriceAdapter.fromJson(reader)
                2 -> price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> vat = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat", reader)
            }
        }
        reader.endObject()
        // For example, {"offer_id":"A1","price":500,"vat":0} builds a request with oldPrice null,
        // while leaving out "vat" throws a missing-property error.
        return EditPriceRequest(
            productId = productId ?: throw Util.missingProperty("productId", "offer_id", reader),
            oldPrice = oldPrice,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            vat = vat ?: throw Util.missingProperty("vat", "vat", reader),
        )
    }

    override fun toJson(writer: JsonWriter, editPriceRequest: EditPriceRequest?) {
        if (editPriceRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_id")
        productIdAdapter.toJson(writer, editPriceRequest.productId)
        writer.name("old_price")
        oldPriceAdapter.toJson(writer, editPriceRequest.oldPrice)
        writer.name("price")
        priceAdapter.toJson(writer, editPriceRequest.price)
        writer.name("vat")
        priceAdapter.toJson(writer, editPriceRequest.vat)
        writer.endObject()
    }
}
