/*
 * Converts UpdateMediaResponseDTO to and from JSON with Moshi's streaming reader and writer. The
 * model carries @JsonClass(generateAdapter = true), so Moshi looks up this class by its name. The
 * constructor resolves one String adapter and one list adapter once, and every call reuses them.
 * fromJson collects the three fields in any key order and builds the object only after the closing
 * brace. toJson writes the fields back in a fixed order.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class UpdateMediaResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateMediaResponseDTO>() {
  /**
   * The order of these strings sets the indexes selectName returns: 0 is code, 1 is details and 2
   * is message. Reordering them means changing the when branches as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "details", "message")

  /**
   * One adapter serves both code and message, since neither has a qualifier annotation
   * (emptySet()).
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  private val listOfUpdateMediaDetailsDTOAdapter:
      JsonAdapter<List<UpdateMediaDetailsDTO>> = moshi.adapter<List<UpdateMediaDetailsDTO>>(Types.newParameterizedType(List::class.java,
      UpdateMediaDetailsDTO::class.java), emptySet(), "details")

  /**
   * 44 is the exact length of "GeneratedJsonAdapter(UpdateMediaResponseDTO)": 21 + 22 + 1
   * characters.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateMediaResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): UpdateMediaResponseDTO {
    // Each local stays null until its key is read, which is how a missing key is told apart from
    // one that was present.
    var code: String? = null
    var details: List<UpdateMediaDetailsDTO>? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for any field throws at once. A repeated key simply overwrites the earlier
        // value.
        0 -> code = this.stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("code", "code", reader)
        1 -> details = this.listOfUpdateMediaDetailsDTOAdapter.fromJson(reader) ?:
            throw unexpectedNull("details", "details", reader)
        2 -> message = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so construction throws and names that
    // property. An empty details array is accepted.
    return UpdateMediaResponseDTO(
        code = code ?: throw missingProperty("code", "code", reader),
        details = details ?: throw missingProperty("details", "details", reader),
        message = message ?: throw missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateMediaResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.stringAdapter.toJson(writer, value_.code)
    writer.name("details")
    this.listOfUpdateMediaDetailsDTOAdapter.toJson(writer, value_.details)
    writer.name("message")
    this.stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
