/*
 * Converts DictionaryResponse to and from JSON by hand. fromJson walks the object once and matches
 * keys against a prebuilt options table. It hands each value to a field adapter built once in the
 * constructor from the given Moshi, and builds the result only after endObject. toJson writes both
 * keys in a fixed order.
 */
package ru.renlero.seller.postings.postings.detail.country.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.postings.detail.country.data.dto.ManufactureCountryDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

public class DictionaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DictionaryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("values",
      "has_next")

  /**
   * Requested with the SkipBadElements qualifier, so Moshi supplies whatever list adapter is
   * registered for that qualifier rather than the plain one.
   */
  private val valuesAdapter: JsonAdapter<List<ManufactureCountryDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ManufactureCountryDTO::class.java),
      setOf(SkipBadElements()), "values")

  private val hasNextAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasNext")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(DictionaryResponse)")
  }

  public override fun fromJson(reader: JsonReader): DictionaryResponse? {
    var values: List<ManufactureCountryDTO>? = null
    var hasNext: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options (0 for values, 1 for has_next) or -1 for any
      // other key.
      when (reader.selectName(options)) {
        0 -> {
              values = valuesAdapter.fromJson(reader)
              // An explicit JSON null is rejected here, while an absent key is caught later in the
              // constructor call.
              if (values == null) {
                  throw Util.unexpectedNull("values", "values", reader)
              }
        }
        1 -> {
              hasNext = hasNextAdapter.fromJson(reader)
              if (hasNext == null) {
                  throw Util.unexpectedNull("hasNext", "has_next", reader)
              }
        }
        -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value; for example, has_next false followed by true
    // yields true.
    return DictionaryResponse(
        values =
            values
            ?: throw Util.missingProperty("values", "values", reader),
        hasNext =
            hasNext
            ?: throw Util.missingProperty("hasNext", "has_next", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DictionaryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("values")
    valuesAdapter.toJson(writer, value_.values)
    writer.name("has_next")
    hasNextAdapter.toJson(writer, value_.hasNext)
    writer.endObject()
  }
}
