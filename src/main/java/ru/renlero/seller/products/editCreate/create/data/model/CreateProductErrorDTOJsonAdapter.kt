/*
 * Converts an error body for Moshi, which finds this adapter by its class name. Reading fills
 * code, message and details from any key order, skips unknown keys and fails on a JSON null or a
 * key left out; writing emits the three keys in fixed order.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateProductErrorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CreateProductErrorDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "details")

  /**
   * Shared by code and message, both plain non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Each element of details is parsed by the detail model's adapter, obtained through this List
   * type.
   */
  private val detailsAdapter: JsonAdapter<List<CreateProductErrorDetailDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreateProductErrorDetailDTO::class.java), emptySet(), "details")

  public override fun fromJson(reader: JsonReader): CreateProductErrorDTO {
    var code: String? = null
    var message: String? = null
    var details: List<CreateProductErrorDetailDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"code":"c","message":"m","details":[]} fills all three through branches 0, 1 and
      // 2 and yields an empty details list.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here; code is checked first, so a body lacking both code and details
    // reports code.
    return CreateProductErrorDTO(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateProductErrorDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.endObject()
  }

  /**
   * Capacity 43 equals 21 prefix characters, 21 for the class name and 1 for the closing bracket.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CreateProductErrorDTO").append(')') }
}
