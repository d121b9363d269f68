/*
 * Decodes and encodes WebSocketMessageDTO as a JSON object with two required keys, "namespace" and
 * "payload". Each key is delegated to the String or WebSocketPayloadDTO adapter obtained from
 * Moshi. fromJson keeps values in locals while scanning and builds the message only after
 * endObject, so a missing key is detected only once the object has been fully read.
 */
package ru.renlero.android.messenger.framework.data.remote.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebSocketMessageDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebSocketMessageDTO>() {
  /**
   * The positions in this list are the indices selectName returns: 0 is namespace and 1 is
   * payload.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("namespace", "payload")

  private val namespaceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "namespace")

  private val payloadAdapter: JsonAdapter<WebSocketPayloadDTO> =
      moshi.adapter(WebSocketPayloadDTO::class.java, emptySet(), "payload")

  public override fun fromJson(reader: JsonReader): WebSocketMessageDTO {
    var namespace: String? = null
    var payload: WebSocketPayloadDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may come in any order, and an explicit null for either key throws right away.
        0 -> namespace = namespaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("namespace", "namespace", reader)
        1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload", "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so when both keys are missing, the error names namespace.
    return WebSocketMessageDTO(
        namespace = namespace ?: throw Util.missingProperty("namespace", "namespace", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WebSocketMessageDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written in the order namespace, then payload.
    writer.beginObject()
    writer.name("namespace")
    namespaceAdapter.toJson(writer, value_.namespace)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(WebSocketMessageDTO)"
}
