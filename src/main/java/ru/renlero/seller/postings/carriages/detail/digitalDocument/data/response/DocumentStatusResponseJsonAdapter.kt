/*
 * Moshi adapter that turns a status-check JSON object into a DocumentStatusResponse and back,
 * found by Moshi through the generateAdapter flag on that class. Reading walks the object's keys
 * once, keeping each known value in a local, then builds the response. Writing emits both fields
 * in a fixed order.
 */
package ru.renlero.seller.postings.carriages.detail.digitalDocument.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.NullPointerException

public class DocumentStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentStatusResponse>() {
  /**
   * selectName returns 0 for carriage_id, 1 for status and -1 for anything else, and the when
   * below relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carriage_id", "status")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "carriageId")

  private val nullableDocumentStatusDTOAdapter: JsonAdapter<DocumentStatusDTO> =
      moshi.adapter(DocumentStatusDTO::class.java, emptySet(), "status")

  public override fun fromJson(reader: JsonReader): DocumentStatusResponse {
    var carriageId: String? = null
    var status: DocumentStatusDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails later when the response is
        // built. A repeated key keeps its last value.
        0 -> carriageId = nullableStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carriageId", "carriage_id", reader)

        1 -> status = nullableDocumentStatusDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentStatusResponse(
      carriageId = carriageId ?: throw Util.missingProperty("carriageId", "carriage_id", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DocumentStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carriage_id")
    nullableStringAdapter.toJson(writer, value_.carriageId)
    writer.name("status")
    nullableDocumentStatusDTOAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * The capacity 44 equals the length of GeneratedJsonAdapter(DocumentStatusResponse), which is 21
   * + 22 + 1 characters.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DocumentStatusResponse").append(')') }
}
