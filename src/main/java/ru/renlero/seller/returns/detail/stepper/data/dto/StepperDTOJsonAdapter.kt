/*
 * Converts StepperDTO to and from a JSON object with eight keys. fromJson reads the keys in any
 * order into locals, skips unknown ones, and tracks in mask0 which of the six optional keys
 * appeared. The steps and visual_layout keys must be present and non-null. When every optional key
 * appeared, fromJson calls the constructor directly; otherwise it calls the synthetic defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes all eight
 * keys in a fixed order and hands each value to a type-specific adapter.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO

public class StepperDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepperDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hint", "is_interactive",
      "actions", "steps", "key", "direction", "field_name", "visual_layout")

  /**
   * This adapter is shared by hint, key and field_name, which all map to nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hint")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isInteractive")

  private val nullableListOfStepperActionsDTOAdapter: JsonAdapter<List<StepperActionsDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StepperActionsDTO::class.java),
      emptySet(), "actions")

  /**
   * The steps and visual_layout adapters are non-null, and fromJson turns a JSON null for either
   * key into unexpectedNull.
   */
  private val nonNullListOfStepsDTOAdapter: JsonAdapter<List<StepsDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StepsDTO::class.java), emptySet(),
      "steps")

  private val nullableStepperDirectionDTOAdapter: JsonAdapter<StepperDirectionDTO?> =
      moshi.adapter(StepperDirectionDTO::class.java, emptySet(), "direction")

  private val nonNullDalreMexDTOAdapter: JsonAdapter<DalreMexDTO> =
      moshi.adapter(DalreMexDTO::class.java, emptySet(), "dalreMex")

  @Volatile
  private var constructorRef: Constructor<StepperDTO>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("StepperDTO").append(')') }

  public override fun fromJson(reader: JsonReader): StepperDTO {
    var hint: String? = null
    var isInteractive: Boolean? = null
    var actions: List<StepperActionsDTO>? = null
    var steps: List<StepsDTO>? = null
    var key: String? = null
    var direction: StepperDirectionDTO? = null
    var fieldName: String? = null
    var dalreMex: DalreMexDTO? = null
    // The bit layout follows the constructor parameter order: hint is bit 0, isInteractive 1,
    // actions 2, key 4, direction 5 and field_name 6. Bits 3 (steps) and 7 (visual_layout) are
    // never cleared, because those parameters have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hint = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isInteractive = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          actions = nullableListOfStepperActionsDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // This is a required field, so no mask bit is cleared. A null that is present fails here,
        // while an absent key fails after endObject.
        3 -> steps = nonNullListOfStepsDTOAdapter.fromJson(reader) ?: throw
            unexpectedNull("steps", "steps", reader)
        4 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          direction = nullableStepperDirectionDTOAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          fieldName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> dalreMex = nonNullDalreMexDTOAdapter.fromJson(reader) ?: throw
            unexpectedNull("dalreMex", "visual_layout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff88 keeps only bits 3 and 7 set, so it matches only when all six optional keys were
    // read. For example, a payload without direction leaves bit 5 set, mask0 becomes 0xffffffa8,
    // and the reflective path supplies the default for direction.
    if (mask0 == 0xffffff88.toInt()) {
      return StepperDTO(
          hint = hint,
          isInteractive = isInteractive,
          actions = actions,
          steps = steps ?: throw missingProperty("steps", "steps", reader),
          key = key,
          direction = direction,
          fieldName = fieldName,
          dalreMex = dalreMex ?: throw missingProperty("dalreMex", "visual_layout",
              reader)
      )
    } else {
      // The parameter types must match the data class constructor in order, followed by the int
      // mask and the marker type. A change to the field list means changing this list and the mask
      // constants together.
      val localConstructor: Constructor<StepperDTO> = this.constructorRef ?:
          StepperDTO::class.java.getDeclaredConstructor(String::class.java, Boolean::class.javaObjectType,
          List::class.java, List::class.java, String::class.java, StepperDirectionDTO::class.java,
          String::class.java, DalreMexDTO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null is the marker argument that the synthetic constructor's signature needs.
      return localConstructor.newInstance(
          hint,
          isInteractive,
          actions,
          steps ?: throw missingProperty("steps", "steps", reader),
          key,
          direction,
          fieldName,
          dalreMex ?: throw missingProperty("dalreMex", "visual_layout", reader),
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StepperDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key names here must match the options list, so that the written JSON can be read back.
    writer.beginObject()
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value_.hint)
    writer.name("is_interactive")
    nullableBooleanAdapter.toJson(writer, value_.isInteractive)
    writer.name("actions")
    nullableListOfStepperActionsDTOAdapter.toJson(writer, value_.actions)
    writer.name("steps")
    nonNullListOfStepsDTOAdapter.toJson(writer, value_.steps)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("direction")
    nullableStepperDirectionDTOAdapter.toJson(writer, value_.direction)
    writer.name("field_name")
    nullableStringAdapter.toJson(writer, value_.fieldName)
    writer.name("visual_layout")
    nonNullDalreMexDTOAdapter.toJson(writer, value_.dalreMex)
    writer.endObject()
  }
}
