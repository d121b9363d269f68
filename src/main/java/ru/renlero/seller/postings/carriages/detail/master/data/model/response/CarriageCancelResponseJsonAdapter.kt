/*
 * Moshi adapter for CarriageCancelResponse that maps its single carriage_status key through a
 * CarriageStatusDTO adapter, obtained from the Moshi instance at construction. fromJson reads the
 * object, skips any other keys and throws if carriage_status is missing or JSON null. toJson
 * writes an object containing only that key.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.carriages.common.data.model.response.CarriageStatusDTO

public class CarriageCancelResponseJsonAdapter : JsonAdapter<CarriageCancelResponse> {
    private val options: JsonReader.Options = JsonReader.Options.of("carriage_status")

    private val carriageStatusAdapter: JsonAdapter<CarriageStatusDTO>

    public constructor(moshi: Moshi) : super()  {
        // The status adapter is looked up once here and reused for every read and write; the last
        // argument names the property in Moshi's lookup error messages.
        this.carriageStatusAdapter = moshi.adapter(CarriageStatusDTO::class.java, setOf(), "carriageStatus")
    }

    override fun fromJson(reader: JsonReader): CarriageCancelResponse {
        var _reader: JsonReader = reader

        var carriageStatus: CarriageStatusDTO? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // Index 0 is carriage_status, the only option; any other name yields -1 and is
                // skipped together with its value.
                0 -> carriageStatus = carriageStatusAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("carriageStatus", "carriage_status", _reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        // A null local at this point means the key never appeared, so it is reported as a missing
        // property rather than as an unexpected null.
        return CarriageCancelResponse(carriageStatus = carriageStatus ?:
                throw Util.missingProperty("carriageStatus", "carriage_status", _reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: CarriageCancelResponse?) {
        var _writer: JsonWriter = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        _writer.beginObject()
        _writer.name("carriage_status")
        carriageStatusAdapter.toJson(_writer, value.carriageStatus)
        _writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CarriageCancelResponse").append(')')
    }
}
