/*
 * Reads and writes CreateCampaignResponse as a JSON object with one string field, "id", and hands
 * the string itself to an adapter obtained from Moshi. Reading walks the object's names, keeps the
 * "id" value and skips every other name. Writing emits only that field. Nulls are rejected in both
 * directions.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "KotlinRedundantDiagnosticSuppress")
internal class CreateCampaignResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateCampaignResponse>() {
  /**
   * Option index 0 matches "id", and selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): CreateCampaignResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "id" throws at once instead of being stored. If "id" appears twice, the
        // later value wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The id is still null here only when the object had no "id" name. For example, {"name":"x"}
    // fails with a missing-property error after endObject.
    return CreateCampaignResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreateCampaignResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateCampaignResponse").append(')') }
}
