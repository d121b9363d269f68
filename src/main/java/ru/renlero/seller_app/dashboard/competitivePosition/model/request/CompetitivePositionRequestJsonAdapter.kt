/*
 * Reads and writes CompetitivePositionRequest as a JSON object with an optional "filter" field.
 * fromJson records in a bit mask whether the field was seen. It then calls the plain constructor,
 * or, if the field was missing, the Kotlin default-argument constructor found by reflection and
 * cached.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompetitivePositionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitivePositionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filter")

  private val filterAdapter: JsonAdapter<CompetitiveFilter?> =
      moshi.adapter(CompetitiveFilter::class.java, emptySet(), "filter")

  @Volatile
  private var constructorRef: Constructor<CompetitivePositionRequest>? = null

  override fun fromJson(reader: JsonReader): CompetitivePositionRequest {
    var filter: CompetitiveFilter? = null
    // -1 has every bit set; bit 0 still set means filter was not read and its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
              filter = filterAdapter.fromJson(reader)
              mask0 = mask0 and 0x00000001.inv()
            }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means bit 0 was cleared, so "filter" was present, even as JSON null, and the
    // direct call is used.
    return if (mask0 == 0xfffffffe.toInt()) {
      CompetitivePositionRequest(
          filter = filter
      )
    } else {
      // For {} mask0 stays -1. The constructor taking the filter, the mask and a marker applies
      // the default for each set bit, and the lookup is kept in constructorRef for later calls.
      val localConstructor = constructorRef ?: CompetitivePositionRequest::class.java.getDeclaredConstructor(
          CompetitiveFilter::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          filter,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: CompetitivePositionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter")
    filterAdapter.toJson(writer, value.filter)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CompetitivePositionRequest").append(')')
  }
}
