/*
 * Converts WebSocketRequestDTO to and from a JSON object with two required keys, namespace and
 * request. Each field goes through a Moshi adapter resolved once in the constructor, and fromJson
 * gathers values in locals, building the object only after the whole JSON object is read.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class WebSocketRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebSocketRequestDTO>() {
  /**
   * Key order fixes the indices matched in fromJson: 0 is namespace, 1 is request.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("namespace", "request")

  private val namespaceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "namespace")

  private val requestAdapter: JsonAdapter<RpcRequestDTO> = moshi.adapter(RpcRequestDTO::class.java,
      emptySet(), "request")

  override fun fromJson(reader: JsonReader): WebSocketRequestDTO {
    var namespace: String? = null
    var request: RpcRequestDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null throws right here, while a key never seen is caught later by
      // missingProperty, so both keys must be present and non-null.
      when (reader.selectName(options)) {
        0 -> namespace = namespaceAdapter.fromJson(reader) ?: throw unexpectedNull("namespace",
            "namespace", reader)
        1 -> request = requestAdapter.fromJson(reader) ?: throw unexpectedNull("request", "request",
            reader)
        else -> {
          // Unknown keys are skipped together with their values, so extra fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WebSocketRequestDTO(
        namespace = namespace ?: throw missingProperty("namespace", "namespace", reader),
        request = request ?: throw missingProperty("request", "request", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebSocketRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("namespace")
    namespaceAdapter.toJson(writer, value_.namespace)
    writer.name("request")
    requestAdapter.toJson(writer, value_.request)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(")
      append("WebSocketRequestDTO")
      append(')')
    }
}
