/*
 * Converts ExpenseDTO to and from a JSON object with the keys currency and value, both read and
 * written through one shared nullable String adapter. fromJson clears one mask bit per key it
 * meets and skips unknown keys. A complete mask selects the ordinary constructor, and any other
 * mask selects the default-argument constructor, which is looked up by reflection and cached in a
 * volatile field.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class ExpenseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ExpenseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "value")
  /**
   * Both fields are String?, so this single adapter serves currency and value alike.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")
  @Volatile
  private var constructorRef: Constructor<ExpenseDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ExpenseDTO)"
  override fun fromJson(reader: JsonReader): ExpenseDTO {
    var currency: String? = null
    var `value`: String? = null
    // Bit 0 stands for currency and bit 1 for value; both start set, meaning "use the default".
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
    // 0xfffffffc means both keys were present. If only value was sent, the mask is 0xfffffffe, and
    // the default constructor fills currency with its default of null.
    return if (mask0 == 0xfffffffc.toInt()) {
      ExpenseDTO(
          currency = currency,
          value = `value`
      )
    } else {
      // The lookup happens only on the first partial object; later calls reuse constructorRef.
      val localConstructor = constructorRef ?: ExpenseDTO::class.java.getDeclaredConstructor(String::class.java,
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
   * Writes currency, then value, and throws if the object itself is null.
   */
  override fun toJson(writer: JsonWriter, value_: ExpenseDTO?) {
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
