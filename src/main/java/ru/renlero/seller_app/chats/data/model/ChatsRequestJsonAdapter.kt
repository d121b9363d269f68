/*
 * Reads and writes ChatsRequest as a JSON object. fromJson collects company_id and types into
 * nullable locals in any order, skipping unknown keys, then requires both once the object closes;
 * toJson always emits both keys in that order.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ChatsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("company_id", "types")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "companyId")

  /**
   * The adapter is looked up by the parameterized type List<String>, so Moshi builds it from its
   * collection support and applies a string adapter to each element.
   */
  private val listStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "types")

  public override fun fromJson(reader: JsonReader): ChatsRequest? {
    var companyId_: String? = null
    var types_: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyId_ = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("companyId", "company_id", reader)
        // An empty array is accepted as an empty list; only a JSON null for types throws here.
        1 -> types_ = listStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("types_", "types", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body like {"company_id":"7"} reaches this point with types_ still null and throws
    // missingProperty.
    return ChatsRequest(
        companyId = companyId_ ?: throw missingProperty("companyId", "company_id", reader),
        types = types_ ?: throw missingProperty("types_", "types", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChatsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_id")
    stringAdapter.toJson(writer, value_.companyId)
    writer.name("types")
    listStringAdapter.toJson(writer, value_.types)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChatsRequest").append(')') }
}
