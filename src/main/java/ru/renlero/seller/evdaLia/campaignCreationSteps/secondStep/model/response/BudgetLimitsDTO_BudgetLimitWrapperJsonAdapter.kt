/*
 * Reads and writes the daily_min/daily_max pair of BudgetLimitWrapper, both as BigDecimal through
 * a single adapter taken from Moshi. Keys may arrive in either order and unknown keys are skipped.
 * A JSON null throws immediately, and a missing key throws once the object is closed. Writing
 * emits daily_min before daily_max.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class BudgetLimitsDTO_BudgetLimitWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BudgetLimitsDTO.BudgetLimitWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("daily_min", "daily_max")

  /**
   * One adapter serves both fields since they share a type. Moshi has no built-in BigDecimal
   * adapter, so the Moshi passed in needs one registered, or construction throws.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "dailyMin")

  public override fun fromJson(reader: JsonReader): BudgetLimitsDTO.BudgetLimitWrapper {
    var dailyMin: BigDecimal? = null
    var dailyMax: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dailyMin = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyMin",
            "daily_min", reader)
        1 -> dailyMax = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyMax",
            "daily_max", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"daily_max": 500, "daily_min": 100} gives dailyMin 100 and dailyMax 500, since
    // values are assigned by key, not position.
    return BudgetLimitsDTO.BudgetLimitWrapper(
        dailyMin = dailyMin ?: throw Util.missingProperty("dailyMin", "daily_min", reader),
        dailyMax = dailyMax ?: throw Util.missingProperty("dailyMax", "daily_max", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BudgetLimitsDTO.BudgetLimitWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("daily_min")
    bigDecimalAdapter.toJson(writer, value_.dailyMin)
    writer.name("daily_max")
    bigDecimalAdapter.toJson(writer, value_.dailyMax)
    writer.endObject()
  }

  /**
   * 56 equals the length of the built string, sized so the builder avoids regrowth.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("BudgetLimitsDTO.BudgetLimitWrapper").append(')') }
}
