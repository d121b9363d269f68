/*
 * Converts NetworkResponse<RESULT_TYPE> to and from JSON. Each field goes to its own adapter:
 * result to one for the single type argument, error to the NetworkResponseError adapter, and
 * performanceMetricsUrl to a nullable string adapter. fromJson records in a bit mask whether
 * performanceMetricsUrl appeared. If it did, the plain constructor is called; if not, a reflective
 * constructor that takes the mask is looked up once, cached and used, so the Kotlin default
 * applies.
 */
package ru.renlero.seller_app.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class NetworkResponseJsonAdapter<RESULT_TYPE>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<NetworkResponse<RESULT_TYPE>>() {
  init {
    // Exactly one type argument, the one for RESULT_TYPE, is accepted; any other count fails at
    // construction.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [RESULT_TYPE], but received ${types.size}"
    }
  }

  private val options: Options = Options.of("result", "error", "performanceMetricsUrl")

  private val resultAdapter: JsonAdapter<RESULT_TYPE> =
      moshi.adapter(types[0], emptySet(), "result")

  private val errorAdapter: JsonAdapter<NetworkResponseError?> =
      moshi.adapter(NetworkResponseError::class.java, emptySet(), "error")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "performanceMetricsUrl")

  @Volatile
  private var constructorRef: Constructor<NetworkResponse<RESULT_TYPE>>? = null

  public override fun fromJson(reader: JsonReader): NetworkResponse<RESULT_TYPE> {
    var result: RESULT_TYPE? = null
    var error: NetworkResponseError? = null
    var performanceMetricsUrl: String? = null
    // A set bit means that constructor parameter was absent; bit 2 (value 4) belongs to
    // performanceMetricsUrl, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = resultAdapter.fromJson(reader)
        }

        1 -> {
          error = errorAdapter.fromJson(reader)
        }

        2 -> {
          performanceMetricsUrl = nullableStringAdapter.fromJson(reader)

          // Marks performanceMetricsUrl as present, so its default value is not applied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This test holds only if performanceMetricsUrl was read: -1 and ~4 gives 0xfffffffb, so the
    // plain constructor is used; otherwise the mask stays -1.
    return if (mask0 == 0xfffffffb.toInt()) {
      NetworkResponse(
          result = result as RESULT_TYPE,
          error = error,
          performanceMetricsUrl = performanceMetricsUrl
      )
    } else {
      // constructorRef is volatile, so concurrent first calls may each look up the constructor,
      // but every thread sees a complete reference.
      val localConstructor = constructorRef ?:
          (NetworkResponse::class.java.getDeclaredConstructor(Object::class.java,
          NetworkResponseError::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<NetworkResponse<RESULT_TYPE>>).also { constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter; with mask -1 the
      // constructor uses the default null for performanceMetricsUrl.
      localConstructor.newInstance(result, error, performanceMetricsUrl, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: NetworkResponse<RESULT_TYPE>?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("performanceMetricsUrl")
    nullableStringAdapter.toJson(writer, value.performanceMetricsUrl)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkResponse").append(')')
  }
}
