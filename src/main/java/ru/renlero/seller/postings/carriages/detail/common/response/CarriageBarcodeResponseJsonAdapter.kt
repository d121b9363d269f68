/*
 * Converts CarriageBarcodeResponse to and from a JSON object with barcode and file keys. It uses
 * Moshi's String adapter for the barcode and whatever adapter Moshi provides for FileDTO. fromJson
 * tolerates any key order and extra keys, but throws when either value is null or when a key is
 * missing after the object closes. toJson writes barcode, then file.
 */
package ru.renlero.seller.postings.carriages.detail.common.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.renlero.seller.postings.common.data.dto.FileDTO

class CarriageBarcodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarriageBarcodeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("barcode", "file")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "barcode")

    /**
     * The FileDTO adapter is looked up once at construction, so Moshi must already be able to
     * supply it when this adapter is created.
     */
    private val fileDTOAdapter: JsonAdapter<FileDTO> = moshi.adapter(FileDTO::class.java, emptySet(),
            "file")

    override fun toString(): String = "GeneratedJsonAdapter(CarriageBarcodeResponse)"

    override fun fromJson(reader: JsonReader): CarriageBarcodeResponse {
        reader.beginObject()
        var barcode: String? = null
        var file: FileDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode", "barcode", reader)
                // Error messages for this field name the property file_, while the JSON key is
                // file.
                1 -> file = fileDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file", reader)
                -1 -> {
                    // Неизвестное имя, пропустить значение и продолжить
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarriageBarcodeResponse(
        barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
        file = file ?: throw Util.missingProperty("file_", "file", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarriageBarcodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value_.barcode)
        writer.name("file")
        fileDTOAdapter.toJson(writer, value_.file)
        writer.endObject()
    }
}
