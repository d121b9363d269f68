/*
 * Parses and writes ProductCommissionsResponse as a JSON object with has_new_delivery_commission
 * and commissions. Each known key is read into a nullable local through its own delegate adapter,
 * unknown keys are skipped, and the response is built only after the object closes. A null or
 * absent key throws an exception that names both the property and the JSON key. The commissions
 * list goes whole to a list adapter, which reads each element as a ProductCommission.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProductCommissionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCommissionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("has_new_delivery_commission",
            "commissions")
    
    private val hasNewDeliveryCommissionAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "hasNewDeliveryCommission")
    
    /**
     * Types.newParameterizedType builds the List<ProductCommission> type at runtime, which Moshi
     * needs because List::class.java alone would lose the element type. An empty JSON array yields
     * an empty list, not an error.
     */
    private val commissionsAdapter: JsonAdapter<List<ProductCommission>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductCommission::class.java),
            emptySet(), "commissions")
    
    override fun fromJson(reader: JsonReader): ProductCommissionsResponse {
        var hasNewDeliveryCommission: Boolean? = null
        var commissions: List<ProductCommission>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The flag goes through the primitive Boolean adapter, so the JSON value must
                    // be a boolean.
                    hasNewDeliveryCommission = hasNewDeliveryCommissionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasNewDeliveryCommission",
                            "has_new_delivery_commission", reader)
                }
                1 -> {
                    commissions = commissionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commissions", "commissions", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductCommissionsResponse(
            hasNewDeliveryCommission = hasNewDeliveryCommission ?:
                    throw Util.missingProperty("hasNewDeliveryCommission", "has_new_delivery_commission", reader),
            commissions = commissions ?: throw Util.missingProperty("commissions", "commissions",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductCommissionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, with the flag first, even when the list is empty.
        writer.beginObject()
        writer.name("has_new_delivery_commission")
        hasNewDeliveryCommissionAdapter.toJson(writer, value_.hasNewDeliveryCommission)
        writer.name("commissions")
        commissionsAdapter.toJson(writer, value_.commissions)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter").append('(').append("ProductCommissionsResponse").append(
                ')') }
}
