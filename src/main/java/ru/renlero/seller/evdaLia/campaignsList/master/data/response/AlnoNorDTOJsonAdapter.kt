/*
 * Reads and writes AlnoNorDTO for Moshi, handing the nested metrics object, payment method and
 * status to adapters looked up once in the constructor. fromJson gathers each known key into a
 * nullable local, skips unknown keys, and builds the DTO only after endObject, so the key order in
 * the JSON does not matter.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlnoNorDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AlnoNorDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "metrics", "title",
      "payment_method", "status")

  /**
   * Shared by id and title; the "id" argument only labels this lookup in Moshi's error message if
   * no adapter can be found.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val advMetricsDTOAdapter: JsonAdapter<AdvMetricsDTO> = moshi.adapter(AdvMetricsDTO::class.java,
      emptySet(), "metrics")

  private val paymentMethodTypeDTOAdapter: JsonAdapter<PaymentMethodTypeDTO> =
      moshi.adapter(PaymentMethodTypeDTO::class.java, emptySet(), "paymentMethod")

  private val alnoNorStatusDTOAdapter: JsonAdapter<AlnoNorStatusDTO> =
      moshi.adapter(AlnoNorStatusDTO::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): AlnoNorDTO {
    var id: String? = null
    var metrics: AdvMetricsDTO? = null
    var title: String? = null
    var paymentMethod: PaymentMethodTypeDTO? = null
    var status: AlnoNorStatusDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key present with JSON null fails at once through Util.unexpectedNull, which names both
        // the Kotlin property and the JSON key along with the reader's path; a repeated key simply
        // overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> metrics = advMetricsDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("metrics", "metrics", reader)
        2 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        3 -> paymentMethod = paymentMethodTypeDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethod", "payment_method", reader)
        4 -> status = alnoNorStatusDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
      }
    }
    reader.endObject()
    // Keys never seen are still null here and fail through Util.missingProperty; for example, an
    // object lacking "status" gets through the loop but throws at this step.
    return AlnoNorDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        metrics = metrics ?: throw Util.missingProperty("metrics", "metrics", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod",
            "payment_method", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * Every field is non-null, so all five keys are always written, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: AlnoNorDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("metrics")
    advMetricsDTOAdapter.toJson(writer, value_.metrics)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("payment_method")
    paymentMethodTypeDTOAdapter.toJson(writer, value_.paymentMethod)
    writer.name("status")
    alnoNorStatusDTOAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact result length: 21 for "GeneratedJsonAdapter(", 14 for
   * "AlnoNorDTO" and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AlnoNorDTO").append(')') }
}
