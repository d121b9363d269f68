/*
 * Converts EditProductAttrsResponse to and from JSON and delegates the errors array to a list
 * adapter built from a parameterized type. fromJson reads the single errors key, skips every other
 * key, and fails if errors is null or absent. toJson writes just that key.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditProductAttrsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditProductAttrsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * Types.newParameterizedType builds List<EditProductAttrsErrorDTO> at runtime, because a plain
   * Class object cannot carry the element type.
   */
  private val errorsAdapter: JsonAdapter<List<EditProductAttrsErrorDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      EditProductAttrsErrorDTO::class.java), emptySet(), "errors")

  override fun fromJson(reader: JsonReader): EditProductAttrsResponse {
    var errors: List<EditProductAttrsErrorDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors = errorsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors", "errors", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and yields an empty list. Only a missing key or a JSON null
    // fails.
    return EditProductAttrsResponse(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditProductAttrsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    errorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EditProductAttrsResponse)"
}
