/*
 * Converts StepperActionsDTO to and from JSON. fromJson collects the four fields into locals and
 * records in a bit mask which of the two optional keys appeared. It then picks a constructor: the
 * plain one when both optional keys appeared, and otherwise the Kotlin synthetic defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes all four
 * keys in a fixed order.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import ru.renlero.seller.returns.detail.master.data.dto.ButtonVariantDTO

public class StepperActionsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepperActionsDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_name", "variant",
      "is_hidden", "type")

  private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "displayName")

  private val nonNullButtonVariantDTOAdapter: JsonAdapter<ButtonVariantDTO> =
      moshi.adapter(ButtonVariantDTO::class.java, emptySet(), "variant")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isHidden")

  private val nullableStepperActionDTOAdapter: JsonAdapter<StepperActionDTO?> =
      moshi.adapter(StepperActionDTO::class.java, emptySet(), "type")

  /**
   * Holds the reflective constructor after its first lookup. It is volatile, so a value stored by
   * one thread is seen by the others. Concurrent first calls may each look the constructor up, and
   * either result works.
   */
  @Volatile
  private var constructorRef: Constructor<StepperActionsDTO>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StepperActionsDTO").append(')') }

  public override fun fromJson(reader: JsonReader): StepperActionsDTO {
    var displayName: String? = null
    var variant: ButtonVariantDTO? = null
    var isHidden: Boolean? = null
    var type: StepperActionDTO? = null
    // All bits start set, which means "use the default". Bit 2 belongs to is_hidden and bit 3 to
    // type. Each bit is cleared when its key is read, even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = nonNullStringAdapter.fromJson(reader) ?: throw
            unexpectedNull("displayName", "display_name", reader)
        1 -> variant = nonNullButtonVariantDTOAdapter.fromJson(reader) ?: throw
            unexpectedNull("variant", "variant", reader)
        2 -> {
          isHidden = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableStepperActionDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 has bits 2 and 3 cleared, so it matches only when both optional keys were
    // present. For example, with only is_hidden given, mask0 is 0xfffffffb, the test fails, and
    // type takes its default through the synthetic constructor.
    if (mask0 == 0xfffffff3.toInt()) {
      return StepperActionsDTO(
          displayName = displayName ?: throw missingProperty("displayName", "display_name", reader),
          variant = variant ?: throw missingProperty("variant", "variant", reader),
          isHidden = isHidden,
          type = type
      )
    } else {
      // The synthetic constructor takes the four fields, then the mask and a marker. Bits 0 and 1
      // stay set for the required fields, which have no defaults to apply.
      val localConstructor: Constructor<StepperActionsDTO> = this.constructorRef ?:
          StepperActionsDTO::class.java.getDeclaredConstructor(String::class.java,
          ButtonVariantDTO::class.java, Boolean::class.javaObjectType, StepperActionDTO::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The required fields are still checked before the reflective call, so a missing
      // display_name or variant throws the same error on both paths.
      return localConstructor.newInstance(
          displayName ?: throw missingProperty("displayName", "display_name", reader),
          variant ?: throw missingProperty("variant", "variant", reader),
          isHidden,
          type,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StepperActionsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_name")
    nonNullStringAdapter.toJson(writer, value_.displayName)
    writer.name("variant")
    nonNullButtonVariantDTOAdapter.toJson(writer, value_.variant)
    writer.name("is_hidden")
    nullableBooleanAdapter.toJson(writer, value_.isHidden)
    writer.name("type")
    nullableStepperActionDTOAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
