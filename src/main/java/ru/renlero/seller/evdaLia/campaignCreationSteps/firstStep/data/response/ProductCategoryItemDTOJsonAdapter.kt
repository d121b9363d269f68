/*
 * Converts ProductCategoryItemDTO to and from JSON. Because categoryItemDTO has a default value,
 * fromJson records in a bit mask whether the category key was seen, then chooses between the
 * ordinary constructor and the synthetic defaults constructor. That second constructor is found by
 * reflection and cached in a volatile field after the first lookup.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class ProductCategoryItemDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductCategoryItemDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "category")

  /**
   * One String adapter serves both name and id.
   */
  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  private val categoryAdapter: JsonAdapter<ProductSubCategoryItemDTO?> =
      moshi.adapter<ProductSubCategoryItemDTO?>(ProductSubCategoryItemDTO::class.java, emptySet(),
      "categoryItemDTO")

  @Volatile
  private var constructorRef: Constructor<ProductCategoryItemDTO>? = null

  override fun fromJson(reader: JsonReader): ProductCategoryItemDTO {
    var name: String? = null
    var id: String? = null
    var category: ProductSubCategoryItemDTO? = null
    // All bits start set, meaning every defaulted parameter is still unsupplied; bit 2, value 4,
    // stands for categoryItemDTO, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        1 -> id = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        2 -> {
          category = categoryAdapter.fromJson(reader)
          // Clearing bit 2 records that category was present, even as an explicit null, so its
          // default is not applied.
          mask0 = mask0 and (0x00000004).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 cleared is -5, so this branch runs only when category was read; otherwise the
    // mask stays -1 and the reflective path lets the default apply.
    if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProductCategoryItemDTO(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          categoryItemDTO = category
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ProductCategoryItemDTO> = this.constructorRef ?:
          ProductCategoryItemDTO::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, ProductSubCategoryItemDTO::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // After the three fields come the mask, which tells the synthetic constructor which
      // parameters take their defaults, and a null for its final marker slot.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          category,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ProductCategoryItemDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("id")
    nameAdapter.toJson(writer, value.id)
    writer.name("category")
    categoryAdapter.toJson(writer, value.categoryItemDTO)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ProductCategoryItemDTO").append(')') }
}
