/*
 * Converts EditPriceRequest to and from a JSON object using Moshi's streaming API. The constructor
 * fetches four child adapters once. The String adapter serves both offer_id and currency, and the
 * nullable BigDecimal adapter serves old_price and min_auto_price. fromJson gathers values into
 * local nullables and enforces the four required keys after the object ends, while toJson writes
 * all six keys in options order.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class EditPriceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditPriceRequest>() {
    /**
     * selectName returns indices 0 to 5 in this order, and they drive the when branches in
     * fromJson; offer_id lands in productId.
     */
    private val options = JsonReader.Options.of(
        "offer_id",
        "old_price",
        "price",
        "currency",
        "vat",
        "min_auto_price"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "productId"
    )

    private val oldPriceAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "oldPrice"
    )

    /**
     * Non-null BigDecimal adapter for price alone; oldPriceAdapter is its nullable counterpart for
     * the two optional prices.
     */
    private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "price"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "vat"
    )

    /**
     * A JSON null for offer_id, price, currency or vat throws unexpectedNull at once, while a null
     * old_price or min_auto_price just stays null. Unlisted keys are skipped name and value, and a
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): EditPriceRequest {
        var productId: String? = null
        var oldPrice: BigDecimal? = null
        var price: BigDecimal? = null
        var currency: String? = null
        var vat: Long? = null
        var minAutoPrice: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "offer_id", reader)
                1 -> oldPrice = oldPriceAdapter.fromJson(reader)
                2 -> price = priceAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                3 -> currency =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull("currency", "currency", reader)
                4 -> vat = longAdapter.fromJson(reader) ?: throw unexpectedNull("vat", "vat", reader)
                5 -> minAutoPrice = oldPriceAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"offer_id":"A1","currency":"RUB","vat":0} reaches here with price null and
        // throws missingProperty("price", "price", reader). productId is checked first, so when
        // several keys are missing the error names offer_id.
        return EditPriceRequest(
            productId = productId ?: throw missingProperty("productId", "offer_id", reader),
            oldPrice = oldPrice,
            price = price ?: throw missingProperty("price", "price", reader),
            currency = currency ?: throw missingProperty("currency", "currency", reader),
            vat = vat ?: throw missingProperty("vat", "vat", reader),
            minAutoPrice = minAutoPrice
        )
    }

    /**
     * Throws NullPointerException for a null request, so wrap with nullSafe() to allow null. A
     * null old_price or min_auto_price reaches the writer as JSON null, which JsonWriter omits
     * along with the key unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, request: EditPriceRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_id")
        stringAdapter.toJson(writer, request.productId)
        writer.name("old_price")
        oldPriceAdapter.toJson(writer, request.oldPrice)
        writer.name("price")
        priceAdapter.toJson(writer, request.price)
        writer.name("currency")
        stringAdapter.toJson(writer, request.currency)
        writer.name("vat")
        longAdapter.toJson(writer, request.vat)
        writer.name("min_auto_price")
        oldPriceAdapter.toJson(writer, request.minAutoPrice)
        writer.endObject()
    }

    /**
     * Capacity 38 matches the length of the returned text.
     */
    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(EditPriceRequest)") }
    }
}
