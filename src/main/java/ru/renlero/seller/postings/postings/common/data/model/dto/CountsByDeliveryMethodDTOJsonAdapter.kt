/*
 * Reads and writes CountsByDeliveryMethodDTO for Moshi. Moshi picks this class because the DTO
 * carries @JsonClass(generateAdapter = true) and this class has the DTO's name plus JsonAdapter in
 * the same package. fromJson collects the nine fields into nullable locals while scanning keys in
 * any order, then calls the constructor only once each field is set. toJson emits the nine keys in
 * a fixed order.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountsByDeliveryMethodDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountsByDeliveryMethodDTO>() {

    /**
     * The position in this list is the number selectName returns and the when branches in fromJson
     * match on it, so inserting a name shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "count",
        "delivery_method",
        "delivery_method_id",
        "is_express",
        "tpl_integration_type",
        "tpl_provider",
        "tpl_provider_id",
        "warehouse",
        "warehouse_id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "count")
    /**
     * This one string adapter serves all seven string fields; the field name passed to the lookup
     * does not limit where it is used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deliveryMethod")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isExpress")

    /**
     * A JSON null on any key throws unexpectedNull immediately. A key that never appears is
     * reported only after endObject through missingProperty, so a payload lacking warehouse_id is
     * read to its end before it fails. If a key repeats, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): CountsByDeliveryMethodDTO {
        var count: Long? = null
        var deliveryMethod: String? = null
        var deliveryMethodId: String? = null
        var isExpress: Boolean? = null
        var tplIntegrationType: String? = null
        var tplProvider: String? = null
        var tplProviderId: String? = null
        var warehouseName: String? = null
        var warehouseId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // count is a Long, so a value above Int.MAX_VALUE, such as 3000000000, still
                // parses.
                0 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                1 -> deliveryMethod = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryMethod", "delivery_method", reader)

                2 -> deliveryMethodId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryMethodId", "delivery_method_id", reader)

                3 -> isExpress = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isExpress", "is_express", reader)

                4 -> tplIntegrationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tplIntegrationType", "tpl_integration_type", reader)

                5 -> tplProvider = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tplProvider", "tpl_provider", reader)

                6 -> tplProviderId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tplProviderId", "tpl_provider_id", reader)

                7 -> warehouseName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("warehouseName", "warehouse", reader)

                8 -> warehouseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("warehouseId", "warehouse_id", reader)

                -1 -> {
                    // Any key not in options is dropped here. skipName is required because
                    // selectName does not consume an unmatched name. skipValue then discards the
                    // whole value, even a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountsByDeliveryMethodDTO(
            count = count ?: throw Util.missingProperty("count", "count", reader),
            deliveryMethod = deliveryMethod
                ?: throw Util.missingProperty("deliveryMethod", "delivery_method", reader),
            deliveryMethodId = deliveryMethodId
                ?: throw Util.missingProperty("deliveryMethodId", "delivery_method_id", reader),
            isExpress = isExpress
                ?: throw Util.missingProperty("isExpress", "is_express", reader),
            tplIntegrationType = tplIntegrationType
                ?: throw Util.missingProperty("tplIntegrationType", "tpl_integration_type", reader),
            tplProvider = tplProvider
                ?: throw Util.missingProperty("tplProvider", "tpl_provider", reader),
            tplProviderId = tplProviderId
                ?: throw Util.missingProperty("tplProviderId", "tpl_provider_id", reader),
            warehouseName = warehouseName
                ?: throw Util.missingProperty("warehouseName", "warehouse", reader),
            warehouseId = warehouseId
                ?: throw Util.missingProperty("warehouseId", "warehouse_id", reader),
        )
    }

    /**
     * Refuses null input instead of writing a JSON null, so callers that need nulls must wrap this
     * adapter with nullSafe(). Keys are written in the same order as options, and a round trip
     * through fromJson gives back an equal DTO.
     */
    override fun toJson(writer: JsonWriter, value: CountsByDeliveryMethodDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        longAdapter.toJson(writer, value.count)
        writer.name("delivery_method")
        stringAdapter.toJson(writer, value.deliveryMethod)
        writer.name("delivery_method_id")
        stringAdapter.toJson(writer, value.deliveryMethodId)
        writer.name("is_express")
        booleanAdapter.toJson(writer, value.isExpress)
        writer.name("tpl_integration_type")
        stringAdapter.toJson(writer, value.tplIntegrationType)
        writer.name("tpl_provider")
        stringAdapter.toJson(writer, value.tplProvider)
        writer.name("tpl_provider_id")
        stringAdapter.toJson(writer, value.tplProviderId)
        writer.name("warehouse")
        stringAdapter.toJson(writer, value.warehouseName)
        writer.name("warehouse_id")
        stringAdapter.toJson(writer, value.warehouseId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 47 is the exact length of the result: 21 characters for
        // GeneratedJsonAdapter(, 25 for the class name and 1 for the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("CountsByDeliveryMethodDTO")
            append(')')
        }
    }
}
