/*
 * Reads and writes PushArgumentExtra<TYPE> as a JSON object whose request_data member is delegated
 * to an adapter for the concrete type argument passed in types. Unknown members are skipped, and
 * request_data must be present and non-null when reading.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Type

class PushArgumentExtraJsonAdapter<TYPE>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<PushArgumentExtra<TYPE>>() {
  init {
    // PushArgumentExtra has one type parameter, so exactly one Type must be given; for
    // PushArgumentExtra<RequestId> types would be [RequestId].
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [TYPE], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("request_data")

  private val requestDataAdapter: JsonAdapter<TYPE> = moshi.adapter(types[0], emptySet(), "requestData")

  override fun toString(): String = "GeneratedJsonAdapter(PushArgumentExtra)"

  override fun fromJson(reader: JsonReader): PushArgumentExtra<TYPE> {
    var requestData: TYPE? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for request_data throws here instead of yielding a null TYPE, even if TYPE
        // itself is nullable.
        0 -> requestData = requestDataAdapter.fromJson(reader) ?: throw unexpectedNull("requestData",
            "request_data", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushArgumentExtra(
      requestData = requestData ?: throw missingProperty("requestData", "request_data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushArgumentExtra<TYPE>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request_data")
    requestDataAdapter.toJson(writer, value_.requestData)
    writer.endObject()
  }
}
