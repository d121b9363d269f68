/*
 * Reads and writes CompetitiveFilter as a JSON object with one "category" field. The field's value
 * goes through the Moshi adapter for the category info type, and every other key is skipped on
 * reading.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import ru.renlero.seller.dashboard.competitivePosition.model.response.CompetitivePositionCategoryInfoDTO

class CompetitiveFilterJsonAdapter(
  moshi: Moshi) : JsonAdapter<CompetitiveFilter>() {
  /**
   * Pre-encoded key list; selectName returns 0 for "category" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category")

  private val categoryAdapter: JsonAdapter<CompetitivePositionCategoryInfoDTO?> =
      moshi.adapter(CompetitivePositionCategoryInfoDTO::class.java, emptySet(), "category")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): CompetitiveFilter {
    var category: CompetitivePositionCategoryInfoDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "category" key overwrites the earlier value, and an absent key leaves the
        // category null.
        0 -> category = categoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompetitiveFilter(
        category = category
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: CompetitiveFilter?) {
    if (value_ == null) {
      // A null filter is rejected here; writing a nullable value needs the nullSafe() wrapper the
      // message names.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CompetitiveFilter").append(')') }
}
