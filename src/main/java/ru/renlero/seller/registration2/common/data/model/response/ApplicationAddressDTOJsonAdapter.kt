/*
 * Converts ApplicationAddressDTO to and from a flat JSON object of eight string fields. fromJson
 * keeps one nullable local per field and fills them in whatever order the keys arrive, skipping
 * unknown keys. Only after endObject does it check that all eight were seen. An explicit null
 * throws immediately, naming the field and the current path. toJson always writes all eight keys
 * in one fixed order, so output order does not depend on input order. Both directions share one
 * String adapter taken from Moshi at construction.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import kotlin.collections.emptySet

internal class ApplicationAddressDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationAddressDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so this list and the when
   * branches below must be reordered together. For example, "room" is index 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("building", "city", "country",
      "housing", "region", "room", "street", "zip")

  /**
   * One String adapter serves all eight fields. The "building" label is only the name given to
   * this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "building")

  override fun fromJson(reader: JsonReader): ApplicationAddressDTO {
    var building: String? = null
    var city: String? = null
    var country: String? = null
    var housing: String? = null
    var region: String? = null
    var room: String? = null
    var street: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> building = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("building", "building", reader)

        1 -> city = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("city", "city", reader)

        2 -> country = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("country", "country", reader)

        3 -> housing = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("housing", "housing", reader)

        4 -> region = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("region", "region", reader)

        5 -> room = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("room", "room", reader)

        6 -> street = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("street", "street", reader)

        7 -> zip = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("zip", "zip", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in constructor order, so the first absent key throws. For instance, a
    // JSON object without "city" fails on city even if "zip" is also absent.
    return ApplicationAddressDTO(
        building = building ?: throw Util.missingProperty("building", "building", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        housing = housing ?: throw Util.missingProperty("housing", "housing", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader),
        room = room ?: throw Util.missingProperty("room", "room", reader),
        street = street ?: throw Util.missingProperty("street", "street", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ApplicationAddressDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are emitted in declaration order, building through zip, matching the options list
    // above.
    writer.beginObject()
    writer.name("building")
    stringAdapter.toJson(writer, value.building)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("housing")
    stringAdapter.toJson(writer, value.housing)
    writer.name("region")
    stringAdapter.toJson(writer, value.region)
    writer.name("room")
    stringAdapter.toJson(writer, value.room)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("zip")
    stringAdapter.toJson(writer, value.zip)
    writer.endObject()
  }

  /**
   * Capacity 43 is 21 for the prefix, 21 for "ApplicationAddressDTO" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ApplicationAddressDTO").append(')') }
}
