/*
 * Reads and writes VLSpacerDTO as a JSON object with a single optional factor key, using a boxed
 * Double adapter so that null passes through.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VLSpacerDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLSpacerDTO>() {
   private val options: JsonReader.Options = JsonReader.Options.of("factor")

   private val nullableDoubleAdapter: JsonAdapter<Double?> =
         moshi.adapter(Double::class.javaObjectType, emptySet(), "factor")

   override fun fromJson(reader: JsonReader): VLSpacerDTO {
      var factor: Double? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // An absent factor and an explicit null both leave factor null, so no presence mask or
            // required-field check is needed.
            0 -> factor = nullableDoubleAdapter.fromJson(reader)
            -1 -> {
               // Any other key is skipped along with its value.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      return VLSpacerDTO(
            factor = factor
      )
   }

   override fun toJson(writer: JsonWriter, value_: VLSpacerDTO?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("factor")
      nullableDoubleAdapter.toJson(writer, value_.factor)
      writer.endObject()
   }

   /**
    * The capacity of 33 matches the result: 21 prefix characters, 11 for the class name and the
    * closing parenthesis.
    */
   override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VLSpacerDTO").append(')')
   }
}
