/*
 * Reads and writes ReturnProductDTO as a JSON object. Values are collected into locals while a
 * bitmask records which of the two defaulted fields arrived. The object is then built directly
 * when both arrived, or through a cached reflective default-argument constructor otherwise. Four
 * String properties and price are required, and each is rejected when its value is null or its key
 * is absent.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReturnProductDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReturnProductDTO>() {
    private val options: Options =
        Options.of(
            "id",
            "main_image",
            "price",
            "name",
            "currency",
            "sku",
            "offer_id",
            "client_price",
        )

    /**
     * Used for the four non-null Strings: id, name, sku and offerId.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by mainImage and currency, the two nullable Strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mainImage",
        )

    /**
     * Int::class.java is the primitive int type; price is required, so fromJson still guards
     * against a null result.
     */
    private val priceAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "price",
        )

    private val clientPriceAdapter: JsonAdapter<ClientPriceDTO?> =
        moshi.adapter(
            ClientPriceDTO::class.java,
            emptySet(),
            "clientPrice",
        )

    /**
     * Filled on the first slow-path call and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnProductDTO>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReturnProductDTO {
        var id: String? = null
        var mainImage: String? = null
        var price: Int? = null
        var name: String? = null
        var currency: String? = null
        var sku: String? = null
        var offerId: String? = null
        var clientPrice: ClientPriceDTO? = null
        // A cleared bit marks a parameter whose value was read, so its default is not used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> {
                    mainImage = stringAdapter.fromJson(reader)
                    // 0x2 is 1 shl 1, mainImage's position; the bit is cleared even when the value
                    // is null, so an explicit null replaces the default.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> price = priceAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                3 -> name = idAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                // currency has no default in ReturnProductDTO, so it has no mask bit; an absent
                // key simply leaves it null.
                4 -> currency = stringAdapter.fromJson(reader)
                5 -> sku = idAdapter.fromJson(reader) ?: throw unexpectedNull("sku", "sku", reader)
                6 -> offerId = idAdapter.fromJson(reader) ?: throw unexpectedNull("offerId", "offer_id", reader)
                7 -> {
                    clientPrice = clientPriceAdapter.fromJson(reader)
                    // 0x80 is 1 shl 7, clientPrice's position among the constructor parameters.
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // selectName did not consume the unknown name, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -131 is -1 with 0x2 and 0x80 cleared (2 + 128 = 130), so both defaulted keys were
        // present and the plain constructor is used. If only client_price is missing, mask0 is -3,
        // and the reflective path lets clientPrice take its null default.
        if (mask0 == -131) {
            return ReturnProductDTO(
                id = id ?: throw missingProperty("id", "id", reader),
                mainImage = mainImage,
                price = price ?: throw missingProperty("price", "price", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                currency = currency,
                sku = sku ?: throw missingProperty("sku", "sku", reader),
                offerId = offerId ?: throw missingProperty("offerId", "offer_id", reader),
                clientPrice = clientPrice,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature must match ReturnProductDTO's eight properties in order, with
                // price as primitive int, followed by the int mask and the marker type.
                localConstructor =
                    ReturnProductDTO::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ClientPriceDTO::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // The final null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                mainImage,
                price ?: throw missingProperty("price", "price", reader),
                name ?: throw missingProperty("name", "name", reader),
                currency,
                sku ?: throw missingProperty("sku", "sku", reader),
                offerId ?: throw missingProperty("offerId", "offer_id", reader),
                clientPrice,
                mask0,
                null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: ReturnProductDTO?,
    ) {
        // A null value throws; writing a JSON null needs the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null mainImage, currency or clientPrice values are handed to the writer, whose
        // serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("main_image")
        stringAdapter.toJson(writer, value.mainImage)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("sku")
        idAdapter.toJson(writer, value.sku)
        writer.name("offer_id")
        idAdapter.toJson(writer, value.offerId)
        writer.name("client_price")
        clientPriceAdapter.toJson(writer, value.clientPrice)
        writer.endObject()
    }

    /**
     * 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "ReturnProductDTO" and 1 for
     * ')'.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("ReturnProductDTO").append(')') }
}
