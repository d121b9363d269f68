/*
 * Reads and writes UpdateMediaResponse, a JSON object with a single required "errors" array. Each
 * element is handed to the adapter Moshi resolves for the parameterized List of
 * UpdateMediaResponseDTO. fromJson scans the object's keys, keeps only "errors" and skips the
 * rest. toJson emits that one key.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UpdateMediaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateMediaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfUpdateMediaResponseDTOAdapter:
      JsonAdapter<List<UpdateMediaResponseDTO>> =
      moshi.adapter<List<UpdateMediaResponseDTO>>(Types.newParameterizedType(List::class.java,
      UpdateMediaResponseDTO::class.java), emptySet(), "errors")

  /**
   * 41 is the length of "GeneratedJsonAdapter(UpdateMediaResponse)": 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UpdateMediaResponse").append(')') }

  override fun fromJson(reader: JsonReader): UpdateMediaResponse {
    var errors: List<UpdateMediaResponseDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> errors = this.listOfUpdateMediaResponseDTOAdapter.fromJson(reader) ?: throw
            unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown value too, so the next selectName sees a name again. For example,
          // in {"errors":[],"meta":{}} the whole meta object is skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null errors value has already thrown inside the loop, and a missing key throws here. So
    // "{}" fails, while {"errors":[]} gives an empty list.
    return UpdateMediaResponse(
        errors = errors ?: throw missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateMediaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    this.listOfUpdateMediaResponseDTOAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
