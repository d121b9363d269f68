/*
 * Reads and writes VLStepperHeaderDTO as a JSON object whose single key field is required and may
 * not be null. Any other keys are ignored on read.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VLStepperHeaderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLStepperHeaderDTO>() {
   private val options: JsonReader.Options = JsonReader.Options.of("key")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

   override fun fromJson(reader: JsonReader): VLStepperHeaderDTO {
      var key: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // An explicit null for key fails immediately with unexpectedNull.
            0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // If the loop never saw key, construction fails with missingProperty instead of returning a
      // header without one.
      return VLStepperHeaderDTO(
            key = key ?: throw Util.missingProperty("key", "key", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value_: VLStepperHeaderDTO?) {
      // Writing a null header throws, so wrap this adapter with nullSafe() to allow it.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("key")
      stringAdapter.toJson(writer, value_.key)
      writer.endObject()
   }

   /**
    * The capacity of 40 is the exact length: 21 prefix characters, 18 for the class name and one
    * parenthesis.
    */
   override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VLStepperHeaderDTO").append(')')
   }
}
