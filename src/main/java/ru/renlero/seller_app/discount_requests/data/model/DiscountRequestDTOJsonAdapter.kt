/*
 * Converts discount-request JSON to and from DiscountRequestDTO with Moshi's streaming reader and
 * writer. Reading walks the object once and matches each key against a fixed name table, whose
 * index picks the field. Each value is kept in a local, and only after the object closes does the
 * code check that all eleven required fields arrived; the seven nullable ones may be absent or
 * null. Writing emits all eighteen names in the table's order through the same per-type delegate
 * adapters, which are built once in the constructor.
 */
package ru.renlero.seller_app.discount_requests.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Reads and writes [DiscountRequestDTO] under its JSON names; a missing or null required field throws. */
class DiscountRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountRequestDTO>() {
    /**
     * Each name's position is its branch number in fromJson, so adding or reordering a field means
     * changing this list and the matching when branch together; otherwise values land in the wrong
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "product_name", "product_url", "image_url", "vendor_code", "buyer_name", "created_at", "currency", "requested_price", "buyer_price", "current_price", "min_price", "message", "link", "reply_deadline", "edit_deadline", "response")

    /**
     * One delegate per Kotlin type, shared by every field of that type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Long::class.java is the primitive long, used for the three required prices.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "requestedPrice")
    /**
     * javaObjectType asks for the boxed Long, whose adapter can yield null, which min_price needs.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "minPrice")
    private val nullableDiscountRequestResponseDTOAdapter: JsonAdapter<DiscountRequestResponseDTO?> = moshi.adapter(DiscountRequestResponseDTO::class.java, emptySet(), "response")

    override fun toString(): String = "GeneratedJsonAdapter(DiscountRequestDTO)"

    override fun fromJson(reader: JsonReader): DiscountRequestDTO {
        // Every local starts as null, so after the loop null means "never seen" for a required
        // field; a key seen twice is simply overwritten, so the last value wins.
        var id: String? = null
        var status: String? = null
        var productName: String? = null
        var productUrl: String? = null
        var imageUrl: String? = null
        var vendorCode: String? = null
        var buyerName: String? = null
        var createdAt: String? = null
        var currency: String? = null
        var requestedPrice: Long? = null
        var buyerPrice: Long? = null
        var currentPrice: Long? = null
        var minPrice: Long? = null
        var message: String? = null
        var link: String? = null
        var replyDeadline: String? = null
        var editDeadline: String? = null
        var response: DiscountRequestResponseDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name is still unread, so it is skipped before the value; an
                    // unknown key is passed over whole, even when its value is an object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field that is present with JSON null, as in "id": null, fails at once
                // with unexpectedNull, naming both the Kotlin name and the JSON name.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> productName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productName", "product_name", reader)
                3 -> productUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productUrl", "product_url", reader)
                // Nullable fields take whatever the delegate returns, so null and absence both
                // leave the field null.
                4 -> imageUrl = nullableStringAdapter.fromJson(reader)
                5 -> vendorCode = nullableStringAdapter.fromJson(reader)
                6 -> buyerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerName", "buyer_name", reader)
                7 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                8 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                9 -> requestedPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedPrice", "requested_price", reader)
                10 -> buyerPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerPrice", "buyer_price", reader)
                11 -> currentPrice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPrice", "current_price", reader)
                12 -> minPrice = nullableLongAdapter.fromJson(reader)
                13 -> message = nullableStringAdapter.fromJson(reader)
                14 -> link = nullableStringAdapter.fromJson(reader)
                15 -> replyDeadline = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyDeadline", "reply_deadline", reader)
                16 -> editDeadline = nullableStringAdapter.fromJson(reader)
                // The nested answer goes through its own adapter from moshi; "response": null or a
                // missing key leaves it null.
                17 -> response = nullableDiscountRequestResponseDTOAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace before the required checks run.
        reader.endObject()
        // A required field missing from the JSON fails only here, with missingProperty: an object
        // without reply_deadline is read to the end and then throws for replyDeadline.
        return DiscountRequestDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            productName = productName ?: throw Util.missingProperty("productName", "product_name", reader),
            productUrl = productUrl ?: throw Util.missingProperty("productUrl", "product_url", reader),
            imageUrl = imageUrl,
            vendorCode = vendorCode,
            buyerName = buyerName ?: throw Util.missingProperty("buyerName", "buyer_name", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            requestedPrice = requestedPrice ?: throw Util.missingProperty("requestedPrice", "requested_price", reader),
            buyerPrice = buyerPrice ?: throw Util.missingProperty("buyerPrice", "buyer_price", reader),
            currentPrice = currentPrice ?: throw Util.missingProperty("currentPrice", "current_price", reader),
            minPrice = minPrice,
            message = message,
            link = link,
            replyDeadline = replyDeadline ?: throw Util.missingProperty("replyDeadline", "reply_deadline", reader),
            editDeadline = editDeadline,
            response = response,
        )
    }

    /**
     * Writes all eighteen names in declaration order; nullable fields are handed to their nullable
     * delegates even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: DiscountRequestDTO?) {
        // A null DTO is refused; the message points to nullSafe(), the wrapper that writes JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("product_name")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("product_url")
        stringAdapter.toJson(writer, value_.productUrl)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("vendor_code")
        nullableStringAdapter.toJson(writer, value_.vendorCode)
        writer.name("buyer_name")
        stringAdapter.toJson(writer, value_.buyerName)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("requested_price")
        longAdapter.toJson(writer, value_.requestedPrice)
        writer.name("buyer_price")
        longAdapter.toJson(writer, value_.buyerPrice)
        writer.name("current_price")
        longAdapter.toJson(writer, value_.currentPrice)
        writer.name("min_price")
        nullableLongAdapter.toJson(writer, value_.minPrice)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("reply_deadline")
        stringAdapter.toJson(writer, value_.replyDeadline)
        writer.name("edit_deadline")
        nullableStringAdapter.toJson(writer, value_.editDeadline)
        writer.name("response")
        nullableDiscountRequestResponseDTOAdapter.toJson(writer, value_.response)
        writer.endObject()
    }
}
