/*
 * Converts CompetitivePositionRequest to and from a JSON object with one "filter" field. On
 * reading, a bitmask records whether "filter" appeared. If it did, the primary constructor is
 * called; otherwise a reflective constructor that takes the mask applies the Kotlin default.
 */
package ru.renlero.seller.dashboard.competitivePosition.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CompetitivePositionRequestJsonAdapter(
  moshi: Moshi) : JsonAdapter<CompetitivePositionRequest>() {
  @Volatile
  private var constructorRef: Constructor<CompetitivePositionRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("filter")

  private val filterAdapter: JsonAdapter<CompetitiveFilter?> =
      moshi.adapter(CompetitiveFilter::class.java, emptySet(), "filter")

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): CompetitivePositionRequest {
    var filter: CompetitiveFilter? = null
    // Bit 0 is cleared once "filter" has been read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          filter = filterAdapter.fromJson(reader)
          // -1 and the inverse of 1 gives -2; a JSON null value still counts as present.
          mask = mask and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means "filter" was read, so its value, possibly null, is passed straight to the
    // constructor.
    if (mask == -2) {
      return CompetitivePositionRequest(
          filter = filter
      )
    }
    // Missing fields take their defaults through the synthetic constructor
    val localConstructor: Constructor<CompetitivePositionRequest> = this.constructorRef
        ?: CompetitivePositionRequest::class.java.getDeclaredConstructor(
            CompetitiveFilter::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // With the mask still -1, the set bit 0 makes the constructor use the default null for filter;
    // the trailing null fills the marker parameter.
    return localConstructor.newInstance(filter, mask, null)
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: CompetitivePositionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter")
    filterAdapter.toJson(writer, value_.filter)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CompetitivePositionRequest").append(')') }
}
