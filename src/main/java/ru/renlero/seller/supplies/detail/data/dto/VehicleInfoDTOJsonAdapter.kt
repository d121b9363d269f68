/*
 * Reads and writes VehicleInfoDTO as a JSON object of four string keys. options maps each key to
 * the index that the when in fromJson branches on, and toJson emits the keys in the same order, so
 * the two lists must change together.
 */
package ru.renlero.seller.supplies.detail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class VehicleInfoDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleInfoDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("driver_name", "driver_phone",
            "vehicle_model", "vehicle_number")

    /**
     * Every property is a nullable String, so one adapter covers all four.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "driverName")

    /**
     * A key that is absent or set to JSON null leaves its field null, so a partial vehicle object
     * still parses. A repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): VehicleInfoDTO {
        var driverName: String? = null
        var driverPhone: String? = null
        var vehicleModel: String? = null
        var vehicleNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> driverName = stringAdapter.fromJson(reader)
                1 -> driverPhone = stringAdapter.fromJson(reader)
                2 -> vehicleModel = stringAdapter.fromJson(reader)
                3 -> vehicleNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value to be read as the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VehicleInfoDTO(
            driverName = driverName,
            driverPhone = driverPhone,
            vehicleModel = vehicleModel,
            vehicleNumber = vehicleNumber,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VehicleInfoDTO?) {
        // A null object throws here instead of being written as JSON null; nullSafe adds that
        // case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driver_name")
        stringAdapter.toJson(writer, value_.driverName)
        writer.name("driver_phone")
        stringAdapter.toJson(writer, value_.driverPhone)
        writer.name("vehicle_model")
        stringAdapter.toJson(writer, value_.vehicleModel)
        writer.name("vehicle_number")
        stringAdapter.toJson(writer, value_.vehicleNumber)
        writer.endObject()
    }

    /**
     * 36 is 21 for the prefix, plus 14 for VehicleInfoDTO, plus 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VehicleInfoDTO").append(')')
    }
}
