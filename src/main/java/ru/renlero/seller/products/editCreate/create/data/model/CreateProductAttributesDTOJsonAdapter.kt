/*
 * Reads and writes one attribute object for Moshi, which finds this adapter by its class name for
 * the annotated model. Reading matches keys against a fixed options table, hands each value to a
 * child adapter, and checks after the object closes that both fields arrived.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateProductAttributesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CreateProductAttributesDTO>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is id, 1 is values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "values")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Built from a parameterized List type so each element goes through the value model's own
   * adapter.
   */
  private val valuesAdapter: JsonAdapter<List<CreateProductAttributesValueDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreateProductAttributesValueDTO::class.java), emptySet(), "values")

  public override fun fromJson(reader: JsonReader): CreateProductAttributesDTO {
    var id: String? = null
    var values: List<CreateProductAttributesValueDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null fails at once, while a repeated key just overwrites the
        // earlier value.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> values = valuesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("values", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys fail only here, e.g. {"id":"a","x":1} skips x and then throws for values; an
    // empty values list is accepted.
    return CreateProductAttributesDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        values = values ?: throw Util.missingProperty("values", "values",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CreateProductAttributesDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("values")
    valuesAdapter.toJson(writer, value.values)
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the
   * bracket.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateProductAttributesDTO").append(')')
      }
}
