/*
 * Converts VLRadioGroupDTO to and from JSON with Moshi, handing each field to an adapter taken
 * from the Moshi instance at construction. fromJson accepts keys in any order, skips unknown ones,
 * and then checks that every required field arrived. A bit mask records whether checked_value was
 * seen, which decides between the plain constructor and a reflective call that lets the class
 * default apply. toJson writes all six keys in a fixed order.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class VLRadioGroupDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLRadioGroupDTO>() {
   @Volatile
   private var constructorRef: Constructor<VLRadioGroupDTO>? = null

   /**
    * The order of these names fixes the indices that selectName returns, so it must stay in step
    * with the when branches 0 to 5 below.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("buttons", "disabled",
         "field_name", "has_error", "hint", "checked_value")

   private val listOfVLRadioGroupButtonDTOAdapter: JsonAdapter<List<VLRadioGroupButtonDTO>> =
         moshi.adapter(Types.newParameterizedType(List::class.java, VLRadioGroupButtonDTO::class.java),
               emptySet(), "buttons")

   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "disabled")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fieldName")

   /**
    * The boxed Integer type lets this adapter read and write null, which a primitive int cannot
    * hold.
    */
   private val nullableIntAdapter: JsonAdapter<Int?> =
         moshi.adapter(Int::class.javaObjectType, emptySet(), "checkedValue")

   override fun fromJson(reader: JsonReader): VLRadioGroupDTO {
      // All bits start set. Bit 0x20 stands for checked_value, the sixth constructor parameter and
      // the only one with a default, and it is cleared once that key is read.
      var mask0 = -1
      var buttons: List<VLRadioGroupButtonDTO>? = null
      var disabled: Boolean? = null
      var fieldName: String? = null
      var hasError: Boolean? = null
      var hint: String? = null
      var checkedValue: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // A required key given an explicit null fails here at once, while a required key that
            // never appears is caught after the loop by missingProperty.
            0 -> buttons = listOfVLRadioGroupButtonDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttons",
                  "buttons", reader)

            1 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)

            2 -> fieldName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldName", "field_name", reader)

            3 -> hasError = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasError", "has_error", reader)

            4 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)

            5 -> {
               checkedValue = nullableIntAdapter.fromJson(reader)
               // Marks checked_value as present
               mask0 = mask0 and 0x20.inv()
            }

            -1 -> {
               // Unknown keys are skipped together with their values, so extra fields do not break
               // parsing.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // For example, if checked_value is present, even as null, mask0 equals 0x20.inv() and the
      // primary constructor runs. Without that key mask0 stays -1 and the else branch runs.
      if (mask0 == 0x20.inv()) {
         return VLRadioGroupDTO(
               buttons = buttons ?: throw Util.missingProperty("buttons", "buttons", reader),
               disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
               fieldName = fieldName ?: throw Util.missingProperty("fieldName", "field_name", reader),
               hasError = hasError ?: throw Util.missingProperty("hasError", "has_error", reader),
               hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
               checkedValue = checkedValue
         )
      } else {
         // checked_value is absent: the synthetic defaults constructor applies its default value
         val localConstructor: Constructor<VLRadioGroupDTO> = this.constructorRef
               ?: VLRadioGroupDTO::class.java.getDeclaredConstructor(
                     List::class.java,
                     Boolean::class.javaPrimitiveType,
                     String::class.java,
                     Boolean::class.javaPrimitiveType,
                     String::class.java,
                     Int::class.javaObjectType,
                     Int::class.javaPrimitiveType,
                     Util.DEFAULT_CONSTRUCTOR_MARKER
               ).also { this.constructorRef = it }
         // A mask of -1 tells the constructor to use the default for every parameter that has one,
         // which here is only checkedValue. The final null fills the marker parameter.
         return localConstructor.newInstance(
               buttons ?: throw Util.missingProperty("buttons", "buttons", reader),
               disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
               fieldName ?: throw Util.missingProperty("fieldName", "field_name", reader),
               hasError ?: throw Util.missingProperty("hasError", "has_error", reader),
               hint ?: throw Util.missingProperty("hint", "hint", reader),
               checkedValue,
               mask0,
               null
         )
      }
   }

   override fun toJson(writer: JsonWriter, value_: VLRadioGroupDTO?) {
      if (value_ == null) {
         // A null value is rejected, so callers that need null output must wrap this adapter with
         // nullSafe().
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("buttons")
      listOfVLRadioGroupButtonDTOAdapter.toJson(writer, value_.buttons)
      writer.name("disabled")
      booleanAdapter.toJson(writer, value_.disabled)
      writer.name("field_name")
      stringAdapter.toJson(writer, value_.fieldName)
      writer.name("has_error")
      booleanAdapter.toJson(writer, value_.hasError)
      writer.name("hint")
      stringAdapter.toJson(writer, value_.hint)
      writer.name("checked_value")
      nullableIntAdapter.toJson(writer, value_.checkedValue)
      writer.endObject()
   }

   /**
    * The capacity of 37 is the exact length of the result: 21 prefix characters, 15 for the class
    * name and one closing parenthesis.
    */
   override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VLRadioGroupDTO").append(')')
   }
}
