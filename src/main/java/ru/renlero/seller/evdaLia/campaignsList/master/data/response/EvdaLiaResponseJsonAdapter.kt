/*
 * Parses and writes EvdaLiaResponse for Moshi in the same pattern as the DTO adapters. Required
 * keys are collected into nullable locals, unknown keys are skipped, and the object is built after
 * endObject. The campaigns list is not read by Moshi's plain list adapter but by whatever adapter
 * the Moshi instance supplies for the SkipBadElements qualifier.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class EvdaLiaResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EvdaLiaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("has_next", "campaigns", "organisation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasNext")

  /**
   * Asking with setOf(SkipBadElements()) makes Moshi look for a factory that accepts that
   * annotation. Moshi's standard collection adapter ignores qualified requests, so building this
   * adapter fails if no such factory is registered.
   */
  private val listOfAlnoNorDTOAdapter: JsonAdapter<List<AlnoNorDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AlnoNorDTO::class.java),
      setOf(SkipBadElements()), "campaigns")

  private val organisationDTOAdapter: JsonAdapter<OrganisationDTO> =
      moshi.adapter(OrganisationDTO::class.java, emptySet(), "organisation")

  override fun fromJson(reader: JsonReader): EvdaLiaResponse {
    // Nullable even though hasNext is Boolean, so an absent has_next can be told apart from false.
    var hasNext: Boolean? = null
    var campaigns: List<AlnoNorDTO>? = null
    var organisation: OrganisationDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> hasNext = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasNext", "has_next", reader)
        1 -> campaigns = listOfAlnoNorDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("campaigns", "campaigns", reader)
        2 -> organisation = organisationDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("organisation", "organisation", reader)
      }
    }
    reader.endObject()
    // Example: {"has_next": true, "campaigns": []} reaches this point with organisation still null
    // and fails through missingProperty.
    return EvdaLiaResponse(
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
        campaigns = campaigns ?: throw Util.missingProperty("campaigns", "campaigns", reader),
        organisation = organisation ?: throw Util.missingProperty("organisation",
            "organisation", reader)
    )
  }

  /**
   * Writes the three keys in options order, and the list goes back out through the qualified
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: EvdaLiaResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("has_next")
    booleanAdapter.toJson(writer, value_.hasNext)
    writer.name("campaigns")
    listOfAlnoNorDTOAdapter.toJson(writer, value_.campaigns)
    writer.name("organisation")
    organisationDTOAdapter.toJson(writer, value_.organisation)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 + 20 for "EvdaLiaResponse" + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EvdaLiaResponse").append(')') }
}
