/*
 * Converts ConfirmationShipmentRequest to and from JSON. fromJson skips unknown keys and requires
 * only first_mile_type, which must be present and non-null. containers_count and warehouse_id stay
 * null when absent or null. toJson always writes all three keys in a fixed order and closes the
 * object itself.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.auth.data.model.data.FirstMileType

public class ConfirmationShipmentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmationShipmentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("containers_count", "first_mile_type", "warehouse_id")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so containersCount can hold null.
     */
    private val containersCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "containersCount")

    private val firstMileTypeAdapter: JsonAdapter<FirstMileType> = moshi.adapter(FirstMileType::class.java, emptySet(), "firstMileType")

    /**
     * fromJson stores this adapter's result without a null check, and toJson hands it warehouseId
     * as is.
     */
    private val warehouseIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "warehouseId")

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmationShipmentRequest)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ConfirmationShipmentRequest {
        var containersCount: Int? = null
        var firstMileType: FirstMileType? = null
        var warehouseId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> containersCount = containersCountAdapter.fromJson(reader)
                1 -> {
                    // A JSON null here throws through Util.unexpectedNull, naming both
                    // firstMileType and first_mile_type.
                    firstMileType = firstMileTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstMileType", "first_mile_type", reader)}
                2 -> warehouseId = warehouseIdAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Only firstMileType is enforced. For example, an object holding only first_mile_type
        // yields a request with both other fields null.
        return ConfirmationShipmentRequest(
                containersCount = containersCount,
                firstMileType = firstMileType  ?: throw Util.missingProperty("firstMileType", "first_mile_type", reader),
                warehouseId = warehouseId
        )
    }

    /**
     * Throws on a null request rather than writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ConfirmationShipmentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("containers_count")
        containersCountAdapter.toJson(writer, value.containersCount)
        writer.name("first_mile_type")
        firstMileTypeAdapter.toJson(writer, value.firstMileType)
        writer.name("warehouse_id")
        warehouseIdAdapter.toJson(writer, value.warehouseId)
        writer.endObject()
    }
}
