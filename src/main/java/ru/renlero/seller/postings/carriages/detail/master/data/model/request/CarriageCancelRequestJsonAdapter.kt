/*
 * Moshi adapter that converts CarriageCancelRequest to and from a JSON object with the keys
 * carriage_id and company_id, using one shared String adapter for both fields. Reading walks the
 * object's names and fills local nullable slots. It builds the request only after endObject, and
 * fails if either key is absent or null. Writing always emits both keys, in the same order.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CarriageCancelRequestJsonAdapter : JsonAdapter<CarriageCancelRequest> {
    /**
     * The key order here fixes the indices that selectName returns: 0 for carriage_id, 1 for
     * company_id and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carriage_id", "company_id")

    private val stringAdapter: JsonAdapter<String>

    public constructor(moshi: Moshi) : super()  {
        this.stringAdapter = moshi.adapter(String::class.java, setOf(), "carriageId")
    }

    override fun fromJson(reader: JsonReader): CarriageCancelRequest {
        var _reader: JsonReader = reader

        var carriageId: String? = null
        var companyId: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for a key that is present throws here at once; a key that never
                // appears is caught later, when the request is built. If a key is repeated, the
                // last value read wins.
                0 -> carriageId = stringAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("carriageId", "carriage_id", _reader)
                1 -> companyId = stringAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("companyId", "company_id", _reader)
                -1 -> {
                    // Unknown names and their values are both consumed, so extra fields in the
                    // payload do not fail parsing.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()

        return CarriageCancelRequest(carriageId = carriageId ?:
                throw Util.missingProperty("carriageId", "carriage_id", _reader), companyId =
                companyId ?: throw Util.missingProperty("companyId", "company_id", _reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: CarriageCancelRequest?) {
        var _writer: JsonWriter = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        _writer.beginObject()
        _writer.name("carriage_id")
        stringAdapter.toJson(_writer, value.carriageId)
        _writer.name("company_id")
        stringAdapter.toJson(_writer, value.companyId)
        _writer.endObject()
    }

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CarriageCancelRequest").append(')')
    }
}
