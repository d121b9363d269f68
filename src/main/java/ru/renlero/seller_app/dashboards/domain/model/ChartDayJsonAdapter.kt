/*
 * Converts ChartDay to and from a JSON object of ten keys. Reading loops over the object's names,
 * routes each through selectName to an adapter for its type and keeps the value in a nullable
 * local. It then builds ChartDay after endObject and fails on any absent required key. Writing
 * emits the keys in a fixed order and hands the flag, sums and counts to field writers that also
 * emit the next key's name.
 */
package ru.renlero.seller_app.dashboards.domain.model

import intfields.IntFieldWriter
import doublefields.DoubleFieldWriter
import booleanfields.BooleanFieldWriter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.time.LocalDate

import com.squareup.moshi.internal.Util

class ChartDayJsonAdapter(moshi: Moshi) : JsonAdapter<ChartDay>() {
  /**
   * The when branches in fromJson rely on this index order, with date at 0 and
   * quantity_bought_out_delta at 9.
   */
  val options: JsonReader.Options = JsonReader.Options.of("date", "present", "sum", "sum_delta", "sum_delivered",
      "sum_delivered_delta", "quantity_ordered", "quantity_ordered_delta", "quantity_bought_out",
      "quantity_bought_out_delta")

  /**
   * Moshi has no built-in LocalDate adapter, so the Moshi instance passed to the constructor must
   * supply one or this lookup fails.
   */
  val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "date")

  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPresent")

  /**
   * Required sums use this primitive double adapter, and the optional deltas use
   * nullableDoubleAdapter below. The count deltas are doubles as well, so all four deltas share
   * that one adapter.
   */
  val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      "sum")

  val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java, emptySet(),
      "sumDelta")

  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "orderedCount")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChartDay").append(')') }

  override fun fromJson(reader: JsonReader): ChartDay {
    var date: LocalDate? = null
    var isPresent: Boolean? = null
    var sum: Double? = null
    var sumDelta: Double? = null
    var sumDelivered: Double? = null
    var sumDeliveredDelta: Double? = null
    var orderedCount: Int? = null
    var orderedCountDelta: Double? = null
    var deliveredCount: Int? = null
    var deliveredCountDelta: Double? = null
    reader.beginObject()
    // Only the six required keys throw on a null value; a null or absent delta just leaves its
    // local null. For example, an object that lacks sum_delta but has "sum": null fails on sum
    // with unexpectedNull, naming both the property sum and the key sum.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        1 -> isPresent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPresent",
            "present", reader)
        2 -> sum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sum", "sum", reader)
        3 -> sumDelta = nullableDoubleAdapter.fromJson(reader)
        4 -> sumDelivered = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumDelivered",
            "sum_delivered", reader)
        5 -> sumDeliveredDelta = nullableDoubleAdapter.fromJson(reader)
        6 -> orderedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderedCount",
            "quantity_ordered", reader)
        7 -> orderedCountDelta = nullableDoubleAdapter.fromJson(reader)
        8 -> deliveredCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deliveredCount", "quantity_bought_out", reader)
        9 -> deliveredCountDelta = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required key that was never seen leaves its local null, so these missingProperty checks
    // report it by both property and JSON name, for example isPresent and present.
    return ChartDay(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        isPresent = isPresent ?: throw Util.missingProperty("isPresent", "present", reader),
        sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
        sumDelta = sumDelta,
        sumDelivered = sumDelivered ?: throw Util.missingProperty("sumDelivered", "sum_delivered",
            reader),
        sumDeliveredDelta = sumDeliveredDelta,
        orderedCount = orderedCount ?: throw Util.missingProperty("orderedCount", "quantity_ordered",
            reader),
        orderedCountDelta = orderedCountDelta,
        deliveredCount = deliveredCount ?: throw Util.missingProperty("deliveredCount",
            "quantity_bought_out", reader),
        deliveredCountDelta = deliveredCountDelta
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChartDay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("present")
    // Each field writer writes the value, then the name of the following field.
    BooleanFieldWriter.write(value_.isPresent, booleanAdapter, writer, "sum")
    DoubleFieldWriter.write(value_.sum, doubleAdapter, writer, "sum_delta")
    // No name call comes before this line because the field writer above already emitted
    // sum_delta. Adding one here would put two names in a row, which JsonWriter rejects.
    nullableDoubleAdapter.toJson(writer, value_.sumDelta)
    // The delta value took no name of its own, so the next required field's name is written
    // explicitly before that field goes to its field writer.
    writer.name("sum_delivered")
    DoubleFieldWriter.write(value_.sumDelivered, doubleAdapter, writer, "sum_delivered_delta")
    nullableDoubleAdapter.toJson(writer, value_.sumDeliveredDelta)
    writer.name("quantity_ordered")
    IntFieldWriter.write(value_.orderedCount, intAdapter, writer, "quantity_ordered_delta")
    nullableDoubleAdapter.toJson(writer, value_.orderedCountDelta)
    writer.name("quantity_bought_out")
    IntFieldWriter.write(value_.deliveredCount, intAdapter, writer, "quantity_bought_out_delta")
    nullableDoubleAdapter.toJson(writer, value_.deliveredCountDelta)
    writer.endObject()
  }
}
