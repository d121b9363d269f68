/*
 * Converts RegistrationCategoryDTO to and from a JSON object with the keys "id" and "name".
 * fromJson collects the keys in any order into nullable locals, skips unknown keys, and builds the
 * DTO after the object closes. toJson writes both keys in a fixed order. Both directions pass
 * values to Int and String adapters obtained from the constructor's Moshi instance.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RegistrationCategoryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationCategoryDTO>() {
  /**
   * Indices 0 and 1 here are the branch numbers matched in fromJson, so the key order must stay in
   * step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): RegistrationCategoryDTO {
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for either key throws at once instead of leaving the local unset.
        0 -> id = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty, so both keys are
    // required.
    return RegistrationCategoryDTO(id = id ?: throw missingProperty("id", "id", reader), name =
        name ?: throw missingProperty("name", "name", reader))
  }

  public override fun toJson(writer: JsonWriter, value: RegistrationCategoryDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  public override fun toString(): String {
    // Capacity 45 fits "GeneratedJsonAdapter(RegistrationCategoryDTO)": 20 + 1 + 23 + 1
    // characters.
    val sb = StringBuilder(45)
    sb.append("GeneratedJsonAdapter").append('(').append("RegistrationCategoryDTO").append(')')
    return sb.toString()
  }
}
