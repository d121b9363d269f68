/*
 * Converts CreateShipmentResponse to and from JSON with one required key, carriage, whose value is
 * handled by the Shipment adapter; other keys are skipped.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateShipmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateShipmentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carriage")

    /**
     * The name shipment is used in Moshi's lookup errors; the JSON key is carriage.
     */
    private val shipmentAdapter: JsonAdapter<Shipment> = moshi.adapter(Shipment::class.java, emptySet(),
            "shipment")

    override fun toString(): String = "GeneratedJsonAdapter(CreateShipmentResponse)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CreateShipmentResponse {
        var shipment: Shipment? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null value throws at once through Util.unexpectedNull instead of
                // waiting for the end of the object.
                0 -> shipment = shipmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shipment",
                        "carriage", reader)
            }
        }
        reader.endObject()

        // If carriage never appeared, Util.missingProperty throws JsonDataException, for example
        // for an empty object.
        return CreateShipmentResponse(
                shipment = shipment ?: throw Util.missingProperty("shipment",
                        "carriage", reader)
        )
    }

    /**
     * Writes a one-key object and rejects a null response instead of emitting null.
     */
    override fun toJson(writer: JsonWriter, value: CreateShipmentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carriage")
        shipmentAdapter.toJson(writer, value.shipment)
        writer.endObject()
    }
}
