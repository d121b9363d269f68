/*
 * Converts an AdditionalInfoSectionDTO to and from a JSON object with an optional title string and
 * an optional values array. Unknown names are skipped. Each element of the array goes through the
 * AdditionalInfoItemDTO adapter, so one item with a missing key or value fails the whole section.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Class that converts [AdditionalInfoSectionDTO] values to and from JSON.
 */
@Suppress(
  "RedundantVisibilityModifier"
)
public class AdditionalInfoSectionDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdditionalInfoSectionDTO>() {
  /**
   * Initialized [JsonReader.Options] value to read the [AdditionalInfoSectionDTO] properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "values")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "title")

  /**
   * Built from a parameterized List type, so Moshi supplies a collection adapter that passes each
   * element to the AdditionalInfoItemDTO adapter.
   */
  private val listAdapter: JsonAdapter<List<AdditionalInfoItemDTO>?> =
      moshi.adapter<List<AdditionalInfoItemDTO>?>(Types.newParameterizedType(List::class.java,
      AdditionalInfoItemDTO::class.java), emptySet(), "values")

  override fun fromJson(reader: JsonReader): AdditionalInfoSectionDTO {
    var title: String? = null
    var values: List<AdditionalInfoItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Unlike the item adapter, this one keeps nulls: an absent or explicitly null title leaves
        // title null and throws nothing.
        0 -> title = stringAdapter.fromJson(reader)
        1 -> values = listAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AdditionalInfoSectionDTO(
        title = title,
        values = values,
    )
  }

  override fun toJson(writer: JsonWriter, instance: AdditionalInfoSectionDTO?) {
    if (instance == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null title or values is written as JSON null only when the writer serializes nulls;
    // otherwise its name is dropped from the output.
    writer.name("title")
    stringAdapter.toJson(writer, instance.title)
    writer.name("values")
    listAdapter.toJson(writer, instance.values)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("AdditionalInfoSectionDTO").append(')')
  }
}
