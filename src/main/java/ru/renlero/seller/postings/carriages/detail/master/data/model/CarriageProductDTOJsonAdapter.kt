/*
 * Converts JSON objects to CarriageProductDTO and back, using the same scheme as the posting
 * adapter. Keys are matched by index against a five-name table and values go into nullable locals.
 * The DTO is built only after the object closes. The String properties share one adapter, and
 * quantity uses an int adapter.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Это адаптер для DTO-модели, используемый для парсинга JSON и мапинга его
 * на модели данных. Создается с помощью аннотации @JsonClass(generateAdapter = true)
 * ( смотрите `CarriageProductDTO.kt` ) */
class CarriageProductDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarriageProductDTO>() {
    /**
     * Index order matters: "quantity" is 4, matching the last when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price",
        "product_offer_id", "product_name", "product_id", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "price")

    /**
     * Requested for the primitive int type, matching the non-null Int property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "quantity")

    override fun fromJson(reader: JsonReader): CarriageProductDTO {
        var price: String? = null
        var productOfferId: String? = null
        var productName: String? = null
        var productId: String? = null
        // Int? rather than Int with a default, so a real quantity of 0 is kept apart from a
        // missing key.
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)
                1 -> productOfferId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("productOfferId", "product_offer_id",
                        reader)
                2 -> productName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("productName", "product_name",
                        reader)
                3 -> productId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("productId", "product_id", reader)
                // As in the string branches, a JSON null throws at once instead of being treated
                // as absent.
                4 -> quantity = intAdapter.fromJson(reader)
                    ?: throw unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so the name is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order: an object holding only {"quantity": 3}
        // fails on price first.
        return CarriageProductDTO(price = price ?: throw missingProperty("price", "price",
                reader), productOfferId = productOfferId ?: throw missingProperty("productOfferId",
                "product_offer_id", reader), productName = productName ?:
        throw missingProperty("productName", "product_name", reader), productId =
        productId ?: throw missingProperty("productId", "product_id", reader),
            quantity = quantity ?: throw missingProperty("quantity", "quantity",
                reader))
    }

    override fun toJson(writer: JsonWriter, value_: CarriageProductDTO?) {
        // A null DTO throws instead of becoming JSON null; wrap the adapter with nullSafe to allow
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order the input had.
        writer.beginObject()
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("product_offer_id")
        stringAdapter.toJson(writer, value_.productOfferId)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("product_id")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(CarriageProductDTO)".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CarriageProductDTO").append(')')
    }
}
