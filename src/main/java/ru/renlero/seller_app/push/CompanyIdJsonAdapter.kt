/*
 * Maps CompanyId to a JSON object with a single string field, company_id, and back, handing the
 * string to a Moshi-supplied adapter. fromJson tolerates extra keys by skipping them but requires
 * company_id to be present and non-null; toJson refuses a null CompanyId.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CompanyIdJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyId>() {
  /**
   * selectName matches against this list, so index 0 means company_id and -1 any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_id")

  private val companyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyId")

  override fun toString(): String = "GeneratedJsonAdapter(CompanyId)"

  override fun fromJson(reader: JsonReader): CompanyId {
    var companyId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyId = companyIdAdapter.fromJson(reader) ?: throw unexpectedNull("companyId", "company_id",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // companyId is still null only if company_id never occurred, since a null value already threw
    // inside the loop.
    return CompanyId(
      companyId = companyId ?: throw missingProperty("companyId", "company_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanyId?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_id")
    companyIdAdapter.toJson(writer, value_.companyId)
    writer.endObject()
  }
}
