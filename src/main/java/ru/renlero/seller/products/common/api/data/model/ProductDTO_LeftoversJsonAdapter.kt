/*
 * Converts the Leftovers object found under ProductDTO's seller_stock and stock keys to and from
 * JSON as five integer counts. fromJson collects each count into a nullable local while scanning
 * the keys, then builds the value only if all five were seen. toJson writes them back in the same
 * order and under the same names.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ProductDTO_LeftoversJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDTO.Leftovers>() {
  /**
   * Positions here are the branch numbers in fromJson's when, so reordering one without the other
   * assigns counts to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("present", "coming", "require",
      "reserved", "transfer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "present")

  /**
   * There is no mask or reflective path because none of the five counts is optional. An explicit
   * null throws at once, and an absent key throws once the object closes, so {"present": 3} fails
   * on coming.
   */
  public override fun fromJson(reader: JsonReader): ProductDTO.Leftovers {
    var present: Int? = null
    var coming: Int? = null
    var require: Int? = null
    var reserved: Int? = null
    var transfer: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> present = intAdapter.fromJson(reader) ?: throw unexpectedNull("present", "present",
            reader)
        1 -> coming = intAdapter.fromJson(reader) ?: throw unexpectedNull("coming", "coming",
            reader)
        2 -> require = intAdapter.fromJson(reader) ?: throw unexpectedNull("require", "require",
            reader)
        3 -> reserved = intAdapter.fromJson(reader) ?: throw unexpectedNull("reserved", "reserved",
            reader)
        4 -> transfer = intAdapter.fromJson(reader) ?: throw unexpectedNull("transfer", "transfer",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array in full, leaving the reader at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required counts are checked in argument order, so when several keys are missing, the error
    // names the first one.
    return ProductDTO.Leftovers(
        present = present ?: throw missingProperty("present", "present", reader),
        coming = coming ?: throw missingProperty("coming", "coming", reader),
        require = require ?: throw missingProperty("require", "require", reader),
        reserved = reserved ?: throw missingProperty("reserved", "reserved", reader),
        transfer = transfer ?: throw missingProperty("transfer", "transfer", reader)
    )
  }

  /**
   * A null value throws, so writing an optional Leftovers needs this adapter wrapped with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: ProductDTO.Leftovers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("present")
    intAdapter.toJson(writer, value_.present)
    writer.name("coming")
    intAdapter.toJson(writer, value_.coming)
    writer.name("require")
    intAdapter.toJson(writer, value_.require)
    writer.name("reserved")
    intAdapter.toJson(writer, value_.reserved)
    writer.name("transfer")
    intAdapter.toJson(writer, value_.transfer)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProductDTO.Leftovers").append(')') }
}
