/*
 * Moshi adapter for Barcode. fromJson reads barcode, status and error by their option index, skips
 * other keys, and then requires barcode and status. toJson writes all three keys in order. Status
 * and error go through adapters that Moshi supplies for BarcodeStatusDTO and
 * EditPriceBarcodeErrorDTO.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BarcodeJsonAdapter(moshi: Moshi) : JsonAdapter<Barcode>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("barcode", "status", "error")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "barcode")

    private val statusAdapter: JsonAdapter<BarcodeStatusDTO> =
        moshi.adapter(BarcodeStatusDTO::class.java, emptySet(), "status")

    private val errorAdapter: JsonAdapter<EditPriceBarcodeErrorDTO?> =
        moshi.adapter(EditPriceBarcodeErrorDTO::class.java, emptySet(), "error")

    override fun toString(): String = "GeneratedJsonAdapter(Barcode)"

    override fun fromJson(reader: JsonReader): Barcode {
        var barcode: String? = null
        var status: BarcodeStatusDTO? = null
        var error: EditPriceBarcodeErrorDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    barcode = stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
                1 ->
                    status =
                        statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // error is the only field that may be null, so both a JSON null and a missing key
                // leave it null.
                2 ->
                    error =
                        errorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"barcode":"123","status":"Failed"} gives status FAILED and error null.
        // Without status, this throws missingProperty.
        return Barcode(
            barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value: Barcode?) {
        // A null Barcode is refused, and nullable use needs nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value.barcode)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
