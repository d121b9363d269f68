/*
 * Converts RequestDTO to and from a JSON object with one key, reporting_period. The nested object
 * is handled by the ReportingPeriodDTO adapter that Moshi supplies. The field is required, so
 * reading fails if the key is absent or null, and any other keys are skipped.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reporting_period")
  /**
   * Declared nullable, but fromJson rejects a null result itself.
   */
  private val nullableReportingPeriodDTOAdapter: JsonAdapter<ReportingPeriodDTO?> =
      moshi.adapter(ReportingPeriodDTO::class.java, emptySet(), "reportingPeriod")

  override fun toString(): String = "GeneratedJsonAdapter(RequestDTO)"
  override fun fromJson(reader: JsonReader): RequestDTO {
    var reportingPeriod: ReportingPeriodDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
               // Here a null value fails with the Kotlin name reportingPeriod and the JSON name
               // reporting_period.
               reportingPeriod = nullableReportingPeriodDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportingPeriod", "reporting_period", reader)
             }
        -1 -> {
               reader.skipName()
               reader.skipValue()
             }
      }
    }
    reader.endObject()
    // Without the key, reportingPeriod is still null at this point and missingProperty fails the
    // read.
    return RequestDTO(
        reportingPeriod = reportingPeriod ?: throw Util.missingProperty("reportingPeriod", "reporting_period", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reporting_period")
    nullableReportingPeriodDTOAdapter.toJson(writer, value_.reportingPeriod)
    writer.endObject()
  }
}
