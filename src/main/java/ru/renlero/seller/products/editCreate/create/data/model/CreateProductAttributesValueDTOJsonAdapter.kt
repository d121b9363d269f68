/*
 * Converts one attribute value object for Moshi, which picks this adapter by its class name.
 * fromJson collects the three keys in any order, skips unknown ones, and rejects both explicit
 * nulls and missing keys; toJson writes the keys in declaration order.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateProductAttributesValueDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CreateProductAttributesValueDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("complex_sequence", "dictionary_value_id", "value")

  /**
   * One String adapter serves all three fields because they share a type and carry no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "complexSequence")

  public override fun fromJson(reader: JsonReader): CreateProductAttributesValueDTO {
    var complexSequence: String? = null
    var dictionaryValueId: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options or -1 for an unknown key; e.g.
      // {"value":"x","extra":[1]} takes branch 2 and then skips the whole array.
      when (reader.selectName(options)) {
        0 -> complexSequence = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("complexSequence", "complex_sequence", reader)
        1 -> dictionaryValueId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dictionaryValueId", "dictionary_value_id", reader)
        2 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught only after endObject, so a body with value but no complex_sequence
    // throws for complex_sequence first.
    return CreateProductAttributesValueDTO(
        complexSequence = complexSequence ?: throw Util.missingProperty("complexSequence",
            "complex_sequence", reader),
        dictionaryValueId = dictionaryValueId ?: throw Util.missingProperty("dictionaryValueId",
            "dictionary_value_id", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateProductAttributesValueDTO?) {
    if (value == null) {
      // Callers that may pass null must wrap this adapter with nullSafe(), since this method
      // throws instead of writing a JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("complex_sequence")
    stringAdapter.toJson(writer, value.complexSequence)
    writer.name("dictionary_value_id")
    stringAdapter.toJson(writer, value.dictionaryValueId)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * Capacity 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the
   * bracket.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CreateProductAttributesValueDTO").append(')') }
}
