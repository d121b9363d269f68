/*
 * Converts an object of five optional values: three strings through one String adapter and two
 * booleans through one Boolean adapter. fromJson overwrites a local for each recognised key and
 * skips unknown keys. It raises no missing-property or null errors, so an empty object yields a
 * DTO whose five values are all null. No bit mask or reflective constructor is needed because the
 * data class declares no defaults.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SoldaRenDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoldaRenDTO>() {
  /**
   * Indexes 0 to 4 here match the when branches in fromJson, which route each value to its own
   * local.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mandatory_mark", "gtd",
      "is_gtd_absent", "rnpt", "is_rnpt_absent")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mandatoryMark")

  /**
   * Serves both is_gtd_absent and is_rnpt_absent despite the single name given.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "isGtdAbsent")

  /**
   * 37 = 21 for "GeneratedJsonAdapter(" + 15 for "SoldaRenDTO" + 1 for ')'.
   */
  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SoldaRenDTO").append(')') }

  override fun fromJson(reader: JsonReader): SoldaRenDTO {
    var mandatoryMark: String? = null
    var gtd: String? = null
    var isGtdAbsent: Boolean? = null
    var rnpt: String? = null
    var isRnptAbsent: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mandatoryMark = stringAdapter.fromJson(reader)
        1 -> gtd = stringAdapter.fromJson(reader)
        2 -> isGtdAbsent = booleanAdapter.fromJson(reader)
        3 -> rnpt = stringAdapter.fromJson(reader)
        4 -> isRnptAbsent = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys not seen stay null: {"gtd": "x"} builds gtd = "x" and leaves the other four null.
    return SoldaRenDTO(
        mandatoryMark = mandatoryMark,
        gtd = gtd,
        isGtdAbsent = isGtdAbsent,
        rnpt = rnpt,
        isRnptAbsent = isRnptAbsent
    )
  }

  override fun toJson(writer: JsonWriter, value: SoldaRenDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys go out in declared order, each value through the adapter for its type.
    writer.name("mandatory_mark")
    stringAdapter.toJson(writer, value.mandatoryMark)
    writer.name("gtd")
    stringAdapter.toJson(writer, value.gtd)
    writer.name("is_gtd_absent")
    booleanAdapter.toJson(writer, value.isGtdAbsent)
    writer.name("rnpt")
    stringAdapter.toJson(writer, value.rnpt)
    writer.name("is_rnpt_absent")
    booleanAdapter.toJson(writer, value.isRnptAbsent)
    writer.endObject()
  }
}
