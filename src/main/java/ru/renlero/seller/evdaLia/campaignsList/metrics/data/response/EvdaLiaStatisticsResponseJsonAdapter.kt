/*
 * Converts EvdaLiaStatisticsResponse to and from a JSON object with the keys request and
 * statistics. Each value is handed to the Moshi adapter for its DTO type, and those adapters are
 * looked up once in the constructor. While reading, fromJson records in a bit mask which keys it
 * has seen. It then builds the result either through the plain constructor or through the Kotlin
 * default-argument constructor, which is found by reflection once and cached. toJson writes both
 * keys, in a fixed order.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class EvdaLiaStatisticsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EvdaLiaStatisticsResponse>() {
  /**
   * Key order here fixes the indexes that selectName returns: 0 for request, 1 for statistics.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("request", "statistics")
  private val nullableRequestDTOAdapter: JsonAdapter<RequestDTO?> =
      moshi.adapter(RequestDTO::class.java, emptySet(), "request")
  private val nullableStatisticsDTOAdapter: JsonAdapter<StatisticsDTO?> =
      moshi.adapter(StatisticsDTO::class.java, emptySet(), "statistics")
  /**
   * Volatile so that a constructor cached by one thread is seen by the others.
   */
  @Volatile
  private var constructorRef: Constructor<EvdaLiaStatisticsResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EvdaLiaStatisticsResponse)"
  override fun fromJson(reader: JsonReader): EvdaLiaStatisticsResponse {
    var request: RequestDTO? = null
    var statistics: StatisticsDTO? = null
    // Starts with every bit set, meaning all parameters take their defaults; bit 0 is request and
    // bit 1 is statistics. A bit is cleared when its key is read, even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
               request = nullableRequestDTOAdapter.fromJson(reader)
               mask0 = mask0 and 0xfffffffe.toInt()
             }
        1 -> {
               statistics = nullableStatisticsDTOAdapter.fromJson(reader)
               mask0 = mask0 and 0xfffffffd.toInt()
             }
        -1 -> {
               // Unknown keys are skipped together with their values; a repeated known key simply
               // overwrites the earlier value.
               reader.skipName()
               reader.skipValue()
             }
      }
    }
    reader.endObject()
    // -4 means both bits are clear, so every value came from the JSON. For example, if only
    // request appears the mask is -2, bit 1 stays set, and the else branch lets statistics take
    // its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      EvdaLiaStatisticsResponse(
          request = request,
          statistics = statistics
      )
    } else {
      // The default-argument constructor takes both fields, the mask and a marker argument, which
      // is passed as null below.
      val localConstructor = constructorRef ?: EvdaLiaStatisticsResponse::class.java.getDeclaredConstructor(RequestDTO::class.java,
          StatisticsDTO::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          request,
          statistics,
          mask0,
          null
      )
    }
  }

  /**
   * A null object is rejected outright; null fields are passed on to the field adapters.
   */
  override fun toJson(writer: JsonWriter, value_: EvdaLiaStatisticsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("request")
    nullableRequestDTOAdapter.toJson(writer, value_.request)
    writer.name("statistics")
    nullableStatisticsDTOAdapter.toJson(writer, value_.statistics)
    writer.endObject()
  }
}
