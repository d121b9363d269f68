/*
 * Reads and writes AlnoNorBudgetDTO as a JSON object. The string field goes to Moshi's String
 * adapter and the nested object to the BudgetLimitsDTO adapter. fromJson accepts keys in any order
 * and ignores unknown keys. It builds the DTO only after the object closes, so an explicit null
 * fails at once while an absent key fails at the end. toJson always writes both keys in a fixed
 * order.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AlnoNorBudgetDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AlnoNorBudgetDTO>() {
  /**
   * selectName returns 0 and 1 in this order, so the when branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency_sell",
      "limits_by_placement")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currencyCell")

  private val budgetLimitsDTOAdapter: JsonAdapter<BudgetLimitsDTO> =
      moshi.adapter(BudgetLimitsDTO::class.java, emptySet(), "budgetLimits")

  public override fun fromJson(reader: JsonReader): AlnoNorBudgetDTO {
    var currencyCell: String? = null
    var budgetLimits: BudgetLimitsDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a JSON null throws instead of storing
        // null.
        0 -> currencyCell = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currencyCell", "currency_sell", reader)
        1 -> budgetLimits = budgetLimitsDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("budgetLimits", "limits_by_placement", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects or arrays too, so unknown fields with nested content
          // are passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AlnoNorBudgetDTO(
        currencyCell = currencyCell ?: throw Util.missingProperty("currencyCell", "currency_sell", reader),
        budgetLimits = budgetLimits ?: throw Util.missingProperty("budgetLimits", "limits_by_placement", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AlnoNorBudgetDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency_sell")
    stringAdapter.toJson(writer, value_.currencyCell)
    writer.name("limits_by_placement")
    budgetLimitsDTOAdapter.toJson(writer, value_.budgetLimits)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AlnoNorBudgetDTO").append(')') }
}
