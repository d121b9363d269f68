/*
 * Converts RevenueDTO to and from a JSON object with the keys currency and value, both handled by
 * one nullable String adapter. fromJson skips unknown keys and clears a mask bit for each known
 * key it reads. A full set of keys goes to the ordinary constructor, and a partial set goes to the
 * default-argument constructor, which is found by reflection once and kept in a volatile field.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class RevenueDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RevenueDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "value")
  /**
   * A single String? adapter handles both fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")
  @Volatile
  private var constructorRef: Constructor<RevenueDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RevenueDTO)"
  override fun fromJson(reader: JsonReader): RevenueDTO {
    var currency: String? = null
    var `value`: String? = null
    // Bit 0 stands for currency and bit 1 for value; a set bit means the field was not read and
    // takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
               currency = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0xfffffffe.toInt()
             }
        1 -> {
               `value` = nullableStringAdapter.fromJson(reader)
               mask0 = mask0 and 0xfffffffd.toInt()
             }
        -1 -> {
               reader.skipName()
               reader.skipValue()
             }
      }
    }
    reader.endObject()
    // Reading only currency leaves the mask at 0xfffffffd, which differs from 0xfffffffc, so the
    // reflective path builds the object and value is left at its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      RevenueDTO(
          currency = currency,
          value = `value`
      )
    } else {
      // The constructor parameters are both strings, the int mask and the marker type; the lookup
      // result is cached for later reads.
      val localConstructor = constructorRef ?: RevenueDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          currency,
          `value`,
          mask0,
          null
      )
    }
  }

  /**
   * Emits currency, then value; a null RevenueDTO throws instead of writing anything.
   */
  override fun toJson(writer: JsonWriter, value_: RevenueDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
