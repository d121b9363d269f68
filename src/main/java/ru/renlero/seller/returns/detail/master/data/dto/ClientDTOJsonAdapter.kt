/*
 * Converts a ClientDTO to and from a JSON object with the snake_case names is_premium,
 * is_show_phone_number and name. fromJson gathers each field into a nullable local while it scans
 * the names. It checks the two booleans only after endObject, so an absent flag throws once the
 * whole object has been read. The name field stays optional. toJson writes all three names in a
 * fixed order and rejects a null DTO.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Class that converts [ClientDTO] values to and from JSON.
 */
@Suppress(
  "RedundantVisibilityModifier"
)
public class ClientDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ClientDTO>() {
  /**
   * Initialized [JsonReader.Options] value to read the [ClientDTO] properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_premium", "is_show_phone_number", "name")

  /**
   * Adapter for the primitive boolean type, shared by both flags; a JSON null is rejected rather
   * than read as false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isPremium")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): ClientDTO {
    // Nullable Boolean locals let the code tell an absent flag, which stays null, from a false
    // one.
    var isPremium: Boolean? = null
    var isShowPhoneNumber: Boolean? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> isPremium = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("isPremium", "is_premium", reader)

        1 -> isShowPhoneNumber = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("isShowPhoneNumber", "is_show_phone_number", reader)

        2 -> name = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"is_premium":true} with no is_show_phone_number throws a missing-property
    // error that names both the Kotlin name and the JSON name.
    return ClientDTO(isPremium = isPremium ?: throw Util.missingProperty("isPremium", "is_premium", reader), isShowPhoneNumber = isShowPhoneNumber ?: throw Util.missingProperty("isShowPhoneNumber",
        "is_show_phone_number", reader),
    name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClientDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_premium")
    booleanAdapter.toJson(writer, value_.isPremium)
    writer.name("is_show_phone_number")
    booleanAdapter.toJson(writer, value_.isShowPhoneNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("ClientDTO").append(')')
  }
}
