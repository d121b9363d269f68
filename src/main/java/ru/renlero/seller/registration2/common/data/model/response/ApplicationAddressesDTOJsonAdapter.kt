/*
 * Reads and writes ApplicationAddressesDTO as a JSON object holding two nested address objects.
 * Each nested object is handed to the ApplicationAddressDTO adapter obtained from Moshi, so its
 * eight-field rules apply inside "fact" and "legal" too. Keys may arrive in either order and
 * unknown ones are skipped. Both addresses are required, and toJson writes fact before legal.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.collections.emptySet

internal class ApplicationAddressesDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationAddressesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fact", "legal")

  /**
   * A single adapter instance decodes and encodes both addresses, since they share one type.
   */
  private val addressAdapter: JsonAdapter<ApplicationAddressDTO> =
      moshi.adapter(ApplicationAddressDTO::class.java, emptySet(), "fact")

  override fun fromJson(reader: JsonReader): ApplicationAddressesDTO {
    var fact: ApplicationAddressDTO? = null
    var legal: ApplicationAddressDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result from the address adapter, such as for a JSON null, throws instead of
        // leaving fact unset.
        0 -> fact = addressAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fact", "fact", reader)

        1 -> legal = addressAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("legal", "legal", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplicationAddressesDTO(
        fact = fact ?: throw Util.missingProperty("fact", "fact", reader),
        legal = legal ?: throw Util.missingProperty("legal", "legal", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplicationAddressesDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fact")
    addressAdapter.toJson(writer, value.fact)
    writer.name("legal")
    addressAdapter.toJson(writer, value.legal)
    writer.endObject()
  }

  /**
   * Capacity 45 is 21 for the prefix, 23 for "ApplicationAddressesDTO" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ApplicationAddressesDTO").append(')') }
}
