/*
 * Reads and writes CompetitiveFilter as a JSON object with one "category" field. The category
 * value is passed to the adapter Moshi supplies for CompetitivePositionCategoryInfoDTO.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ru.renlero.seller_app.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO

class CompetitiveFilterJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitiveFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("category")

  private val categoryAdapter: JsonAdapter<CompetitivePositionCategoryInfoDTO?> =
      moshi.adapter(CompetitivePositionCategoryInfoDTO::class.java, emptySet(), "category")

  override fun fromJson(reader: JsonReader): CompetitiveFilter {
    var category: CompetitivePositionCategoryInfoDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "category" and -1 for any other name. A repeated "category"
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> category = categoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "category" never appeared, the filter is built with a null category.
    return CompetitiveFilter(
        category = category
    )
  }

  override fun toJson(writer: JsonWriter, value: CompetitiveFilter?) {
    // A null filter is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written even when category is null, and categoryAdapter writes the value.
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CompetitiveFilter").append(')')
  }
}
